/*
 * Loads one unfiltered booking list and shows it in a RecyclerView through
 * BookingFarmerRecieverRecyclerAdapter. onCreateView inflates the implement-hiring layout, binds
 * the list view, and prepares preferences and a progress dialog. It fetches once if
 * CommomBehav.checkConnection passes, and otherwise opens a dialog tied to ChcDashboardFragment.
 * The request is a GetBookingListByStatusPojo sent to getBookingReceivedList as encrypted JSON
 * joined to the device id by '@', and the decrypted reply is parsed into mBookingReceivedPojo.
 * Both callbacks return early once the fragment is no longer added.
 */
package fragment;

import Model.BookingReceivedPojo;
import Model.CommonPojo;

import adapter.BookingFarmerRecieverRecyclerAdapter;
import adapter.BookingReceiverRecyclerAdapter;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import requestpojo.GetBookingListByStatusPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

public class FarmerBookingRecieverFragment extends Fragment {
    private SharedPreferences pref;
    CommomBehav cmnBehv;
    private SharedPreferences.Editor editor;
    ProgressDialog progressDialog;
    BookingFarmerRecieverRecyclerAdapter mBookingReceiverRecyclerAdapter;
    private CommomBehav mCommonBehav;
    CommonPojo mCommonPojo;
    /**
     * Latest parsed reply, replaced on each response, including non-success ones.
     */
    BookingReceivedPojo mBookingReceivedPojo;
    View rootView;
    @BindView(R.id.rv_implementhiringlist)
    RecyclerView rv_implementhiringlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_implementhiring, container, false);
        mCommonBehav = new CommomBehav(getActivity());
        ButterKnife.bind(this, rootView);
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        if (CommomBehav.checkConnection(getActivity())) {
            getBookingReceivedList();
        } else {
            cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(), getFragmentManager());
        }
        return rootView;
    }


    /**
     * Sends one request per call and builds a new adapter on success; a non-success status only
     * shows the server message and leaves any existing rows in place.
     */
    public void getBookingReceivedList() {
        try {
            progressDialog.show();
            // The token and language id come from preferences under "AccessToken" and
            // "langugaeId", and a missing key gives null; the third argument is always null.
            GetBookingListByStatusPojo mGetBookingListPojo =
                    new GetBookingListByStatusPojo(pref.getString("AccessToken", null),
                            pref.getString("langugaeId", null),
                            null);
            Service aService = ApiUtils.getAPIService();
            aService.getBookingReceivedList(cmnBehv.Encrypt(new Gson().toJson(mGetBookingListPojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Skipped after the fragment detaches, because the later steps use
                    // getActivity() and getString(), which need an attached fragment.
                    if (!isAdded()) return;
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (!isAdded()) return;
                    try {
                        if (response.body() != null) {
                            final String resp = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            mBookingReceivedPojo = new Gson().fromJson(resp, BookingReceivedPojo.class);
                            // The status is compared ignoring case; a null status throws and is
                            // handled by the catch below.
                            if (mBookingReceivedPojo.getStatus().equalsIgnoreCase("Success")) {
                                // Only the activity, the fragment and the data list are passed,
                                // unlike the list fragment's adapter, which also receives the
                                // fragment as a call listener.
                                mBookingReceiverRecyclerAdapter = new BookingFarmerRecieverRecyclerAdapter(getActivity(), FarmerBookingRecieverFragment.this, mBookingReceivedPojo.getData());
                                rv_implementhiringlist.setHasFixedSize(true);
                                rv_implementhiringlist.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_implementhiringlist.setItemAnimator(new DefaultItemAnimator());
                                rv_implementhiringlist.setAdapter(mBookingReceiverRecyclerAdapter);
                                mBookingReceiverRecyclerAdapter.setOnItemSelectedListener(new BookingReceiverRecyclerAdapter.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(int position) {

                                    }
                                });
                            } else {
                                // Unlike the list fragment, a non-success reply shows a plain
                                // alert and opens no ChcDashboardFragment dialog.
                                CommomBehav.showAlert(mBookingReceivedPojo.getMessage(), getActivity());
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
