/*
 * Shows a list of implement-hiring entries and lets the user open a row, add an entry or delete
 * one. When the view is created, a user whose user_type is "chc" and whose CHCType is not "G" gets
 * the list at once for CHCBranchId "0". Any other user first gets a spinner of government
 * branches, and picking a branch sets CHCBranchId and loads that branch's list. Each request is a
 * Gson-serialized object, encrypted with CommomBehav.key and followed by "@" and the device id,
 * sent asynchronously through Retrofit; each reply body is decrypted and parsed, and its status
 * chooses between using the data and showing an alert. The progressDialog is shown before each
 * request, and every result path in the callbacks and in the outer catch dismisses it;
 * mImplementationAndHiringPojo holds the last loaded list, which the row click handler and
 * deleteImplement index by position.
 */
package fragment;

import Model.GovernmentDetailResponse;
import Model.ImplementationAndHiringPojo;
import Model.SuccessFailResponsePojo;

import adapter.ImplementHiringRecyclerAdapter;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import requestpojo.CHCImplementDeletePojo;
import requestpojo.CHCImplementListPojo;
import requestpojo.GetGovtBranchesPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

public class ImplementHiringFragment extends Fragment {
    @BindView(R.id.rv_implementhiringlist)
    RecyclerView rv_implementhiringlist;
    @BindView(R.id.govtLayout)
    LinearLayout govtLayout;
    @BindView(R.id.govtbranchesspinner)
    Spinner govtbranchesspinner;
    @BindView(R.id.statusdropdownContainer)
    LinearLayout statusdropdownContainer;

    View rootView;

    ImplementHiringRecyclerAdapter implementHiringRecyclerAdapter;
    ProgressDialog progressDialog;

    /**
     * Last successful list response; replaced on each load and emptied in place after a delete.
     */
    ImplementationAndHiringPojo mImplementationAndHiringPojo;
    CommomBehav cmnBehv;
    private SharedPreferences pref;
    public String langugaeId;
    private SharedPreferences.Editor editor;

    /**
     * Parallel lists filled by getTheGovtBranches: the name at spinner position i belongs to the
     * id at index i, and index 0 is the "select branch" placeholder with id "0".
     */
    ArrayList<String> govtnameslist=new ArrayList<>();
    ArrayList<String> govtidslist=new ArrayList<>();

    /**
     * Branch sent with list and delete requests; "0" until the user picks a branch, and the only
     * value CHC users without the spinner ever send.
     */
    private String CHCBranchId = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_implementhiring, container, false);

        ButterKnife.bind(this, rootView);

        // The status filter belongs to the shared layout and is never shown on this screen.
        statusdropdownContainer.setVisibility(View.GONE);
        setHasOptionsMenu(true);
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();

        // May be null if nothing was stored; it is sent as-is in the list and branch requests.
        langugaeId = pref.getString("langugaeId", null);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        if (CommomBehav.checkConnection(getActivity())) {
            // user_type must already be stored, because equalsIgnoreCase is called on the stored
            // value. For example, user_type "CHC" with CHCType "P" hides the branch picker and
            // loads the list at once, while CHCType "g" takes the spinner path because the check
            // ignores case.
            if(pref.getString("user_type", null).equalsIgnoreCase("chc") && !pref.getString("CHCType", "").equalsIgnoreCase("G")){
                govtLayout.setVisibility(View.GONE);
                getImplementList();
            }else{
                govtLayout.setVisibility(View.VISIBLE);
                getTheGovtBranches();
            }

        } else {
            // When offline, no request is sent and only the alert is shown, with a new
            // ChcDashboardFragment handed to it.
            cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(),
                    getFragmentManager());

        }

        return rootView;

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        // The shared menu hides action_add by default as far as this screen is concerned, so it is
        // switched on here.
        menu.findItem(R.id.action_add).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add screen is opened, but the super result is still returned, so the item does not
        // count as consumed here.
        if (item.getItemId() == R.id.action_add) {
            cmnBehv.fragmentCall(new AddImplementHiringFragment(),
                    ImplementHiringFragment.this.getFragmentManager());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the entries for the current CHCBranchId and, on success, builds a new adapter from
     * them, so each call replaces what the list showed before.
     */
    public void getImplementList() {

        try {

            progressDialog.show();

            Service mService = ApiUtils.getAPIService();

            CHCImplementListPojo mCHCImplementListPojo = new CHCImplementListPojo(pref
                    .getString("AccessToken", null), CHCBranchId, langugaeId);

            // The request is the JSON body encrypted with the shared key, then "@", then the
            // device id.
            Call<String> mImplementListResponsePojoCall = mService.getImplementList(cmnBehv.Encrypt(new Gson()
                    .toJson(mCHCImplementListPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());

            mImplementListResponsePojoCall.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String result = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            Log.e("onResponse: ", result);
                            mImplementationAndHiringPojo = new Gson().fromJson(result,
                                    ImplementationAndHiringPojo.class);

                            // A null status or an unparsable body throws here, and the catch below
                            // shows the exception message.
                            if (mImplementationAndHiringPojo.getStatus().equalsIgnoreCase("Success")) {

                                // The fragment itself is passed to the adapter along with the
                                // rows.
                                implementHiringRecyclerAdapter = new ImplementHiringRecyclerAdapter(getActivity(),
                                        ImplementHiringFragment.this, mImplementationAndHiringPojo.getData());

                                rv_implementhiringlist.setHasFixedSize(true);
                                rv_implementhiringlist.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rv_implementhiringlist.setItemAnimator(new DefaultItemAnimator());
                                rv_implementhiringlist.setAdapter(implementHiringRecyclerAdapter);
                                implementHiringRecyclerAdapter.setOnItemSelectedListener(new ImplementHiringRecyclerAdapter.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(int position) {
                                        // The selected row is handed over through a static field
                                        // and the Bundle, which a recreated details screen gets back.
                                        ImplementHiringDetailsFragment.mImplementationAndHiringListData = mImplementationAndHiringPojo.getData().get(position);
                                        // The details screen also gets the branch id, so it can
                                        // work with the same branch.
                                        ImplementHiringDetailsFragment implementHiringDetailsFragment = new ImplementHiringDetailsFragment();
                                        Bundle args = new Bundle();
                                        args.putString("CHCBRANCHID", CHCBranchId);
                                        // putSerializable needs the row type to be Serializable.
                                        args.putSerializable("IMPLEMENT", mImplementationAndHiringPojo.getData().get(position));
                                        implementHiringDetailsFragment.setArguments(args);
                                        cmnBehv.fragmentCall(implementHiringDetailsFragment, getFragmentManager());
                                    }
                                });
                            } else {
                                // On a non-success status the server's message is shown, and any
                                // adapter from an earlier load stays in place.
                                CommomBehav.showAlert(mImplementationAndHiringPojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        String errorMessage = e.getMessage();
                        CommomBehav.showAlert(e.getMessage(), getActivity());
                    }


                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure is only logged; the user sees the dialog close with no
                    // alert.
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Reached only if building or enqueuing the request throws, and not for errors inside
            // the callbacks.
            progressDialog.dismiss();
            String errorMessage = e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }


    /**
     * Deletes the row at position in the currently loaded list, so a list must have loaded first;
     * for example, position 2 sends the id of the third row from mImplementationAndHiringPojo.
     */
    public void deleteImplement(final int position) {

        try {

            progressDialog.show();

            Service mService = ApiUtils.getAPIService();

            // The delete carries the same CHCBranchId that the list was loaded with.
            CHCImplementDeletePojo mCHCImplementDeletePojo = new CHCImplementDeletePojo(pref
                    .getString("AccessToken", null), mImplementationAndHiringPojo.getData().get(position).getId(), CHCBranchId);

            Call<String> mSuccessFailResponsePojoCall = mService.cHCImplementDelete(cmnBehv.Encrypt(new Gson()
                    .toJson(mCHCImplementDeletePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());

            mSuccessFailResponsePojoCall.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String result = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            SuccessFailResponsePojo mSuccessFailResponsePojo = new Gson().fromJson(result,
                                    SuccessFailResponsePojo.class);
                            if (mSuccessFailResponsePojo.getStatus().equalsIgnoreCase("Success")) {
                                if (CommomBehav.checkConnection(getActivity())) {
                                    // This guard skips clearing when nothing is loaded; after
                                    // clearing, notifyDataSetChanged empties the view before the
                                    // reload fills it again.
                                    if (mImplementationAndHiringPojo != null && mImplementationAndHiringPojo.getData().size() > 0) {
                                        mImplementationAndHiringPojo.getData().clear();
                                    }
                                    implementHiringRecyclerAdapter.notifyDataSetChanged();
                                    // getImplementList only enqueues its request, so the dismiss
                                    // below runs right away and closes the dialog while the reload
                                    // is still pending.
                                    getImplementList();
                                } else {
                                    // When offline after a successful delete, no reload happens
                                    // and the deleted row stays on screen.
                                    String internet = getActivity().getString(R.string.internet_conection);
                                    CommomBehav.showAlert(internet, getActivity());
                                }
                            } else {
                                String errorMessage = mSuccessFailResponsePojo.getMessage();
                                CommomBehav.showAlert(errorMessage, getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        String errorMessage = e.getMessage();
                        // Unlike the list load, a decrypt or parse failure here shows the generic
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
            progressDialog.dismiss();
            String errorMessage = e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }

    }

    /**
     * Loads the government branches into the spinner and installs the listener that drives list
     * loading from the chosen branch.
     */
    public void getTheGovtBranches(){
        try {
            progressDialog.show();

            // Cleared first so that a repeat call does not add the branches twice.
            govtnameslist.clear();
            govtidslist.clear();

            Service mService = ApiUtils.getAPIService();

            GetGovtBranchesPojo mGetSubRootPojo = new GetGovtBranchesPojo(langugaeId, pref.getString("AccessToken", null));

            Call<String> mGetSubRootResponsePojoCall = mService.GetBrachListbyToken(cmnBehv.Encrypt(new Gson()
                    .toJson(mGetSubRootPojo), CommomBehav.key) + "@"
                    + cmnBehv.getDeviceId());

            mGetSubRootResponsePojoCall.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String result = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            GovernmentDetailResponse mGovernmentDetailResponse = new Gson().fromJson(result,
                                    GovernmentDetailResponse.class);
                            if (mGovernmentDetailResponse.getStatus().equalsIgnoreCase("Success")) {

                                for(int i=0; i<mGovernmentDetailResponse.getData().size(); i++) {
                                    govtnameslist.add(mGovernmentDetailResponse.getData().get(i).getValue());
                                    govtidslist.add(mGovernmentDetailResponse.getData().get(i).getKey());
                                }
                                // The placeholder is inserted at index 0 in both lists, so each
                                // spinner position maps straight to an id. For example, branches
                                // ("12","North") and ("15","South") give names [select, North,
                                // South] and ids ["0","12","15"], so picking position 2 sets
                                // CHCBranchId to "15".
                                govtnameslist.add(0,getString(R.string.select_branch));
                                govtidslist.add(0,"0");

                                ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_spinner_item, govtnameslist);
                                stringArrayAdapter.setDropDownViewResource
                                        (android.R.layout.simple_spinner_dropdown_item);
                                govtbranchesspinner.setAdapter(stringArrayAdapter);

                                govtbranchesspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                        // A Spinner reports its first selection, position 0, when
                                        // it is laid out, so this branch runs once without
                                        // loading. Choosing the placeholder later resets the id
                                        // but leaves the previous rows showing.
                                        if(position == 0){
                                            CHCBranchId ="0";
                                        }else {
                                            CHCBranchId = govtidslist.get(position);
                                            getImplementList();
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                            } else {
                                CommomBehav.showAlert(mGovernmentDetailResponse.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        String errorMessage = e.getMessage();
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
            progressDialog.dismiss();
            String errorMessage = e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }
}
