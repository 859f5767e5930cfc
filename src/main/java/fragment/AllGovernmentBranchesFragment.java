/*
 * Loads the government branches for the stored access token into a scrolling list and opens an
 * edit screen for the branch tapped. On view creation it binds the layout and prepares a shared
 * progress dialog. If the device is online it sends one encrypted request; offline it shows an
 * alert that leads to ChcDashboardFragment. The asynchronous callback decrypts the reply, builds
 * the list adapter from its data and installs a tap listener that passes the chosen item to
 * UpdateGovernmentBranchFragment. The toolbar's add action opens
 * GovernmentChcBranchRegistrationFragment.
 */
package fragment;

import Model.AllGovernmentBranchResponse;

import adapter.GovernmentBranchesAdapter;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.io.Serializable;

import requestpojo.GetGovtBranchesPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

public class AllGovernmentBranchesFragment extends Fragment {

    /**
     * Helper for preferences, encryption, alerts and fragment navigation. It is created in
     * onCreateView, so the methods below rely on that having run first.
     */
    CommomBehav cmnBehv;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Null until the first successful response; each later success replaces it with a new adapter.
     */
    GovernmentBranchesAdapter governmentBranchesAdapter;
    View rootView;
    /**
     * Shown when a request starts and dismissed on every outcome path: success, error status,
     * empty body, parse exception, network failure and a failure while building the request.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.rv_governmentbranches)
    RecyclerView rv_governmentbranches;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.all_government_branches_layout, container, false);
        // Binding must come before the response callback touches rv_governmentbranches.
        ButterKnife.bind(this, rootView);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        // Touching outside does not close the dialog, so it stays up until one of the callbacks
        // dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        if (CommomBehav.checkConnection(getActivity()))
            getBranchesList();
        else
            cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(), getFragmentManager());

        return rootView;
    }

    /**
     * Enqueues the request and returns at once; the list is filled later, when Retrofit calls
     * onResponse on the main thread.
     */
    public void getBranchesList() {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            // Both preference values default to null when missing, and Gson leaves null fields out
            // by default, so such a request carries fewer fields.
            GetGovtBranchesPojo req_push = new GetGovtBranchesPojo(pref.getString("langugaeId", null), pref.getString("AccessToken", null));
            // request body: encrypted JSON, then '@' and the device id
            apiService.GetBrachDetailListbyToken(cmnBehv.Encrypt(new Gson().toJson(req_push), CommomBehav.key) + ("@" + cmnBehv.getDeviceId())).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // Retrofit gives a null body for non-2xx replies too; in that case the
                        // HTTP status text from response.message() is shown.
                        if (response.body() != null) {
                            String strResponse = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            final AllGovernmentBranchResponse governmentBranchesResponse = new Gson().fromJson(strResponse, AllGovernmentBranchResponse.class);
                            // The comparison ignores case, so "SUCCESS" also takes this branch. A
                            // reply without a status throws here and lands in the catch below.
                            if (governmentBranchesResponse.getStatus().equalsIgnoreCase("Success")) {
                                governmentBranchesAdapter = new GovernmentBranchesAdapter(getActivity(),AllGovernmentBranchesFragment.this, governmentBranchesResponse.getData());
                                // The list view is set up again on every successful load, and
                                // setAdapter replaces any earlier adapter.
                                rv_governmentbranches.setHasFixedSize(true);
                                rv_governmentbranches.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_governmentbranches.setItemAnimator(new DefaultItemAnimator());
                                rv_governmentbranches.setAdapter(governmentBranchesAdapter);
                                governmentBranchesAdapter.setOnItemSelectedListener(new GovernmentBranchesAdapter.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(int position) {

                                        // position is used as an index into the same response data
                                        // list the adapter was built from. The cast requires each
                                        // element to be Serializable.
                                        UpdateGovernmentBranchFragment fragment = new UpdateGovernmentBranchFragment();
                                        Bundle args = new Bundle();
                                        // UpdateGovernmentBranchFragment must read the argument
                                        // under this same key.
                                        args.putSerializable("GOVERNMENT_BRANCH_DETAIL", (Serializable) governmentBranchesResponse.getData().get(position));
                                        fragment.setArguments(args);
                                        cmnBehv.fragmentCall(fragment, getFragmentManager());
                                    }
                                });
                            } else
                                CommomBehav.showAlert(governmentBranchesResponse.getMessage(), getActivity());

                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlert(e.getMessage(), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure only logs and closes the dialog; no alert is shown.
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });

        } catch (Exception e) {
            // Reached if building, encrypting or enqueueing the request throws. This shows the
            // exit-style invalid-request alert rather than the exception text.
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        // Inflates the shared home menu and makes its add item visible for this screen.
        menu.findItem(R.id.action_add).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            // Navigation happens here, but the method still falls through to super, which returns
            // false for this item.
            cmnBehv.fragmentCall(new GovernmentChcBranchRegistrationFragment(), getFragmentManager());

        }

        return super.onOptionsItemSelected(item);
    }
}
