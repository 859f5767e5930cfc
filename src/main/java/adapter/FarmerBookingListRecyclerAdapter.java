/*
 * Shows a farmer's bookings in a RecyclerView, one row per BookingReceivedData, with each field as
 * a labelled line of HTML text. onCreateViewHolder inflates the row, and ViewHolder binds its
 * views through Butter Knife. onBindViewHolder fills those views from dataList, hides optional
 * lines when their value is empty, and wires the row's icons. The cancel icon calls back into
 * FarmerBookingListFragment.cancelBookingByFarmer, and the dialer icon passes the farmer's trimmed
 * mobile number to the OnCallButtonListener. A tap on the row reaches an OnItemSelectedListener if
 * one was set through setOnItemSelectedListener. dataList is kept as passed, so the caller's list
 * is the one read on every bind.
 */
package adapter;

import Model.BookingReceivedData;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import fragment.FarmerBookingListFragment;

import interfaces.FarmerBookingCancellation;
import interfaces.OnCallButtonListener;

import java.util.List;

import utils.CommomBehav;

public class FarmerBookingListRecyclerAdapter extends RecyclerView.Adapter<FarmerBookingListRecyclerAdapter.ViewHolder> {

    /**
     * Rows are read from this list by position, and getItemCount returns its size, so it must not
     * be null.
     */
    private List<BookingReceivedData> dataList;
    private OnItemSelectedListener onItemSelectedListener;
    private Context context;
    /**
     * Helper built from the context; this class uses it only to get the SharedPreferences below.
     */
    CommomBehav cmnBehv;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private OnCallButtonListener onCallButtonListener;
    FarmerBookingListFragment fragment;
    ProgressDialog progressDialog;

    /**
     * fragment must be non-null for the cancel icon to work, and context must supply the
     * SharedPreferences and the please_wait string at construction time.
     */
    public FarmerBookingListRecyclerAdapter(Context context, FarmerBookingListFragment fragment, List<BookingReceivedData> dataList, OnCallButtonListener onCallButtonListener) {
        this.context = context;
        this.dataList = dataList;
        this.onCallButtonListener = onCallButtonListener;
        cmnBehv = new CommomBehav(context);
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        this.fragment=fragment;
        // Created with a please-wait message, and set so that a touch outside the dialog does not
        // cancel it.
        this.progressDialog=new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * position is captured when the row is bound, so the listener gets the index the row had at
     * its last bind.
     */
    private void initItemClickedListener(final View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; if none is set, a row tap does nothing.
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for the same position and runs onCreateViewHolder once per distinct position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception while filling the text is logged, and the rest of the text setup is
        // skipped; examples are a null booking status or a null implements list. The click
        // listeners below are still attached.
        try {

            BookingReceivedData data = dataList.get(position);

            // Every line follows one pattern: the label in grey, then "  : ", then the value in
            // bold, parsed by Html.fromHtml. For example, the name Green CHC shows as the grey
            // label followed by a bold Green CHC.
            String chcName = "<font color='#696969'>" + context.getString(R.string.chc_name) + "</font>  : <b>" + data.getCHCName() + "</b>";

            holder.tvName.setText(Html.fromHtml(chcName));

            String address = "<font color='#696969'>" + context.getString(R.string.txt_address) + "</font>  : <b>" + data.getFarmerAddress() + "</b>";
            holder.tv_address.setText(Html.fromHtml(address));

            String village = "<font color='#696969'>" + context.getString(R.string.village) + "</font>  : <b>" + data.getFarmerVillage() + "</b>";
            holder.tv_village.setText(Html.fromHtml(village));

            String status = "<font color='#696969'>" + context.getString(R.string.txt_status) + "</font>  : <b>" + data.getBookingStatus() + "</b>";
            holder.tv_status.setText(Html.fromHtml(status));

            String bookingPin = "<font color='#696969'>" + context.getString(R.string.booking_pin) + "</font>  : <b>" + data.getBookingPIN() + "</b>";
            holder.tv_booking_pin.setText(Html.fromHtml(bookingPin));

            // Appends the added date in parentheses after the booking id, so id 42 with added date
            // D shows as 42(D).
            String bookingId = "<font color='#696969'>" + context.getString(R.string.booking_id) + "</font>  : <b>" + data.getBookingID() + "(" + data.getAddedDate() + ")" + "</b>";
            holder.tv_booking_id.setText(Html.fromHtml(bookingId));


            String chcAddress = "<font color='#696969'>CHC Address</font>  : <b>" + data.getcHCAddress() + "</b>";
            holder.chc_address.setText(Html.fromHtml(chcAddress));

            // The distance value is followed by a space and the km string resource, so 3.5 shows
            // as 3.5 followed by that unit.
            String distance = "<font color='#696969'>" + context.getString(R.string.distance) + "</font>  : <b>" + data.getDistance() + " " + context.getString(R.string.km) + "</b>";
            holder.tv_distance.setText(Html.fromHtml(distance));

            String toDate = "<font color='#696969'>" + context.getString(R.string.to_date) + "</font>  : <b>" + data.getServiceDateTo() + "</b>";
            holder.tv_to_date.setText(Html.fromHtml(toDate));

            String fromDate = "<font color='#696969'>" + context.getString(R.string.from_date) + "</font>  : <b>" + data.getServiceDateFrom() + "</b>";
            holder.tv_from_date.setText(Html.fromHtml(fromDate));

            // Description, land area and crop are optional lines: each is shown only when present
            // and set to GONE otherwise. Both branches set visibility, so a rebind of the same
            // holder never keeps the previous state.
            if (data.getDescriptionOfActivity() != null && data.getDescriptionOfActivity().length() > 0) {
                String description = "<font color='#696969'>Activity Description</font>  : <b>" + data.getDescriptionOfActivity() + "</b>";
                holder.tv_desc.setText(Html.fromHtml(description));
                holder.tv_desc.setVisibility(View.VISIBLE);
            } else {
                holder.tv_desc.setVisibility(View.GONE);
            }

            // Area is compared as a number, so a null or zero value hides the line.
            if (data.getLandAreatobeOperated() != null && data.getLandAreatobeOperated() > 0) {
                String landArea = "<font color='#696969'>Land Area to be Operated</font>  : <b>" + data.getLandAreatobeOperated() + "</b>";
                holder.tv_area.setText(Html.fromHtml(landArea));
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

            // Only pending bookings can be cancelled by the farmer
            if (data.getBookingStatus().equalsIgnoreCase("Pending")) {
                holder.mRejectIv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift between statuses.
                holder.mRejectIv.setVisibility(View.INVISIBLE);
            }

            // The accept icon is always hidden in this list, and its click listener below does
            // nothing.
            holder.mAcceptIv.setVisibility(View.INVISIBLE);


            // The cancel handler passes the bind-time position and leaves the booking lookup and
            // the request to the fragment. It is attached even when the icon is invisible, but an
            // invisible view receives no taps.
            holder.mRejectIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.cancelBookingByFarmer(position);
                }
            });

            // Puts a newline before each implement name, so [Tractor, Tiller] becomes
            // "\nTractor\nTiller" and an empty list leaves the string empty. Html.fromHtml treats
            // those newlines as whitespace, so the names display separated by spaces.
            String implname = "";
            for (int i = 0; i < data.getObjFarmerImplementsBookingDetails().size(); i++)
            {
                implname = implname + "\n" + data.getObjFarmerImplementsBookingDetails().get(i).getImplementName();

            }

            // Only the first implement's rates are shown; with no implements, both cost lines keep
            // whatever visibility they already had.
            if (data.getObjFarmerImplementsBookingDetails().size() > 0)
            {
                // A failure while reading the rates is swallowed, so the implement-name line below
                // is still set.
                try {
                    // Rates are strings, and each line shows only when its rate is non-empty. The
                    // per-hour rate goes to tv_hiring_cost and the per-acre rate to
                    // tv_hiring_cost1.
                    if (data.getObjFarmerImplementsBookingDetails().get(0).getCost_per_hour() != null && data.getObjFarmerImplementsBookingDetails().get(0).getCost_per_hour().length() > 0)
                    {
                        String perHour = "<font color='#696969'>" + context.getString(R.string.per_hour) + "</font>  : <b>" + data.getObjFarmerImplementsBookingDetails().get(0).getCost_per_hour() + "</b>";
                        holder.tv_hiring_cost.setText(Html.fromHtml(perHour));
                        holder.tv_hiring_cost.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_hiring_cost.setVisibility(View.GONE);
                    }
                    if (data.getObjFarmerImplementsBookingDetails().get(0).getCost_per_acre() != null && data.getObjFarmerImplementsBookingDetails().get(0).getCost_per_acre().length() > 0)
                    {
                        String perAcre = "<font color='#696969'>" + context.getString(R.string.per_acre) + "</font>  : <b>" + data.getObjFarmerImplementsBookingDetails().get(0).getCost_per_acre() + "</b>";
                        holder.tv_hiring_cost1.setText(Html.fromHtml(perAcre));
                        holder.tv_hiring_cost1.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_hiring_cost1.setVisibility(View.GONE);
                    }
                }
                catch (Exception e)
                {}
            }


            String implementName = "<font color='#696969'>" + context.getString(R.string.txt_implement_name) + "</font>  : <b>" + implname + "</b>";
            holder.tv_implement_name.setText(Html.fromHtml(implementName));
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }

        // Taps on the accept icon are ignored.
        holder.mAcceptIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Reads the mobile number from dataList at click time, using the bound position. A null
        // number or a failure in the listener is logged, not thrown.
        holder.dialerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (onCallButtonListener != null) {
                        onCallButtonListener.onCallClicked(dataList.get(position).getFarmerMobileNo().trim());

                    }
                }
                catch (Exception exc)
                {
                    Log.d("TAG"," "+exc);
                }
            }
        });
        // A tap on the whole row goes to OnItemSelectedListener with the same bind-time position.
        initItemClickedListener(holder.rootView, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot set to false, because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_farmer_bookinglist, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        FarmerBookingCancellation farmerBookingCancellation;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_booking_date)
        TextView tv_booking_date;
        @BindView(R.id.tv_chc_address)
        TextView chc_address;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_implement_name)
        TextView tv_implement_name;
        @BindView(R.id.mRejectIv)
        ImageView mRejectIv;
        @BindView(R.id.mAcceptIv)
        ImageView mAcceptIv;
        @BindView(R.id.dialerImg)
        ImageView dialerImg;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_village)
        TextView tv_village;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_hiring_cost)
        TextView tv_hiring_cost;
        @BindView(R.id.tv_hiring_cost1)
        TextView tv_hiring_cost1;
        @BindView(R.id.tv_booking_pin)
        TextView tv_booking_pin;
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

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // Fills every @BindView field from rootView, and throws if the layout lacks any of the
            // ids.
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Shows a centered modal dialog with the given message; the back key does not close it. Yes
     * and No both only dismiss it, so the choice has no other effect. The transparent window
     * background lets the custom layout draw its own shape.
     */
    public void opendialogcustomdialog(final String message)
    {
        final Dialog dialog = new Dialog(context, R.style.DialogFragmentTheme);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView mTvNo, mTvYes;
        mTvNo = (TextView) dialog.findViewById(R.id.mTvNo);
        mTvYes = (TextView) dialog.findViewById(R.id.mTvYes);
        TextView messageText = (TextView) dialog.findViewById(R.id.TVcustomdescriptiontext);
        messageText.setText(message);
        mTvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Can be called at any time, because row taps read this field when clicked, so a listener set
     * after binding still receives them.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Receives the adapter position captured when the tapped row was bound.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
