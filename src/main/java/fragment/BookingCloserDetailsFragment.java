/*
 * Shows one booking passed in through the fragment arguments, takes working hours, land covered
 * and the booking PIN, and submits a closure request. onCreateView reads the "CHCBRANCHID" and
 * "BOOKINGCLOSERDETAILS" arguments into fields, fills the form from the booking, and wires the
 * submit button. The button checks the inputs in a fixed order and calls BookingCloser only when
 * the device is online. BookingCloser builds a request from the stored access token and language
 * id plus the form values, sends it encrypted, decrypts the reply and on "Success" shows a dialog
 * whose OK button opens FeedbackRatingFragment.
 */
package fragment;

import Model.BookingCloserData;
import Model.SuccessFailResponsePojo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import requestpojo.BookingCLoserPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

public class BookingCloserDetailsFragment extends Fragment {

    @BindView(R.id.et_chc_name)
    EditText et_chc_name;
    @BindView(R.id.et_bill_date)
    EditText et_bill_date;
    @BindView(R.id.et_hour)
    EditText et_hour;
    @BindView(R.id.et_cost)
    EditText et_cost;
    @BindView(R.id.et_landcoverd)
    EditText et_landcoverd;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Trimmed text of the cost field, captured on each submit click, or null when that field is
     * empty; BookingCloser reads it, so it holds the value from the latest click that passed
     * validation.
     */
    String totalCost;
    @BindView(R.id.et_chc_address    )
    EditText et_chc_address;
    @BindView(R.id.et_chc_village)
    EditText et_chc_village;
    @BindView(R.id.et_booking_id)
    EditText et_booking_id;
    @BindView(R.id.et_booking_pin)
    EditText et_booking_pin;
    @BindView(R.id.et_distance)
    EditText et_distance;
    /**
     * Last decoded reply from the closure request, replaced on each response that has a body.
     */
    SuccessFailResponsePojo mCommonPojo;

    /**
     * Booking read from the "BOOKINGCLOSERDETAILS" argument; it stays null when the fragment has
     * no arguments, yet both the submit handler and BookingCloser dereference it.
     */
    BookingCloserData mBookingReceivedData;

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private CommomBehav mCommonBehav;
    ProgressDialog progressDialog;

    /**
     * Branch id sent with the closure request; it starts as "0" and is replaced by the
     * "CHCBRANCHID" argument when a bundle exists, which yields null if that key is absent.
     */
    private String CHCBranchId = "0";


    View rootView;

    public BookingCloserDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any exception during setup is only logged, so a failure part way through returns the
        // view with only the fields filled so far and possibly no submit listener.
        try {

            rootView = inflater.inflate(R.layout.fragment_booking_closer_details, container, false);
            // Binding must follow inflation directly, because every later step writes to the bound
            // fields; the returned Unbinder is not kept.
            ButterKnife.bind(this, rootView);

            Bundle bundle = getArguments();

            // The helper supplies shared preferences, alert dialogs, the connectivity check,
            // encryption and the device id used by both methods.
            mCommonBehav = new CommomBehav(getActivity());
            pref = mCommonBehav.getSharedPref();
            editor = pref.edit();


            // Shared with BookingCloser, which shows it before sending and dismisses it on each
            // callback path.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);

            if (bundle != null) {
                CHCBranchId = bundle.getString("CHCBRANCHID");
                mBookingReceivedData = (BookingCloserData) bundle.getSerializable("BOOKINGCLOSERDETAILS");


                // The name field takes the farmer name, and trim() on a null getter result throws,
                // which the outer handler only logs.
                et_chc_name.setText(mBookingReceivedData.getFarmerName().trim());
                et_bill_date.setText(mBookingReceivedData.getAddedDate().trim());

                // The bill date shown is the current date and time
                try{
                    // The "hh" pattern is the 12-hour clock with no AM/PM marker, so a time of
                    // 14:05 shows as "02:05".
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm");

                    et_bill_date.setText(dateFormat.format(new Date()));
                }catch (Exception e){
                    e.getMessage();
                }


                et_cost.setText(mBookingReceivedData.getTotalCost().trim());
                et_landcoverd.setText(String.valueOf(mBookingReceivedData.getLandAreatobeOperated()));
                 et_chc_address.setText(mBookingReceivedData.getFarmerAddress());
                et_chc_village.setText(mBookingReceivedData.getFarmerVillage());
                // Shows the booking id followed by its added date in brackets, for example id 42
                // with date "X" becomes "42 (X)".
                et_booking_id.setText(mBookingReceivedData.getBookingID()+" ("+mBookingReceivedData.getAddedDate()+")");
                // The distance gets a space and the localized kilometre unit appended.
                et_distance.setText(mBookingReceivedData.getDistance()+" "+getString(R.string.km));

            }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty cost field is sent as null rather than as an empty string.
                totalCost = et_cost.getText().toString().trim().length() > 0 ? et_cost.getText().toString().trim()
                        : null;

                // Checks stop at the first failure, so only one alert appears per click: hours,
                // then land covered, then a non-empty PIN, then a PIN that equals the booking's
                // PIN ignoring case and surrounding spaces; cost is not checked.
                if (et_hour.getText().toString().trim().length() == 0) {
                    mCommonBehav.getAlertDialogSingleButton(getString(R.string.enter_working_hours));
                }  else if (et_landcoverd.getText().toString().trim().length() == 0) {
                    mCommonBehav.getAlertDialogSingleButton(getString(R.string.enter_land_covered));
                }  else if (et_booking_pin.getText().toString().trim().length() == 0) {
                    mCommonBehav.getAlertDialogSingleButton(getString(R.string.booking_valid_pin));
                }
                else if (!et_booking_pin.getText().toString().trim().equalsIgnoreCase(mBookingReceivedData.getBookingPIN().toString().trim())) {
                    mCommonBehav.getAlertDialogSingleButton(getString(R.string.booking_valid_pin_incorrect));
                }
                else {
                    // Nothing is sent when offline; only the connection alert appears.
                    if (mCommonBehav.checkConnection()) {
                        BookingCloser();
                    } else {
                        mCommonBehav.getAlertDialogSingleButton(getString(R.string.internet_conection));
                    }

                }
            }
        });

        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }

        return rootView;
    }

    /**
     * Builds and sends the closure request; it reads the hours and land fields at call time and
     * totalCost from the last submit click, so it relies on the click handler having run first.
     */
    public void BookingCloser() {

        try {
            progressDialog.show();

            // The access token and language id come from shared preferences and are null if never
            // stored; the booking id is turned into a string.
            BookingCLoserPojo pojo = new BookingCLoserPojo(pref.getString("AccessToken", null), String.valueOf(mBookingReceivedData.getBookingID()),
                    et_hour.getText().toString().trim(), et_landcoverd.getText().toString().trim(), totalCost, pref.getString("langugaeId", null),mBookingReceivedData.getcHCName(),mBookingReceivedData.getFarmerName());

            pojo.setCHCBranchId(CHCBranchId);

            Service apiService = ApiUtils.getAPIService();
            // Request body is the encrypted JSON followed by "@" and the device id
            apiService.bookingCloser(mCommonBehav.Encrypt(new Gson().toJson(pojo), CommomBehav.key) + "@" + mCommonBehav.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On a network failure the dialog is hidden and only a log entry is written;
                    // the user sees no alert.
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            // The reply body is an encrypted string, decrypted with the same key
                            // as the request before parsing.
                            String str_json = mCommonBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            mCommonPojo = new Gson().fromJson(str_json, SuccessFailResponsePojo.class);

                            // The status is compared ignoring case; any other status shows the
                            // server's message instead.
                            if (mCommonPojo.getStatus().equalsIgnoreCase("Success")) {

                                // The dialog cannot be cancelled, so the user must press OK, which
                                // hands FeedbackRatingFragment to the helper's fragmentCall.
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("Information")
                                        .setMessage(mCommonPojo.getMessage())
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                mCommonBehav.fragmentCall(new FeedbackRatingFragment(), getFragmentManager());
                                            }
                                        })
                                        .setIcon(R.mipmap.information)
                                        .show();

                            } else {
                                mCommonBehav.showAlert(mCommonPojo.getMessage(),getActivity());

                            }

                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            // A response with no body shows the HTTP status message.
                            mCommonBehav.showAlert(response.message(),getActivity());

                        }
                    } catch (Exception e) {
                        // A decrypt failure, a parse failure or a null status all end here with
                        // the invalid-request alert.
                        progressDialog.dismiss();
                        e.getMessage();
                        mCommonBehav.showAlertExit(getString(R.string.invalid_request),getActivity());

                    }

                }
            });
        } catch (Exception e) {
            // Failures while building, encrypting or queueing the request end here.
            progressDialog.dismiss();
            e.getMessage();
            mCommonBehav.showAlertExit(getString(R.string.invalid_request),getActivity());

        }
        progressDialog.show();
        ApiUtils.getAPIService();
    }
}
