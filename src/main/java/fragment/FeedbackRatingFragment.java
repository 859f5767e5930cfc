/*
 * Shows a feedback form where the user picks a closed booking, gives a star rating, answers three
 * yes/no questions and adds optional remarks, then posts it to the server. onCreateView binds the
 * views and checks the stored user_type and CHCType: it either loads a branch list first
 * (getTheGovtBranches) or loads the booking list at once (getBookingCloserList), and choosing a
 * branch then triggers the booking load. The booking response is kept in mBookingReceivedPojo, and
 * both the booking spinner listener and SendFeedBack index into it with the spinner position minus
 * one. Each request turns a request object into JSON with Gson, passes it through
 * CommomBehav.Encrypt, appends "@" and the device id, and decrypts the string reply before parsing
 * it.
 */
package fragment;

import Model.BookingCloserData;
import Model.BookingCloserPojo;
import Model.GovernmentDetailResponse;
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
import requestpojo.GetGovtBranchesPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;
import utils.MyTextView;

/**
 * The fragment is its own click listener so btn_submit is handled in onClick, while the spinners
 * and radio groups use anonymous listeners set up in onCreateView.
 */
public class FeedbackRatingFragment extends Fragment implements View.OnClickListener{
    View rootView;
    @BindView(R.id.mType)
    MyTextView mType;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.implementbookingSpinner)
    Spinner implementbookingSpinner;

    @BindView(R.id.et_chc_name)
    EditText et_chc_name;

    @BindView(R.id.et_farmer_name)
    EditText et_farmer_name;

    @BindView(R.id.et_implement_name)
    EditText et_implement_name;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.et_remarks)
    EditText et_remarks;

    @BindView(R.id.farmerinputRdGrp)
    RadioGroup farmerinputRdGrp;

    @BindView(R.id.timelylandRdgrp)
    RadioGroup timelylandRdgrp;

    @BindView(R.id.paymentRecevedRdGrp)
    RadioGroup paymentRecevedRdGrp;

    @BindView(R.id.govtLayout)
    LinearLayout govtLayout;

    @BindView(R.id.govtbranchesspinner)
    Spinner govtbranchesspinner;

    /**
     * Holds the last parsed booking list response; it stays null until getBookingCloserList gets a
     * body, each later response replaces it, and the booking spinner entries are built from its
     * data.
     */
    BookingCloserPojo mBookingReceivedPojo;

    /**
     * cmnBehv and mCommonBehav are separate CommomBehav instances built from the same activity;
     * both are used for alerts, and cmnBehv also supplies the preferences and the device id.
     */
    CommomBehav cmnBehv;

    /**
     * Read from the "langugaeId" preference and sent with the branch and feedback requests; it is
     * null if that key was never stored.
     */
    public String langugaeId;
    private CommomBehav mCommonBehav;
    /**
     * One dialog is shared by all three requests: each request shows it and its callbacks or catch
     * blocks dismiss it.
     */
    ProgressDialog progressDialog;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    /**
     * These hold the answers to the three yes/no radio groups as the strings "yes" or "no". They
     * start as "yes" and change only when a matching button is checked, so an untouched group
     * submits "yes".
     */
    private String farmerinput = "yes";
    private String timelylandinput = "yes";
    private String paymentrecevedinput = "yes";
    private SuccessFailResponsePojo mCommonPojo;
    /**
     * Entries for implementbookingSpinner: index 0 is a hint string and index i shows the booking
     * at data index i-1. onClick also uses its size to tell whether any booking response has
     * arrived.
     */
    private ArrayList<String> farmerNameBookingAddedDateList = new ArrayList<>();
    private List<String> mBookingIdList;


    /**
     * These lists run in parallel for govtbranchesspinner: position p shows govtnameslist[p] and
     * maps to govtidslist[p], with "0" at position 0 for the select-branch hint.
     */
    ArrayList<String> govtnameslist = new ArrayList<>();
    ArrayList<String> govtidslist = new ArrayList<>();
    /**
     * Holds the selected branch id, where "0" means none is chosen. It is sent in both the booking
     * list and feedback requests, and onClick refuses to submit for a branch-picking user while it
     * is still "0".
     */
    private String CHCBranchId="0";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_feedbackrating, container, false);
        mCommonBehav = new CommomBehav(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        // ButterKnife.bind must run before any bound view is touched below.
        ButterKnife.bind(this, rootView);
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();

        // user_type must already be stored in preferences; with a null default, a missing key
        // would make the equalsIgnoreCase call throw.
        if(pref.getString("user_type",null).equalsIgnoreCase("chc")){
            mType.setText(getActivity().getString(R.string.nav_chc));
        }
        else{
            mType.setText(getActivity().getString(R.string.farmer));
        }
        langugaeId = pref.getString("langugaeId", null);

        // Only a chc user whose CHCType is "G" sees the branch picker, and for them bookings load
        // later, after a branch is chosen. Everyone else gets the booking list now, with
        // CHCBranchId still "0".
        if(pref.getString("user_type",null).equalsIgnoreCase("chc") && pref.getString("CHCType","").equalsIgnoreCase("G")) {
            govtLayout.setVisibility(View.VISIBLE);
            if (CommomBehav.checkConnection(getActivity())) {
               getTheGovtBranches();
            } else {
                // With no connection, a new ChcDashboardFragment is handed to the alert helper
                // together with the message.
                cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(), getFragmentManager());
            }
        }

        else {

            govtLayout.setVisibility(View.GONE);

            if (CommomBehav.checkConnection(getActivity())) {
                getBookingCloserList();
            } else {
                cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(), getFragmentManager());
            }
        }
        implementbookingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the hint entry, so the detail fields are cleared instead of
                // filled.
                if (position == 0) {
                    et_chc_name.setText(null);
                    et_farmer_name.setText(null);
                    et_implement_name.setText(null);

                } else {
                    try {
                        // The first spinner entry is a hint, so booking data is offset by one
                        et_chc_name.setText(mBookingReceivedPojo.getData().get(position - 1).getcHCName());
                        et_farmer_name.setText(mBookingReceivedPojo.getData().get(position - 1).getFarmerName());
                        // Implement names are joined with a newline and a 1-based number before
                        // each one. For example, implements A and B give "\n1 . A\n2 . B", so the
                        // text starts with a blank line.
                        String implement_names = "";
                        for (int i = 0; i < mBookingReceivedPojo.getData().get(position - 1).getObjFarmerImplementsBookingDetails().size(); i++) {
                            implement_names = implement_names + "\n" + (i + 1) + " . " +
                                    mBookingReceivedPojo.getData().get(position - 1).
                                            getObjFarmerImplementsBookingDetails().get(i).getImplementName();
                        }
                        et_implement_name.setText(implement_names);

                    } catch (Exception e) {
                        // Any failure here, such as a null implement list, is only logged and
                        // leaves the fields as they were.
                        Log.d("TAG", " " + e);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        farmerinputRdGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known button ids change the answer; any other id keeps the previous
                // value. The same pattern is used in the next two groups.
                switch (checkedId) {
                    case R.id.farmerinputyesrdbtn:
                        farmerinput = "yes";
                        break;
                    case R.id.farmerinputnordbtn:
                        farmerinput = "no";
                        break;
                }
            }
        });

        timelylandRdgrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.timelylandyesrdbtn:
                        timelylandinput = "yes";
                        break;
                    case R.id.timelylandnordbtn:
                        timelylandinput = "no";
                        break;
                }
            }
        });

        paymentRecevedRdGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.paymentrecevedyesrdbtn:
                        paymentrecevedinput = "yes";
                        break;
                    case R.id.paymentrecevednordbtn:
                        paymentrecevedinput = "no";
                        break;
                }
            }
        });

        // Submit is routed to onClick, which validates the form before sending.
        btn_submit.setOnClickListener(this);

        govtbranchesspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the hint again resets the id but does not reload or clear the booking
                // list already shown.
                if (position == 0) {
                    CHCBranchId = "0";

                } else {

                            // govtidslist has "0" prepended to match the hint, so the position
                            // maps straight to the id with no offset, unlike the booking spinner.
                            // Each real choice reloads the closed bookings for that branch.
                            CHCBranchId = govtidslist.get(position);

                            if (CommomBehav.checkConnection(getActivity())) {
                                getBookingCloserList();
                            } else {
                                cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(), getFragmentManager());
                            }
                        }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:

                // The checks run in a fixed order and stop at the first failure: first the branch
                // (only for chc users of CHCType "G"), then the booking, then the rating, then
                // connectivity.
                if (pref.getString("user_type", null).equalsIgnoreCase("chc") && pref.getString("CHCType", "").equalsIgnoreCase("G") && CHCBranchId.equalsIgnoreCase("0")) {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.select_branch));
                } else {
                // An empty list means no booking response has arrived yet; otherwise position 0 is
                // the hint and is rejected.
                if (farmerNameBookingAddedDateList.size() == 0 || (farmerNameBookingAddedDateList.size() > 0 && (implementbookingSpinner.getSelectedItemPosition() == 0))) {
                    mCommonBehav.getAlertDialogSingleButton(getString(R.string.select_implement_booking));
                } else {
                    // RatingBar reports 0 when no star is set.
                    if (ratingBar.getRating() == 0) {
                        mCommonBehav.getAlertDialogSingleButton(getString(R.string.select_rating));
                    } else {
                        if (cmnBehv.checkConnection()) {
                            SendFeedBack();
                        } else {
                            cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                        }
                    }
                }
            }
        }

    }


    /**
     * Builds an AddFeedbackPojo from the selected booking and the form state and posts it. It
     * relies on onClick having already guaranteed a non-hint booking position and a non-zero
     * rating.
     */
    public void SendFeedBack() {
        try {
            // Blank or whitespace-only remarks are sent as null rather than as an empty string.
            String remarks = et_remarks.getText().toString().trim().length() > 0 ? et_remarks.getText().toString().trim() : null;

            try {
                progressDialog.show();
                // The spinner position minus one picks the booking from mBookingReceivedPojo,
                // matching the hint offset. The float rating is sent in string form, so 3 stars
                // gives "3.0".
                AddFeedbackPojo mPojo = new AddFeedbackPojo(pref.getString("AccessToken",null),
                        String.valueOf(mBookingReceivedPojo.getData().get(implementbookingSpinner.getSelectedItemPosition() - 1).getBookingID()),
                        String.valueOf(ratingBar.getRating()), remarks, null, null, null, null
                        , farmerinput, timelylandinput, paymentrecevedinput, langugaeId,"");

                // Users without the branch picker send "0" here.
                mPojo.setCHCBranchId(CHCBranchId);
                Service mApiService = ApiUtils.getAPIService();
                // The request body is the encrypted JSON of mPojo, followed by "@" and the device
                // id.
                mApiService.sendFeedBack(CommomBehav.Encrypt(new Gson().toJson(mPojo), CommomBehav.key)+"@"+cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {

                            // A null body, which Retrofit gives for an unsuccessful HTTP response,
                            // shows response.message() instead.
                            if (response.body()!=null) {
                                String data= CommomBehav.Decrypt(response.body().toString(),CommomBehav.key);
                                mCommonPojo = new Gson().fromJson(data, SuccessFailResponsePojo.class);
                                // On "Success" the alert is given a new ChcDashboardFragment; any
                                // other status shows the server's message in a plain alert.
                                if (mCommonPojo.getStatus().equalsIgnoreCase("Success")) {
                                    cmnBehv.getAlertDialogFragmentCall(mCommonPojo.getMessage(), new ChcDashboardFragment(), getFragmentManager());
                                } else {
                                    CommomBehav.showAlert(mCommonPojo.getMessage(), getActivity());
                                }

                                progressDialog.dismiss();
                            }else{
                                progressDialog.dismiss();
                                CommomBehav.showAlert(response.message(), getActivity());
                            }
                        } catch (Exception e) {
                            // A decrypt or parse failure, or a reply without a status, ends in an
                            // exit alert with invalid_request.
                            progressDialog.dismiss();
                            String message = e.getMessage();
                            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A transport failure is logged and reported as a connection problem.
                        Log.d("TAG", "Error " + t.getMessage());
                        progressDialog.dismiss();
                        CommomBehav.showAlert(getString(R.string.internet_conection), getActivity());
                    }
                });
            } catch (Exception e) {
                progressDialog.dismiss();
                String message = e.getMessage();
                CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
            }
            progressDialog.show();
            Service mApiService = ApiUtils.getAPIService();
        } catch (Exception e) {
            progressDialog.dismiss();
            String message = e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }


    /**
     * Loads the bookings with CommomBehav.BookingStatusClosed for the current CHCBranchId and
     * rebuilds the booking spinner. It is called from onCreateView, or each time a real branch is
     * chosen.
     */
    public void getBookingCloserList(){
        try{
            progressDialog.show();
            // Clearing first keeps entries from a previous branch out of the new list; until a
            // body arrives the list stays empty, and onClick treats that as nothing to submit.
            farmerNameBookingAddedDateList.clear();
            BookingListForFeedbackPojo mBookingCloserListPojo=new BookingListForFeedbackPojo(pref.getString("AccessToken",null),
                    pref.getString("langugaeId", null),CommomBehav.BookingStatusClosed,CHCBranchId);
            Service mApiService = ApiUtils.getAPIService();
            mApiService.getBookingCloserListFeedback(CommomBehav.Encrypt(new Gson().toJson(mBookingCloserListPojo), CommomBehav.key)+"@"+cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body()!=null) {
                            // The hint goes in first, so spinner position p lines up with data
                            // index p-1.
                            farmerNameBookingAddedDateList.add(getString(R.string.implement_and_booking_details));

                            String data= CommomBehav.Decrypt(response.body().toString(),CommomBehav.key);
                            Log.e("onResponse: ",data );
                            mBookingReceivedPojo = new Gson().fromJson(data, BookingCloserPojo.class);
                            List<BookingCloserData> bookingCloserDatas = mBookingReceivedPojo.getData();

                            if (mBookingReceivedPojo.getStatus().equalsIgnoreCase("Success")) {
                                for (BookingCloserData bookingCloserData : mBookingReceivedPojo.getData()) {
                                    try {
                                        // Each entry reads "<farmer> <bookingID> (<date>)" with
                                        // the date passed through CommomBehav.changeDate. If that
                                        // throws, the raw AddedDate is used instead.
                                        farmerNameBookingAddedDateList.add(bookingCloserData.getFarmerName() + " " + bookingCloserData.getBookingID() + " ("
                                                + CommomBehav.changeDate(bookingCloserData.getAddedDate()) + ")");
                                    }catch (Exception e){
                                        farmerNameBookingAddedDateList.add(bookingCloserData.getFarmerName() + " " + bookingCloserData.getBookingID() + " ("
                                                + bookingCloserData.getAddedDate() + ")");
                                    }

                                }

                                ArrayAdapter<String> mBookingIdAdapter = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_spinner_dropdown_item, farmerNameBookingAddedDateList);
                                implementbookingSpinner.setAdapter(mBookingIdAdapter);
                            } else {
                              // A non-success status shows the message in an alert given a new
                              // ChcDashboardFragment, and the spinner gets no new adapter.
                              cmnBehv.getAlertDialogFragmentCall(mBookingReceivedPojo.getMessage(), new ChcDashboardFragment(), getFragmentManager());
                            }
                            progressDialog.dismiss();
                            try {
                                // Submit is enabled only when the response has at least one
                                // booking; this runs after both success and non-success statuses.
                                if (mBookingReceivedPojo.getData() != null && mBookingReceivedPojo.getData().size() > 0) {
                                    btn_submit.setEnabled(true);
                                } else {
                                    btn_submit.setEnabled(false);
                                }
                            } catch (Exception e) {
                                Log.d("TAG", " " + e);
                            }
                        }else{
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    }catch(Exception e){
                        progressDialog.dismiss();
                        String message = e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request),getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure only closes the dialog, with no alert, and the booking
                    // list stays empty.
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        }catch(Exception e){
            progressDialog.dismiss();
            String message = e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request),getActivity());
        }
    }


    /**
     * Fills the parallel branch lists from the server and sets the branch spinner's adapter. It is
     * only called from onCreateView for branch-picking users.
     */
    public void getTheGovtBranches(){
        try{
            progressDialog.show();
            // Both lists are cleared together so that they stay the same length and a repeat call
            // does not duplicate entries.
            govtnameslist.clear();
            govtidslist.clear();

            Service mApiService = ApiUtils.getAPIService();
            GetGovtBranchesPojo mPojo=new GetGovtBranchesPojo(langugaeId,pref.getString("AccessToken",null));
            mApiService.GetBrachListbyToken(CommomBehav.Encrypt(new Gson().toJson(mPojo), CommomBehav.key)+"@"+cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {

                        if (response.body()!=null) {
                            String data= CommomBehav.Decrypt(response.body().toString(),CommomBehav.key);
                            GovernmentDetailResponse mPojo = new Gson().fromJson(data, GovernmentDetailResponse.class);
                            if(mPojo.getStatus().equalsIgnoreCase("Success")){

                                // Each server entry's value becomes the shown name and its key
                                // becomes the id.
                                for(int i=0;i<mPojo.getData().size();i++){
                                    govtnameslist.add(mPojo.getData().get(i).getValue());
                                    govtidslist.add(mPojo.getData().get(i).getKey());
                                }

                                // The hint and "0" are inserted at index 0 after the loop,
                                // shifting the real branches to positions 1..n. For example,
                                // branches A and B give [select_branch, A, B] and ["0", idA, idB].
                                govtnameslist.add(0,getString(R.string.select_branch));
                                govtidslist.add(0,"0");


                                // The closed spinner uses simple_spinner_item, and the open list
                                // uses the dropdown layout.
                                ArrayAdapter<String> mGovtBranchAdapter = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_spinner_item, govtnameslist);
                                mGovtBranchAdapter.setDropDownViewResource(
                                        android.R.layout.simple_spinner_dropdown_item);
                                govtbranchesspinner.setAdapter(mGovtBranchAdapter);

                            } else{
                                // On a non-success status the branch spinner gets no adapter, so
                                // no branch can be picked and CHCBranchId stays "0".
                                CommomBehav.showAlert(mPojo.getMessage(), getActivity());
                            }

                            progressDialog.dismiss();
                        }else{
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    }catch(Exception e){
                        progressDialog.dismiss();
                        String message = e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request),getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure only closes the dialog and shows no alert.
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        }catch(Exception e){
            progressDialog.dismiss();
            String message = e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request),getActivity());
        }
    }

}
