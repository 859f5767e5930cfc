/*
 * Shows a logged-in farmer's saved profile for editing and sends the edited profile back to the
 * server. getFarmerDetail loads the saved record into farmerDetailPojo, then getState, getDistic,
 * gettown, getSubDist and getVillage load one location list after another, each preselecting the
 * saved code, while spinner listeners reload the lists below any level the user changes. Every
 * request and response body is encrypted JSON, and each request carries the device id after an
 * "@". Fused location updates keep latitude and longitude current, and the update button runs
 * validation before userProfileUpdate reads the selected ids back out of the parallel name and id
 * lists.
 */
package fragment;

import Model.CommonPojo;
import Model.FarmerDetailModel;
import Model.FarmerDetailPojo;
import Model.RegistationPojo;
import Model.StatePojo;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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
import android.widget.Spinner;
import android.widget.Toast;

import app.caltevik.com.caltevik.R;
import app.caltevik.com.caltevik.activity.CalteVikActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import requestpojo.DistrictMasterPojo;
import requestpojo.LanguageCodePojo;
import requestpojo.SubDistrictMasterPojo;
import requestpojo.TokenPojo;
import requestpojo.TownMasterPojo;
import requestpojo.UpdateFarmerRegistrationPojo;
import requestpojo.VillageMasterPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

/**
 * The fragment is its own click listener for the update button and its own callback for the Google
 * API client connection and for fused location updates, so onConnected, onLocationChanged and the
 * lifecycle methods all run on this instance and write its fields.
 */
public class UpdateFarmerProfileFragment extends Fragment implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    View view;
    /**
     * One dialog is shared by every request in this screen, and each callback dismisses it on
     * every path it handles, so when calls overlap the first one to finish hides it while others
     * may still be running.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.et_farmer_name)
    EditText et_farmer_name;
    @BindView(R.id.et_mobileno)
    EditText et_mobileno;

    @BindView(R.id.et_address)
    EditText et_address;


    /**
     * The town layout is shown only for urban profiles and the sub-district and village layouts
     * only for rural ones; the radio group listener in onCreateView switches between the two sets.
     */
    @BindView(R.id.townlayout)
    LinearLayout townlayout;
    @BindView(R.id.subdistrictlayout)
    LinearLayout subdistrictlayout;
    @BindView(R.id.villagelayout)
    LinearLayout villagelayout;

    @BindView(R.id.typeRg)
    RadioGroup typeRg;

    @BindView(R.id.stateSpinner)
    Spinner stateSpinner;
    @BindView(R.id.districtSpinner)
    Spinner districtSpinner;
    @BindView(R.id.townSpinner)
    Spinner townSpinner;

    @BindView(R.id.subdistrictSpinner)
    Spinner subdistrictSpinner;
    @BindView(R.id.vilageSpinner)
    Spinner vilageSpinner;

    /**
     * Which of these two buttons is checked decides the LG flag sent on update ("R" when rural is
     * checked, otherwise "U") and which location spinners validation requires.
     */
    @BindView(R.id.rural)
    RadioButton rural;
    @BindView(R.id.urban)
    RadioButton urban;

    @BindView(R.id.btn_update_profile)
    Button btn_update_profile;

    /**
     * Both stay 0.0 until the first location update or a successful address lookup; validation
     * treats both being exactly 0.0 as no position yet and blocks the update.
     */
    double latitude;
    double longitude;

    /**
     * Two separate CommomBehav instances are made for the same activity; commomBehav is only used
     * for the success dialog after an update, and cmnBehv for every other instance call.
     */
    CommomBehav cmnBehv;
    CommomBehav commomBehav;
    private android.content.SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Read once from shared preferences in onCreateView and passed to every master-list request;
     * it is null if the preference was never stored.
     */
    public String langugaeId;


    private LocationManager locationManager;
    private Location mLocation;

    private
    com.google.android.gms.common.api.GoogleApiClient mGoogleApiClient;

    private LocationRequest mLocationRequest;

    private boolean alreadyExists = false;
    /**
     * Both intervals are in milliseconds, so startLocationUpdates asks for a position roughly
     * every two seconds and accepts none faster than that.
     */
    private long UPDATE_INTERVAL = 2000;
    private long FASTEST_INTERVAL = 2000;


    /**
     * Filled by showDefaultData with the village and town codes the saved profile was loaded with.
     */
    private String previousvillageid = "";
    private String previousTownID = "";


    /**
     * Each name list runs in parallel with its id list: index i of distList names the district
     * whose code is distId.get(i). After a load, index 0 holds the select placeholder with id "0",
     * so a spinner position maps straight to an id and position 0 means nothing chosen. For
     * example, a reply of districts A (key 5) and B (key 9) becomes names [placeholder, A, B] and
     * ids ["0", "5", "9"].
     */
    ArrayList<String> stateList = new ArrayList<>();
    ArrayList<String> distList = new ArrayList<>();
    ArrayList<String> stateId = new ArrayList<>();
    ArrayList<String> distId = new ArrayList<>();
    ArrayList<String> Subdist = new ArrayList<>();
    ArrayList<String> SubdistId = new ArrayList<>();
    ArrayList<String> blockList = new ArrayList<>();
    ArrayList<String> blockListId = new ArrayList<>();
    ArrayList<String> townlist = new ArrayList<>();
    ArrayList<String> townListid = new ArrayList<>();
    ArrayList<String> vilageList = new ArrayList<>();
    ArrayList<String> vilageListid = new ArrayList<>();
    /**
     * stringtownId and townname are set by the town spinner listener when a real town is picked;
     * clearTown resets stringtownId to "0".
     */
    public String stringtownId, townname;
    /**
     * Passed as the third argument of every getVillage call made from the sub-district listener.
     */
    public String stringblockId = "0";
    public String stringvillageId = "0";

    /**
     * Saved profile from getFarmerDetail; the load callbacks read its codes to preselect each
     * spinner, and several of them read it without a null check, so it must be set before those
     * callbacks run.
     */
    private FarmerDetailPojo farmerDetailPojo;

    boolean firstvisit = false;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        view = inflater.inflate(R.layout.farmer_update_profile_layout,
                container, false);


        // Binding must happen here, before any listener or adapter is set, because every @BindView
        // field is null until ButterKnife.bind fills it from this view.
        ButterKnife.bind(this, view);

        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        // The editor is kept for userProfileUpdate, which writes the new farmer name under
        // "UserName" after a successful update.
        editor = pref.edit();
        langugaeId = pref.getString("langugaeId", null);

        // Touching outside the dialog does not cancel it, so the user cannot tap past it while a
        // request is running.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);

        commomBehav = new CommomBehav(getActivity());

        btn_update_profile.setOnClickListener(this);

        // The client is only built here; onStart connects it and onStop disconnects it, and once
        // connected onConnected starts the location updates.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API)
                .build();

        cmnBehv.checkPermission(getActivity());
        // Shows the enable-location alert from CommomBehav when location services are off; the
        // returned boolean is ignored at this point.
        checkLocation();

        // Loading the saved profile starts the whole chain: its callback fills the form and calls
        // getState, which calls getDistic, which may call gettown and getSubDist. Without a
        // connection the user gets an alert that leads to ChcDashboardFragment instead.
        if (CommomBehav.checkConnection(getActivity())) {
            getFarmerDetail();
        } else {
            cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(), getFragmentManager());
        }


        // This listener is set once here, whereas the district, sub-district, town and village
        // listeners are set anew inside each successful load callback.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> arg0,
                                       View arg1, int arg2, long arg3) {
                // Position 0 is the placeholder, so choosing it empties every dependent list back
                // to just its placeholder instead of requesting data for id "0".
                if (arg2 == 0) {

                    clearDistrict();
                    clearSubDistrict();
                    clearVillage();
                    clearTown();
                } else {
                    // Works because stateId and stateList share indexes; for example choosing
                    // position 2 sends stateId.get(2), the code of the second state the server
                    // returned.
                    String stateCode = stateId.get(arg2);
                    if (CommomBehav.checkConnection(getActivity())) {
                        getDistic(langugaeId, stateCode);

                    } else {
                        CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                    }

                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> arg0) {
            }
        });


        // Only visibility changes here; the hidden spinners keep their lists and selections, and
        // validation and userProfileUpdate decide from the checked button which of them to read.
        typeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (rural.isChecked()) {
                    subdistrictlayout.setVisibility(View.VISIBLE);
                    villagelayout.setVisibility(View.VISIBLE);
                    townlayout.setVisibility(View.GONE);
                } else if (urban.isChecked()) {
                    townlayout.setVisibility(View.VISIBLE);
                    villagelayout.setVisibility(View.GONE);
                    subdistrictlayout.setVisibility(View.GONE);
                }
            }
        });


        return view;

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request runs only when neither fine nor coarse location is granted; holding either
        // one is enough to skip straight to checkLocation.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Request code 11 must match the case in onRequestPermissionsResult, which is where
            // the answer is handled.
            requestPermissions(
                    new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION},
                    11);

        } else {
            Log.e("DB", "PERMISSION GRANTED");

            checkLocation();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 11 is handled; a result with any other code falls through the switch and does
        // nothing.
        switch (requestCode) {
            case 11:
            {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkLocation();
                    // Updates can only be requested through a connected client; if it is still
                    // connecting, onConnected starts them once the connection is up.
                    if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                        startLocationUpdates();
                    }
                    Toast.makeText(getContext(), "Location granted",
                            Toast.LENGTH_LONG).show();
                } else {
                    // Refusing the permission leaves the screen through a back press; without
                    // location access no position arrives, so validation would refuse every update
                    // anyway.
                    getActivity().onBackPressed();
                }
                return;
            }

        }
    }

    @Override
    public void onConnected(Bundle bundle) {

        // Returns early only when both fine and coarse permission are missing; either one lets the
        // updates start.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;
            }

        }
        // mLocation is only tested for null below; latitude and longitude are set only by
        // onLocationChanged and by the address lookup in userProfileUpdate, never from this cached
        // location.
        startLocationUpdates();
        mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        // With no cached location, startLocationUpdates runs again, building a fresh request and
        // registering this listener once more, and the toast below then tells the user no location
        // is known yet.
        if (mLocation == null) {
            startLocationUpdates();
        }
        if (mLocation == null) {
            Toast.makeText(getActivity(), "Location not Detected", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("Connection", "Connection Suspended");
        // Reconnects at once on suspension; onConnected then runs again and requests updates anew.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        Log.d("FailedConnection", "Connection failed. Error: " + connectionResult.getErrorCode());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting here pairs with the disconnect in onStop, so the client is connected only
        // while the fragment is started.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnects when connected or still connecting.
        if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.disconnect();
        }
    }


    /**
     * Resets the district list to just its placeholder with id "0" and gives the spinner a new
     * adapter, so only that entry shows until getDistic fills the list again.
     */
    public void clearDistrict() {
        distId.clear();
        distList.clear();
        distList.add(0, getString(R.string.select_district));
        distId.add(0, "0");
        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_item, distList);
        dataAdapter8
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(dataAdapter8);
    }


    public void clearSubDistrict() {
        Subdist.clear();
        SubdistId.clear();
        Subdist.add(0, getString(R.string.select_subdistrict));
        SubdistId.add(0, "0");
        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_item, Subdist);
        dataAdapter8
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subdistrictSpinner.setAdapter(dataAdapter8);
    }

    /**
     * for Handling TOWN commponent
     */
    public void clearTown() {
        // Besides emptying the list, stringtownId goes back to "0" so a town chosen earlier does
        // not outlive the cleared list.
        townlist.clear();
        townListid.clear();
        stringtownId = "0";
        townlist.add(0, "--Select Town--");
        townListid.add(0, "0");
        ArrayAdapter<String> dataAdapterTown = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_item, townlist);
        dataAdapterTown
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        townSpinner.setAdapter(dataAdapterTown);
    }

    public void clearVillage() {
        vilageList.clear();
        vilageListid.clear();
        // stringvillageId goes back to "0" together with the list.
        stringvillageId = "0";
        vilageList.add(0, getString(R.string.select_village));
        vilageListid.add(0, "0");
        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_item, vilageList);
        dataAdapter8
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vilageSpinner.setAdapter(dataAdapter8);
    }


    /**
     * Shows CommomBehav's location alert when location is off, then returns a fresh query of the
     * same check rather than the first answer.
     */
    private boolean checkLocation() {
        if (!cmnBehv.isLocationEnabled(getActivity()))
            cmnBehv.showAlert(getActivity());
        return cmnBehv.isLocationEnabled(getActivity());
    }

    @Override
    public void onClick(View v) {

        // Only the update button is registered with this listener, so the switch has a single
        // case.
        switch (v.getId()) {

            case R.id.btn_update_profile:
                // This instance check guards the button; validation checks the connection again
                // with the static form just before sending.
                if (cmnBehv.checkConnection()) {
                    validation();
                } else {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                }

                break;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        String msg = "Updated Location: " +
                Double.toString(location.getLatitude()) + "," +
                Double.toString(location.getLongitude());
        // These two fields are what validation tests for a position, so until this callback runs
        // at least once the update is refused.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    /**
     * Builds a high-accuracy request with the two-second intervals and registers this fragment as
     * its listener through the client; without either location permission it returns without
     * registering anything.
     */
    protected void startLocationUpdates() {
        // Create the location request
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);
        // Request location updates

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        Log.d("reque", "--->>>>");
    }

    /**
     * Clears every name and id list, including the dependent ones, before the request so no stale
     * entries survive, then fills the state pair from the server reply and selects the saved
     * state.
     */
    public void getState() {
        try {
            stateList.clear();
            stateId.clear();
            distList.clear();
            distId.clear();
            Subdist.clear();
            SubdistId.clear();
            blockList.clear();
            blockListId.clear();
            vilageList.clear();
            vilageListid.clear();
            townlist.clear();
            townListid.clear();

            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            // Every request body in this class is built the same way: the request object as JSON,
            // encrypted with CommomBehav.key, followed by "@" and the device id.
            String endOcodedResultKey = CommomBehav.Encrypt(new Gson().toJson(new LanguageCodePojo(langugaeId)), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            apiService.getState(endOcodedResultKey).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            // Replies arrive encrypted the same way and are decrypted with the
                            // same key before Gson parses them.
                            String loginPojo = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            StatePojo responsePojo = new Gson().fromJson(loginPojo, StatePojo.class);
                            if (responsePojo.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < responsePojo.getData().size(); i++) {

                                    stateList.add(responsePojo.getData().get(i).getState_Name());
                                    stateId.add(responsePojo.getData().get(i).getState_Code());
                                }
                                // The placeholder goes in after the loop, at index 0 of both lists
                                // together, so the server's states shift to positions 1 to n and
                                // stay paired with their codes.
                                stateList.add(0, getString(R.string.select_state));
                                stateId.add(0, "0");
                                ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(
                                        getActivity(), android.R.layout.simple_spinner_item, stateList);
                                dataAdapter4
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                stateSpinner.setAdapter(dataAdapter4);

                                // Picks the entry whose id equals the saved state code, leaving
                                // the placeholder selected if none matches.
                                if (farmerDetailPojo != null) {
                                    setDataInSpinner(stateId, stateSpinner, farmerDetailPojo.getData().getState_CODE());
                                }


                            } else {
                                CommomBehav.showAlert(responsePojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                            // Runs after any parsed reply, success or not, so the district list is
                            // always requested for the saved state; it relies on farmerDetailPojo,
                            // which getFarmerDetail sets before calling getState, and any
                            // exception here lands in the catch below.
                            getDistic(langugaeId, farmerDetailPojo.getData().getState_CODE());
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        ex.getMessage();
                        // Any exception while decrypting, parsing or filling ends in the
                        // invalid-request alert shown through showAlertExit rather than a plain
                        // alert.
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            ex.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * used to get district data
     *
     * @param languagecode
     * @param stateid
     */
    public void getDistic(String languagecode, final String stateid) {
        try {
            // Clearing first means the spinner shows only the placeholder while the request is in
            // flight, and a failed request leaves it that way.
            clearDistrict();
            progressDialog.show();
            DistrictMasterPojo districtPojo = new DistrictMasterPojo(languagecode, stateid);
            Service apiService = ApiUtils.getAPIService();
            String endOcodedResultKey = CommomBehav.Encrypt(new Gson().toJson(districtPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            apiService.getDistic(endOcodedResultKey).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() == null) {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                            return;
                        }
                        String loginPojo = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                        CommonPojo responsePojo = new Gson().fromJson(loginPojo, CommonPojo.class);
                        // The status is compared ignoring case, so "SUCCESS" and "success" both
                        // count; a null status throws and ends in the catch.
                        if (responsePojo.getStatus().equalsIgnoreCase("Success")) {
                            distId.clear();
                            distList.clear();
                            districtSpinner.invalidate();
                            for (int i = 0; i < responsePojo.getData().size(); i++) {
                                distList.add(responsePojo.getData().get(i).getValue());
                                distId.add(responsePojo.getData().get(i)
                                        .getKey());
                            }
                            distList.add(0, getString(R.string.select_district));
                            distId.add(0, "0");
                            // A new district list invalidates everything below it, so the
                            // sub-district, block and village lists are emptied and the village
                            // adapter is told its list changed.
                            Subdist.clear();
                            SubdistId.clear();
                            blockList.clear();
                            blockListId.clear();
                            vilageList.clear();
                            vilageListid.clear();
                            if (vilageSpinner.getAdapter() != null)
                                ((ArrayAdapter) vilageSpinner.getAdapter()).notifyDataSetChanged();


                            ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
                                    getActivity(), android.R.layout.simple_spinner_item, distList);
                            dataAdapter8
                                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            districtSpinner.setAdapter(dataAdapter8);

                            // Installed only after a successful district load and replaced on each
                            // later one; it reads distId when a selection happens, so it sees the
                            // newest list.
                            districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(android.widget.AdapterView<?> arg0,
                                                           View arg1, int arg2, long arg3) {
                                    // Choosing the placeholder clears sub-district, village and
                                    // town instead of requesting data for district "0".
                                    if (arg2 == 0) {
                                        clearSubDistrict();
                                        clearVillage();
                                        clearTown();
                                    } else {

                                        String didtrictid = distId.get(arg2);
                                        if (CommomBehav.checkConnection(getActivity())) {


                                            // Both dependent lists are requested for every real
                                            // district whichever of rural or urban is checked;
                                            // only the layout visibility differs between the two.
                                            gettown(langugaeId, didtrictid);

                                            getSubDist(langugaeId, didtrictid);

                                        } else {
                                            CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                        }


                                    }
                                }

                                @Override
                                public void onNothingSelected(android.widget.AdapterView<?> arg0) {

                                }
                            });

                            // A saved district code that is not in the new list leaves the
                            // placeholder selected, as happens after the user picks a different
                            // state.
                            if (farmerDetailPojo != null) {
                                setDataInSpinner(distId, districtSpinner, farmerDetailPojo.getData().getDistrict_CODE());
                            }


                        } else {
                            CommomBehav.showAlert(responsePojo.getMessage(), getActivity());
                        }
                        progressDialog.dismiss();
                        // Town and sub-district are requested for the saved district code when
                        // the saved state was the one requested, whatever status the district
                        // call returned. Both requests start together
                        // and share one progress dialog, so whichever finishes first dismisses it.
                        // An empty saved district code skips both calls, but a null one throws and
                        // ends in the exit alert.
                        if (!farmerDetailPojo.getData().getDistrict_CODE().isEmpty()
                                && stateid.equals(farmerDetailPojo.getData().getState_CODE())) {
                            gettown(langugaeId, farmerDetailPojo.getData().getDistrict_CODE());
                            getSubDist(langugaeId, farmerDetailPojo.getData().getDistrict_CODE());
                        }


                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        ex.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            ex.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * used to get Subdistrict data
     *
     * @param languagecode
     * @param districtcode
     */
    public void getSubDist(String languagecode, String districtcode) {
        try {
            // Resetting first leaves only the placeholder visible while the request runs and after
            // it fails.
            clearSubDistrict();
            progressDialog.show();
            SubDistrictMasterPojo subDistrictPojo = new SubDistrictMasterPojo(languagecode, districtcode);
            Service apiService = ApiUtils.getAPIService();
            String endOcodedResultKey = CommomBehav.Encrypt(new Gson().toJson(subDistrictPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            apiService.getSubDistrictMaster(endOcodedResultKey).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String loginPojo = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo responsePojo = new Gson().fromJson(loginPojo, CommonPojo.class);
                            if (responsePojo.getStatus().equalsIgnoreCase("Success")) {
                                Subdist.clear();
                                SubdistId.clear();
                                subdistrictSpinner.invalidate();
                                for (int i = 0; i < responsePojo.getData().size(); i++) {
                                    Subdist.add(responsePojo.getData().get(i).getValue());
                                    SubdistId.add(responsePojo.getData().get(i)
                                            .getKey());
                                }
                                // Same placeholder rule as the other lists: the server's
                                // sub-districts take positions 1 to n and position 0 maps to id
                                // "0".
                                Subdist.add(0, getString(R.string.select_subdistrict));
                                SubdistId.add(0, "0");
                                blockList.clear();
                                blockListId.clear();
                                vilageList.clear();
                                vilageListid.clear();
                                if (vilageSpinner.getAdapter() != null)
                                    ((ArrayAdapter) vilageSpinner.getAdapter()).notifyDataSetChanged();
                                ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
                                        getActivity(), android.R.layout.simple_spinner_item, Subdist);
                                dataAdapter8
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                subdistrictSpinner.setAdapter(dataAdapter8);


                                // Replaced on every successful load; position 0 clears the village
                                // list and any other position loads villages for that
                                // sub-district.
                                subdistrictSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


                                    @Override
                                    public void onItemSelected(android.widget.AdapterView<?> arg0,
                                                               View arg1, int arg2, long arg3) {
                                        if (arg2 == 0) {
                                            clearVillage();
                                        } else {

                                            if (CommomBehav.checkConnection(getActivity())) {
                                                // Requires SubdistId to hold at least one real id
                                                // besides the placeholder before it is indexed by
                                                // the chosen position.
                                                if (SubdistId.size() > 1) {
                                                    String subdistrictid = SubdistId.get(arg2);
                                                    // stringblockId fills the villagecode parameter of
                                                    // getVillage, which passes it to VillageMasterPojo
                                                    // between the language and sub-district codes.
                                                    getVillage(langugaeId, subdistrictid, stringblockId);
                                                }
                                            } else {
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                            }


                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(android.widget.AdapterView<?> arg0) {

                                    }
                                });

                                // Preselects the saved sub-district; a code missing from the list
                                // leaves position 0.
                                if (farmerDetailPojo != null) {
                                    setDataInSpinner(SubdistId, subdistrictSpinner, farmerDetailPojo.getData().getSubDistrict_CODE());
                                }

                            } else {
                                CommomBehav.showAlert(responsePojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        ex.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            ex.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * used to get Village data
     *
     * @param languagecode
     * @param subdistcode
     */

    public void getVillage(String languagecode, String subdistcode, String villagecode) {
        try {
            // clearVillage also resets stringvillageId, so an earlier village choice is dropped
            // even if this request then fails.
            progressDialog.show();
            clearVillage();
            Service apiService = ApiUtils.getAPIService();
            // Constructor order is language, village code, then sub-district code, not the order
            // of this method's own parameters.
            VillageMasterPojo villagemasterpojo = new VillageMasterPojo(languagecode, villagecode, subdistcode);
            String endOcodedResultKey = CommomBehav.Encrypt(new Gson().toJson(villagemasterpojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            apiService.getVillageMaster(endOcodedResultKey).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String loginPojo = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo responsePojo = new Gson().fromJson(loginPojo, CommonPojo.class);
                            if (responsePojo.getStatus().equalsIgnoreCase("Success")) {

                                vilageList.clear();
                                vilageListid.clear();
                                vilageSpinner.invalidate();

                                // Both branches end with the placeholder at index 0; an empty
                                // reply leaves it as the only entry, so validation refuses a rural
                                // update until a list with villages loads.
                                if(responsePojo.getData().size()!=0){
                                    for (int i = 0; i < responsePojo.getData().size(); i++) {

                                        vilageList.add(responsePojo.getData().get(i).getValue());
                                        vilageListid.add(responsePojo.getData().get(i).getKey());
                                    }
                                    vilageList.add(0, getString(R.string.select_village));
                                    vilageListid.add(0, "0");
                                } else {
                                    vilageList.add(0, getString(R.string.select_village));
                                    vilageListid.add(0, "0");
                                }


                                ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
                                        getActivity(), android.R.layout.simple_spinner_item, vilageList);
                                dataAdapter8
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                vilageSpinner.setAdapter(dataAdapter8);

                                // Requires farmerDetailPojo to be set; when the saved village code
                                // is in the new list, that village becomes the selection.
                                setDataInSpinner(vilageListid, vilageSpinner, farmerDetailPojo.getData().getVillage_CODE());

                                vilageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


                                    @Override
                                    public void onItemSelected(android.widget.AdapterView<?> arg0,
                                                               View arg1, int arg2, long arg3) {
                                        // Only resets stringvillageId for the placeholder; a real
                                        // village choice is not stored here, and userProfileUpdate
                                        // reads the village id from the spinner position instead.
                                        if (arg2 == 0) {
                                            stringvillageId = "0";

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(android.widget.AdapterView<?> arg0) {

                                    }
                                });
                            } else {

                                try {
                                    // On a non-success status with no data, the placeholder is
                                    // added and a fresh adapter set; any exception in this step is
                                    // swallowed so the message alert below still shows.
                                    if (responsePojo.getData() == null || responsePojo.getData().size() == 0) {
                                        vilageList.add(0, getString(R.string.select_village));
                                        vilageListid.add(0, "0");
                                        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
                                                getActivity(), android.R.layout.simple_spinner_item, vilageList);
                                        dataAdapter8
                                                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        vilageSpinner.setAdapter(dataAdapter8);
                                    }


                                } catch (Exception ex) {

                                }


                                CommomBehav.showAlert(responsePojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        ex.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            ex.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * used to Town
     *
     * @param languagecode
     * @param districtcode
     */
    public void gettown(String languagecode, String districtcode) {
        try {
            // Empties the town lists in place and notifies the current adapter, which wraps these
            // same lists, so the spinner shows nothing while the request runs; unlike clearTown,
            // no placeholder is added and stringtownId is kept.
            townlist.clear();
            townListid.clear();
            if (townSpinner.getAdapter() != null)
                ((ArrayAdapter) townSpinner.getAdapter()).notifyDataSetChanged();
            progressDialog.show();
            TownMasterPojo townMasterPojo = new TownMasterPojo(languagecode, districtcode);
            Service apiService = ApiUtils.getAPIService();
            String endOcodedResultKey = CommomBehav.Encrypt(new Gson().toJson(townMasterPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            apiService.getTownMaster(endOcodedResultKey).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String loginPojo = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            Log.e("res: ", loginPojo);
                            CommonPojo responsePojo = new Gson().fromJson(loginPojo, CommonPojo.class);
                            if (responsePojo.getStatus().equalsIgnoreCase("Success")) {
                                townlist.clear();
                                townListid.clear();
                                for (int i = 0; i < responsePojo.getData().size(); i++) {
                                    townlist.add(responsePojo.getData().get(i).getValue());
                                    townListid.add(responsePojo.getData().get(i)
                                            .getKey());
                                }
                                townlist.add(0, "--Select Town--");
                                townListid.add(0, "0");
                                ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
                                        getActivity(), android.R.layout.simple_spinner_item, townlist);
                                dataAdapter8
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                townSpinner.setAdapter(dataAdapter8);


                                // Selects the saved town code, which needs farmerDetailPojo set; a
                                // code not in the list leaves position 0.
                                setDataInSpinner(townListid, townSpinner, farmerDetailPojo.getData().getTown_CODE());


                                townSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                    @Override
                                    public void onItemSelected(android.widget.AdapterView<?> arg0,
                                                               View arg1, int arg2, long arg3) {
                                        // Only real towns are recorded; going back to the
                                        // placeholder leaves stringtownId and townname at the last
                                        // real choice, while userProfileUpdate reads the spinner
                                        // position directly.
                                        if (arg2 != 0) {
                                            String town_id = townListid.get(arg2);

                                            stringtownId = townListid.get(arg2);
                                            townname = townlist.get(arg2);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(android.widget.AdapterView<?> arg0) {

                                    }
                                });
                            } else {
                                CommomBehav.showAlert(responsePojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        ex.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            ex.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * used to get farmer Detail
     */
    public void getFarmerDetail() {
        // Loads the saved profile with the stored access token and language id; on success it
        // fills the text fields, locks the mobile number, checks the rural or urban button from
        // LG_Flag and only then calls getState, so farmerDetailPojo is ready before any list
        // callback reads it.
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            TokenPojo loginPojo = new TokenPojo(pref.getString("AccessToken", null), pref.getString("langugaeId", null));
            String endOcodedResultKey = CommomBehav.Encrypt(new Gson().toJson(loginPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            apiService.getFarmerDetailModel(endOcodedResultKey).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    try {
                        if (response.body() != null) {
                            String wholeRespoance = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            Log.e("FUP: ", wholeRespoance);

                            farmerDetailPojo = new Gson().fromJson(wholeRespoance, FarmerDetailPojo.class);
                            if (farmerDetailPojo.getStatus().equalsIgnoreCase("Success")) {
                                Log.e("DC: ", "h" + farmerDetailPojo.getData().getDistrict_CODE());

                                showDefaultData(farmerDetailPojo.getData());

                                // The mobile number is shown but cannot be edited, and
                                // userProfileUpdate does not send it.
                                et_mobileno.setEnabled(false);


                                progressDialog.dismiss();

                                // Only "U" after trimming, in any case, means urban; every other
                                // value, including an empty one, checks rural.
                                if (farmerDetailPojo.getData().getLG_Flag().trim().equalsIgnoreCase("U")) {

                                    typeRg.check(R.id.urban);

                                } else {
                                    typeRg.check(R.id.rural);
                                }

                                // Called after the dialog was dismissed above; getState shows it
                                // again for its own request.
                                getState();


                            } else {
                                progressDialog.dismiss();
                                // A non-success status shows the HTTP response message rather than
                                // the server's message, and stops the chain so no location lists
                                // are loaded.
                                CommomBehav.showAlert(response.message(), getActivity());
                            }
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        ex.getMessage();
                        // Unlike the list loaders, an exception here shows its own message in a
                        // plain alert rather than the invalid-request alert.
                        CommomBehav.showAlert(ex.getMessage(), getActivity());
                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Selects the spinner item whose id in the list matches the given value
     *
     * @param criticalpointid
     * @param criticlapoint
     * @param str
     */
    public void setDataInSpinner(List<String> criticalpointid, Spinner criticlapoint, String str) {
        // Scans the whole list and selects each match in turn, so with duplicate ids the last one
        // wins and no match leaves the current selection. For example, ids ["0", "27", "29"] with
        // str " 29" selects position 2 after trimming. A null str throws, which the calling
        // callbacks catch.
        for (int i = 0; i < criticalpointid.size(); i++) {

            if (criticalpointid.get(i).trim().equalsIgnoreCase(str.trim())) {
                criticlapoint.setSelection(i);
            }

        }
    }


    /**
     * Fills only the three text fields and keeps the saved village and town codes; spinner
     * selection happens later in the list callbacks.
     */
    void showDefaultData(FarmerDetailModel data) {

        et_farmer_name.setText(data.getFarmerName());

        et_mobileno.setText(data.getMobileNo());
        et_address.setText(data.getAddress());


        previousvillageid = data.getVillage_CODE();
        previousTownID = data.getTown_CODE();


    }

    /**
     * User profile update
     */

    public void
    userProfileUpdate() {
        // Builds the update from the form and current selections and sends it; validation must
        // pass first, because the selected positions are used as list indexes and a position of -1
        // would throw into the outer catch.
        try {
            progressDialog.show();
            try {
                // The typed address is geocoded; a usable result replaces the GPS coordinates, and
                // any exception is only logged so the GPS values are kept.
                LatLng coordinate = cmnBehv.getLocationFromAddress(getActivity(), et_address.getText().toString().trim());
                // Both parts must be non-zero, so a result with either coordinate exactly 0.0 is
                // ignored.
                if (coordinate.latitude != 0.0 && coordinate.longitude != 0.0) {
                    latitude = coordinate.latitude;
                    longitude = coordinate.longitude;
                }
            } catch (Exception ex) {

                Log.d("TAG", "" + ex);
            }
            Service apiService = ApiUtils.getAPIService();
            Log.e("TI: ", stringvillageId);
            UpdateFarmerRegistrationPojo registrationData = new UpdateFarmerRegistrationPojo();
            registrationData.setToken(pref.getString("AccessToken", null));
            registrationData.setFarmerName(et_farmer_name.getText().toString().trim());
            // Father or husband name, land area and pin code have no inputs on this screen and are
            // sent as empty strings.
            registrationData.setFatherHusbandName("");
            registrationData.setLandArea("");
            registrationData.setAddress(et_address.getText().toString().trim());
            registrationData.setPinCode("");
            // Coordinates go out as the decimal string form of the doubles, for example 12.5
            // becomes "12.5".
            registrationData.setLatitude(String.valueOf(latitude));
            registrationData.setLongitude(String.valueOf(longitude));


            if (typeRg.getCheckedRadioButtonId() == R.id.rural) {
                registrationData.setLG_Flag("R");
            } else {
                registrationData.setLG_Flag("U");
            }


            // Each spinner position indexes its parallel id list; validation has already made
            // state and district positions greater than 0, so these are real codes.
            registrationData.setStateCode(stateId.get(stateSpinner.getSelectedItemPosition()));
            registrationData.setDistrictCode(distId.get(districtSpinner.getSelectedItemPosition()));

            // Rural profiles send the sub-district and village ids and "0" for town; urban ones
            // send "0" for both and the selected town id below.
            if (registrationData.getLG_Flag().equalsIgnoreCase("R")) {
                registrationData.setSubDistrictCode(SubdistId.get(subdistrictSpinner.getSelectedItemPosition()));
                registrationData.setVillage_CODE(vilageListid.get(vilageSpinner.getSelectedItemPosition()));
            } else {
                registrationData.setSubDistrictCode("0");
                registrationData.setVillage_CODE("0");
            }

            registrationData.setTownCode(registrationData.getLG_Flag().equalsIgnoreCase("U") ? townListid.get(townSpinner.getSelectedItemPosition()) : "0");


            // Same encrypted JSON plus "@" and device id format as every other request in this
            // class.
            String endOcodedResultKey = CommomBehav.Encrypt(new Gson().toJson(registrationData), CommomBehav.key) + "@" + cmnBehv.getDeviceId();

            apiService.getFarmerProfileUpdate(endOcodedResultKey).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String wholeRespoance = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            Log.e("UR: ", wholeRespoance);
                            RegistationPojo updateRegistrationPojo = new Gson().fromJson(wholeRespoance, RegistationPojo.class);

                            if (updateRegistrationPojo.getStatus().equalsIgnoreCase("Success")) {
                                // The new name is stored under "UserName" and committed
                                // synchronously before the host activity's setName runs; the
                                // context must be a CalteVikActivity or the cast throws into the
                                // catch.
                                editor.putString("UserName", et_farmer_name.getText().toString());
                                editor.commit();
                                ((CalteVikActivity) getContext()).setName();
                                // The server's message is shown in a dialog that leads to
                                // ChcDashboardFragment.
                                commomBehav.getAlertDialogFragmentCall(updateRegistrationPojo.getMessage(), new ChcDashboardFragment(), getFragmentManager());
                            } else {
                                CommomBehav.showAlert(updateRegistrationPojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }

                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        ex.getMessage();
                        CommomBehav.showAlert(ex.getMessage(), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });

        } catch (Exception ex) {
            // An exception while building or sending the request is only printed to the stack
            // trace.
            ex.printStackTrace();
        }
    }

    /**
     * Validates the entered details before the profile update
     */

    void validation() {
        // Checks run in a fixed order and stop at the first failure, each showing one
        // single-button alert: position, name, state, district, then sub-district and village for
        // rural or town for urban, then address. Only when all pass and a connection exists does
        // userProfileUpdate run.
        try {
            String msg = "";
            // Exactly 0.0 for both coordinates is read as no position yet, which also refuses a
            // real reading at latitude 0 and longitude 0.
            if (latitude == 0.0 && longitude == 0.0) {
                msg = getString(R.string.gps_getting);
                cmnBehv.getAlertDialogSingleButton(msg);


            } else if (et_farmer_name.getText().toString().length() == 0) {
                msg = getString(R.string.enter_farmer_name);
                cmnBehv.getAlertDialogSingleButton(msg);


            } else if (stateSpinner.getSelectedItemPosition() <= 0) {
                // "<= 0" rejects both the placeholder at position 0 and -1, which Spinner returns
                // when nothing is selected, as with an empty list.
                msg = getString(R.string.select_state);
                cmnBehv.getAlertDialogSingleButton(msg);

            } else if (districtSpinner.getSelectedItemPosition() <= 0) {
                msg = getString(R.string.select_district);
                cmnBehv.getAlertDialogSingleButton(msg);
            } else if (typeRg.getCheckedRadioButtonId() == R.id.rural && subdistrictSpinner.getSelectedItemPosition() <= 0) {
                msg = getString(R.string.select_subdistrict);
                cmnBehv.getAlertDialogSingleButton(msg);

            } else if (typeRg.getCheckedRadioButtonId() == R.id.rural && vilageSpinner.getSelectedItemPosition() <= 0) {
                msg = getString(R.string.select_village);
                cmnBehv.getAlertDialogSingleButton(msg);
            } else if (typeRg.getCheckedRadioButtonId() == R.id.urban && townSpinner.getSelectedItemPosition() <= 0) {
                msg = getString(R.string.select_the_town);
                cmnBehv.getAlertDialogSingleButton(msg);

            } else if (et_address.getText().toString().trim().length() == 0) {
                msg = getString(R.string.enter_address);
                cmnBehv.getAlertDialogSingleButton(msg);
            } else {
                // The static connection check runs right before sending, since the button's own
                // check may have passed earlier.
                if (CommomBehav.checkConnection(getActivity())) {
                    userProfileUpdate();
                } else {
                    CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                }

            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
