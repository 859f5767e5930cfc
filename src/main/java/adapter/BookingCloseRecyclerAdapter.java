/*
 * Lists closed bookings, one row per BookingCloserData, showing farmer, address, village, booking
 * id, distance, service dates, optional activity details, implement names and hiring rates.
 * onCreateViewHolder inflates list_item_bookingcloser and ButterKnife fills the holder.
 * onBindViewHolder builds each line as a grey label and a bold value in HTML, setting the optional
 * lines to VISIBLE or GONE on each bind. A click on a row passes its position to the listener
 * given through setOnItemSelectedListener, if one is set by then.
 */
package adapter;

import Model.BookingCloserData;
import Model.BookingReceivedObjFarmerImplementsData;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import fragment.BookingCloserFragment;

import java.util.List;

import utils.CommomBehav;

public class BookingCloseRecyclerAdapter extends RecyclerView.Adapter<BookingCloseRecyclerAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until setOnItemSelectedListener is called; clicks are ignored while it is null.
     */
    private OnItemSelectedListener onItemSelectedListener;
    private List<BookingCloserData> dataList;
    BookingCloserFragment fragment;

    public BookingCloseRecyclerAdapter(Context context, BookingCloserFragment fragment, List<BookingCloserData> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        // Any exception while filling the row is logged and ends the filling early, leaving the
        // later lines as they were; the click listener below is still attached.
        try {
            BookingCloserData data = dataList.get(position);

            String name = "<font color='#696969'>" + context.getString(R.string.farmer_name) + "</font>  : <b>" + data.getFarmerName() + "</b>";
            holder.tvName.setText(Html.fromHtml(name));

            String address = "<font color='#696969'>" + context.getString(R.string.txt_address) + "</font>  : <b>" + data.getFarmerAddress() + "</b>";
            holder.tv_address.setText(Html.fromHtml(address));

            String village = "<font color='#696969'>" + context.getString(R.string.village) + "</font>  : <b>" + data.getFarmerVillage() + "</b>";
            holder.tv_village.setText(Html.fromHtml(village));

            // Shows the id followed by the added date in brackets, so id 42 with added date D
            // reads 42(D).
            String bookingId = "<font color='#696969'>" + context.getString(R.string.booking_id) + "</font>  : <b>" + data.getBookingID() + "(" + data.getAddedDate() + ")</b>";
            holder.tv_booking_id.setText(Html.fromHtml(bookingId));

            // The distance is followed by a space and the km resource string, so a distance of 3.5
            // reads 3.5, a space, then that string.
            String distance = "<font color='#696969'>" + context.getString(R.string.distance) + "</font>  : <b>" + data.getDistance() + " " + context.getString(R.string.km) + "</b>";
            holder.tv_distance.setText(Html.fromHtml(distance));

            String toDate = "<font color='#696969'>" + context.getString(R.string.to_date) + "</font>  : <b>" + data.getServiceDateTo() + "</b>";
            holder.tv_to_date.setText(Html.fromHtml(toDate));

            String fromDate = "<font color='#696969'>" + context.getString(R.string.from_date) + "</font>  : <b>" + data.getServiceDateFrom() + "</b>";
            holder.tv_from_date.setText(Html.fromHtml(fromDate));

            // Description, area and crop each appear only when present, and are made VISIBLE again
            // explicitly because a reused holder may have been hidden for an earlier row.
            if (data.getDescriptionOfActivity() != null && data.getDescriptionOfActivity().length() > 0) {
                String desc = "<font color='#696969'>Activity Description</font>  : <b>" + data.getDescriptionOfActivity() + "</b>";
                holder.tv_desc.setText(Html.fromHtml(desc));
                holder.tv_desc.setVisibility(View.VISIBLE);
            } else {
                holder.tv_desc.setVisibility(View.GONE);
            }

            // The area must be non-null and above zero; an area of 0.0 hides the line.
            if (data.getLandAreatobeOperated() != null && data.getLandAreatobeOperated() > 0.0) {
                String area = "<font color='#696969'>Land Area to be Operated</font>  : <b>" + data.getLandAreatobeOperated() + "</b>";
                holder.tv_area.setText(Html.fromHtml(area));
                holder.tv_area.setVisibility(View.VISIBLE);
            } else {
                holder.tv_area.setVisibility(View.GONE);
            }

            if (data.getCropNm() != null && data.getCropNm().length() > 0) {
                String crop = "<font color='#696969'>Crop Name</font>  : <b>" + data.getCropNm() + "</b>";
                holder.tv_crop.setText(Html.fromHtml(crop));
                holder.tv_crop.setVisibility(View.VISIBLE);
            } else {
                holder.tv_crop.setVisibility(View.GONE);
            }

            // The booking date is formatted through CommomBehav.changeDate, falling back to the
            // raw added date if that throws; in both cases the view stays hidden.
            try {
                String bookingdate = CommomBehav.changeDate(data.getAddedDate());
                holder.tv_booking_date.setText(context.getResources().getString(R.string.booking_date) + " : " + bookingdate);
                holder.tv_booking_date.setVisibility(View.GONE);
            } catch (Exception e) {
                holder.tv_booking_date.setVisibility(View.GONE);
                holder.tv_booking_date.setText(context.getResources().getString(R.string.booking_date) + " : " + data.getAddedDate());
            }

            // Builds one string with each implement name placed after a newline, so names A and B
            // give a newline, A, a newline and B; an empty list leaves the string empty.
            String implimentName = "";
            for (int i = 0; i < data.getObjFarmerImplementsBookingDetails().size(); i++) {
                BookingReceivedObjFarmerImplementsData dt = data.getObjFarmerImplementsBookingDetails().get(i);
                implimentName = implimentName + "\n" + dt.getImplementName();
            }
            // Hiring costs are taken from the first booked implement
            if (data.getObjFarmerImplementsBookingDetails().size() > 0) {
                // Each rate is shown only when it is non-null and non-empty. Any failure while
                // reading it is ignored, leaving both views as they were.
                try {
                    BookingReceivedObjFarmerImplementsData dt = data.getObjFarmerImplementsBookingDetails().get(0);
                    if (dt.getCost_per_hour() != null && dt.getCost_per_hour().length() > 0) {
                        String hiringPrice = "<font color='#696969'>" + context.getString(R.string.per_hour) + "</font>  : <b>" + dt.getCost_per_hour() + "</b>";
                        holder.tv_hiring_cost.setText(Html.fromHtml(hiringPrice));
                        holder.tv_hiring_cost.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_hiring_cost.setVisibility(View.GONE);
                    }

                    if (dt.getCost_per_acre() != null && dt.getCost_per_acre().length() > 0) {
                        String hiringPrice = "<font color='#696969'>" + context.getString(R.string.per_acre) + "</font>  : <b>" + dt.getCost_per_acre() + "</b>";
                        holder.tv_hiring_cost1.setText(Html.fromHtml(hiringPrice));
                        holder.tv_hiring_cost1.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_hiring_cost1.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                }
            } else {
                // No implements means no rates, so both cost lines are hidden.
                holder.tv_hiring_cost.setVisibility(View.GONE);
                holder.tv_hiring_cost1.setVisibility(View.GONE);
            }

            String impName = "<font color='#696969'>" + context.getString(R.string.txt_implement_name) + "</font>  : <b>" + implimentName + "</b>";
            holder.tv_implement_name.setText(Html.fromHtml(impName));

        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }

        // Registered on every bind so the listener captures this bind's position.
        initItemClickedListener(holder.rootView, position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_bookingcloser, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Holds the row views. The fields stay package-visible so the ViewBinding class can assign
     * them, and rootView is the whole row that takes clicks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_booking_date)
        TextView tv_booking_date;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_implement_name)
        TextView tv_implement_name;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_village)
        TextView tv_village;
        @BindView(R.id.tv_booking_id)
        TextView tv_booking_id;
        @BindView(R.id.tv_from_date)
        TextView tv_from_date;
        @BindView(R.id.tv_to_date)
        TextView tv_to_date;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_crop)
        TextView tv_crop;
        @BindView(R.id.tv_area)
        TextView tv_area;
        @BindView(R.id.tv_hiring_cost)
        TextView tv_hiring_cost;
        @BindView(R.id.tv_hiring_cost1)
        TextView tv_hiring_cost1;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener on the row view. The position passed on is the one fixed at
     * bind time, and the listener field is read only when the click happens, so a listener set
     * after binding still works.
     */
    private void initItemClickedListener(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(position);
                }
            }
        });
    }

    /**
     * Callback for row clicks; pos is the adapter position the row was bound to.
     */
    public interface OnItemSelectedListener {
        public void onItemSelected(int pos);
    }

    /**
     * Passing null turns row clicks into no-ops.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

}
