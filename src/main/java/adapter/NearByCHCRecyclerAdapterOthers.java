/*
 * Renders nearby CHC entries from a List of ImplementHiringDAO in the list_item_nearby_chcothers
 * layout: a numbered name, address, distance and star or "NA" rating, plus a call icon that hands
 * the trimmed mobile number to OnCallButtonListener. The per-acre and per-hour text views are
 * filled when values exist but are hidden on every bind. A row tap reports clickView, and a radio
 * tap stores selectedPosition, reports clickPosition and rebinds everything so only that row is
 * checked. updateList replaces the list and keeps the selection index.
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

public class NearByCHCRecyclerAdapterOthers extends RecyclerView.Adapter<NearByCHCRecyclerAdapterOthers.ViewHolder> implements View.OnClickListener {
    CommomBehav cmnBehv;
    FragmentManager manager;
    ViewHolder holder1;
    private Context context;
    private OnCallButtonListener onCallButtonListener;
    private List<ImplementHiringDAO> dataList;
    private GetPositionInterface mGetPositionInterface;
    private int selectedPosition = -1;// no selection by default
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    int implementSelected;

    public NearByCHCRecyclerAdapterOthers(Context context, List<ImplementHiringDAO> dataList, GetPositionInterface mGetPositionInterface, int implementSelected, OnCallButtonListener onCallButtonListener) {
        this.onCallButtonListener = onCallButtonListener;
        this.context = context;
        this.dataList = dataList;
        cmnBehv = new CommomBehav(context);
        pref = cmnBehv.getSharedPref();
        // One editor is created here for the adapter's life.
        editor = pref.edit();
        this.mGetPositionInterface = mGetPositionInterface;
        this.implementSelected = implementSelected;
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
                // Rebinding every row moves the check: tapping row 4 while row 1 is checked sets
                // selectedPosition to 4, and the following binds leave only row 4 checked.
                mGetPositionInterface.clickPosition(position);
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

        // A distinct view type per position means a holder is reused only for its own position;
        // onCreateViewHolder ignores viewType.
        return position;
    }

    @Override
    public void onBindViewHolder(NearByCHCRecyclerAdapterOthers.ViewHolder holder, final int position) {
        int currentPosition;

        currentPosition = position + 1;
        // Logs the bound position at verbose level under the tag "Position ".
        Log.v("Position ", "IMP: " + position);
        ImplementHiringDAO dao = dataList.get(position);

        // The per-acre text is set only for a non-null value with non-blank content, but the next
        // line hides the view whatever the value, so after binding it is always hidden.
        if (dao.getCost_per_acre() != null && dao.getCost_per_acre().trim().length() > 0) {
            String cost_per_acre = "<font color='#696969'>" + context.getString(R.string.per_acre) + "</font>  : <b>" + dao.getCost_per_acre() + "</b>";
            holder.tv_rate_per_unit.setText(Html.fromHtml(cost_per_acre));
        }
        holder.tv_rate_per_unit.setVisibility(View.GONE);

        if (dao.getCost_per_hour() != null && dao.getCost_per_hour().trim().length() > 0) {
            String cost_per_acre = "<font color='#696969'>" + context.getString(R.string.per_hour) + "</font>  : <b>" + dao.getCost_per_hour() + "</b>";
            holder.rate_per_unit.setText(Html.fromHtml(cost_per_acre));
        }
        // Like the per-acre line, the per-hour view is hidden after every bind regardless of its
        // text.
        holder.rate_per_unit.setVisibility(View.GONE);


        // currentPosition is position plus one, so the first row reads "1. " before the gray
        // CHC-name label.
        String sourceString = "<font color='#696969'>" + currentPosition + ". " +
                context.getString(R.string.chc_name) + "</font>  : <b>" + dao.getName() + "</b>";


        holder.tv_name.setText(Html.fromHtml(sourceString));

        String address_str = "<font color='#696969'>" + context.getString(R.string.txt_address) + "</font>  : <b>" + dao.getAddress() + "</b>";
        holder.tv_address.setText(Html.fromHtml(address_str));


        // The bold part is the distance value followed directly by the km string.
        String distance_str = "<font color='#696969'>" + context.getString(R.string.distance) + "</font>  : <b>" + dao.getDistance() + context.getString(R.string.km) + "</b>";
        holder.tv_distance.setText(Html.fromHtml(distance_str));


        // Resetting first matters because a holder last bound to an "NA" row still has the bar
        // hidden and the text line set.
        holder.tv_rating.setVisibility(View.VISIBLE);
        holder.rating_tv.setText("");
        try {
            // A parsable value like "4" sets four stars; a null value throws NullPointerException
            // and any other non-number NumberFormatException, and both are caught below.
            holder.tv_rating.setRating(Float.parseFloat(dao.getRating()));
        } catch (Exception e) {
            if ("NA".equalsIgnoreCase(dao.getRating())) {
                // Only "NA", in any letter case, hides the bar and shows a text line; every other
                // unparsable value yields zero stars.
                holder.rating_tv.setText(Html.fromHtml("<font color='#696969'>Rating</font>  : <b>NA</b>"));
                holder.tv_rating.setVisibility(View.GONE);
            } else
                holder.tv_rating.setRating(0);
        }

        holder.callImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallButtonListener != null) {
                    // Does nothing without a call listener; otherwise the number is trimmed of
                    // surrounding whitespace first.
                    onCallButtonListener.onCallClicked(dataList.get(position).getMobileNo().trim());
                }
            }
        });

        // Checked only when this position equals selectedPosition; with -1 no row is checked.
        holder.radiobtn_chc.setChecked(selectedPosition == position);
        // Re-attached on every bind since each listener keeps the position it was bound with.
        initItemClickedListener(holder.rootView, position);
        initItemRadioClickedListener(holder.radiobtn_chc, position);


    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public NearByCHCRecyclerAdapterOthers.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_nearby_chcothers,
                viewGroup, false);
        return new NearByCHCRecyclerAdapterOthers.ViewHolder(v);
    }

    public void updateList(List<ImplementHiringDAO> dataList) {
        this.dataList = dataList;
        // Rebinds every row against the new list; selectedPosition is not reset, so the same index
        // stays checked.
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
