/*
 * Lists nearby CHC entries from a List of ImplementHiringDAO, rendering name, address, per-acre
 * and per-hour costs, distance and rating as gray-label, bold-value HTML lines. Three callbacks
 * leave the adapter: a row tap sends clickView with the position, a radio tap sends clickPosition
 * and makes that row the single checked one, and the call icon passes the entry's trimmed mobile
 * number to OnCallButtonListener. updateList swaps the backing list, while selectedPosition, the
 * only selection state, stays as it was.
 */
package adapter;

import Model.ImplementHiringDAO;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

public class NearByCHCRecyclerAdapter extends RecyclerView.Adapter<NearByCHCRecyclerAdapter.ViewHolder> implements View.OnClickListener {
    CommomBehav cmnBehv;
    FragmentManager manager;
    private Context context;
    private List<ImplementHiringDAO> dataList;
    private GetPositionInterface mGetPositionInterface;
    private int selectedPosition = -1;// no selection by default
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    //call button interface
    private OnCallButtonListener onCallButtonListener;

    public NearByCHCRecyclerAdapter(Context context, List<ImplementHiringDAO> dataList, GetPositionInterface mGetPositionInterface, OnCallButtonListener onCallButtonListener) {
        this.context = context;
        this.dataList = dataList;
        // The call listener may be null; the call icon then ignores taps.
        this.onCallButtonListener = onCallButtonListener;
        cmnBehv = new CommomBehav(context);
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        this.mGetPositionInterface = mGetPositionInterface;
    }

    private void initItemClickedListener(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGetPositionInterface != null) {
                    mGetPositionInterface.clickView(position);
                    ImplementHiringDAO dao = dataList.get(position);
                    String chcID = dao.getId();
                    String languageCode = pref.getString("langugaeId", null);
                    String name = dao.getName();
                }
            }
        });
    }

    private void initItemRadioClickedListener(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mark the new selection and refresh all rows
                selectedPosition = position;
                mGetPositionInterface.clickPosition(position);
                // Rebinding every row moves the check: with row 0 checked, tapping row 2 sets
                // selectedPosition to 2, and each row's setChecked then leaves only row 2 checked.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every position gets its own view type, so a holder is reused only for the position it
        // was created for; onCreateViewHolder ignores viewType.
        return position;
    }

    @Override
    public void onBindViewHolder(NearByCHCRecyclerAdapter.ViewHolder holder, final int position) {
        ImplementHiringDAO dao = dataList.get(position);

        // Numbering starts at 1, so position 0 renders as "1. " followed by the gray label and the
        // bold CHC name.
        String sourceString = "<font color='#696969'>" + (position + 1) + ". " + context.getString(R.string.chc_name)
                + "</font>  : <b>" + dao.getName() + "</b>";
        // Html.fromHtml turns the font and b tags into gray and bold spans.
        holder.tv_name.setText(Html.fromHtml(sourceString));

        String address_str = "<font color='#696969'>" + context.getString(R.string.txt_address) + "</font>  : <b>" + dao.getAddress() + "</b>";
        holder.tv_address.setText(Html.fromHtml(address_str));

        // A null, empty or blank per-acre cost hides the line; otherwise it is shown again.
        if (dao.getCost_per_acre() != null && dao.getCost_per_acre().trim().length() > 0) {
            String cost_per_acre = "<font color='#696969'>" + context.getString(R.string.per_acre) + "</font>  : <b>" + dao.getCost_per_acre() + "</b>";
            holder.tv_rate_per_unit.setText(Html.fromHtml(cost_per_acre));
            holder.tv_rate_per_unit.setVisibility(View.VISIBLE);
        } else {
            holder.tv_rate_per_unit.setVisibility(View.GONE);
        }
        // The distance value is followed directly by the km string inside the bold part, so a
        // distance "2.5" reads as 2.5 plus the km text.
        String distance_str = "<font color='#696969'>" + context.getString(R.string.distance) + "</font>  : <b>" + dao.getDistance() + context.getString(R.string.km) + "</b>";
        holder.tv_distance.setText(Html.fromHtml(distance_str));


        // Visibility and text are reset first, so that a holder earlier bound to an "NA" rating
        // shows the bar again, for example after updateList supplies new data.
        holder.tv_rating.setVisibility(View.VISIBLE);
        holder.rating_tv.setText("");
        try {
            // A numeric string such as "3.5" fills three and a half stars; any string parseFloat
            // rejects falls into the catch.
            holder.tv_rating.setRating(Float.parseFloat(dao.getRating()));
        } catch (Exception e) {
            // A null rating throws NullPointerException inside parseFloat and shows zero stars here.
            if ("NA".equalsIgnoreCase(dao.getRating())) {
                // "NA" in any letter case swaps the stars for a text line and hides the bar; any
                // other unparsable value shows zero stars.
                holder.rating_tv.setText(Html.fromHtml("<font color='#696969'>Rating</font>  : <b>NA</b>"));
                holder.tv_rating.setVisibility(View.GONE);
            } else
                holder.tv_rating.setRating(0);
        }

        // The per-hour line follows the same rule as per-acre: shown only for a non-null value
        // with non-blank content, hidden otherwise.
        if (dao.getCost_per_hour() != null && dao.getCost_per_hour().trim().length() > 0) {
            String cost_per_hour = "<font color='#696969'>" + context.getString(R.string.per_hour) + "</font>  : <b>" + dao.getCost_per_hour() + "</b>";
            holder.rate_per_unit.setText(Html.fromHtml(cost_per_hour));
            holder.rate_per_unit.setVisibility(View.VISIBLE);
        } else {
            holder.rate_per_unit.setVisibility(View.GONE);
        }

        holder.callImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallButtonListener != null) {
                    // Surrounding whitespace is trimmed from the number before it reaches the
                    // listener.
                    onCallButtonListener.onCallClicked(dataList.get(position).getMobileNo().trim());
                }
            }
        });

        // The check state comes from selectedPosition alone, so only the row at that index is
        // checked, and none while it is -1.
        holder.radiobtn_chc.setChecked(selectedPosition == position);
        // Listeners are re-attached on each bind because each captures position as a final value
        // at bind time.
        initItemClickedListener(holder.rootView, position);
        initItemRadioClickedListener(holder.radiobtn_chc, position);

    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public NearByCHCRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_nearby_chc,
                viewGroup, false);
        return new NearByCHCRecyclerAdapter.ViewHolder(v);
    }

    public void updateList(List<ImplementHiringDAO> dataList) {
        // The list reference is replaced, not copied, and selectedPosition is kept, so the same
        // index stays checked in the new list.
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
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
         * rootView is the row's root view and receives the row-click listener.
         */
        View rootView;
        public String id;

        public ViewHolder(View v) {
            super(v);
            this.rootView = v;
            ButterKnife.bind(this, v);

        }
    }
}
