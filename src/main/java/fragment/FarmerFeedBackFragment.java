/*
 * Lets a farmer choose one of their bookings from a list fetched from the server and send feedback
 * on it. onCreateView inflates the layout and binds the views. It reads the access token and
 * language from shared preferences and wires radio-group listeners that store each answer as a
 * lowercase string field. It then requests the booking list if a connection is available.
 * getBookingCloserList fills the spinner, which has a header entry at index 0, and the selected
 * booking's status decides which sections are visible. The submit button checks the selection and
 * calls SendFeedBack, which sends the stored answers for the booking at spinner position minus
 * one; both requests send encrypted JSON and decrypt the reply before Gson parses it.
 */
package fragment;

import Model.BookingCloserData;
import Model.BookingCloserPojo;
import Model.SuccessFailResponsePojo;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import requestpojo.AddFeedbackPojo;
import requestpojo.BookingListForFeedbackPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

/**
 * Holds the feedback answers as view-level state between the listeners, the list callback and the
 * submit handler, so all of them must run on the same fragment instance.
 */
public class FarmerFeedBackFragment extends Fragment {

    private List<String> mBookingIdList;
    View rootView;
    CommomBehav cmnBehv;
    ProgressDialog progressDialog;
    /**
     * Read from the "langugaeId" preference in onCreateView and sent with the feedback; it is null
     * if that preference was never stored.
     */
    public String langugaeId;
    /*CHCNameSpinner Model*/
    BookingCloserPojo mBookingReceivedPojo;

    @BindView(R.id.timelydeleveryradioGrp)
    RadioGroup timelydeleveryradioGrp;

    @BindView(R.id.qualityImplementrdGrp)
    RadioGroup qualityImplementrdGrp;

    @BindView(R.id.totalrentRdGrp)
    RadioGroup totalrentRdGrp;

    @BindView(R.id.behaviourRdGrp)
    RadioGroup behaviourRdGrp;

    @BindView(R.id.timelydeleveryyesrdBtn)
    RadioButton timelydeleveryyesrdBtn;

    @BindView(R.id.timelydeleverynordBtn)
    RadioButton timelydeleverynordBtn;

    @BindView(R.id.qualitygoodrdbtn)
    RadioButton qualitygoodrdbtn;

    @BindView(R.id.qualityexcelentrdbtn)
    RadioButton qualityexcelentrdbtn;

    @BindView(R.id.totalrentyesrdbtn)
    RadioButton totalrentyesrdbtn;

    @BindView(R.id.totalrentnordbtn)
    RadioButton totalrentnordbtn;

    @BindView(R.id.behaviouraverageRdBtn)
    RadioButton behaviouraverageRdBtn;

    @BindView(R.id.behaviourgoodRdBtn)
    RadioButton behaviourgoodRdBtn;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.feedback_ll)
    LinearLayout feedackLL;

    @BindView(R.id.im_ar_ll)
    LinearLayout im_ar_ll;

    @BindView(R.id.et_remarks)
    EditText et_remarks;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.implementbookingSpinner)
    Spinner implementbookingSpinner;

    @BindView(R.id.qualityaveragerdbtn)
    RadioButton qualityaveragerdbtn;

    @BindView(R.id.behaviourexcellentRdBtn)
    RadioButton behaviourexcellentRdBtn;

    /**
     * Each answer stays "" until its radio group reports a matching button, so an unanswered
     * question is sent to the server as an empty string.
     */
    private String implementArrivedString = "";
    private String timelyDelevery = "";
    private String qualityImplement = "";
    private String reasonableRent = "";
    private String behaviourServiceProvider = "";

    private SuccessFailResponsePojo mCommonPojo;
    /**
     * Spinner labels with the header at index 0, while the next list holds the bookings without a
     * header, so label n belongs to booking n - 1.
     */
    private ArrayList<String> chcNameBookingAddedDateList = new ArrayList<>();
    private ArrayList<BookingCloserData> chcNameBookingAddedDateList1 = new ArrayList<>();

    @BindView(R.id.implementarrivedradioGrp)
    RadioGroup implArrived;

    boolean implementArrived=true;

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Set by the spinner listener: true for a booking whose status is "Closed", false for
     * "Confirm".
     */
    boolean closed = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.farmer_feed_back_layout, container, false);
        cmnBehv = new CommomBehav(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        // The dialog stays up until a request callback or error path dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        // Must run before the listener setup below, because the annotated view fields are null
        // until binding assigns them.
        ButterKnife.bind(this, rootView);

        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        langugaeId = pref.getString("langugaeId", null);

        // Answering "yes" shows the feedback section and "no" hides it; the matching string is
        // sent as the arrival answer.
        implArrived.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.implementarrivedrdBtn){
                    feedackLL.setVisibility(View.VISIBLE);
                    implementArrived = true;
                    implementArrivedString = "yes";
                } else if(checkedId == R.id.implementarrivedrdBtn1){
                    feedackLL.setVisibility(View.GONE);
                    implementArrived = false;
                    implementArrivedString = "no";
                }
            }
        });
        timelydeleveryradioGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Only the two known button ids change the value; any other id leaves the previous
                // answer in place.
                if (checkedId == R.id.timelydeleveryyesrdBtn) {
                    timelyDelevery = "yes";
                } else if (checkedId == R.id.timelydeleverynordBtn) {
                    timelyDelevery = "no";
                }

            }
        });
        qualityImplementrdGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the three quality buttons to "good", "excellent" and "average".
                if (checkedId == R.id.qualitygoodrdbtn) {
                    qualityImplement = "good";
                } else if (checkedId == R.id.qualityexcelentrdbtn) {
                    qualityImplement = "excellent";
                } else if (checkedId == R.id.qualityaveragerdbtn) {
                    qualityImplement = "average";
                }

            }
        });
        totalrentRdGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Maps the rent question to "yes" or "no".
                if (checkedId == R.id.totalrentyesrdbtn) {
                    reasonableRent = "yes";
                } else if (checkedId == R.id.totalrentnordbtn) {
                    reasonableRent = "no";
                }

            }
        });
        behaviourRdGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the three behaviour buttons to "average", "good" and "excellent".
                if (checkedId == R.id.behaviouraverageRdBtn) {
                    behaviourServiceProvider = "average";
                } else if (checkedId == R.id.behaviourgoodRdBtn) {
                    behaviourServiceProvider = "good";
                } else if (checkedId == R.id.behaviourexcellentRdBtn) {
                    behaviourServiceProvider = "excellent";
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // An empty label list means no list reply with a body has arrived, so there is
                    // no header and no booking to choose.
                    if (chcNameBookingAddedDateList.size() == 0) {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.select_implement_booking));
                    } else if (chcNameBookingAddedDateList.size() > 0 && implementbookingSpinner.getSelectedItemPosition() == 0) {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.select_implement_booking));
                    } else if (cmnBehv.checkConnection()) {
                        SendFeedBack();
                    } else {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                    }
                } catch (Exception e) {
                    // Any exception from validation or sending is only logged, and the user gets
                    // no alert.
                    Log.d("TAG", "" + e);
                }
            }
        });

        // Without a connection the list is not requested, and the alert helper is given a
        // ChcDashboardFragment and the fragment manager.
        if (CommomBehav.checkConnection(getActivity())) {
            getBookingCloserList();
        } else {
            cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(), getFragmentManager());
        }

        return rootView;
    }

    /*Get Close CHC Booking*/
    public void getBookingCloserList() {
        try {
            // Clearing the labels first keeps the header from being added twice when the list is
            // loaded again.
            chcNameBookingAddedDateList.clear();
            // Shown before the call; each callback path below dismisses it.
            progressDialog.show();
            // Requests the bookings for this token and language, filtered by the closed-status
            // constant.
            BookingListForFeedbackPojo mPojo = new BookingListForFeedbackPojo(pref.getString("AccessToken", null), pref.getString("langugaeId", null), CommomBehav.BookingStatusClosed);
            Call<String> mCall;
            Service mService = ApiUtils.getAPIService();
            // The request body is the encrypted JSON, then "@", then the device id.
            mCall = mService.getBookingCloserListFeedback(CommomBehav.Encrypt(new Gson().toJson(mPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            // The call runs asynchronously; Retrofit on Android delivers these callbacks on the
            // main thread, so views can be touched directly.
            mCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            // Added before any booking so the header always occupies index 0.
                            chcNameBookingAddedDateList.add(getString(R.string.implement_and_booking_details));
                            String jsonUserList = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            Log.e("Feedback ",jsonUserList);
                            mBookingReceivedPojo = new Gson().fromJson(jsonUserList, BookingCloserPojo.class);
                            List<BookingCloserData> list = mBookingReceivedPojo.getData();
                            if (mBookingReceivedPojo.getStatus().equalsIgnoreCase("Success")) {
                                for (BookingCloserData data : mBookingReceivedPojo.getData()) {
                                    chcNameBookingAddedDateList1.add(data);
                                    try {
                                        // For a centre named "Agro" with booking id 12, the label
                                        // is "Agro  - 12 - (" followed by the formatted date and
                                        // ")"; if changeDate throws, the raw date string is used
                                        // instead.
                                        chcNameBookingAddedDateList.add(data.getcHCName() + "  - " + data.getBookingID()+" - (" + CommomBehav.changeDate(data.getAddedDate()) + ")");
                                    } catch (Exception e) {
                                        chcNameBookingAddedDateList.add(data.getcHCName() + "  - " + data.getBookingID()+" -  (" + data.getAddedDate() + ")");
                                    }
                                }
                                // The adapter and selection listener are set only on a "Success"
                                // status, so a failed reply leaves the spinner without items.
                                final ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, chcNameBookingAddedDateList);
                                implementbookingSpinner.setAdapter(adapter);
                                implementbookingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                        // position 0 is the header entry
                                        final int i = position - 1;
                                        if (i >= 0) {
                                            // "Confirm" shows the implement-arrived section;
                                            // "Closed" shows the feedback section and hides it;
                                            // any other status leaves visibility unchanged.
                                            if (chcNameBookingAddedDateList1.get(i).getBookingStatus().trim().equalsIgnoreCase("Confirm")) {
                                                closed = false;
                                                im_ar_ll.setVisibility(View.VISIBLE);
                                            } else if (chcNameBookingAddedDateList1.get(i).getBookingStatus().trim().equalsIgnoreCase("Closed")) {
                                                closed = true;
                                                feedackLL.setVisibility(View.VISIBLE);
                                                im_ar_ll.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {
                                    }
                                });
                            } else {
                                // On a non-success status the server's message is shown through
                                // the alert helper, which is given a ChcDashboardFragment and the
                                // fragment manager.
                                cmnBehv.getAlertDialogFragmentCall(mBookingReceivedPojo.getMessage(),
                                        new ChcDashboardFragment(), getFragmentManager());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            // A reply without a body shows the HTTP status message.
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                        try {
                            // Submit is enabled only when the parsed reply has at least one
                            // booking; if no reply has been parsed, the exception is logged and
                            // the button keeps its state.
                            if (mBookingReceivedPojo.getData() != null
                                    && mBookingReceivedPojo.getData().size() > 0) {
                                btn_submit.setEnabled(true);
                            } else {
                                btn_submit.setEnabled(false);
                            }
                        } catch (Exception e) {
                            Log.d("TAG", " " + e);
                        }

                    } catch (Exception e) {
                        // Decrypt or parse errors only dismiss the dialog, without telling the
                        // user.
                        progressDialog.dismiss();
                        e.getMessage();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On a network failure the error is logged and the dialog dismissed, and no
                    // alert is shown.
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void SendFeedBack() {
        try {
            // Blank or whitespace-only remarks are sent as null instead of an empty string.
            String remarks = null;
            if (et_remarks.getText().toString().trim().length() > 0)
                remarks = et_remarks.getText().toString().trim();

            try {
                progressDialog.show();

                // The header makes spinner positions one higher than data indexes; the submit
                // check has already ruled out position 0.
                int position=implementbookingSpinner.getSelectedItemPosition()-1;

                AddFeedbackPojo mPojo;
                // The rating is sent as its float text, for example 3.5 stars becomes "3.5"; the
                // three nulls fill unused request fields.
                mPojo = new AddFeedbackPojo(pref.getString("AccessToken", null),
                        String.valueOf(mBookingReceivedPojo.getData().get(position).getBookingID()),
                        String.valueOf(ratingBar.getRating()), remarks,
                        timelyDelevery, qualityImplement, reasonableRent, behaviourServiceProvider, null, null, null, langugaeId, implementArrivedString);

                Call<String> mCall;
                Service mService = ApiUtils.getAPIService();

                // Same envelope as the list request: encrypted JSON, "@", then the device id.
                mCall = mService.sendFeedBack(CommomBehav.Encrypt(new Gson().toJson(mPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());

                mCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            if (response.body() != null) {
                                String json = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                                mCommonPojo = new Gson().fromJson(json, SuccessFailResponsePojo.class);
                                // On success the alert helper is given a ChcDashboardFragment and
                                // the fragment manager; otherwise a plain alert shows the server
                                // message.
                                if (mCommonPojo.getStatus().equalsIgnoreCase("Success")) {
                                    cmnBehv.getAlertDialogFragmentCall(mCommonPojo.getMessage(), new ChcDashboardFragment(), getFragmentManager());
                                } else {
                                    CommomBehav.showAlert(mCommonPojo.getMessage(), getActivity());
                                }
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                CommomBehav.showAlert(response.message(), getActivity());
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            e.getMessage();
                            // A reply that cannot be decrypted or parsed leads to the
                            // invalid-request exit alert.
                            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                        Log.d("TAG", "Error " + t.getMessage());
                        progressDialog.dismiss();
                    }
                });

            } catch (Exception e) {
                // Errors while building or queuing the request, such as a bad booking index, also
                // end in the invalid-request exit alert.
                progressDialog.dismiss();
                e.getMessage();
                CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
            }

            progressDialog.show();

            Service mService = ApiUtils.getAPIService();

        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }
}
