/*
 * Loads a list of implements from the server and shows it in a RecyclerView. onCreateView binds
 * the views, reads chcid and the implement id from shared preferences, and prepares the progress
 * dialog, and only then calls getImplementList, which depends on all three. The request is sent as
 * an encrypted JSON string with the device id appended. The reply is decrypted, parsed into
 * ImplementationAndHiringPojo and, on a "Success" status, given to a new adapter. The fragment
 * passes itself to that adapter twice, once as the fragment and once as the GetPositionInterface.
 */
package fragment;

import Model.ImplementationAndHiringPojo;

import adapter.ImplementHiringRecyclerAdapterOthers;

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
import android.widget.AdapterView;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import interfaces.GetPositionInterface;

import requestpojo.AllImplementOtherPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

public class ImplementFragment extends android.support.v4.app.Fragment implements GetPositionInterface, AdapterView.OnItemClickListener {
    View rootView;
    CommomBehav cmnBehv;
    /**
     * Always this same fragment; it is stored so that the adapter receives it as its position
     * listener.
     */
    GetPositionInterface mGetPositionInterface;
    ImplementHiringRecyclerAdapterOthers implementHiringRecyclerAdapter;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    ProgressDialog progressDialog;
    String langugaeId,chcid,implementid;
    /**
     * The most recent parsed reply; it is replaced each time a response body is parsed.
     */
    ImplementationAndHiringPojo mImplementationAndHiringPojo;

    @BindView(R.id.rv_implementhiringlist)
    RecyclerView rv_implementhiringlist;

    public ImplementFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_implement, container, false);
        ButterKnife.bind(this, rootView);
        setHasOptionsMenu(true);
        cmnBehv = new CommomBehav(getActivity());
        mGetPositionInterface = this;
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        // Each read is null when the key is absent, and null values are still sent in the request.
        chcid=pref.getString("chcid", null);
        implementid=pref.getString("implementval", null);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        // Called last because it shows progressDialog and reads chcid and implementid, which are
        // all set above.
        getImplementList();


        return rootView;
    }



    /**
     * Sends the request asynchronously and returns right away; the list is filled later, in
     * onResponse.
     */
    public void getImplementList(){
        try {
            progressDialog.show();
            Service mservice = ApiUtils.getAPIService();
            // Constructor arguments, in order: chcid, the literal "99", implementid, then the
            // stored chctrid and chcurid values.
            AllImplementOtherPojo mAllOwnerRequestPojo= new AllImplementOtherPojo(chcid,"99",implementid,pref.getString("chctrid", null),pref.getString("chcurid", null));
            // Request body: encrypted JSON, then "@" and the device id
            Call<String> call = mservice.getImplementOthers(CommomBehav.Encrypt(new Gson().toJson(mAllOwnerRequestPojo), CommomBehav.key)+"@"+cmnBehv.getDeviceId());
            // The callback runs after the request completes, possibly after the user has left the
            // screen; a reply for a screen that is no longer attached is dropped.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (!isAdded()) return;
                    try {
                        // For a non-2xx HTTP status, Retrofit leaves body() null, and the status
                        // message is shown instead.
                        if (response.body() != null) {
                            String jsonData = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            Log.e("IL: ",jsonData);
                            mImplementationAndHiringPojo = new Gson().fromJson(jsonData, ImplementationAndHiringPojo.class);
                            // The status is compared without regard to case, so "SUCCESS" also
                            // matches. A reply with no status throws here and is handled by the
                            // catch below.
                            if (mImplementationAndHiringPojo.getStatus().equalsIgnoreCase("Success")) {
                                implementHiringRecyclerAdapter = new ImplementHiringRecyclerAdapterOthers(getActivity(), ImplementFragment.this, mImplementationAndHiringPojo.getData(),mGetPositionInterface);
                                // The layout manager and animator are set again on every
                                // successful reply, and setAdapter swaps out any earlier list.
                                rv_implementhiringlist.setHasFixedSize(true);
                                rv_implementhiringlist.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_implementhiringlist.setItemAnimator(new DefaultItemAnimator());
                                rv_implementhiringlist.setAdapter(implementHiringRecyclerAdapter);
                            } else {
                                CommomBehav.showAlert(mImplementationAndHiringPojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Log.e("onResponse: ", e.getMessage());
                        CommomBehav.showAlert(e.getMessage(), getActivity());
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable e) {
                    // When the fragment is detached, the method returns before the dialog is
                    // dismissed.
                    if (!isAdded()) return;
                    // A network failure is logged only; no alert is shown.
                    Log.e("TAG", "Error " + e.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    @Override
    public void clickPosition(int position) {

    }

    @Override
    public void clickView(int position) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
