/*
 * Runs a farmer sign-up form: a chain of location pickers (state, then district, then sub-district
 * and village for rural users or town for urban users), a mobile-number OTP check and a GPS fix,
 * all sent together as one registration request. Every lookup follows the same steps: clear the
 * target lists, show the shared progress dialog, send a Gson-built request passed through
 * cmnBehv.Encrypt with "@" and the device id appended, decrypt the reply, fill parallel name/id
 * lists with a placeholder at index 0 whose id is "0", and bind a new adapter and selection
 * listener. The chosen ids are kept in string fields where "0" means nothing chosen, and
 * validation() reads them before registation() sends them. A GoogleApiClient connects in onStart
 * and disconnects in onStop, and fused location updates keep latitude and longitude current.
 */
package fragment;

import Model.CommonPojo;
import Model.OtpPojo;
import Model.RegistationPojo;
import Model.StatePojo;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import app.caltevik.com.caltevik.R;
import app.caltevik.com.caltevik.activity.LoginActivity;
import app.caltevik.com.caltevik.activity.SmsReceiver;
import interfaces.SmsListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import java.util.ArrayList;

import requestpojo.BlockMasterPojo;
import requestpojo.DistrictMasterPojo;
import requestpojo.FarmerRegistrationPojo;
import requestpojo.GenerateMobileOTPPojo;
import requestpojo.LanguageCodePojo;
import requestpojo.SubDistrictMasterPojo;
import requestpojo.TownMasterPojo;
import requestpojo.VillageMasterPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

/**
 * The fragment is its own click listener for the submit and resend buttons. It is also the Google
 * API connection callback and the fused-location listener, so location fixes arrive directly in
 * onLocationChanged.
 */
public class RegistrationFarmerFragment extends Fragment implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    View rootView;

    @BindView(R.id.typeRg)
    RadioGroup typeRg;
    @BindView(R.id.urban)
    RadioButton urban;
    @BindView(R.id.rural)
    RadioButton rural;

    @BindView(R.id.et_farmer_name)
    EditText et_farmer_name;
    @BindView(R.id.et_mobileno)
    EditText et_mobileno;

    @BindView(R.id.distlayout)
    Spinner districtSpinner;

    @BindView(R.id.vlayout)
    Spinner villageSpinner;
    @BindView(R.id.villagelayout)
    LinearLayout villagelayout;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.subdistrictlayout)
    LinearLayout subdistrictlayout;
    @BindView(R.id.sublayout)
    Spinner subdistrictSpinner;

    @BindView(R.id.et_regional_chc_name)
    EditText et_regional_chc_name;
    @BindView(R.id.et_regional_address)
    EditText et_regional_address;

    @BindView(R.id.et_regional_father_name)
    EditText et_regional_father_name;
    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.et_otp)
    EditText et_otp;

    @BindView(R.id.et_resend)
    Button et_resend;

    @BindView(R.id.otpLl)
    LinearLayout otpLl;

    @BindView(R.id.et_state)
    Spinner stateSpinner;

    @BindView(R.id.blockSpinner)
    Spinner blockSpinner;
    @BindView(R.id.blocklayout)
    LinearLayout blocklayout;

    @BindView(R.id.townlayout)
    LinearLayout townlayout;
    @BindView(R.id.townspinner)
    Spinner townspinner;

    /**
     * Holds "R" in rural mode and "U" in urban mode. onCreateView and the radio listener set it;
     * validation() uses it to decide which pickers are required, and registation() sends it.
     */
    public String Lgflag ;

    /**
     * Holds "rural" or "urban". The district spinner's listener reads it to decide whether a
     * district choice loads towns (gettown) or sub-districts (getSubDist).
     */
    String typeRadioBtnSelected = "";
    /**
     * Only the block, village and town ids start at "0". stringstateId, stringdistId and
     * stringsubdistId have no value until their spinner listener or a clear method assigns "0" or
     * a server code.
     */
    public String langugaeId, stringstateId, stringdistId, stringsubdistId, stringblockId = "0", stringvillageId = "0", stringtownId = "0";
    /**
     * Holds the code returned by the OTP service. validation() compares the typed code against it,
     * ignoring case. It is set back to null on each new request and on every failure path in
     * getOTP.
     */
    public String OTP;
    /**
     * Decides whether a village (rural) or a town (urban) must be chosen. A non-success status
     * from getVillage or gettown sets it to false, so the user can register at district level. A
     * success status sets it back to true.
     */
    public boolean compulsary = true;
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    CommomBehav cmnBehv;
    ProgressDialog progressDialog;
    private LocationManager locationManager;
    @BindView(R.id.parentlayout)
    RelativeLayout parentLayout;
    /**
     * The lists come in name/id pairs that share indexes. The spinner position i of a name list
     * maps to the id list's get(i). Once a list is filled, index 0 holds the placeholder text, and
     * its id is "0".
     */
    ArrayList<String> stateList = new ArrayList<>();
    ArrayList<String> distList = new ArrayList<>();
    ArrayList<String> stateId = new ArrayList<>();
    ArrayList<String> distId = new ArrayList<>();
    ArrayList<String> Subdist = new ArrayList<>();
    ArrayList<String> SubdistId = new ArrayList<>();
    ArrayList<String> blockList = new ArrayList<>();
    ArrayList<String> blockListId = new ArrayList<>();
    ArrayList<String> vilageList = new ArrayList<>();
    ArrayList<String> vilageListid = new ArrayList<>();

    ArrayList<String> townlist = new ArrayList<>();
    ArrayList<String> townListid = new ArrayList<>();

    private SmsReceiver mSmsReciever;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Both values stay 0.0 until the first onLocationChanged. validation() treats exactly 0,0 as
     * "no GPS fix yet".
     */
    double longitude, latitude;
    private boolean alreadyExists = false;
    private String userType = "FF";
    /**
     * 2 * 1000 = 2000 ms. It is used as both the normal and the fastest update interval, so fixes
     * are requested about every two seconds.
     */
    private long UPDATE_INTERVAL = 2 * 1000, FASTEST_INTERVAL = 2 * 1000;
    private Location mLocation;

    public RegistrationFarmerFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_farmer_registration, container, false);
        // Binding must happen before any @BindView field is used. Every view reference below would
        // be null without it.
        ButterKnife.bind(RegistrationFarmerFragment.this, rootView);
        cmnBehv = new CommomBehav(getActivity());
        cmnBehv.setupUI(parentLayout, getActivity());
        // The shared preferences come from CommomBehav. The langugaeId read from them can be null
        // if it was never stored, and that value goes into every lookup request.
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        btn_submit.setOnClickListener(this);
        et_resend.setOnClickListener(this);
        // The form starts in rural mode. The radio-group listener is attached only later, so this
        // initial check does not run it; the flags are therefore set here by hand.
        rural.setChecked(true);
        typeRadioBtnSelected = "rural";
        Lgflag="R";
        langugaeId = pref.getString("langugaeId", null);
        // One dialog is shared by all requests. Each request shows it, and each response, failure
        // and catch path dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);

        /*Arraylist clear*/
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

        // These seeds give index 0 the id "0" before any server data arrives. getState() clears
        // all of these lists again as soon as it starts.
        distList.add(0, getString(R.string.select_district));
        distId.add(0, "0");

        Subdist.add(0, getString(R.string.select_subdistrict));
        SubdistId.add(0, "0");

        blockList.add(0, getString(R.string.select_block));
        blockListId.add(0, "0");

        vilageList.add(0, getString(R.string.select_village));
        vilageListid.add(0, "0");
        // The state list is fetched only when the connection check passes. Otherwise an alert is
        // shown and the state spinner stays empty.
        if (CommomBehav.checkConnection(getActivity())) {
            getState();
        } else {
            CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
        }

        // Index 0 resets the district, sub-district, block, village and town pickers and their ids
        // to placeholders. Any other index reads the code at the same position in stateId and
        // fetches that state's districts. For example, choosing the third entry (i = 2) uses
        // stateId.get(2).
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    stringstateId = "0";
                    clearDistrict();
                    clearSubDistrict();
                    clearBlock();
                    clearVillage();
                    clearTown();
                } else {
                    String stateCode = stateId.get(i);
                    stringstateId = stateId.get(i);

                    if (CommomBehav.checkConnection(getActivity())) {
                        getDistic(langugaeId, stateCode);
                    } else {
                        CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The OTP row stays hidden until a ten-digit number is entered.
        otpLl.setVisibility(View.GONE);

        // At exactly 10 characters (not trimmed), the OTP row appears and, if online, the button
        // shows "Send OTP". At any other length the typed OTP is cleared, but the row stays
        // visible. Deleting one digit from a full number therefore clears et_otp, while the row
        // remains on screen.
        et_mobileno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (s.length() == 10) {
                    otpLl.setVisibility(View.VISIBLE);
                    if (!CommomBehav.checkConnection(getActivity())) {
                        CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                    } else {
                        et_resend.setVisibility(View.VISIBLE);
                        et_resend.setText("Send OTP");
                    }

                } else {
                    et_otp.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // A mode change switches the flags and the visible layouts. It then binds the
        // already-loaded stateList to a new adapter and selects index 0, which triggers the state
        // listener's reset of everything below. Urban mode also hides the block layout and clears
        // the town list. Rural mode does not make the block layout visible again.
        typeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                ArrayAdapter spinnerArrayAdapter;
                if (rural.isChecked()) {
                    typeRadioBtnSelected = "rural";
                    Lgflag="R";
                    villagelayout.setVisibility(View.VISIBLE);
                    subdistrictlayout.setVisibility(View.VISIBLE);
                    townlayout.setVisibility(View.GONE);
                    spinnerArrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, stateList);
                } else if (urban.isChecked()) {
                    Lgflag="U";
                    typeRadioBtnSelected = "urban";
                    townlayout.setVisibility(View.VISIBLE);
                    villagelayout.setVisibility(View.GONE);
                    blocklayout.setVisibility(View.GONE);
                    subdistrictlayout.setVisibility(View.GONE);

                    clearTown();
                    spinnerArrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, stateList);
                } else {
                    // If neither button is checked, the listener returns before the adapter is
                    // used, because spinnerArrayAdapter would have no value.
                    return;
                }
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                stateSpinner.setAdapter(spinnerArrayAdapter);
                stateSpinner.setSelection(0);
            }
        });

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The two ids come from the listeners set in onCreateView. No other view is routed here.
        switch (v.getId()) {
            case R.id.btn_submit:
                validation();
                break;
            case R.id.et_resend:
                // The button works only when online and when the trimmed number has exactly 10
                // digits. Any other case shows the internet alert, including a number of the wrong
                // length.
                if (CommomBehav.checkConnection(getActivity()) && et_mobileno.getText().toString().trim().length() == 10) {
                    // The first press relabels "Send OTP" to the resend text. Any later press
                    // hides the button, and the 30-second timer started in getOTP shows it again.
                    if (et_resend.getText().toString().equalsIgnoreCase("Send OTP")) {
                        et_resend.setText(getString(R.string.txt_resend));
                    } else {
                        et_resend.setVisibility(View.GONE);
                    }
                    getOTP(et_mobileno.getText().toString().trim());
                    // Retrofit delivers its callback later on the main thread. This reset of the
                    // typed code and OTP therefore runs before the response assigns the new OTP.
                    et_otp.setText("");
                    OTP = null;
                } else {
                    CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failing check picks the one message shown through
     * getAlertDialogSingleButton. registation() is called only when every check passes. The local
     * cmnBehv hides the field but is always assigned from this.cmnBehv before it is used.
     */
    void validation() {
        try {
            CommomBehav cmnBehv;
            String mesg;
            if (CommomBehav.checkConnection(getActivity())) {
                if (et_farmer_name.getText().toString().trim().length() == 0) {
                    cmnBehv = this.cmnBehv;
                    mesg = getString(R.string.enter_farmer_name);
                } else if (et_mobileno.getText().toString().trim().length() == 0 || et_mobileno.getText().toString().trim().length() != 10) {
                    cmnBehv = this.cmnBehv;
                    mesg = getString(R.string.enter_mobile_no);
                } else {
                    // A ten-digit number whose OTP row is still hidden is treated as unverified
                    // and gets the mobile-number message again.
                    if (et_mobileno.getText().toString().trim().length() == 10 && (otpLl.getVisibility() == View.GONE || otpLl.getVisibility() == View.INVISIBLE)) {
                        cmnBehv = this.cmnBehv;
                        mesg = getString(R.string.enter_mobile_no);
                    } else if (et_mobileno.getText().toString().length() == 10 && otpLl.getVisibility() == View.VISIBLE && et_otp.getText().toString().trim().length() < 6) {
                        cmnBehv = this.cmnBehv;
                        mesg = getString(R.string.enter_valid_otp);
                    } else if (et_mobileno.getText().toString().length() == 10 && otpLl.getVisibility() == View.VISIBLE && !et_otp.getText().toString().trim().equalsIgnoreCase(OTP)) {
                        cmnBehv = this.cmnBehv;
                        mesg = getString(R.string.enter_otp);
                    } else if (stringstateId.equalsIgnoreCase("0")) {
                        cmnBehv = this.cmnBehv;
                        mesg = getString(R.string.select_the_state);
                    } else if (stringdistId.equalsIgnoreCase("0")) {
                        cmnBehv = this.cmnBehv;
                        mesg = getString(R.string.select_the_district);
                    } else if (stringsubdistId.equalsIgnoreCase("0") && Lgflag.equals("R")) {
                        cmnBehv = this.cmnBehv;
                        mesg = getString(R.string.select_the_subdistrict);
                    } else if (stringvillageId.equalsIgnoreCase("0") && Lgflag.equals("R") && compulsary) {
                        cmnBehv = this.cmnBehv;
                        mesg = getString(R.string.select_the_village);
                    } else if (stringtownId.equalsIgnoreCase("0") && Lgflag.equals("U") && compulsary) {
                        cmnBehv = this.cmnBehv;
                        mesg = "Select Town";
                    } else if (et_address.getText().toString().trim().length() == 0) {
                        cmnBehv = this.cmnBehv;
                        mesg = getString(R.string.enter_address);
                    } else if (et_password.getText().toString().trim().length() == 0) {
                        cmnBehv = this.cmnBehv;
                        mesg = getString(R.string.enter_password);
                    } else if (!et_password.getText().toString().trim().equals(et_confirm_password.getText().toString().trim())) {
                        cmnBehv = this.cmnBehv;
                        mesg = getString(R.string.password_match_with_confirm_password);
                    } else if (latitude == 0 && longitude == 0) {
                        cmnBehv = this.cmnBehv;
                        mesg = getString(R.string.gps_getting);
                    } else if (CommomBehav.checkConnection(getActivity())) {
                        registation();
                        return;
                    } else {
                        CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                        return;
                    }
                }
            } else {
                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                return;
            }
            // This line is reached only by the branches that set mesg. The branches that send or
            // show the internet alert return before it.
            cmnBehv.getAlertDialogSingleButton(mesg);
        } catch (Exception e2) {
            e2.getMessage();
        }
    }

    //State list call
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
            // The request body is the encrypted JSON of the language code, followed by "@" and the
            // device id. The same envelope is used by every request in this class.
            apiService.getState(cmnBehv.Encrypt(new Gson().toJson(new LanguageCodePojo(langugaeId)), CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String Stateres;
                    try {
                        if (response.body() != null) {
                            // The reply is decrypted with the same key, parsed by Gson, and
                            // checked for the status "Success", ignoring case.
                            Stateres = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            StatePojo pojo = new Gson().fromJson(Stateres, StatePojo.class);
                            if (pojo.getStatus().equalsIgnoreCase("Success")) {
                                // Names and codes are appended in server order. Inserting the
                                // placeholder at 0 afterwards shifts them by one, so spinner index
                                // i still matches stateId.get(i).
                                for (int i = 0; i < pojo.getData().size(); i++) {
                                    stateList.add(pojo.getData().get(i).getState_Name());
                                    stateId.add(pojo.getData().get(i).getState_Code());
                                }
                                stateList.add(0, getString(R.string.select_state));
                                stateId.add(0, "0");
                                ArrayAdapter stateadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, stateList);
                                stateadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                stateSpinner.setAdapter(stateadapter);

                            } else {
                                // On a non-success status the server's message is shown, and the
                                // state spinner is not rebound.
                                CommomBehav.showAlert(pojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        // A failure to decrypt or parse, or a missing status, lands here. It shows
                        // the exit-style invalid-request alert.
                        progressDialog.dismiss();
                        e.getMessage();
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
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    //District list call
    public void getDistic(final String languageCode, final String stringstateId) {
        try {
            distList.clear();
            distId.clear();
            progressDialog.show();
            DistrictMasterPojo districtMasterPojo = new DistrictMasterPojo(languageCode, stringstateId);
            Service apiService = ApiUtils.getAPIService();
            apiService.getDistic(cmnBehv.Encrypt(new Gson().toJson(districtMasterPojo),
                    CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String Stateres;
                    try {
                        if (response.body() != null) {
                            Stateres = CommomBehav.Decrypt(response.body().toString().toString(), CommomBehav.key);
                            CommonPojo commonPojo = new Gson().fromJson(Stateres, CommonPojo.class);
                            // A successful reply also empties the sub-district, block and village
                            // lists, without placeholders and without rebinding their spinners.
                            // The spinner listener is registered again on each load.
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    distList.add(commonPojo.getData().get(i).getValue());
                                    distId.add(commonPojo.getData().get(i).getKey());
                                }
                                distList.add(0, getString(R.string.select_district));
                                distId.add(0, "0");

                                Subdist.clear();
                                SubdistId.clear();
                                blockList.clear();
                                blockListId.clear();
                                vilageList.clear();
                                vilageListid.clear();

                                ArrayAdapter districtadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, distList);
                                districtadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                districtSpinner.setAdapter(districtadapter);
                                // Index 0 resets the sub-district, block and village pickers but
                                // not the town picker. Any other index stores the district code
                                // and loads towns in urban mode or sub-districts in rural mode,
                                // using the field langugaeId rather than the languageCode
                                // parameter.
                                districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        if (i == 0) {
                                            stringdistId = "0";
                                            clearSubDistrict();
                                            clearBlock();
                                            clearVillage();
                                        } else {
                                            String districtCode = distId.get(i);
                                            stringdistId = distId.get(i);

                                            if (CommomBehav.checkConnection(getActivity())) {
                                                if (typeRadioBtnSelected.equals("urban")) {
                                                    gettown(langugaeId, districtCode);
                                                } else {
                                                    getSubDist(langugaeId, districtCode);
                                                }
                                            } else {
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            } else {
                                // A non-success status shows the server message and leaves the
                                // district spinner as it was.
                                CommomBehav.showAlert(commonPojo.getMessage(), getActivity());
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

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    //Sub-District list call
    public void getSubDist(final String languageCode, final String districtCode) {
        try {
            Subdist.clear();
            SubdistId.clear();
            progressDialog.show();
            SubDistrictMasterPojo subDistrictMasterPojo = new SubDistrictMasterPojo(languageCode, districtCode);
            Service apiService = ApiUtils.getAPIService();
            apiService.getSubDistrictMaster(cmnBehv.Encrypt(new Gson().toJson(subDistrictMasterPojo),
                    CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String Stateres;
                    try {
                        if (response.body() != null) {
                            Stateres = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo commonPojo = new Gson().fromJson(Stateres, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    Subdist.add(commonPojo.getData().get(i).getValue());
                                    SubdistId.add(commonPojo.getData().get(i).getKey());
                                }
                                Subdist.add(0, getString(R.string.select_subdistrict));
                                SubdistId.add(0, "0");
                                blockList.clear();
                                blockListId.clear();
                                vilageList.clear();
                                vilageListid.clear();

                                ArrayAdapter subdistadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, Subdist);
                                subdistadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                subdistrictSpinner.setAdapter(subdistadapter);

                                // Choosing a sub-district loads villages straight away, passing
                                // stringblockId. That value is "0" unless the block spinner's
                                // listener, which only getBlock installs, has set a block. Index 0
                                // resets the block and village pickers and the sub-district id.
                                subdistrictSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        if (i == 0) {
                                            clearBlock();
                                            clearVillage();
                                            stringsubdistId = "0";
                                        } else {
                                            String subdistCode = SubdistId.get(i);
                                            stringsubdistId = SubdistId.get(i);

                                            if (CommomBehav.checkConnection(getActivity())) {
                                                getVillage(langugaeId, subdistCode, stringblockId);
                                            } else {
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                CommomBehav.showAlert(commonPojo.getMessage(), getActivity());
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

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    //Block list call
    public void getBlock(final String languageCode, final String districtCode, final String SubDistrictCode) {
        try {
            blockList.clear();
            blockListId.clear();
            progressDialog.show();
            BlockMasterPojo blockMasterPojo = new BlockMasterPojo(languageCode, districtCode, SubDistrictCode);
            Service apiService = ApiUtils.getAPIService();
            apiService.getBlockMaster(cmnBehv.Encrypt(new Gson().toJson(blockMasterPojo),
                    CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String Stateres;
                    try {
                        if (response.body() != null) {
                            Stateres = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo commonPojo = new Gson().fromJson(Stateres, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                if (commonPojo.getData().size() != 0) {
                                    for (int i = 0; i < commonPojo.getData().size(); i++) {
                                        blockList.add(commonPojo.getData().get(i).getValue());
                                        blockListId.add(commonPojo.getData().get(i).getKey());
                                    }
                                    blockList.add(0, getString(R.string.select_block));
                                    blockListId.add(0, "0");
                                } else {
                                    blockList.add(0, getString(R.string.select_block));
                                    blockListId.add(0, "0");
                                }
                                vilageList.clear();
                                vilageListid.clear();

                                ArrayAdapter blockadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, blockList);
                                blockadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                blockSpinner.setAdapter(blockadapter);

                                // Choosing a block reloads villages for the sub-district passed in
                                // to getBlock, narrowed by that block's code. Index 0 resets the
                                // block id and the village picker.
                                blockSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        if (i == 0) {
                                            stringblockId = "0";
                                            clearVillage();
                                        } else {
                                            String blockCode = blockListId.get(i);
                                            stringblockId = blockListId.get(i);

                                            if (CommomBehav.checkConnection(getActivity())) {
                                                getVillage(langugaeId, SubDistrictCode, stringblockId);
                                            } else {
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                // On a non-success status the code still asks for villages by
                                // sub-district with the current block id, then shows the server
                                // message. The village request therefore runs even when blocks are
                                // unavailable.
                                if (CommomBehav.checkConnection(getActivity())) {
                                    getVillage(langugaeId, SubDistrictCode, stringblockId);
                                } else {
                                    CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                }
                                CommomBehav.showAlert(commonPojo.getMessage(), getActivity());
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

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    //Village list call
    public void getVillage(final String langugaeId, final String SubDistrictCode, final String blockCode) {
        Log.e("getVillage: ", langugaeId + SubDistrictCode + blockCode);
        try {
            progressDialog.show();
            vilageList.clear();
            vilageListid.clear();
            // The request object takes the block code before the sub-district code, the reverse of
            // this method's parameter order.
            VillageMasterPojo villageMasterPojo = new VillageMasterPojo(langugaeId, blockCode, SubDistrictCode);
            Service apiService = ApiUtils.getAPIService();
            apiService.getVillageMaster(cmnBehv.Encrypt(new Gson().toJson(villageMasterPojo),
                    CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String Stateres;
                    try {
                        if (response.body() != null) {
                            Stateres = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo commonPojo = new Gson().fromJson(Stateres, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                // A success status makes a village choice required again. An empty
                                // list still gets the placeholder, so the spinner shows only
                                // "select village".
                                compulsary = true;
                                if (commonPojo.getData().size() != 0) {
                                    for (int i = 0; i < commonPojo.getData().size(); i++) {
                                        vilageList.add(commonPojo.getData().get(i).getValue());
                                        vilageListid.add(commonPojo.getData().get(i).getKey());
                                    }
                                    vilageList.add(0, getString(R.string.select_village));
                                    vilageListid.add(0, "0");
                                } else {
                                    vilageList.add(0, getString(R.string.select_village));
                                    vilageListid.add(0, "0");
                                }
                                ArrayAdapter villageadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, vilageList);
                                villageadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                villageSpinner.setAdapter(villageadapter);

                                // Each choice maps the spinner position to the id at the same
                                // index. Index 0 sets the village id back to "0".
                                villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        if (i == 0) {
                                            stringvillageId = "0";
                                        } else {
                                            stringvillageId = vilageListid.get(i);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                // A non-success status marks the village as optional, tells the
                                // user they can register by district, and resets the village
                                // picker.
                                compulsary = false;
                                CommomBehav.showAlert("No Village is found for selected district, still you could Register on the basis of District.", getActivity());
                                clearVillage();
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            // A null body, an exception or a network failure resets the village
                            // picker but leaves compulsary as it was.
                            clearVillage();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        clearVillage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                    clearVillage();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            clearVillage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * The town list is loaded for the chosen district in urban mode. Its placeholder is the
     * literal "--Select Town--", not a string resource.
     */
    public void gettown(final String langugaeId, final String stringdistId) {
        try {
            townlist.clear();
            townListid.clear();
            progressDialog.show();
            TownMasterPojo townMasterPojo = new TownMasterPojo(langugaeId, stringdistId);
            Service apiService = ApiUtils.getAPIService();
            apiService.getTownMaster(cmnBehv.Encrypt(new Gson().toJson(townMasterPojo),
                    CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String Stateres;
                    try {
                        if (response.body() != null) {
                            Stateres = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo commonPojo = new Gson().fromJson(Stateres, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                compulsary = true;
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    townlist.add(commonPojo.getData().get(i).getValue());
                                    townListid.add(commonPojo.getData().get(i).getKey());
                                }
                                townlist.add(0, "--Select Town--");
                                townListid.add(0, "0");

                                ArrayAdapter blockadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, townlist);
                                blockadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                townspinner.setAdapter(blockadapter);

                                // Only a non-zero index assigns stringtownId. Choosing the
                                // placeholder again leaves the previous town id in place, and only
                                // clearTown resets it to "0".
                                townspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        if (i == 0) {
                                        } else {
                                            String townCode = townListid.get(i);
                                            stringtownId = townListid.get(i);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                // A non-success status makes the town optional and resets the town
                                // picker. Validation then lets an urban user register with only a
                                // district.
                                compulsary = false;
                                CommomBehav.showAlert("No Town is found for selected district, still you could Register on the basis of District.", getActivity());
                                clearTown();
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            clearTown();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        clearTown();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    clearTown();
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            clearTown();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    //OTP request call
    public void getOTP(String mobileno) {
        try {
            progressDialog.show();
            GenerateMobileOTPPojo generateMobileOTPPojo = new GenerateMobileOTPPojo(mobileno);
            Service apiService = ApiUtils.getAPIService();
            apiService.sendOtp(cmnBehv.Encrypt(new Gson().toJson(generateMobileOTPPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId().trim()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String Stateres;
                    try {
                        if (response.body() != null) {
                            // Once any non-null body arrives, an SMS receiver is registered before
                            // the status is checked. Its listener writes the whole message text
                            // passed to it into et_otp. Each call creates a new receiver, and
                            // mSmsReciever keeps only the latest one.
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("android.provider.Telephony.SMS_RECEIVED");
                            mSmsReciever = new SmsReceiver();
                            SmsReceiver.bindListener(new SmsListener() {
                                @Override
                                public void messageReceived(String messageText) {
                                    et_otp.setText(messageText);
                                }
                            });
                            getActivity().registerReceiver(mSmsReciever, filter);
                            Stateres = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            OtpPojo pojo = new Gson().fromJson(Stateres, OtpPojo.class);
                            if (pojo.getStatus().equalsIgnoreCase("Success")) {
                                // The 30000 ms countdown ticks every 1000 ms, but the ticks do
                                // nothing. When it finishes, the resend button is shown again, so
                                // a new request is possible 30 seconds after a successful send.
                                CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {

                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        et_resend.setVisibility(View.VISIBLE);
                                    }
                                }.start();
                                otpLl.setVisibility(View.VISIBLE);
                                // The stored code is what validation() compares against the typed
                                // OTP.
                                OTP = pojo.getOTP();
                            } else {
                                // On a non-success status, a null body or a network failure, both
                                // the typed code and OTP are cleared, so an old code cannot pass
                                // validation.
                                et_otp.setText("");
                                OTP = null;
                                CommomBehav.showAlert(pojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            et_otp.setText("");
                            OTP = null;
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        et_otp.setText("");
                        OTP = null;
                        e.getMessage();
                        // This catch shows the exception's own message rather than the
                        // invalid-request text used by the other calls.
                        CommomBehav.showAlertExit(e.getMessage(), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                    et_otp.setText("");
                    OTP = null;
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Resets the district picker to a single placeholder, with its id set to "0", and binds a new
     * adapter. clearTown, clearSubDistrict, clearBlock and clearVillage follow the same pattern
     * for their own lists and ids.
     */
    public void clearDistrict() {
        distId.clear();
        distList.clear();
        stringdistId = "0";
        distList.add(0, getString(R.string.select_district));
        distId.add(0, "0");
        ArrayAdapter subdistadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, distList);
        subdistadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(subdistadapter);

    }

    /**
     * The town id is reset to "0" here, which is the only way it returns to "0" after a town has
     * been chosen.
     */
    public void clearTown() {
        townlist.clear();
        townListid.clear();
        stringtownId = "0";
        townlist.add(0, "--Select Town--");
        townListid.add(0, "0");
        ArrayAdapter subdistadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, townlist);
        subdistadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        townspinner.setAdapter(subdistadapter);
    }

    public void clearSubDistrict() {
        Subdist.clear();
        SubdistId.clear();
        stringsubdistId = "0";
        Subdist.add(0, getString(R.string.select_subdistrict));
        SubdistId.add(0, "0");
        ArrayAdapter subdistadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, Subdist);
        subdistadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subdistrictSpinner.setAdapter(subdistadapter);
    }

    public void clearBlock() {
        blockList.clear();
        blockListId.clear();
        stringblockId = "0";
        blockList.add(0, getString(R.string.select_block));
        blockListId.add(0, "0");
        ArrayAdapter blockadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, blockList);
        blockadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        blockSpinner.setAdapter(blockadapter);
    }

    /**
     * This reset is also called from the failure paths of getVillage, so a failed lookup always
     * leaves a spinner showing only the placeholder.
     */
    public void clearVillage() {
        vilageList.clear();
        vilageListid.clear();
        stringvillageId = "0";
        vilageList.add(0, getString(R.string.select_village));
        vilageListid.add(0, "0");
        ArrayAdapter villageadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, vilageList);
        villageadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        villageSpinner.setAdapter(villageadapter);
    }

    ////Save User Registration Details for Mobile Users////
    public void registation() {
        try {
            progressDialog.show();
            String mobileno;
            mobileno = et_mobileno.getText().toString().trim();
            // The constructor's arguments are positional, so their order must match
            // FarmerRegistrationPojo's parameter order. The password is hashed with
            // CommomBehav.md5, and any newline in the returned text is removed. The coordinates
            // become Java's default double text, for example 77.5 becomes "77.5". The block id is
            // "0" unless the block spinner's listener has set it.
            FarmerRegistrationPojo registrationPojo = new FarmerRegistrationPojo("", et_farmer_name.getText().toString().trim(),
                    et_mobileno.getText().toString().trim(),
                    "",
                    CommomBehav.md5(et_password.getText().toString().trim()).replace("\n", ""),
                    et_address.getText().toString().trim(),
                    "",
                    stringdistId,
                    stringblockId,
                    stringsubdistId,
                    stringvillageId,
                    stringstateId, longitude + "",
                    latitude + "",
                    CommomBehav.getDeviceId(getContext()),
                    "",
                    et_regional_chc_name.getText().toString().trim(),
                    et_regional_address.getText().toString().trim(),
                    et_regional_father_name.getText().toString().trim(),
                    langugaeId,
                    stringtownId,
                    Lgflag,
                    et_otp.getText().toString().trim());
            Service apiService = ApiUtils.getAPIService();
            apiService.getFarmerRegistation(cmnBehv.Encrypt(new Gson().toJson(registrationPojo),
                    CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String Stateres;
                    try {
                        if (response.body() != null) {
                            Stateres = CommomBehav.Decrypt(response.body().toString().toString(), CommomBehav.key);
                            RegistationPojo pojo = new Gson().fromJson(Stateres, RegistationPojo.class);
                            // Only a success status opens the two-step confirmation that leads to
                            // the login screen. Any other status shows the server message and
                            // leaves the form filled in for another try.
                            if (pojo.getStatus().equalsIgnoreCase("Success")) {
                                getAlertDialogActivityCall(pojo.getMessage(), "Success");

                            } else {
                                CommomBehav.showAlert(pojo.getMessage(), getActivity());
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

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK on the "Success" dialog opens
     * a second dialog with two registration strings joined by a newline, tagged "successMsg". OK
     * on that second dialog opens LoginActivity and finishes the host activity. Any other type
     * just closes.
     */
    public void getAlertDialogActivityCall(String message, final String type) {
        android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(getActivity());
        alertBuilder.setTitle(getActivity().getString(R.string.information));
        alertBuilder.setMessage(message);
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton(getActivity().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (type.equals("Success")) {
                    getAlertDialogActivityCall(getString(R.string.registration_msg) + "\n" + getString(R.string.registration_h), "successMsg");
                }
                if (type.equals("successMsg")) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            }
        });
        alertBuilder.setIcon(R.mipmap.information);
        alertBuilder.show();
    }

    /* Location handling */

    private boolean checkLocation() {
        // If location is off, the cmnBehv alert is shown. The return value re-reads the setting
        // rather than reusing the first check.
        if (!cmnBehv.isLocationEnabled(getActivity())) {
            cmnBehv.showAlert(getActivity());
        }
        return cmnBehv.isLocationEnabled(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[]
            permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 11 is the one passed to requestPermissions in onViewCreated.
        // grantResults[0] is the result for ACCESS_COARSE_LOCATION, the first permission in that
        // request.
        if (requestCode == 11) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Success Callback
                //Proceed ahead with the steps you want to perform after permission is granted
                checkLocation(); //call your method on success
                // Updates start here only if the client is already connected. Otherwise
                // onConnected starts them once the connection is made.
                if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                    startLocationUpdates();
                }
            } else {
                //Failure Callback
                //Inform user that you have not allowed permissions
                //Without these permissions specific feature will not work
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The client is built here, and onStart connects it. The fragment lifecycle runs
        // onViewCreated before onStart, so the client exists by the time connect is called. Either
        // the fine or the coarse permission is enough to skip the request.
        super.onViewCreated(view, savedInstanceState);
        /*---------Google Api Client Start---------*/
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Log.e("DB", "PERMISSION GRANTED");
            checkLocation();

        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 11);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting triggers either onConnected or onConnectionFailed later.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Without either location permission the method returns, and no updates are requested.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startLocationUpdates();
        // The last known location is used only to decide on the toast below. It is not copied into
        // latitude and longitude, so validation still waits for onLocationChanged.
        mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        // If there is no last location, startLocationUpdates is called again, which issues a
        // second request with a new LocationRequest.
        if (mLocation == null) {
            startLocationUpdates();
        }

        if (mLocation == null) {
            Toast.makeText(getActivity(),"Location not Detected",Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("Connection", "Connection Suspended");
        // A suspended connection is reconnected at once.
        mGoogleApiClient.connect();
    }

    /**
     * This is called when no connection can be established.
     * It also provides connection result, which we can note.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only the numeric error code is logged. No retry or user prompt follows, so the
        // coordinates stay at 0 and validation keeps showing the GPS message.
        Log.d("FailedConnection", "Connection failed. Error: "
                + connectionResult.getErrorCode());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The client is disconnected when it is either connected or still connecting, so a pending
        // connect is also dropped when the fragment stops.
        if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Requests high-accuracy fixes every two seconds, with this fragment as the listener. The
     * permission check is repeated because the method is called from more than one place.
     */
    protected void startLocationUpdates() {
        // Create the location request
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);
        // Request location updates
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
        Log.d("reque", "--->>>>");
    }

    @Override
    public void onLocationChanged(Location location) {
        String msg = "Updated Location: " +
                Double.toString(location.getLatitude()) + "," +
                Double.toString(location.getLongitude());
        // Each fix overwrites both coordinates, and registation() sends whatever values are newest
        // when it runs.
        latitude = location.getLatitude();
        longitude = location.getLongitude();

    }
}
