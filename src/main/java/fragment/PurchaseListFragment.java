/*
 * Lists purchase entries near the device and lets the user filter them by implement and range.
 * Once the view exists, it loads implement names and then range options from the server, and fills
 * the autocomplete field and the spinner with them. The submit button checks that a range is
 * chosen, then sends the chosen implement id, the range, the current coordinates, the language and
 * the token. Each request is JSON encrypted with cmnBehv.key and followed by "@" and the device
 * id, and each reply is decrypted and parsed with Gson. Coordinates come from a Google API client
 * that connects in onStart and disconnects in onStop. Results are bound to a RecyclerView whose
 * adapter sends row clicks back to this fragment.
 */
package fragment;

import Model.CommonPojo;
import Model.res_purchase_list.Datum;
import Model.res_purchase_list.PurchaseListResPojo;

import adapter.AdapterPurchaseList;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import requestpojo.LanguageCodePojo;
import requestpojo.PurchaseListReqPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;
import service.networkmodel.ImplementMaster;

import utils.CommomBehav;
import utils.MyTextView;

public class PurchaseListFragment extends Fragment implements AdapterPurchaseList.OnItemClickListener, LocationListener, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
    /**
     * PurchaseListFragment_ViewBinding fills the fields below when ButterKnife.bind runs in
     * onCreateView, and sets them back to null on unbind in onDestroyView, so they can be used
     * only between those two calls.
     */
    @BindView(R.id.spinner_range)
    Spinner spinnerRange;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.autocomplete_implement_name)
    AutoCompleteTextView autocompleteImplement;
    @BindView(R.id.btn_serach_submit)
    Button submit;
    @BindView(R.id.txt_no_records)
    MyTextView txtNoRecords;

    Unbinder unbinder;
    /**
     * Implement id sent in the purchase-list request; it stays 0 until the user picks a
     * suggestion, and it keeps the last pick even if the text is edited afterwards.
     */
    int implementID = 0;
    /**
     * chcImplementName and arrayImplementID are parallel lists filled in the same loop, so index i
     * in one matches index i in the other; the autocomplete click handler depends on this pairing.
     */
    List<String> chcImplementName = new ArrayList<String>();
    private SharedPreferences pref;
    private String langugaeId = "";
    private List<Integer> arrayImplementID = new ArrayList<Integer>();
    ProgressDialog progressDialog;
    private View rootView;
    private SharedPreferences.Editor editor;
    /**
     * Set to this fragment in initView and passed to each new AdapterPurchaseList, so row events
     * come back to onItemClick, onCallClicked and the other listener methods here.
     */
    private AdapterPurchaseList.OnItemClickListener mListener;
    CommomBehav cmnBehv;
    AdapterPurchaseList adapter;

    private Location mLocation;
    private LocationManager locationManager;
    private LocationRequest mLocationRequest;
    private com.google.android.gms.common.api.GoogleApiClient mGoogleApiClient;
    /**
     * Both intervals are in milliseconds and feed the LocationRequest built in
     * startLocationUpdates.
     */
    private long UPDATE_INTERVAL = 2000;  /* 2 secs */
    private long FASTEST_INTERVAL = 2000; /* 2 sec */
    /**
     * Written only by onLocationChanged; until the first fix arrives, both stay 0.0 and that value
     * is sent as the position.
     */
    double longitude;
    double latitude;
    /**
     * Number chosen in onCallClicked, kept so that call() can use it again once the permission
     * result for request code 14 arrives.
     */
    String callingMob = "";

    /**
     * Shows the alert from cmnBehv when location is off, then checks again, so the returned value
     * reflects the state after the alert rather than before it.
     */
    private boolean checkLocation() {
        if (!cmnBehv.isLocationEnabled(getActivity())) {
            cmnBehv.showAlert(getActivity());
        }
        return cmnBehv.isLocationEnabled(getActivity());
    }

    public PurchaseListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("Purchase List", "onActivityCreated: ");
    }

    /**
     * Each call builds a new adapter over arrayList, so each search shows only its own results;
     * the layout manager and animator are rebuilt as well.
     */
    public void bindList(List<Datum> arrayList) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterPurchaseList(getContext(), mListener, arrayList);
        list.setAdapter(adapter);
    }

    @Override
    public void onCallClicked(int position, String mob) {
        // Numbers that are null, empty or only whitespace are ignored and leave callingMob
        // unchanged.
        if (mob != null && !mob.trim().isEmpty()) {
            callingMob = mob;
            call();
        }
    }

    @Override
    public void onDeleteClicked(int position, int panId) {

    }

    @Override
    public void onCloseClicked(int position, int mob) {

    }

    /**
     * If the permission is missing, this only asks for it with request code 14; once it is
     * granted, onRequestPermissionsResult calls this method again, and that second pass dials
     * callingMob through cmnBehv.
     */
    public void call() {
        // Ask for the call permission first if it has not been granted yet
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 14);
        } else {
            Log.e("DB", "PERMISSION GRANTED");
            if (!callingMob.trim().isEmpty() && !callingMob.equalsIgnoreCase(null)) {
                cmnBehv.setCall(callingMob);
            }
        }

    }

    /**
     * Depends on onCreateView having already created cmnBehv, pref and progressDialog and bound
     * the views, because getImplementName and the autocomplete listener use them here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Create an instance of GoogleAPIClient.
        mGoogleApiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API)
                .build();

        // Permission is asked for only when neither fine nor coarse location is granted; either
        // one alone skips the request. The answer arrives under request code 11.
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, 11);
        } else {
            Log.e("DB", "PERMISSION GRANTED");
            checkLocation();
        }

        // Starts the chain of loads: implement names first, then getRangeList, but only after the
        // names arrive with a Success status.
        getImplementName();
        autocompleteImplement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!autocompleteImplement.getText().toString().trim().isEmpty()) {
                    // Finds the picked text in chcImplementName and takes the id at the same
                    // index. Example: names ["Plough","Rotavator"] and ids [4,9]; picking
                    // "Rotavator" gives index 1 and implementID 9. With duplicate names, indexOf
                    // returns the first match, so that entry's id is used.
                    implementID = arrayImplementID.get(chcImplementName.indexOf(autocompleteImplement.getText().toString()));
                }
            }
        });

        Log.d("Purchase List", "onViewCreated: ");
    }

    /**
     * The view argument is not used; only the listener field is set, before ButterKnife.bind runs.
     */
    public void initView(View view) {
        mListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Log.d("Purchase List", "onCreateView: ");
        // Order matters below: cmnBehv must exist before pref and editor, and initView runs before
        // any results are bound, so mListener is set by the time an adapter is created.
        rootView = inflater.inflate(R.layout.fragment_purchase_list, container, false);
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        initView(rootView);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.btn_serach_submit)
    public void onViewClicked() {
        validation();

    }

    /**
     * Fills the range spinner. The request carries only the language code, and the decrypted reply
     * is parsed as CommonPojo, whose data values become the spinner entries.
     */
    public void getRangeList() {

        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            langugaeId = pref.getString("langugaeId", null);

            LanguageCodePojo languageCodePojo = new LanguageCodePojo(langugaeId, "");

            Log.e("Req >>", "//" + cmnBehv.Encrypt(new Gson().toJson(languageCodePojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            apiService.getRangeList(cmnBehv.Encrypt(new Gson().toJson(languageCodePojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId()).
                    enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                if (response.body() != null) {
                                    String cardPojo = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                                    Log.e("RL: ", cardPojo);
                                    CommonPojo rangeListPojo = new Gson().fromJson(cardPojo, CommonPojo.class);
                                    // Position 0 holds the select-range prompt and the server
                                    // values start at position 1; validation treats position 0 as
                                    // no choice made.
                                    List<String> ChcRange = new ArrayList<>();
                                    if (rangeListPojo.getStatus().equalsIgnoreCase("Success")) {
                                        ChcRange.clear();
                                        ChcRange.add(getResources().getString(R.string.select_range));

                                        for (int i = 0; i < rangeListPojo.getData().size(); i++) {
                                            ChcRange.add(rangeListPojo.getData().get(i).getValue());
                                        }
                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                                                android.R.layout.simple_spinner_item, ChcRange);

                                        adapter.setDropDownViewResource(android.R.layout.select_dialog_item);
                                        spinnerRange.setAdapter(adapter);
                                    }else {
                                        // On a non-Success status, an empty body, a parse error or
                                        // a network failure, the same loading-error dialog is
                                        // shown with an ImplementSellPurchaseFragment, and the
                                        // spinner keeps whatever adapter it had.
                                        cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());
                                    }
                                } else {
                                    cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());

                                }
                                // Dismissed on every path, including the catch blocks, so the
                                // dialog shown at the start is closed once a reply or failure is
                                // handled.
                                progressDialog.dismiss();

                            } catch (Exception ex) {
                                cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());

                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());

                            progressDialog.dismiss();

                        }
                    });

        } catch (Exception ex) {
            cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());
            progressDialog.dismiss();

        }
    }

    /**
     * Loads implement names for the autocomplete field, using the same encrypted language-code
     * request as getRangeList; only on a Success status does it go on to call getRangeList.
     */
    public void getImplementName() {

        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            langugaeId = pref.getString("langugaeId", null);

            LanguageCodePojo languageCodePojo = new LanguageCodePojo(langugaeId, "");

            apiService.getNameOfImplement(cmnBehv.Encrypt(new Gson().toJson(languageCodePojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId()).
                    enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                if (response.body() != null) {
                                    String implementPojo = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);

                                    ImplementMaster implementMaster = new Gson().fromJson(implementPojo, ImplementMaster.class);
                                    List<ImplementMaster.Implement> implementDataList = implementMaster.getData();

                                    if (implementMaster.getStatus().equalsIgnoreCase("Success")) {

                                        // Both lists are cleared before they are refilled, so a
                                        // reload cannot leave old ids paired with new names.
                                        chcImplementName.clear();

                                        arrayImplementID.clear();
                                       for (int i = 0; i < implementDataList.size(); i++) {
                                            chcImplementName.add(implementDataList.get(i).getImplementName());
                                            arrayImplementID.add(implementDataList.get(i).getImplementID());
                                        }
                                        ArrayAdapter implementAdapter = new ArrayAdapter
                                                (getContext(), android.R.layout.select_dialog_item, chcImplementName);
                                        autocompleteImplement.setThreshold(1);//will start working from first character
                                        autocompleteImplement.setAdapter(implementAdapter);    //setting the adapter data into the AutoCompleteTextView
                                        getRangeList();

                                    }else {
                                        cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());
                                    }
                                } else {
                                    cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());

                                }
                                progressDialog.dismiss();

                            } catch (Exception ex) {
                                cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());

                            progressDialog.dismiss();

                        }
                    });

        } catch (Exception ex) {
            cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());
            progressDialog.dismiss();

        }
    }

    /**
     * Passes the tapped row to PurchaseDetailsFragment under the key "DETAIL"; putSerializable
     * requires Datum to be Serializable.
     */
    @Override
    public void onItemClick(int position, Datum datum) {
        PurchaseDetailsFragment purchaseDetailsFragment = new PurchaseDetailsFragment();
        //Use bundle to send data
        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAIL", datum);
        purchaseDetailsFragment.setArguments(bundle);
        cmnBehv.fragmentCall(purchaseDetailsFragment, getFragmentManager());
    }

    /**
     * Sends the search: the implement id, the language code, the last coordinates, the range and
     * the access token from preferences go into a PurchaseListReqPojo, which is serialized,
     * encrypted and followed by "@" and the device id.
     */
    public void getPurchaseList() {

        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            langugaeId = pref.getString("langugaeId", null);

            PurchaseListReqPojo purchaseListReqPojo = new PurchaseListReqPojo();


            purchaseListReqPojo.setCHCImplementID(implementID);
            purchaseListReqPojo.setLanguageCode(pref.getString("langugaeId", null));
            // String.valueOf on a double gives text such as "0.0" when no fix has arrived yet.
            purchaseListReqPojo.setLatitude(String.valueOf(latitude));
            purchaseListReqPojo.setLongitude(String.valueOf(longitude));
            // The selected spinner text is parsed as an int, so range values must be plain
            // integers; a non-numeric entry throws NumberFormatException here, and the outer catch
            // shows the generic error alert without sending anything.
            purchaseListReqPojo.setNearByCHC(Integer.parseInt(spinnerRange.getSelectedItem().toString()));
            purchaseListReqPojo.setToken(pref.getString("AccessToken", null));

            String requestPojo = new Gson().toJson(purchaseListReqPojo);
            String s = cmnBehv.Encrypt(new Gson().toJson(purchaseListReqPojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId();
            Log.e("Req PList >>", ">>//" + s);

            apiService.getPurchaseList(cmnBehv.Encrypt(new Gson().toJson(purchaseListReqPojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId()).
                    enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                if (response.body() != null) {
                                    String purc1 = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                                    PurchaseListResPojo purchaseListResPojo = new Gson().fromJson(purc1, PurchaseListResPojo.class);
                                    if (purchaseListResPojo.getStatus().equalsIgnoreCase("Success")) {
                                        List<Datum> data = purchaseListResPojo.getData();
                                        // A Success reply with an empty list shows the no-records
                                        // text and an alert instead of binding; only a non-empty
                                        // list replaces the adapter.
                                        if (purchaseListResPojo.getData().size() > 0) {
                                            list.removeAllViews();
                                            txtNoRecords.setVisibility(View.GONE);
                                            list.setVisibility(View.VISIBLE);
                                            CommomBehav.hideKeyboard(getActivity());
                                            bindList(data);

                                        } else {
                                            txtNoRecords.setVisibility(View.VISIBLE);
                                            list.setVisibility(View.GONE);
                                            CommomBehav.hideKeyboard(getActivity());
                                            CommomBehav.showAlert(getResources().getString(R.string.no_records_found), getContext());

                                        }
                                    } else {
                                        // For a non-Success status, the server's own message is
                                        // shown rather than a fixed string.
                                        txtNoRecords.setVisibility(View.VISIBLE);
                                        list.setVisibility(View.GONE);
                                        CommomBehav.showAlert(purchaseListResPojo.getMessage(), getContext());
                                    }
                                } else {
                                    txtNoRecords.setVisibility(View.VISIBLE);
                                    list.setVisibility(View.GONE);
                                    CommomBehav.showAlert(getResources().getString(R.string.some_thing_went_wrong), getContext());

                                }
                                progressDialog.dismiss();

                            } catch (Exception ex) {
                                CommomBehav.showAlert(getResources().getString(R.string.some_thing_went_wrong), getContext());
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // The dialog is dismissed first; if the fragment's view is gone, the
                            // bound fields are already null after unbind, so the method returns
                            // before touching them.
                            progressDialog.dismiss();
                            if (getView() == null) {
                                return;
                            }
                            txtNoRecords.setVisibility(View.VISIBLE);
                            list.setVisibility(View.GONE);
                            CommomBehav.showAlert(getResources().getString(R.string.some_thing_went_wrong), getContext());

                        }
                    });

        } catch (Exception ex) {
            CommomBehav.showAlert(getResources().getString(R.string.some_thing_went_wrong), getContext());
            progressDialog.dismiss();

        }
    }

    /**
     * Position 0 is the prompt added in getRangeList, so a search runs only once a real range is
     * chosen; an empty spinner reports a negative position and is rejected too.
     */
    public void validation() {
        if (spinnerRange.getSelectedItemPosition() <= 0) {
            CommomBehav.showAlert(getResources().getString(R.string.error_select_range), getContext());

        } else {
                getPurchaseList();
            }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is cancelled before the views are unbound, so a request still in flight does
        // not leave it on screen.
        progressDialog.cancel();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting leads to onConnected, which starts location updates if a location permission
        // has been granted.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        progressDialog.cancel();
        // The client is disconnected while connected or connecting, so no connection reaches a
        // stopped fragment; onStart connects it again.
        if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

        // Nothing happens when neither permission is granted; updates then start only from
        // onRequestPermissionsResult, and only if the client is already connected by then.
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        } else {
            startLocationUpdates();

            // The last known location is used only to decide whether to show the toast; latitude
            // and longitude are set only by onLocationChanged. A null result requests updates a
            // second time.
            mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLocation == null) {
                startLocationUpdates();
            }
            if (mLocation != null) {
            } else {
                Toast.makeText(getActivity(), "Location not Detected", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects right away; onConnected then runs again and requests updates again.
        Log.d("Connection", "Connection Suspended");
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        Log.d("FailedConnection", "Connection failed. Error: " + connectionResult.getErrorCode());
    }

    /**
     * Builds a high-accuracy request at the two-second intervals and registers this fragment as
     * its listener; it returns without registering when neither location permission is granted.
     */
    protected void startLocationUpdates() {
        // Create the location request
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);
        // Request location updates
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        Log.d("reque", "--->>>>");
    }

    @Override
    public void onLocationChanged(Location location) {
        String msg = "Updated Location: " +
                Double.toString(location.getLatitude()) + "," +
                Double.toString(location.getLongitude());
        // Each fix overwrites the coordinates that the next getPurchaseList call sends.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 14 comes from call() and code 11 from onViewCreated. For code 11 only the first
        // result is checked, which is coarse location, since it was listed first.
        switch (requestCode) {

            case 14:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    call();
                }
                break;
            case 11:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    checkLocation();
                    // Updates start here only if the client has already connected; otherwise the
                    // later onConnected call starts them.
                    if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                        startLocationUpdates();
                    }
                    Toast.makeText(getContext(), "Location granted", Toast.LENGTH_LONG).show();

                } else {
                    // Refusing location leaves this screen by triggering back navigation on the
                    // activity.
                    getActivity().onBackPressed();
                }
        }
    }
}
