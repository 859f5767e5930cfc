/*
 * Shows each received booking as a RecyclerView row and routes row actions back to the owning
 * fragment and listeners. onCreateViewHolder inflates the row layout, and the ViewHolder binds its
 * views through ButterKnife. onBindViewHolder then fills the labels from the BookingReceivedData
 * at that position as grey-label, bold-value HTML, hides optional rows with no data, and attaches
 * click handlers. Accept and reject write a shared static flag on CommomBehav before asking the
 * fragment to open its dialog for that position, so the chosen action travels through that flag.
 * The list is kept by reference, so changes the caller makes to it show up in getItemCount and in
 * the click handlers.
 */
package adapter;

import Model.BookingReceivedData;
import Model.BookingReceivedObjFarmerImplementsData;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import fragment.BookingReceiverFragment;

import interfaces.OnCallButtonListener;

import java.util.List;

import utils.CommomBehav;

public class BookingReceiverRecyclerAdapter extends RecyclerView.Adapter<BookingReceiverRecyclerAdapter.ViewHolder> {

    /**
     * Receives the trimmed farmer mobile number when the dialer icon is tapped. If it is null,
     * dialer taps do nothing.
     */
    private OnCallButtonListener onCallButtonListener;
    private Context context;
    /**
     * Bookings indexed by adapter position. It must be non-null, since getItemCount calls size()
     * on it directly.
     */
    private List<BookingReceivedData> dataList;
    /**
     * Stays null until setOnItemSelectedListener is called, and row taps are ignored until then.
     */
    private OnItemSelectedListener onItemSelectedListener;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    CommomBehav cmnBehv;
    ProgressDialog progressDialog;
    /**
     * Owner of the accept/reject dialog. Its opendialogcustomdialog is called with the row
     * position.
     */
    BookingReceiverFragment fragment;

    /**
     * Creates a CommomBehav from the context to reach its shared preferences and an editor for
     * them. Also prepares a progress dialog with the please-wait text that a touch outside cannot
     * dismiss. Nothing is shown here.
     */
    public BookingReceiverRecyclerAdapter(Context context, BookingReceiverFragment fragment, List<BookingReceivedData> dataList, OnCallButtonListener onCallButtonListener) {
        super();
        this.context = context;
        this.dataList = dataList;
        cmnBehv = new CommomBehav(context);
        this.onCallButtonListener = onCallButtonListener;
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        this.fragment=fragment;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Each bind replaces the row's click listener, so a tap reports the position the row was most
     * recently bound to.
     */
    private void initItemClickedListener(View rootView, final int position) {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemSelectedListener != null){
                    onItemSelectedListener.onItemSelected(position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position. onCreateViewHolder ignores viewType, so all types share one layout.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception while filling the text, such as a null status or a null implement list, is
        // logged and skips the rest of the filling. The click listeners below are still attached.
        try {
            BookingReceivedData bookingReceived = dataList.get(position);
            // Each label is grey resource text, then " : ", then the value in bold, parsed by
            // Html.fromHtml. A null value is concatenated as the text "null".
            String getName = "<font color='#696969'>"+context.getString(R.string.farmer_name)+"</font>  : <b>" + bookingReceived.getFarmerName() + "</b>";
            holder.tvName.setText(Html.fromHtml(getName));
            String getaddress = "<font color='#696969'>"+context.getString(R.string.txt_address)+"</font>  : <b>" + bookingReceived.getFarmerAddress() + "</b>";
            holder.tv_address.setText(Html.fromHtml(getaddress));
            String getvillage = "<font color='#696969'>"+context.getString(R.string.village)+"</font>  : <b>" + bookingReceived.getFarmerVillage() + "</b>";
            holder.tv_village.setText(Html.fromHtml(getvillage));
            String getstatus = "<font color='#696969'>"+context.getString(R.string.txt_status)+"</font>  : <b>" +bookingReceived.getBookingStatus() + "</b>";
            holder.tv_status.setText(Html.fromHtml(getstatus));
            // The booking id and its added date share one line, with the date in parentheses after
            // the id.
            String getbookingid = "<font color='#696969'>"+context.getString(R.string.booking_id)+"</font>  : <b>" + bookingReceived.getBookingID()+"  (" +bookingReceived.getAddedDate()+ ")</b>";
            holder.tv_booking_id.setText(Html.fromHtml(getbookingid));
            // The distance value is followed by a space and the localized km unit inside the bold
            // part.
            String getdistance = "<font color='#696969'>"+context.getString(R.string.distance)+"</font>  : <b>" + bookingReceived.getDistance()+" "  +context.getString(R.string.km)+"</b>";
            holder.tv_distance.setText(Html.fromHtml(getdistance));
            String getTodate = "<font color='#696969'>"+context.getString(R.string.to_date)+"</font>  : <b>" + bookingReceived.getServiceDateTo()+ "</b>";
            holder.tv_to_date.setText(Html.fromHtml(getTodate));
            String getFromdate = "<font color='#696969'>"+context.getString(R.string.from_date)+"</font>  : <b>" + bookingReceived.getServiceDateFrom()+"</b>";
            holder.tv_from_date.setText(Html.fromHtml(getFromdate));

            // Description, land area and crop rows appear only when they have data, and the else
            // branches set GONE. This way a reused holder never keeps a row that was shown on an
            // earlier bind.
            if(bookingReceived.getDescriptionOfActivity()!=null && bookingReceived.getDescriptionOfActivity().length()>0) {
                String getdesc = "<font color='#696969'>Activity Description</font>  : <b>" + bookingReceived.getDescriptionOfActivity() + "</b>";
                holder.tv_desc.setText(Html.fromHtml(getdesc));
                holder.tv_desc.setVisibility(View.VISIBLE);
            }else{
                holder.tv_desc.setVisibility(View.GONE);
            }

            // The area must be non-null and above zero, so an area of 0 hides the row just as a
            // null area does.
            if(bookingReceived.getLandAreatobeOperated()!=null&&bookingReceived.getLandAreatobeOperated()>0) {
                String getarea = "<font color='#696969'>Land Area to be Operated</font>  : <b>" + bookingReceived.getLandAreatobeOperated() + "</b>";
                holder.tv_area.setText(Html.fromHtml(getarea));
                holder.tv_area.setVisibility(View.VISIBLE);

            }else{
                holder.tv_area.setVisibility(View.GONE);
            }
            if(bookingReceived.getCropNm()!=null&&bookingReceived.getCropNm().length()>0) {
                String crop = "<font color='#696969'>Crop Name</font>  : <b>" + bookingReceived.getCropNm() + "</b>";
                holder.tv_crop.setText(Html.fromHtml(crop));
                holder.tv_crop.setVisibility(View.VISIBLE);
            }else{
                holder.tv_crop.setVisibility(View.GONE);
            }
            // The booking-date text uses CommomBehav.changeDate's result when it succeeds and the
            // raw added date when it throws. In both cases the view is set GONE, so the text is
            // never displayed.
            try {
                String date= CommomBehav.changeDate(bookingReceived.getAddedDate());
                holder.tv_booking_date.setText(context.getResources().getString(R.string.booking_date)+" : " + date);
                holder.tv_booking_date.setVisibility(View.GONE);
            } catch (Exception e) {
                holder.tv_booking_date.setVisibility(View.GONE);
                holder.tv_booking_date.setText(context.getResources().getString(R.string.booking_date)+" : " + bookingReceived.getAddedDate());
            }

            // Implement names are joined with a newline before each one: implements A and B give
            // "\nA\nB", and an empty list gives "".
            String str = "";
            for(int i =0;i<bookingReceived.getObjFarmerImplementsBookingDetails().size();i++){

                str = str+"\n"+(bookingReceived.getObjFarmerImplementsBookingDetails().get(i).getImplementName());
            }
            // Only the first implement's per-hour and per-acre costs are shown. With an empty list
            // neither cost row's visibility is touched. Errors in this block are swallowed so the
            // implement-name line below is still set.
            try {
                if (bookingReceived.getObjFarmerImplementsBookingDetails().size() > 0) {
                    if (bookingReceived.getObjFarmerImplementsBookingDetails().get(0).getCost_per_hour() != null && bookingReceived.getObjFarmerImplementsBookingDetails().get(0).getCost_per_hour().length() > 0) {
                        String hiring = "<font color='#696969'>" + context.getString(R.string.per_hour) + "</font>  : <b>" + bookingReceived.getObjFarmerImplementsBookingDetails().get(0).getCost_per_hour() + "</b>";
                        holder.tv_hiring_cost.setText(Html.fromHtml(hiring));
                        holder.tv_hiring_cost.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_hiring_cost.setVisibility(View.GONE);
                    }
                    if (bookingReceived.getObjFarmerImplementsBookingDetails().get(0).getCost_per_acre() != null && bookingReceived.getObjFarmerImplementsBookingDetails().get(0).getCost_per_acre().length() > 0) {
                        String hiring = "<font color='#696969'>" + context.getString(R.string.per_acre) + "</font>  : <b>" + bookingReceived.getObjFarmerImplementsBookingDetails().get(0).getCost_per_acre() + "</b>";
                        holder.tv_hiring_cost1.setText(Html.fromHtml(hiring));
                        holder.tv_hiring_cost1.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_hiring_cost1.setVisibility(View.GONE);
                    }
                }
            }catch (Exception e){

            }

            String implemtname = "<font color='#696969'>"+context.getString(R.string.txt_implement_name)+"</font>  : <b>" + str +"</b>";
            holder.tv_implement_name.setText(Html.fromHtml(implemtname));

            // The accept and reject icons appear only for status "Pending" in any letter case.
            // INVISIBLE rather than GONE keeps their space in the row layout.
            if(bookingReceived.getBookingStatus().equalsIgnoreCase("Pending")) {
                holder.mRejectIv.setVisibility(View.VISIBLE);
                holder.mAcceptIv.setVisibility(View.VISIBLE);
            }else{
                holder.mRejectIv.setVisibility(View.INVISIBLE);
                holder.mAcceptIv.setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception e){
            Log.d("TAG", " "+e);
        }

        final int pos = position;

        // Reject writes "false" and accept writes "true" to the shared static flag before calling
        // the fragment. The flag therefore already holds this tap's choice when
        // opendialogcustomdialog runs.
        holder.mRejectIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                try {
                    CommomBehav.CANCEL_UPDATE_BOOKING = "false";
                    fragment.opendialogcustomdialog(pos);
                }catch (Exception e){
                    Log.d("TAG", " "+e);
                }
            }
        });
        holder.mAcceptIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                try {
                    CommomBehav.CANCEL_UPDATE_BOOKING = "true";
                    fragment.opendialogcustomdialog(pos);
                }catch (Exception e){
                    Log.d("TAG", " "+e);
                }
            }
        });
        // The number is read from dataList at tap time, not bind time. If the list has changed, a
        // null number or an out-of-range pos is caught and only logged.
        holder.dialerImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                try {
                    if (onCallButtonListener != null) {
                        onCallButtonListener.onCallClicked(dataList.get(pos).getFarmerMobileNo().trim());
                    }
                }catch (Exception e){
                    Log.d("TAG", " "+e);
                }

            }
        });

        // Registered last, so the whole row reports taps even if filling the text failed above.
        initItemClickedListener(holder.rootView,position);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself. Passing the
        // parent still applies the layout params declared in the row XML.
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_bookingreceiver, parent, false);

        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_booking_id)
        TextView tv_booking_id;
        @BindView(R.id.tv_hiring_cost)
        TextView tv_hiring_cost;
        @BindView(R.id.tv_hiring_cost1)
        TextView tv_hiring_cost1;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_village)
        TextView tv_village;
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
        @BindView(R.id.tv_implement_name)
        TextView tv_implement_name;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_name)
        TextView tvName;

        /**
         * Not bound by annotation; it is assigned directly from the constructor argument.
         */
        View rootView;
        @BindView(R.id.mRejectIv)
        ImageView mRejectIv;
        @BindView(R.id.mAcceptIv)
        ImageView mAcceptIv;
        @BindView(R.id.dialerImg)
        ImageView dialerImg;

        @BindView(R.id.tv_booking_date)
        TextView tv_booking_date;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // The annotated fields stay null until this call, so the holder must not be used
            // before the constructor finishes.
            ButterKnife.bind(this, rootView);
        }

    }
    /**
     * Callback that receives the adapter position of a tapped row.
     */
    public static interface OnItemSelectedListener  {
        public void onItemSelected(int pos);
    }
    /**
     * Shows a centered dialog from custom_dialog with txt as its message. Because it is not
     * cancelable, the back key does not close it. Both Yes and No only dismiss it, so the caller
     * gets no answer back.
     */
    public void opendialogcustomdialog( String txt) {
        final Dialog dialog = new Dialog(context, R.style.DialogFragmentTheme);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);
        // The transparent window background means only the custom layout's own drawing is visible
        // around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView mTvNo = (TextView) dialog.findViewById(R.id.mTvNo);
        TextView mTvYes = (TextView) dialog.findViewById(R.id.mTvYes);
        TextView text =(TextView)dialog.findViewById(R.id.TVcustomdescriptiontext);
        text.setText(txt);
        mTvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });

        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }



    /**
     * Replaces any earlier listener. Passing null turns off row-tap reporting for rows bound
     * afterwards.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener){
        this.onItemSelectedListener = listener;
    }

}
