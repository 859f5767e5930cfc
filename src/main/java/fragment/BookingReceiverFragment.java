/*
 * Shows the bookings received by the logged-in user in a list and lets them open a booking, phone
 * about it, or accept or reject it. onCreateView either loads the list at once (user_type "chc"
 * with CHCType other than "G") or first fetches branches into a spinner; picking a branch and then
 * a status filter each trigger getBookingReceivedList. Every server call turns a request pojo into
 * JSON with Gson, encrypts it with CommomBehav.key, appends "@" and the device id, sends it with
 * Retrofit, then decrypts and parses the string reply. The spinner listeners and the list request
 * share CHCBranchId, bookingStatus and firstgovtvisit.
 */
package fragment;

import Model.BookingReceivedData;
import Model.BookingReceivedPojo;
import Model.CommonPojo;
import Model.GovernmentDetailResponse;

import adapter.BookingReceiverRecyclerAdapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import interfaces.OnCallButtonListener;

import java.util.ArrayList;

import requestpojo.CHCUpdateBookingDetailsPojo;
import requestpojo.GetBookingListPojo;
import requestpojo.GetGovtBranchesPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;
import utils.MyTextView;

/**
 * Implementing OnCallButtonListener lets this fragment receive a mobile number through
 * onCallClicked; the fragment also passes itself twice to every BookingReceiverRecyclerAdapter it
 * builds.
 */
public class BookingReceiverFragment extends Fragment implements OnCallButtonListener {

    /**
     * The bound views below are filled by ButterKnife.bind in onCreateView and set back to null by
     * the binding's unbind.
     */
    @BindView(R.id.rv_implementhiringlist)
    RecyclerView rv_implementhiringlist;

    @BindView(R.id.mListHeading)
    MyTextView mListHeading;
    @BindView(R.id.govtLayout)
    LinearLayout govtLayout;
    @BindView(R.id.govtbranchesspinner)
    Spinner govtbranchesspinner;
    @BindView(R.id.statusdropdownContainer)
    LinearLayout statusdropdownContainer;
    @BindView(R.id.filterSpinner)
    Spinner filterSpinner;


    /**
     * One dialog is shared by all three network methods, and each shows it before sending.
     */
    ProgressDialog progressDialog;
    View rootView;
    CommomBehav cmnBehv;

    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    /**
     * Read once in onCreateView and used only by getTheGovtBranches; the list and update requests
     * read "langugaeId" from preferences again, and either source may be null if it was never
     * saved.
     */
    public String langugaeId;
    /**
     * Holds the last parsed list reply, replaced on every reply that has a body, including
     * non-success ones; the item tap handler and cancelUpdateBooking index its data by adapter
     * position.
     */
    BookingReceivedPojo mBookingReceivedPojo;
    BookingReceiverRecyclerAdapter mBookingReceiverRecyclerAdapter;
    /**
     * Parallel lists: the same index gives a branch name and its id, and index 0 is the "select
     * branch" placeholder whose id is "0".
     */
    ArrayList<String> govtnameslist = new ArrayList<>();
    ArrayList<String> govtidslist = new ArrayList<>();
    /**
     * "0" means no branch is chosen; the value goes into every list request and is passed on to
     * the details screen.
     */
    private String CHCBranchId="0";

    private CommomBehav mCommonBehav;
    CommonPojo mCommonPojo;
    /**
     * Null means no status filter; otherwise it holds the trimmed text of the chosen filter item.
     */
    private String bookingStatus;

    /**
     * The number saved by onCallClicked, kept so call() can still dial it after the permission
     * prompt returns.
     */
    String callingMob = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_implementhiring, container, false);
        // mCommonBehav and cmnBehv are built the same way; mCommonBehav is used only for the
        // missing-remarks alert in the dialog.
        mCommonBehav = new CommomBehav(getActivity());
        // Binding must come before any bound view is touched below, or those fields are still
        // null.
        ButterKnife.bind(this, rootView);
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();

        langugaeId = pref.getString("langugaeId", null);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);


        // When offline no request is made; an alert is shown instead and given a new
        // ChcDashboardFragment.
        if (CommomBehav.checkConnection(getActivity())) {

            // Private CHC users see their own bookings; government users pick a branch first
            if (pref.getString("user_type", null).equalsIgnoreCase("chc") && !pref.getString("CHCType", "").equalsIgnoreCase("G")) {
                govtLayout.setVisibility(View.GONE);
                getBookingReceivedList();

            } else {
                // Branch path: the list is not loaded here, and the status filter stays hidden
                // until a real branch is picked.
                govtLayout.setVisibility(View.VISIBLE);
                getTheGovtBranches();
                statusdropdownContainer.setVisibility(View.GONE);

            }


        } else {

            cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(), getFragmentManager());

        }

        mListHeading.setText(R.string.nav_booking_received);

        // Setting an adapter on a Spinner normally reports position 0 once, so loading the
        // branches first runs the empty-list case below.
        govtbranchesspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // The placeholder row clears the list with an empty adapter and sends no request.
                if (pos == 0) {
                    CHCBranchId = "0";
                    statusdropdownContainer.setVisibility(View.GONE);
                    mBookingReceiverRecyclerAdapter = new BookingReceiverRecyclerAdapter(getActivity(),
                            BookingReceiverFragment.this, new ArrayList<BookingReceivedData>(), BookingReceiverFragment.this);
                    rv_implementhiringlist.setAdapter(mBookingReceiverRecyclerAdapter);

                } else {
                    // The index maps straight into the ids list because the placeholder sits at 0
                    // in both lists, e.g. pos 2 gives the key of the second branch the server
                    // returned.
                    CHCBranchId = govtidslist.get(pos);
                   statusdropdownContainer.setVisibility(View.VISIBLE);
                    // The list is fetched directly here, so firstgovtvisit makes the filter
                    // listener skip the position-0 event caused by the reset. Example: the filter
                    // is on item 3 and the user picks a branch, giving one request here while the
                    // later position-0 event returns early. If the filter is already at 0,
                    // setSelection fires no event and the flag stays true.
                    firstgovtvisit = true;
                    bookingStatus = null;
                    filterSpinner.setSelection(0);
                    getBookingReceivedList();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 is the "no filter" row; any other row sends its text as the status.
                if (pos != 0) {
                    // A status picked by the user ends any skip still pending from a branch change.
                    firstgovtvisit = false;
                    bookingStatus = filterSpinner.getSelectedItem().toString().trim();
                } else {
                    bookingStatus = null;
                    // Skip the reload triggered by resetting the filter after a branch change
                    if (firstgovtvisit && statusdropdownContainer.getVisibility() == View.VISIBLE) {
                        firstgovtvisit = false;
                        return;
                    }
                }
                // Reloads with the current CHCBranchId and bookingStatus.
                getBookingReceivedList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return rootView;
    }


    /**
     * Sends the access token, language, CHCBranchId and bookingStatus. On "Success" it rebuilds
     * the adapter and tap handler from the reply; on any other status it shows the server's
     * message.
     */
    public void getBookingReceivedList() {


        try {
            // Each completion path of the callback dismisses the dialog again, including
            // exceptions and network failure.
            progressDialog.show();

            Service apiService = ApiUtils.getAPIService();
            GetBookingListPojo mGetBookingListPojo = new GetBookingListPojo(pref.getString("AccessToken", null), pref.getString("langugaeId", null), CHCBranchId,bookingStatus);

            Gson gson = new Gson();
            String json = gson.toJson(mGetBookingListPojo);

            // Request body format shared by all three calls: encrypted JSON, then "@", then the
            // device id.
            String text1 = cmnBehv.Encrypt(json, CommomBehav.key) + "@" + cmnBehv.getDeviceId();

            Call<String> callRepair = apiService.getBookingReceivedList(text1);

            callRepair.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {

                            String decryptedResponse = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            Log.e("BR: ", decryptedResponse);
                            Gson gson = new Gson();
                            // Kept in the field rather than a local so that later taps and
                            // cancelUpdateBooking read the same list the adapter was built from.
                            mBookingReceivedPojo = gson.fromJson(decryptedResponse, BookingReceivedPojo.class);


                            if (mBookingReceivedPojo.getStatus().equalsIgnoreCase("Success")) {
                                // A new adapter and layout manager are built on every successful
                                // load instead of updating the old ones.
                                mBookingReceiverRecyclerAdapter = new BookingReceiverRecyclerAdapter(getActivity(),
                                        BookingReceiverFragment.this, mBookingReceivedPojo.getData(), BookingReceiverFragment.this);
                                rv_implementhiringlist.setHasFixedSize(true);
                                rv_implementhiringlist.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_implementhiringlist.setItemAnimator(new DefaultItemAnimator());
                                rv_implementhiringlist.setAdapter(mBookingReceiverRecyclerAdapter);
                                // A tap opens BookingReceiverDetailsFragment with the branch id
                                // under "CHCBRANCHID" and the tapped booking, as a Serializable,
                                // under "BOOKINGRECEIVERDETAILS".
                                mBookingReceiverRecyclerAdapter.setOnItemSelectedListener(new BookingReceiverRecyclerAdapter.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(int pos) {
                                        Fragment frag = new BookingReceiverDetailsFragment();
                                        Bundle args = new Bundle();
                                        args.putString("CHCBRANCHID", CHCBranchId);
                                        // The list is read when the tap happens, so it uses
                                        // whatever mBookingReceivedPojo holds at that moment.
                                        args.putSerializable("BOOKINGRECEIVERDETAILS", mBookingReceivedPojo.getData().get(pos));
                                        frag.setArguments(args);
                                        cmnBehv.fragmentCall(frag, getFragmentManager());
                                    }
                                });
                            } else {
                                // A non-success reply with null or empty data clears the list. If
                                // data is present, the earlier list is left on screen and only the
                                // message is shown.
                                if (mBookingReceivedPojo.getData() == null || mBookingReceivedPojo.getData().isEmpty()) {
                                    mBookingReceiverRecyclerAdapter = new BookingReceiverRecyclerAdapter(getActivity(),
                                            BookingReceiverFragment.this, new ArrayList<BookingReceivedData>(), BookingReceiverFragment.this);
                                    rv_implementhiringlist.setAdapter(mBookingReceiverRecyclerAdapter);
                                }


                                // No follow-up fragment is passed, so the alert only shows the
                                // message.
                                cmnBehv.getAlertDialogFragmentCall(mBookingReceivedPojo.getMessage(), null, getFragmentManager());
                            }

                            progressDialog.dismiss();


                        } else {
                            progressDialog.dismiss();
                            cmnBehv.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        // Exceptions while decrypting, parsing or updating the UI only dismiss the
                        // dialog here, with no alert, unlike the other two requests.
                        progressDialog.dismiss();
                        e.getMessage();

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On a network failure the error is logged and the dialog is dismissed, and
                    // the user gets no alert.
                    Log.d("TAG", "Error " + t.getMessage());

                    progressDialog.dismiss();
                }
            });


        } catch (Exception e) {
            // The outer catch covers errors raised while building, encrypting or enqueuing the
            // request, before any callback runs.
            e.getMessage();

            progressDialog.dismiss();
            e.getMessage();
            cmnBehv.showAlertExit(getString(R.string.invalid_request), getActivity());

        }
    }



    /**
     * Fetches the branches for this token and language, then fills the branch spinner with a
     * placeholder row followed by the server's entries.
     */
    public void getTheGovtBranches() {

        try {
            progressDialog.show();

            // Both lists are cleared before the request, so calling this again does not append
            // duplicate branches.
            govtnameslist.clear();
            govtidslist.clear();

            Service apiService = ApiUtils.getAPIService();
            GetGovtBranchesPojo mGovtBranch = new GetGovtBranchesPojo(langugaeId, pref.getString("AccessToken", null));

            Gson gson = new Gson();
            String json = gson.toJson(mGovtBranch);

            String text1 = cmnBehv.Encrypt(json, CommomBehav.key) + "@" + cmnBehv.getDeviceId();

            Call<String> loginCall = apiService.GetBrachListbyToken(text1);

            loginCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {

                            String decryptedResponse = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);

                            Gson gson = new Gson();
                            GovernmentDetailResponse mGovernmentDetailResponse = gson.fromJson(decryptedResponse, GovernmentDetailResponse.class);
                            if (mGovernmentDetailResponse.getStatus().equalsIgnoreCase("Success")) {

                                // Entries are appended in server order, with value as the display
                                // name and key as the id.
                                for (int i = 0; i < mGovernmentDetailResponse.getData().size(); i++) {

                                    govtnameslist.add(mGovernmentDetailResponse.getData().get(i).getValue());
                                    govtidslist.add(mGovernmentDetailResponse.getData().get(i).getKey());
                                }
                                // The placeholder is inserted after the loop. Example: a reply of
                                // [A:"11", B:"12"] gives names [select, A, B] and ids ["0", "11",
                                // "12"].
                                govtnameslist.add(0, getString(R.string.select_branch));
                                govtidslist.add(0, "0");

                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, govtnameslist);

                                // Drop down layout style - list view with radio button
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // attaching data adapter to spinner
                                govtbranchesspinner.setAdapter(dataAdapter);

                            } else {
                                // On a non-success status both lists stay empty and the spinner
                                // keeps its old adapter.
                                cmnBehv.showAlert(mGovernmentDetailResponse.getMessage(), getActivity());
                            }

                            progressDialog.dismiss();


                        } else {
                            progressDialog.dismiss();
                            cmnBehv.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        // Here a parse or UI exception also shows the invalid_request alert
                        // through showAlertExit.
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
    }
    /**
     * Blank or whitespace-only numbers are ignored; otherwise the number is saved and dialled
     * through call().
     */
    @Override
    public void onCallClicked(String mobNo) {

        if (!mobNo.trim().isEmpty() && !mobNo.equalsIgnoreCase(null)) {
            callingMob = mobNo;
            call();

        }
    }

    /**
     * Dials callingMob if CALL_PHONE is already granted, and otherwise asks for it with request
     * code 14.
     */
    public void call() {
        String[] PERMISSIONS = {android.Manifest.permission.CALL_PHONE};
        // Without the permission, request code 14 is used. On a grant onRequestPermissionsResult
        // calls call() again, which re-checks the permission before dialling the saved number.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS, 14);
        } else {
            Log.e("DB", "PERMISSION GRANTED");

            if (!callingMob.trim().isEmpty() && !callingMob.equalsIgnoreCase(null)) {

                // The actual dialling is done by CommomBehav.setCall.
                cmnBehv.setCall(callingMob);


            }

        }

    }

    /**
     * Only request code 14 is handled, and call() runs again only when the first result is a
     * grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // call() runs again only when the permission was granted.
            case 14: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    call();

            }
            break;

            default:
                break;
        }
    }


    /**
     * Starts true; each branch change sets it true again, and the next filter event clears it.
     */
    boolean firstgovtvisit = true;

    /**
     * Shows a confirm dialog for the booking at position. The mode comes from the static
     * CommomBehav.CANCEL_UPDATE_BOOKING: "false" shows the reject text and a remarks field, and
     * any other value shows the accept text and hides the field.
     */
    public void opendialogcustomdialog(final int position) {

        final Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentTheme);

        dialog.setContentView(R.layout.custom_dialog_cancel_booking_layout);
        // Not cancelable, so only Yes or No closes it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        EditText et_reason_edText = dialog.findViewById(R.id.et_reason_edText);
        TextInputLayout reason_layout = dialog.findViewById(R.id.til_reason);

        TextView mTvNo = dialog.findViewById(R.id.mTvNo);
        TextView mTvYes = dialog.findViewById(R.id.mTvYes);
        TextView TVcustomdescriptiontext = dialog.findViewById(R.id.TVcustomdescriptiontext);
        if (CommomBehav.CANCEL_UPDATE_BOOKING.equalsIgnoreCase("false")) {
            TVcustomdescriptiontext.setText(getString(R.string.reject_booking));
            reason_layout.setVisibility(View.VISIBLE);
        } else {
            TVcustomdescriptiontext.setText(getString(R.string.accept_booking));
            reason_layout.setVisibility(View.GONE);
        }
        mTvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, the dialog stays open and an alert is shown.
                if (cmnBehv.checkConnection()) {
                    String reason = null;

                    // Whitespace-only text leaves reason null.
                    if (et_reason_edText.getText().toString().trim().length()>0)
                    reason = et_reason_edText.getText().toString().trim();
                    // A rejection requires remarks
                    if (!CommomBehav.CANCEL_UPDATE_BOOKING.equalsIgnoreCase("false")||
                            reason!=null) {
                        // Only a reject needs remarks. Example: rejecting with "  late " sends
                        // "late", while accepting with an empty field sends a null reason.
                        dialog.dismiss();
                        cancelUpdateBooking(position, reason);
                    }else
                        mCommonBehav.getAlertDialogSingleButton(getString(R.string.enter_remarks));

                } else
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));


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
     * Sends the accept or reject flag, the reason and details of the booking at position. position
     * must index mBookingReceivedPojo's data, and that booking needs at least one implement entry.
     * An index that is out of range throws, which lands in the outer catch and shows the
     * invalid_request alert.
     */
    public void cancelUpdateBooking(final int position, String reason) {
        try {
            progressDialog.show();

            Service apiService = ApiUtils.getAPIService();
            CHCUpdateBookingDetailsPojo mUpdate = new CHCUpdateBookingDetailsPojo(pref.getString("AccessToken", null),
                    String.valueOf(mBookingReceivedPojo.getData().get(position).getBookingID()), CommomBehav.CANCEL_UPDATE_BOOKING, reason,
                    pref.getString("langugaeId", null),
                    mBookingReceivedPojo.getData().get(position).getObjFarmerImplementsBookingDetails().get(0).getImplementName(),
                    mBookingReceivedPojo.getData().get(position).getCHCName(),
                    mBookingReceivedPojo.getData().get(position).getFarmerName());
            Gson gson = new Gson();
            String json = gson.toJson(mUpdate);

            String text1 = cmnBehv.Encrypt(json, CommomBehav.key) + "@" + cmnBehv.getDeviceId();

            Call<String> callRepair = apiService.getCHCUpdateBookingDetails(text1);

            callRepair.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String decryptedResponse = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            Gson gson = new Gson();

                            CommonPojo commonPojo = gson.fromJson(decryptedResponse, CommonPojo.class);
                            // On success the list is fetched again so that the changed booking's
                            // new state is shown.
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {

                                getBookingReceivedList();

                            } else
                                cmnBehv.showAlert(commonPojo.getMessage(), getActivity());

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
            e.getMessage();
            progressDialog.dismiss();

            e.getMessage();
            cmnBehv.showAlertExit(getString(R.string.invalid_request), getActivity());

        }

        progressDialog.show();
        ApiUtils.getAPIService();
    }

}
