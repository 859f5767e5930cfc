/*
 * Shows a farmer's bookings in a RecyclerView, lets the user narrow them by a status chosen in a
 * spinner, and lets a row start a phone call or cancel a booking. onCreateView prepares shared
 * preferences, a progress dialog and the bound views. It then loads the list at once if
 * CommomBehav.checkConnection passes, and otherwise opens a message dialog tied to
 * ChcDashboardFragment. Each load and each cancel turns a request object into Gson JSON, passes it
 * through cmnBehv.Encrypt with cmnBehv.key, appends '@' and the device id, and decrypts the string
 * reply before parsing it. The last parsed list is kept in mBookingReceivedPojo, which
 * cancelBookingByFarmer reads by row position. A successful cancel reloads the list once the user
 * confirms.
 */
package fragment;

import Model.BookingReceivedData;
import Model.BookingReceivedObjFarmerImplementsData;
import Model.BookingReceivedPojo;
import Model.CommonPojo;
import Model.FarmerBookingCloseData;
import Model.RegistationPojo;

import adapter.FarmerBookingListRecyclerAdapter;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import interfaces.OnCallButtonListener;

import java.util.ArrayList;

import requestpojo.GetBookingListPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;
import utils.MyTextView;

/**
 * The fragment passes itself to FarmerBookingListRecyclerAdapter twice on each successful load,
 * and as an OnCallButtonListener it receives onCallClicked with a mobile number.
 */
public class FarmerBookingListFragment extends Fragment implements OnCallButtonListener {
    private SharedPreferences pref;
    CommomBehav cmnBehv;
    private SharedPreferences.Editor editor;
    ProgressDialog progressDialog;
    FarmerBookingListRecyclerAdapter mFarmerBookingListRecyclerAdapter;
    private CommomBehav mCommonBehav;
    CommonPojo mCommonPojo;
    /**
     * Holds the most recently parsed list reply and is replaced on every reply, even a non-success
     * one; it stays null until the first reply is parsed.
     */
    BookingReceivedPojo mBookingReceivedPojo;
    View rootView;
    @BindView(R.id.mListHeading)
    MyTextView mListHeading;
    @BindView(R.id.rv_implementhiringlist)
    RecyclerView rv_implementhiringlist;
    @BindView(R.id.filterSpinner)
    Spinner filterSpinner;
    @BindView(R.id.statusdropdownContainer)
    LinearLayout statusdropdownContainer;
    /**
     * Status filter sent as the fourth request argument; it is null until the spinner picks an
     * entry other than the first, and it returns to null when the first entry is chosen again.
     */
    private String bookingStatus;
    /**
     * Keeps the number between onCallClicked and a second run of call() after the permission
     * prompt; it starts empty, so the blank check in call() skips dialing.
     */
    String callingMob = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_implementhiring, container, false);
        mCommonBehav = new CommomBehav(getActivity());
        // Binding has to follow inflation because the annotated views are looked up inside
        // rootView; mListHeading and filterSpinner are used further down.
        ButterKnife.bind(this, rootView);
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        // The first request is sent only when the connection check passes; offline, no request is
        // made and the dialog leads to ChcDashboardFragment.
        if (CommomBehav.checkConnection(getActivity())) {
            getBookingReceivedList();
        } else {
            cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(), getFragmentManager());
        }
        mListHeading.setText(R.string.nav_booking_list);
        // Every selection sends a fresh request: picking the third entry sends its trimmed text as
        // bookingStatus, while picking the first sends null.
        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the first spinner entry means "no status filter"
                String status = null;
                if (position != 0) {
                    status = FarmerBookingListFragment.this.filterSpinner.getSelectedItem().toString().trim();
                }
                bookingStatus = status;
                getBookingReceivedList();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return rootView;
    }


    @Override
    public void onCallClicked(String mob) {
        callingMob = mob;
        call();
    }

    /**
     * Dials only when CALL_PHONE is already granted; otherwise it asks with request code 14 and
     * returns, leaving callingMob set for the retry.
     */
    public void call() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 14);
        } else {
            Log.e("DB", "PERMISSION GRANTED");
            // A blank number is never passed to setCall.
            if (!callingMob.trim().isEmpty() && !callingMob.equalsIgnoreCase(null)) {
                cmnBehv.setCall(callingMob);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // call() is re-run only when the permission was granted.
            case 14: {
                // A denial or an empty result array leaves the call unmade and shows no message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                }
                break;
            }
        }
    }

    /**
     * Cancels the booking at index pos of the current mBookingReceivedPojo data. pos must be in
     * range, and the row needs at least one implements-details entry because the first entry's
     * implement name is sent. If the list was never loaded or any of these lookups throw, the
     * outer catch closes the progress dialog and shows the invalid-request alert.
     */
    public void cancelBookingByFarmer(int pos) {
        try {
            progressDialog.show();
            Service aService = ApiUtils.getAPIService();
            FarmerBookingCloseData mFarmerBookingCloseData =
                    new FarmerBookingCloseData(pref.getString("AccessToken", null),
                           String.valueOf(mBookingReceivedPojo.getData().get(pos).getBookingID()),
                            mBookingReceivedPojo.getData().get(pos).getObjFarmerImplementsBookingDetails().get(0).getImplementName(),
                            mBookingReceivedPojo.getData().get(pos).getCHCName(),
                            mBookingReceivedPojo.getData().get(pos).getFarmerName());
            // The body is the encrypted JSON joined to the device id by '@'; the reply is one
            // string, decrypted with the same key.
            aService.getBookingCancelByFarmer(cmnBehv.Encrypt(new Gson().toJson(mFarmerBookingCloseData), cmnBehv.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            final String resp = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            final RegistationPojo mRegistationPojo = new Gson().fromJson(resp, RegistationPojo.class);
                            // The status is compared ignoring case, so "success" also counts; a
                            // null status throws and ends in the catch below.
                            if (mRegistationPojo.getStatus().equalsIgnoreCase("Success")) {

                                // The dialog cannot be cancelled, so Ok is the only way out, and
                                // the list reloads only then; the cancelled row stays visible
                                // until the user taps it.
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("Information")
                                        .setMessage(mRegistationPojo.getMessage())
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                getBookingReceivedList();
                                            }
                                        })
                                        .setIcon(R.mipmap.information)
                                        .show();
                            } else {
                                CommomBehav.showAlert(mRegistationPojo.getMessage(), getActivity());
                            }
                            // The progress dialog closes as soon as the information dialog
                            // appears, and the reload opens it again.
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Fetches the list with the current bookingStatus and builds a new adapter on each success
     * instead of updating the old one.
     */
    public void getBookingReceivedList() {
        try {
            progressDialog.show();
            Service aService = ApiUtils.getAPIService();
            // The token and language id come from preferences under "AccessToken" and
            // "langugaeId", and a missing key gives null; the third argument is always null here.
            GetBookingListPojo mGetBookingListPojo =
                    new GetBookingListPojo(pref.getString("AccessToken", null),
                            pref.getString("langugaeId", null),
                            null, bookingStatus);
            aService.getBookingReceivedList(cmnBehv.Encrypt(new Gson().toJson(mGetBookingListPojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            final String resp = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            Log.e("BOOKING LIST: ", resp);
                            // Stored before the status check, so a failed reply still replaces the
                            // data that cancelBookingByFarmer reads.
                            mBookingReceivedPojo = new Gson().fromJson(resp, BookingReceivedPojo.class);
                            if (mBookingReceivedPojo.getStatus().equalsIgnoreCase("Success")) {

                                    // The layout manager and animator are set again on every
                                    // successful load, together with the new adapter.
                                    mFarmerBookingListRecyclerAdapter = new FarmerBookingListRecyclerAdapter(getActivity(), FarmerBookingListFragment.this, mBookingReceivedPojo.getData(), FarmerBookingListFragment.this);
                                    rv_implementhiringlist.setHasFixedSize(true);
                                    rv_implementhiringlist.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rv_implementhiringlist.setItemAnimator(new DefaultItemAnimator());
                                    rv_implementhiringlist.setAdapter(mFarmerBookingListRecyclerAdapter);
                            } else {
                                // A non-success reply with no data swaps in an empty adapter so
                                // that earlier rows disappear; if data is present, the previous
                                // adapter stays.
                                if (mBookingReceivedPojo.getData() == null) {
                                    mFarmerBookingListRecyclerAdapter = new FarmerBookingListRecyclerAdapter(getActivity(), FarmerBookingListFragment.this, new ArrayList<BookingReceivedData>(), FarmerBookingListFragment.this);
                                    rv_implementhiringlist.setAdapter(mFarmerBookingListRecyclerAdapter);
                                }
                                // Every non-success reply shows its message through the dialog
                                // tied to ChcDashboardFragment.
                                cmnBehv.getAlertDialogFragmentCall(mBookingReceivedPojo.getMessage(), new ChcDashboardFragment(), getFragmentManager());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown before the call is queued, such as while building or
            // encrypting the request.
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }
}
