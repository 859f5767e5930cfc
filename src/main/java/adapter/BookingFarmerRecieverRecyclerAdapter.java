/*
 * Lists bookings received by a farmer, one row per BookingReceivedData, with the farmer name,
 * booking date, a numbered list of implements, and accept and reject icons. The constructor
 * prepares CommomBehav, its shared preferences and editor, and a progress dialog. onBindViewHolder
 * fills rows as plain text and sets click handlers. Accept and reject write "true" or "false" into
 * the static CommomBehav.CANCEL_UPDATE_BOOKING, and a row click passes its position to the
 * listener set through setOnItemSelectedListener.
 */
package adapter;

import Model.BookingReceivedData;
import Model.BookingReceivedObjFarmerImplementsData;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import fragment.FarmerBookingRecieverFragment;

import java.util.List;

import utils.CommomBehav;

public class BookingFarmerRecieverRecyclerAdapter extends RecyclerView.Adapter<BookingFarmerRecieverRecyclerAdapter.ViewHolder> {

    private Context context;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Uses the listener type declared in BookingReceiverRecyclerAdapter; it is null until set, and
     * clicks do nothing while it is null.
     */
    private BookingReceiverRecyclerAdapter.OnItemSelectedListener onItemSelectedListener;
    private List<BookingReceivedData> dataList;
    CommomBehav cmnBehv;
    FarmerBookingRecieverFragment fragment;
    ProgressDialog progressDialog;

    public BookingFarmerRecieverRecyclerAdapter(Context context, FarmerBookingRecieverFragment fragment, List<BookingReceivedData> dataList) {
        this.context = context;
        this.dataList = dataList;
        cmnBehv = new CommomBehav(context);
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
       this.fragment=fragment;
        // The dialog is created here with the please_wait message and cannot be dismissed by
        // touching outside it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only reused for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BookingReceivedData data = dataList.get(position);

        holder.tvName.setText(context.getResources().getString(R.string.farmer_name) + "  :" + data.getFarmerName());

        // The added date is shown raw, without being passed through CommomBehav.changeDate.
        holder.tv_booking_date.setText(context.getResources().getString(R.string.booking_date) + " : " + data.getAddedDate());

        // Numbers each implement from 1, each after a newline, so A and B give a newline, 1 . A, a
        // newline and 2 . B; with no implements only the label and colon remain.
        String implimentName="";
        for(int i=0;i<data.getObjFarmerImplementsBookingDetails().size();i++){
            BookingReceivedObjFarmerImplementsData dt = data.getObjFarmerImplementsBookingDetails().get(i);
            implimentName=implimentName+"\n"+(i+1)+" . "+dt.getImplementName();
        }

        holder.tv_implement_name.setText(context.getResources().getString(R.string.txt_implement_name) + " : " + implimentName);

        // The status match ignores case, so PENDING also shows the icons. Any other status hides
        // them as INVISIBLE, which keeps their space in the layout.
        if (data.getBookingStatus().equalsIgnoreCase("Pending")) {
            holder.mRejectIv.setVisibility(View.VISIBLE);
            holder.mAcceptIv.setVisibility(View.VISIBLE);
        } else {
            holder.mRejectIv.setVisibility(View.INVISIBLE);
            holder.mAcceptIv.setVisibility(View.INVISIBLE);
        }

            // Handlers are attached whatever the status; reject only stores "false" in the shared
            // static flag and starts no request here.
            holder.mRejectIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        CommomBehav.CANCEL_UPDATE_BOOKING="false";
                    } catch (Exception e) {
                        Log.d("TAG", " " + e);
                    }
                }
            });


        holder.mAcceptIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Accept stores "true" in the same static flag, overwriting whatever the last
                    // tap on any row set.
                    CommomBehav.CANCEL_UPDATE_BOOKING="true";
                } catch (Exception e) {
                    Log.d("TAG", " " + e);
                }
            }
        });
        // The row click uses the position fixed at this bind.
        initItemClickedListener(holder.rootView, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_farmer_bookingreceiver, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_booking_date)
        TextView tv_booking_date;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_implement_name)
        TextView tv_implement_name;
        @BindView(R.id.mRejectIv)
        ImageView mRejectIv;
        @BindView(R.id.mAcceptIv)
        ImageView mAcceptIv;

        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the row's previous click listener. The listener field is read at click time, so a
     * listener set after binding is still called.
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

    public interface OnItemSelectedListener {
        public void onItemSelected(int pos);
    }

    /**
     * The parameter type matches the field, not the interface nested in this class.
     */
    public void setOnItemSelectedListener(BookingReceiverRecyclerAdapter.OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }
}
