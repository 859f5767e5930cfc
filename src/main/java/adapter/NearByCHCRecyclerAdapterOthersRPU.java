/*
 * Shows ImplementHiringDAO entries as rows, each with a numbered name, address, optional per-acre
 * and per-hour rates, distance, rating and a radio button. onBindViewHolder fills each row from
 * dataList and attaches its listeners. A row tap reports its position through clickView, and the
 * call icon passes the entry's trimmed mobile number to OnCallButtonListener. A radio tap records
 * selectedPosition, reports it through clickPosition and rebinds every row, so only that row's
 * radio stays checked.
 */
package adapter;

import Model.ImplementHiringDAO;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import interfaces.GetPositionInterface;
import interfaces.OnCallButtonListener;

import java.util.List;

import utils.CommomBehav;

public class NearByCHCRecyclerAdapterOthersRPU extends RecyclerView.Adapter<NearByCHCRecyclerAdapterOthersRPU.ViewHolder> implements View.OnClickListener
{

    private Context context;
    private List<ImplementHiringDAO> dataList;
    FragmentManager manager;
    CommomBehav cmnBehv;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private GetPositionInterface mGetPositionInterface;
    ViewHolder holder1;
    private OnCallButtonListener onCallButtonListener;

    /**
     * This is the index of the row whose radio is checked, and -1 means none. No radio shows
     * checked until the first radio tap.
     */
    private int selectedPosition = -1;
    int implementSelected;

    /**
     * The list is kept by reference, so later changes to it reach the rows only when the adapter
     * is notified.
     */
    public NearByCHCRecyclerAdapterOthersRPU(Context context, List<ImplementHiringDAO> dataList, GetPositionInterface getPositionInterface, int implementSelected, OnCallButtonListener onCallButtonListener)
    {
        this.onCallButtonListener = onCallButtonListener;
        this.context = context;
        this.dataList = dataList;
        cmnBehv = new CommomBehav(context);
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        this.mGetPositionInterface = getPositionInterface;
        this.implementSelected = implementSelected;

    }

    /**
     * A row tap forwards the position captured at bind time to clickView, but only when a
     * GetPositionInterface was supplied.
     */
    private void initItemClickedListener(View view, final int position)
    {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (mGetPositionInterface != null)
                {
                    mGetPositionInterface.clickView(position);
                    ImplementHiringDAO implementHiringDAO = dataList.get(position);

                    String cmp_id = implementHiringDAO.getId();
                    String lang = pref.getString("langugaeId", null);
                    String implement = implementHiringDAO.getName();
                }
            }
        });
    }

    /**
     * Storing the position before notifyDataSetChanged lets every rebound row compare itself with
     * selectedPosition. This unchecks the radio that was checked before.
     */
    private void initItemRadioClickedListener(View view, final int position)
    {
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectedPosition = position;
                mGetPositionInterface.clickPosition(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    @Override
    public void onClick(View view)
    {

    }

    // Every row gets its own view type, so holders are not shared between positions
    @Override
    public int getItemViewType(int position)
    {
        return position;

    }

    @Override
    public NearByCHCRecyclerAdapterOthersRPU.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // viewType is ignored, and every row inflates the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_nearby_chcothers, parent, false);
        return new NearByCHCRecyclerAdapterOthersRPU.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        // Rows are numbered from 1 on screen, so position 0 shows "1. " before the name label.
        int chc_position = position;
        ++chc_position;
        // This undoes a GONE left on a rebound holder by the per-hour branch below.
        holder.rate_per_unit.setVisibility(View.VISIBLE);
        Log.v("Position ", "IMP: " + position);
        final ImplementHiringDAO implementHiringDAO = dataList.get(position);

        // A rate is shown only when it is non-null and not blank after trimming, so "  " hides the
        // view. Html.fromHtml renders the label in grey and the value in bold.
        if (implementHiringDAO.getCost_per_acre() != null && implementHiringDAO.getCost_per_acre().trim().length() > 0)
        {
            String acre = "<font color='#696969'>"+context.getString(R.string.per_acre)+"</font>  : <b>" + implementHiringDAO.getCost_per_acre() + "</b>";
            holder.tv_rate_per_unit.setText(Html.fromHtml(acre));
        }
        else
        {
            holder.tv_rate_per_unit.setVisibility(View.GONE);
        }

        if (implementHiringDAO.getCost_per_hour() != null && implementHiringDAO.getCost_per_hour().trim().length() > 0)
        {
            String per_hr = "<font color='#696969'>"+context.getString(R.string.per_hour)+"</font>  : <b>" + implementHiringDAO.getCost_per_hour() + "</b>";
            holder.rate_per_unit.setText(Html.fromHtml(per_hr));
        }
        else
        {
            holder.rate_per_unit.setVisibility(View.GONE);
        }

        String name = "<font color='#696969'>"+chc_position+". "+context.getString(R.string.chc_name)+"</font>  : <b>" + implementHiringDAO.getName() + "</b>";
        holder.tv_name.setText(Html.fromHtml(name));

        String cost_per_acre = "<font color='#696969'>"+context.getString(R.string.txt_address)+"</font>  : <b>" +  implementHiringDAO.getAddress() + "</b>";
        holder.tv_address.setText(Html.fromHtml(cost_per_acre));

        // The km text follows the value directly inside the bold part, so a distance of 3.2 shows
        // as 3.2 followed by the km string.
        String distance = "<font color='#696969'>"+context.getString(R.string.distance)+"</font>  : <b>" +  implementHiringDAO.getDistance()+context.getString(R.string.km) + "</b>";
        holder.tv_distance.setText(Html.fromHtml(distance));

        try {

            // parseFloat throws NumberFormatException for text such as "NA" and
            // NullPointerException for null, and both are caught below. A rating of "4.5" fills
            // four and a half stars.
            holder.tv_rating.setRating(Float.parseFloat(implementHiringDAO.getRating()));
        }catch (Exception e){

            // Only "NA" (any case) replaces the stars with a text label; any other unparseable
            // value, or a null one, shows zero stars.
            if("NA".equalsIgnoreCase(implementHiringDAO.getRating()))
            {
                String rating = "<font color='#696969'>Rating</font>  : <b>NA</b>";
                holder.rating_tv.setText(Html.fromHtml(rating));
                holder.tv_rating.setVisibility(View.GONE);
            }else {
                holder.tv_rating.setRating(0f);
            }
        }

        // The number is read from dataList when tapped, using the position captured at bind time.
        holder.callImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCallButtonListener != null)
                {
                    onCallButtonListener.onCallClicked(dataList.get(position).getMobileNo().trim());
                }
            }
        });

        // While selectedPosition is -1, no row is checked.
        holder.radiobtn_chc.setChecked(selectedPosition == position);

        // These listeners are set again on every bind and replace any set by an earlier bind of
        // this holder.
        initItemClickedListener(holder.rootView, position);
        initItemRadioClickedListener(holder.radiobtn_chc, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        View rootView;
        public String id;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.radiobtn_chc)
        RadioButton radiobtn_chc;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_rate_per_unit)
        TextView tv_rate_per_unit;
        @BindView(R.id.rate_per_unit)
        TextView rate_per_unit;
        @BindView(R.id.callImg)
        ImageView callImg;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.rating)
        RatingBar tv_rating;
        @BindView(R.id.rating_tv)
        TextView rating_tv;

        /**
         * ButterKnife.bind fills the annotated fields through
         * NearByCHCRecyclerAdapterOthersRPU$ViewHolder_ViewBinding. rootView is kept as the target
         * of the row click listener.
         */
        public ViewHolder(View itemView)
        {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }
    }
}
