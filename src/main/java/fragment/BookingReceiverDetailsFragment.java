/*
 * Shows one received booking request in a form and lets the user cancel or confirm it on the
 * server. onCreateView inflates the layout, binds the views, reads the booking and branch id from
 * the fragment arguments, fills the fields, works out the service duration and shows the
 * cancel/confirm buttons only for pending bookings. Both buttons set the shared
 * CommomBehav.CANCEL_UPDATE_BOOKING flag and then call cancelUpdateBooking. That method sends an
 * encrypted JSON request and, on success, shows an alert that leads to a BookingReceiverFragment.
 */
package fragment;

import Model.BookingReceivedData;
import Model.BookingReceivedObjFarmerImplementsData;
import Model.CommonPojo;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import requestpojo.CHCUpdateBookingDetailsPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

public class BookingReceiverDetailsFragment extends Fragment {
    @BindView(R.id.et_date)
    EditText et_date;
    @BindView(R.id.et_time)
    EditText et_time;
    @BindView(R.id.et_from_date)
    EditText et_from_date;
    @BindView(R.id.et_from_time)
    EditText et_from_time;
    @BindView(R.id.et_to_date)
    EditText et_to_date;
    @BindView(R.id.et_to_time)
    EditText et_to_time;
    @BindView(R.id.et_chc_name)
    EditText et_chc_name;
    @BindView(R.id.et_remarks)
    EditText et_remarks;
    @BindView(R.id.et_chc_address)
    EditText et_chc_address;
    @BindView(R.id.et_chc_village)
    EditText et_chc_village;
    @BindView(R.id.et_time_diffrence)
    EditText et_time_diffrence;
    @BindView(R.id.et_booking_id)
    EditText et_booking_id;
    @BindView(R.id.et_distance)
    EditText et_distance;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;
    CommomBehav cmnBehv;
    BookingReceivedData mBookingReceivedData;
    private SharedPreferences pref;
    View rootView;
    /**
     * Defaults to "0" and is replaced by the CHCBRANCHID argument whenever arguments are present.
     */
    private String CHCBranchId = "0";
    ProgressDialog progressDialog;
    private LinearLayout cancel_confirm_layout;
    private EditText et_booking_detail;
    CommonPojo mCommonPojo;

    private SharedPreferences.Editor editor;

    /**
     * Parses the rearranged from/to date plus time strings, so the date fields must end up in
     * day-month-year form with dashes for the duration to be computed.
     */
    private SimpleDateFormat simpleDateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");

    public BookingReceiverDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_booking_receiver_details, container, false);
        // A single dialog is shared by the request method, which shows it before the call and
        // dismisses it on every reply path.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        cancel_confirm_layout = (LinearLayout) rootView.findViewById(R.id.cancel_confirm_layout);
        et_booking_detail = (EditText) rootView.findViewById(R.id.et_booking_detail);
        // Must run before setupUI below, which uses rootLayout, and before any @BindView field is
        // touched; the two views looked up by hand above are not part of the binding.
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        cmnBehv.setupUI(rootLayout, getActivity());
        if (bundle != null) {
            mBookingReceivedData = (BookingReceivedData) bundle.getSerializable("BOOKINGRECEIVERDETAILS");
            CHCBranchId = bundle.getString("CHCBRANCHID");
        }
        //set data
        List<BookingReceivedObjFarmerImplementsData> objImplement = mBookingReceivedData.getObjFarmerImplementsBookingDetails();
        String BookingDetailStr = "";
        // Builds a numbered list, one line per implement, such as "1 . Name"; trim() drops the
        // leading newline added before the first entry.
        for (int i = 0; i < objImplement.size(); i++) {
            BookingDetailStr = BookingDetailStr + "\n" + (i + 1) + " . " + objImplement.get(i).getImplementName();
        }
        et_booking_detail.setText(BookingDetailStr.trim());
        // Any failure in this block stops the remaining fields from being filled and is only
        // logged, so later fields stay empty.
        try {
            try {
                // Falls back to the raw added date when reformatting throws.
                et_date.setText(CommomBehav.changeDate(mBookingReceivedData.getAddedDate()));
            } catch (Exception e) {
                et_date.setText(mBookingReceivedData.getAddedDate());
            }
            if (mBookingReceivedData.getServiceDateFrom() != null && mBookingReceivedData.getServiceDateFrom().contains(" ")) {
                // Takes the date part before the first whitespace and swaps its first two
                // slash-separated parts, so a first token "x/y/z" becomes "y-x-z"; with fewer than
                // three parts the raw token is shown instead.
                String Str[] = mBookingReceivedData.getServiceDateFrom().split("\\s+");
                try {
                    String str = Str[0];
                    String dataSplit[] = str.split("/");
                    String datestr = dataSplit[1] + "-" + dataSplit[0] + "-" + dataSplit[2];
                    et_from_date.setText(datestr);
                } catch (Exception e) {
                    et_from_date.setText(Str[0]);
                }
            }
            et_from_time.setText(mBookingReceivedData.getTimeofServicefrom());
            // Same rearrangement as the from-date, applied to the end date.
            if (mBookingReceivedData.getServiceDateTo() != null && mBookingReceivedData.getServiceDateTo().contains(" ")) {
                String Str[] = mBookingReceivedData.getServiceDateTo().split("\\s+");
                try {
                    String str = Str[0];
                    String dataSplit[] = str.split("/");
                    String datestr = dataSplit[1] + "-" + dataSplit[0] + "-" + dataSplit[2];
                    et_to_date.setText(datestr);
                } catch (Exception e) {
                    et_to_date.setText(Str[0]);
                }
            }
            et_to_time.setText(mBookingReceivedData.getTimeofSericeto());
            et_chc_name.setText(String.valueOf(mBookingReceivedData.getLandAreatobeOperated()));
            et_chc_address.setText(mBookingReceivedData.getFarmerAddress());
            et_chc_village.setText(mBookingReceivedData.getFarmerVillage());
            et_remarks.setText(mBookingReceivedData.getReasonofCancelation());
            et_booking_id.setText(String.valueOf(mBookingReceivedData.getBookingID()));
            et_distance.setText(mBookingReceivedData.getDistance() + " " + getString(R.string.km));
            // Dates whose text does not match "dd-MM-yyyy HH:mm" make parse throw, which leaves
            // the duration field empty through the outer catch.
            Date dateFrom = simpleDateTimeFormat.parse(et_from_date.getText().toString().trim() + " " + et_from_time.getText().toString().trim());
            Date dateTo = simpleDateTimeFormat.parse(et_to_date.getText().toString().trim() + " " + et_to_time.getText().toString().trim());
            long different = dateTo.getTime() - dateFrom.getTime();
            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            // Hours and leftover minutes are joined with a dot, not converted to a fraction: a gap
            // of 7,500,000 ms gives 2 hours, remainder 300,000 ms gives 5 minutes, and the text is
            // "2.5". An end before the start yields negative parts.
            long elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;
            long elapsedMinutes = different / minutesInMilli;
            different = different % minutesInMilli;
            String time = elapsedHours + "." + elapsedMinutes;
            et_time_diffrence.setText(time);
        } catch (Exception e) {
            Log.d("TAG", " " + e.getMessage());
        }

        if (mBookingReceivedData != null) {
            // Only bookings whose status equals "Pending", ignoring case, can still be cancelled
            // or confirmed.
            if (mBookingReceivedData.getBookingStatus().equalsIgnoreCase("Pending")) {
                cancel_confirm_layout.setVisibility(View.VISIBLE);
            } else {
                cancel_confirm_layout.setVisibility(View.GONE);
            }
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cmnBehv.checkConnection()) {
                    // The flag must be set before the call, because cancelUpdateBooking reads it
                    // into the request; cancelling also requires non-empty remarks.
                    CommomBehav.CANCEL_UPDATE_BOOKING = "false";
                    if (et_remarks.getText().toString().trim().length() != 0)
                        cancelUpdateBooking(et_remarks.getText().toString().trim());
                    else
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_remarks));
                } else {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cmnBehv.checkConnection()) {
                    // Confirming sends the flag "true" and accepts empty remarks.
                    CommomBehav.CANCEL_UPDATE_BOOKING = "true";
                    cancelUpdateBooking(et_remarks.getText().toString().trim());
                } else {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                }
            }
        });
        return rootView;
    }

    /**
     * Sends the booking decision asynchronously; the result only shows up through alerts raised in
     * the callback.
     */
    public void cancelUpdateBooking(String remarks) {
        try {
            progressDialog.show();
            Service service = ApiUtils.getAPIService();
            // The request carries the access token, booking id, the shared cancel/confirm flag,
            // the remarks, the language id, the first implement's name and the CHC and farmer
            // names. An empty implement list makes get(0) throw, which lands in the outer catch.
            CHCUpdateBookingDetailsPojo mCHCUpdatePojo = new CHCUpdateBookingDetailsPojo(pref.getString("AccessToken", null), String.valueOf(mBookingReceivedData.getBookingID()), CommomBehav.CANCEL_UPDATE_BOOKING, remarks, pref.getString("langugaeId", null), mBookingReceivedData.getObjFarmerImplementsBookingDetails().get(0).getImplementName(), mBookingReceivedData.getCHCName(), mBookingReceivedData.getFarmerName());
            // The JSON body is encrypted with cmnBehv.key and sent with "@" and the device id
            // appended.
            service.getCHCUpdateBookingDetails(cmnBehv.Encrypt(new Gson().toJson(mCHCUpdatePojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        String deviceId = "";
                        if (response.body() != null) {
                            // The reply body is encrypted the same way and must decrypt to a
                            // CommonPojo JSON object.
                            deviceId = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            CommonPojo data = new Gson().fromJson(deviceId, CommonPojo.class);
                            // A "Success" status, ignoring case, shows the server message with an
                            // alert that opens a BookingReceiverFragment; any other status just
                            // shows the message.
                            if (data.getStatus().equalsIgnoreCase("Success")) {
                                cmnBehv.getAlertDialogFragmentCall(data.getMessage(), new BookingReceiverFragment(),
                                        getFragmentManager());
                            } else {
                                cmnBehv.showAlert(data.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            cmnBehv.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        cmnBehv.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            cmnBehv.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
        progressDialog.show();
        Service mService = ApiUtils.getAPIService();
    }
}
