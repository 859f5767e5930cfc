/*
 * Second step of a government CHC branch registration. It takes the details gathered earlier
 * through its constructor, lets the user pick an establishment month and year, a CHC type and its
 * schemes, take a photo and accept the terms, then submits everything as one encrypted request.
 * onCreateView binds the views and starts two lookups, one for CHC types and one for years.
 * Choosing a type triggers a scheme lookup whose results feed the multi-choice scheme dialog
 * through the shared mSchemeStatusModel list. A Google API client streams location fixes into
 * latitude and longitude, which validation compares with the address point before registation
 * sends the request; every server call encrypts Gson JSON with CommomBehav.key, appends "@" and
 * the device id, and decrypts the string reply with the same key.
 */
package fragment;

import Model.CommonPojo;
import Model.RegistationPojo;
import Model.SchemeStatusModel;
import Model.year.YearResPojo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import requestpojo.GovernmentAddBranchPojo;
import requestpojo.LanguageCodePojo;
import requestpojo.SchemesMasterPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;

import utils.CommomBehav;
import utils.MyTextView;

/**
 * The constructor takes arguments, so the lint check that fragments have a public no-argument
 * constructor is suppressed. The class is its own click, connection and location listener.
 */
@SuppressLint("ValidFragment")
public class GovernmentChcRegistrationOne extends Fragment implements View.OnClickListener,
        com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and are null before
     * that call.
     */
    @BindView(R.id.activity_main)
    RelativeLayout parentLayout;

    @BindView(R.id.mTerms)
    MyTextView mTerms;

    @BindView(R.id.mSelectPhotoBtn)
    Button mSelectPhoto;

    @BindView(R.id.mShowImage)
    ImageView mShowImage;

    @BindView(R.id.underSchemeSpinner)
    Spinner underSchemeSpinner;
    @BindView(R.id.schemeSpinner)
    Spinner schemeSpinner;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.checkbox_terms)
    CheckBox checkbox_terms;

    @BindView(R.id.monthSpinner)
    Spinner monthSpinner;
    @BindView(R.id.yearSpinner)
    Spinner yearSpinner;

    @BindView(R.id.termsLink)
    TextView termsLink;

    @BindView(R.id.scheme_text)
    TextView scheme_text;

    /**
     * Holds the key of the chosen CHC type from chcListid, or "0" when the placeholder is chosen.
     * The type spinner listener sets it together with chcId.
     */
    public String underRadioBtnSelected = "";

    /**
     * CHC type key sent to the scheme lookup in getScheme; "0" means no type is chosen.
     */
    public String chcId = "0";

    CommomBehav cmnBehv;

    /**
     * Reference point for the branch address, passed into the constructor. validation measures the
     * current fix against it.
     */
    LatLng Totaladdress = null;
    /**
     * Base64 of the PNG form of the captured photo. It stays empty until onCaptureImageResult
     * runs, and validation refuses to submit while it is empty.
     */
    String encodedBase64 = "";
    String encodedbase64 = "";
    String schemeId = "0";

    /**
     * Scheme labels and keys from getScheme, each with a placeholder prepended at index 0. They
     * therefore run one position ahead of listItems and mSchemeStatusModel.
     */
    ArrayList<String> schemeList = new ArrayList<>();
    ArrayList<String> schemeListId = new ArrayList<>();

    ArrayList<String> listOfSchemeIds = new ArrayList<>();
    /**
     * CHC type labels and keys kept in parallel. Index 0 is the placeholder with key "0", so a
     * spinner position maps straight to its key.
     */
    ArrayList<String> chcList = new ArrayList<>();
    ArrayList<String> chcListid = new ArrayList<>();

    /**
     * Holds one entry per scheme in server order, with its key, label and a "true"/"false" status
     * string. The dialog toggles these entries by index, and registation sends the keys marked
     * "true".
     */
    private ArrayList<SchemeStatusModel> mSchemeStatusModel = new ArrayList<>();


    /**
     * Used only to split today's date into its day, month and year parts.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Current month (1 to 12) and current year, parsed in onCreateView. validation uses them to
     * reject a future month within the current year.
     */
    private int month, currentYear;

    /**
     * Request code passed to startActivityForResult for the camera and checked again in
     * onActivityResult.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;//gallery=1;camera=0;
    /**
     * Label of the pending action. After a permission grant it is compared with the take-photo
     * text to decide whether to reopen the camera.
     */
    private String userChoosenTask;

    private boolean browseClicked = false;
    /**
     * Far-from-address flag sent to the server. It is overwritten with "true" or "false" just
     * before each registation call.
     */
    private String IsAbove5Km = "true";
    // Declaring a Location Manager
    private LocationManager locationManager;

    Dialog dialog;
    /**
     * Scheme labels for the multi-choice dialog, in the same order as mSchemeStatusModel. It is
     * null until a scheme lookup succeeds and is reset to null on every type change.
     */
    String[] listItems;

    /**
     * Latest fix from onLocationChanged. Both values stay 0 until the first update, and validation
     * treats that as no fix yet.
     */
    double latitude;
    double longitude;

    /**
     * Update intervals in milliseconds for the location request built in startLocationUpdates.
     */
    private long UPDATE_INTERVAL = 2000;
    private long FASTEST_INTERVAL = 2000;
    private LocationRequest mLocationRequest;
    private com.google.android.gms.common.api.GoogleApiClient mGoogleApiClient;

    private Location mLocation;

    private List<String> establishmentyear = new ArrayList<>();

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    CommomBehav commomBehav;

    public String Email;
    private String LoginID;
    private String UserID;
    private String UserType;
    private String ID;
    String chcName;
    String et_contactperson_name;
    String et_mobileno;
    public String stringstateId;
    public String stringdistId;
    public String stringsubdistId;
    public String stringvillageId;


    public String stringblockId;
    public String et_address;
    public String et_pincode;
    public String et_regional_chc_name;
    public String et_regional_address;

    ProgressDialog progressDialog;
    public String langugaeId;

    /**
     * Captures the values collected earlier. The id strings are parsed to int only at submit time
     * in registation, so a non-numeric id surfaces there and not here.
     */
    public GovernmentChcRegistrationOne(String email, String loginID, String userID, String userType, String id,
                                        String name, String et_contactperson_name, String et_mobileno,
                                        String stringstateId, String stringdistId, String stringsubdistId,
                                        String stringblockId, String stringvillageId, String et_address,
                                        String et_pincode, String et_regional_address, String et_regional_chc_name,
                                        LatLng latlong) {
        this.Email = email;
        this.LoginID = loginID;
        this.UserID = userID;
        this.UserType = userType;
        this.ID = id;
        this.chcName = name;
        this.et_contactperson_name = et_contactperson_name;
        this.et_mobileno = et_mobileno;
        this.stringstateId = stringstateId;
        this.stringdistId = stringdistId;
        this.stringsubdistId = stringsubdistId;
        this.stringvillageId = stringvillageId;

        this.stringblockId = stringblockId;
        this.et_address = et_address;
        this.et_pincode = et_pincode;
        this.et_regional_chc_name = et_regional_chc_name;
        this.et_regional_address = et_regional_address;
        this.Totaladdress = latlong;
    }

    private View rootView;

    /**
     * Shows a non-cancelable information dialog whose OK button swaps in
     * AllGovernmentBranchesFragment through cmnBehv.fragmentCall. It is reached only after a
     * successful registration.
     */
    public void getAlertDialogActivityCall(String message) {

        android.app.AlertDialog ad = new android.app.AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.information))
                .setMessage(message)
                .setCancelable(false).setPositiveButton(getActivity().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        cmnBehv.fragmentCall(new AllGovernmentBranchesFragment(), getFragmentManager());


                    }
                }).setIcon(R.mipmap.information).show();



    }



    /**
     * Builds the screen, wires listeners, reads the current month and year, prepares the location
     * client and, when online, starts the type and year lookups that fill the two spinners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.government_chc_registration_one_layout, container, false);

        // cmnBehv must exist before the shared preferences are read from it. ButterKnife.bind must
        // run before any view field is touched.
        cmnBehv = new CommomBehav(getActivity());
        ButterKnife.bind(this, rootView);

        pref = cmnBehv.getSharedPref();
        editor = pref.edit();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);

        // Language id saved in preferences; it is sent with every lookup and with the
        // registration, and is null if it was never stored.
        langugaeId = pref.getString("langugaeId", null);


        mSelectPhoto.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        scheme_text.setOnClickListener(this);

        mTerms.setOnClickListener(this);

        scheme_text.setOnClickListener(this);

        termsLink.setOnClickListener(this);

        // OR-ing in the underline flag keeps the paint flags already set on the link.
        termsLink.setPaintFlags(termsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        cmnBehv.setupUI(parentLayout, getActivity());

        try {
            // With the pattern dd-MM-yyyy, splitting on "-" gives day, month and year, so index 1
            // is the month and index 2 the year. For a day formatted as "07-03-…" the month
            // becomes 3. A failure is only logged and leaves both values at 0.
            String currentdate[] = simpleDateFormat.format(new Date()).split("-");
            month = Integer.parseInt(currentdate[1]);
            currentYear = Integer.parseInt(currentdate[2]);
        } catch (Exception e) {
            Log.d("TAG", "" + e);
        }


        // The client is only built here. onStart connects it, and onConnected then starts location
        // updates.
        mGoogleApiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API)
                .build();
        // Asks cmnBehv about permissions, then warns through checkLocation when location services
        // are off.
        cmnBehv.checkPermission(getActivity());
        checkLocation(); //check whether location service is enable or not in your  phone


        // Reacts to a CHC type choice by resetting the scheme state and, for keys "1" to "4",
        // fetching that type's schemes. Position i indexes chcListid, which getchcType fills in
        // the same order as the spinner's adapter. Key "1" is the only case that shows scheme_text
        // so the user can pick schemes; keys "2" to "4" still fetch schemes but keep the picker
        // hidden.
        underSchemeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                         @Override
                                                         public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                                             try {
                                                                 // When the placeholder is chosen, the type, the
                                                                 // selected-schemes text and the dialog items are
                                                                 // cleared without any network call.
                                                                 if (chcListid.get(i).equalsIgnoreCase("0")) {
                                                                     underRadioBtnSelected = "0";
                                                                     schemeSpinner.setSelection(0);
                                                                     schemeSpinner.setVisibility(View.GONE);

                                                                     scheme_text.setVisibility(View.GONE);

                                                                     scheme_text.setText(null);
                                                                     schemeId = "0";
                                                                     chcId = "0";
                                                                     listItems = null;
                                                                 } else if (chcListid.get(i).equalsIgnoreCase("1")) {
                                                                     underRadioBtnSelected = chcListid.get(i);
                                                                     schemeSpinner.setVisibility(View.GONE);

                                                                     scheme_text.setVisibility(View.VISIBLE);

                                                                     scheme_text.setText(null);
                                                                     chcId = chcListid.get(i);


                                                                     listItems = null;
                                                                     schemeId = "0";

                                                                     // The lookup runs only when connected. Otherwise an
                                                                     // alert is shown and the scheme state stays cleared.
                                                                     if (CommomBehav.checkConnection(getActivity()))
                                                                         getScheme();
                                                                     else
                                                                         CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                                                 } else if (chcListid.get(i).equalsIgnoreCase("2")) {
                                                                     underRadioBtnSelected = chcListid.get(i);
                                                                     schemeSpinner.setSelection(0);
                                                                     schemeSpinner.setVisibility(View.GONE);

                                                                     scheme_text.setVisibility(View.GONE);

                                                                     scheme_text.setText(null);
                                                                     schemeId = "0";
                                                                     chcId = chcListid.get(i);
                                                                     listItems = null;


                                                                     if (CommomBehav.checkConnection(getActivity()))
                                                                         getScheme();
                                                                     else
                                                                         CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                                                 } else if (chcListid.get(i).equalsIgnoreCase("3")) {
                                                                     underRadioBtnSelected = chcListid.get(i);
                                                                     schemeSpinner.setSelection(0);
                                                                     schemeSpinner.setVisibility(View.GONE);

                                                                     scheme_text.setVisibility(View.GONE);
                                                                     chcId = chcListid.get(i);
                                                                     scheme_text.setText(null);
                                                                     schemeId = "0";

                                                                     listItems = null;

                                                                     if (CommomBehav.checkConnection(getActivity()))
                                                                         getScheme();
                                                                     else
                                                                         CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                                                 } else if (chcListid.get(i).equalsIgnoreCase("4")) {
                                                                     underRadioBtnSelected = chcListid.get(i);
                                                                     schemeSpinner.setSelection(0);
                                                                     schemeSpinner.setVisibility(View.GONE);

                                                                     scheme_text.setVisibility(View.GONE);
                                                                     chcId = chcListid.get(i);

                                                                     scheme_text.setText(null);
                                                                     schemeId = "0";

                                                                     listItems = null;

                                                                     if (CommomBehav.checkConnection(getActivity()))
                                                                         getScheme();
                                                                     else
                                                                         CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                                                 }
                                                             } catch (Exception e) {
                                                                 // Exceptions thrown in the branches above are
                                                                 // swallowed without any message to the user.
                                                                 e.getMessage();
                                                             }

                                                         }

                                                         @Override
                                                         public void onNothingSelected(AdapterView<?> adapterView) {

                                                         }
                                                     }

        );

        // Types and years load only when online. Otherwise ChcDashboardFragment is passed to
        // cmnBehv.getAlertDialogFragmentCall along with the connection message.
        if (cmnBehv.checkConnection()) {
            getchcType();
            getYear();
        } else {
            cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(), getFragmentManager());
        }

        return rootView;
    }

    private void cameraIntent()//Camera
    {
        // No output file is set on the capture intent, so the camera returns only a small bitmap
        // in the result extras under "data", which onCaptureImageResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }


    /**
     * Dispatches taps on the terms link, the photo button, the scheme text and the submit button.
     * All other views are ignored.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.termsLink:
                CommomBehav.openWebView(getActivity());
                break;
            case R.id.mSelectPhotoBtn:
                // The camera opens at once only if checkPermissions reports true. Otherwise
                // userChoosenTask lets onRequestPermissionsResult open it after a grant.
                boolean result = CommomBehav.checkPermissions(getActivity());
                userChoosenTask = getString(R.string.take_photo);
                if (result)
                    cameraIntent();

                break;


            case R.id.scheme_text:
                showImplementSelectionDialog();
                break;

            case R.id.btn_submit:
                // Submission starts with validation, which either shows the first failing rule or
                // goes on to registation.
                if (cmnBehv.checkConnection())
                    validation();
                else
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                break;

        }
    }

    /**
     * Fetches the schemes for the current chcId and language, rebuilding schemeList, schemeListId,
     * listItems and mSchemeStatusModel from the reply. It is called from the type spinner listener
     * after chcId has been set.
     */
    public void getScheme() {
        try {

            // The status list is emptied before the request, so a failed or non-success reply
            // leaves no selectable schemes for the dialog.
            listOfSchemeIds.clear();
            mSchemeStatusModel.clear();
            progressDialog.show();
            final SchemesMasterPojo schemesMasterPojo = new SchemesMasterPojo(langugaeId, chcId);
            // Request format shared by every call in this class: encrypted JSON, then "@", then
            // the device id.
            String req = cmnBehv.Encrypt(new Gson().toJson(schemesMasterPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            ApiUtils.getAPIService().getScheme(req).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String commonPojoString = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo commonPojo = new Gson().fromJson(commonPojoString, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                // listItems is sized to the reply and filled in the same loop as
                                // mSchemeStatusModel, so dialog index i and model index i always
                                // name the same scheme. Every status starts as "false".
                                listItems = new String[commonPojo.getData().size()];
                                schemeList.clear();
                                schemeListId.clear();

                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    schemeList.add(commonPojo.getData().get(i).getValue());
                                    schemeListId.add(commonPojo.getData().get(i).getKey());
                                    mSchemeStatusModel.add(new SchemeStatusModel(commonPojo.getData().get(i).getKey(), commonPojo.getData().get(i).getValue(), "false"));
                                    listItems[i] = commonPojo.getData().get(i).getValue();
                                }

                                // The placeholder is inserted only after the loop, which shifts
                                // schemeList and schemeListId by one relative to listItems.
                                schemeList.add(0, getString(R.string.select_scheme));
                                schemeListId.add(0, "0");
                            }
                            // A non-success status only dismisses the progress dialog, with no
                            // alert.
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }

                    } catch (Exception e) {
                        // Decryption or parsing errors end in showAlertExit with the
                        // invalid-request text.
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network failures are only logged, and the scheme lists stay empty.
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
     * Loads the establishment years for the current language into yearSpinner. It shares the
     * single progressDialog with the other lookups.
     */
    public void getYear() {
        try {
            progressDialog.show();
            final LanguageCodePojo languageCodePojo = new LanguageCodePojo(langugaeId);
            String req = cmnBehv.Encrypt(new Gson().toJson(languageCodePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            ApiUtils.getAPIService().getYear(req).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String commonPojoString = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            YearResPojo yearResPojo = new Gson().fromJson(commonPojoString, YearResPojo.class);
                            if (yearResPojo.getStatus().equalsIgnoreCase("Success")) {
                                // The list is rebuilt with the placeholder at position 0, which
                                // validation treats as no year chosen. Every later entry must
                                // parse as an int when the form is validated.
                                establishmentyear.clear();
                                establishmentyear.add(getResources().getString(R.string.establishment_year_place_holder));
                                for (int i = 1; i < yearResPojo.getData().size(); i++) {
                                    establishmentyear.add(String.valueOf(yearResPojo.getData().get(i).getYear()));
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, establishmentyear);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                yearSpinner.setAdapter(adapter);
                            } else {
                                // A non-success status, a missing body, a parse error and a
                                // network failure all show the same loading_error alert.
                                cmnBehv.getAlertDialogSingleButton(getResources().getString(R.string.loading_error));
                            }
                            progressDialog.dismiss();
                        } else {
                            cmnBehv.getAlertDialogSingleButton(getResources().getString(R.string.loading_error));
                            progressDialog.dismiss();
                        }

                    } catch (Exception e) {
                        cmnBehv.getAlertDialogSingleButton(getResources().getString(R.string.loading_error));

                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    cmnBehv.getAlertDialogSingleButton(getResources().getString(R.string.loading_error));
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            cmnBehv.getAlertDialogSingleButton(getResources().getString(R.string.loading_error));
            progressDialog.dismiss();
        }
    }

    //Underschemes
    public void getchcType() {
        // Fetches the CHC types for langugaeId with the "G" code, fills chcList and chcListid, and
        // attaches them to underSchemeSpinner.
        try {
            progressDialog.show();
            final LanguageCodePojo chcTypePojo = new LanguageCodePojo(langugaeId, "G");
            String req = cmnBehv.Encrypt(new Gson().toJson(chcTypePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            ApiUtils.getAPIService().getChcType(req).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String commonPojoString = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo commonPojo = new Gson().fromJson(commonPojoString, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                // Labels and keys are appended in the same order. A placeholder is
                                // then inserted at index 0 of both lists, so spinner positions and
                                // keys stay aligned.
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    chcList.add(commonPojo.getData().get(i).getValue());

                                    chcListid.add(commonPojo.getData().get(i).getKey());
                                }
                                chcList.add(0, getString(R.string.select_scheme));
                                chcListid.add(0, "0");

                                ArrayAdapter<String> chcUnderAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, chcList);
                                chcUnderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                underSchemeSpinner.setAdapter(chcUnderAdapter);
                            } else {
                                // A non-success reply shows the server's own message.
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
                    // Network failures are only logged before the progress dialog is dismissed.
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
     * Shows cmnBehv's location alert when location is off, then returns the re-checked state.
     */
    private boolean checkLocation() {
        if (!cmnBehv.isLocationEnabled(getActivity()))
            cmnBehv.showAlert(getActivity());
        return cmnBehv.isLocationEnabled(getActivity());
    }


    /**
     * Turns the camera thumbnail into the Base64 photo sent at submit time. It also saves a JPEG
     * copy to external storage and shows a preview.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        // The thumbnail is passed through getResizedBitmap with 150 before any encoding.
        thumbnail = cmnBehv.getResizedBitmap(thumbnail, 150);

        // The same bitmap is encoded twice: the JPEG bytes at quality 90 go to the file, and the
        // PNG bytes go to encodedBase64 for the request.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);


        ByteArrayOutputStream byteArray = new ByteArrayOutputStream();

        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, byteArray);

        byte[] byteArrayImage = byteArray.toByteArray();


        // The file is named after the current time in milliseconds and placed at the external
        // storage root.
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        // encodedBase64 is set before the file write, so a failed write, which is only printed,
        // still leaves the photo ready to submit. Base64.DEFAULT wraps its output with line
        // breaks.
        encodedBase64 = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The preview appears whenever browseClicked is false.
        if (!browseClicked) {
            mShowImage.setVisibility(View.VISIBLE);
            mShowImage.setImageBitmap(thumbnail);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result is handled. Canceled results and other request codes are
        // ignored, so encodedBase64 keeps its previous value.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }
    }

    /**
     * Checks the form in a fixed order and shows only the first failing rule: year, month, a
     * future month within the current year, photo, CHC type, schemes when the picker is visible,
     * terms, and a GPS fix. Only if all of these pass does it decide, by distance, whether to ask
     * for confirmation before registation.
     */
    void validation() {
        try {
            if (yearSpinner.getSelectedItemPosition() == 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_year));
            } else if (monthSpinner.getSelectedItemPosition() == 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_month));
            } else if (currentYear == Integer.parseInt(yearSpinner.getSelectedItem().toString())) {
                if (Integer.parseInt(monthSpinner.getSelectedItem().toString()) > month)
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.future_month_cannot_be_selected));
                else if (encodedBase64 != null && encodedBase64.equalsIgnoreCase("")) {

                    cmnBehv.getAlertDialogSingleButton(getString(R.string.select_id_proof_pic));


                } else if (underSchemeSpinner.getSelectedItemPosition() == 0) {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.select_under_scheme));

                } else if ((scheme_text.getVisibility() == View.VISIBLE) && (scheme_text.getText().toString().trim().length() == 0)) {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_scheme));

                } else if (!checkbox_terms.isChecked()) {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.accept_the_agreement));

                } else if (latitude == 0 && longitude == 0) {
                    // Both coordinates at 0 means onLocationChanged has not delivered a fix yet.
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.gps_getting));

                } else {

                    // When cmnBehv.distance from the current fix to Totaladdress exceeds 5, the
                    // user must confirm with Yes before registation runs with "true"; No just
                    // closes the dialog. Otherwise registation runs at once with "false".
                    if (cmnBehv.distance(latitude, longitude, Totaladdress.latitude, Totaladdress.longitude) > 5) {

                        android.app.AlertDialog ad = new android.app.AlertDialog.Builder(getActivity())
                                .setTitle("Information")
                                .setMessage(getString(R.string.distance_beyond_five_kms) + "\n" + getString(R.string.do_you_want_to_register))
                                .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        if (CommomBehav.checkConnection(getActivity())) {
                                            IsAbove5Km = "true";
                                            registation(IsAbove5Km);
                                        } else
                                            CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                    }

                                }).setIcon(R.mipmap.information).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {


                                    }
                                }).show();

                    } else {
                        if (CommomBehav.checkConnection(getActivity())) {
                            IsAbove5Km = "false";
                            registation(IsAbove5Km);
                        } else
                            CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                    }
                }
            } else {
                // For any other year the future-month rule is skipped, but the remaining checks
                // run in the same order.
                if (encodedBase64 != null && encodedBase64.equalsIgnoreCase("")) {

                    cmnBehv.getAlertDialogSingleButton(getString(R.string.select_id_proof_pic));

                } else if (underSchemeSpinner.getSelectedItemPosition() == 0) {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.select_under_scheme));

                } else if ((scheme_text.getVisibility() == View.VISIBLE) && (scheme_text.getText().toString().trim().length() == 0)) {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_scheme));
                } else if (!checkbox_terms.isChecked()) {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.accept_the_agreement));

                } else if (latitude == 0 && longitude == 0) {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.gps_getting));
                } else {
                    if (cmnBehv.distance(latitude, longitude, Totaladdress.latitude, Totaladdress.longitude) > 5) {
                        android.app.AlertDialog ad = new android.app.AlertDialog.Builder(getActivity())
                                .setTitle("Information")
                                .setMessage(getString(R.string.distance_beyond_five_kms) + "\n" + getString(R.string.do_you_want_to_register))
                                .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        if (CommomBehav.checkConnection(getActivity())) {
                                            IsAbove5Km = "true";
                                            registation(IsAbove5Km);
                                        } else
                                            CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                    }

                                }).setIcon(R.mipmap.information).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {


                                    }
                                }).show();

                    } else {
                        if (CommomBehav.checkConnection(getActivity())) {
                            IsAbove5Km = "false";
                            registation(IsAbove5Km);
                        } else
                            CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception here, such as a failed parse, is dropped without feedback.
            e.getMessage();
        }
    }


    /**
     * For request code 123, it opens the camera when the first result is a grant and the pending
     * task is the take-photo label. Other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case 123:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChoosenTask.equals(getString(R.string.take_photo)))
                        cameraIntent();
                }
                break;
        }
    }

    /**
     * Connects the location client each time the fragment becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Disconnects in either the connected or the connecting state, pairing with connect in
     * onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Starts location updates when fine or coarse location permission is held. It also reads the
     * last known location and shows a toast when there is none.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || android.support.v4.app.ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
            // The last known location is only checked for null and is not copied into latitude or
            // longitude; only onLocationChanged sets those.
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

    /**
     * Logs the suspension and reconnects right away.
     */
    @Override
    public void onConnectionSuspended(int i) {
        Log.d("Connection", "Connection Suspended");
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        Log.d("FailedConnection", "Connection failed. Error: " + connectionResult.getErrorCode());
    }

    // Trigger new location updates at interval
    protected void startLocationUpdates() {

        // Requests high-accuracy updates every 2000 ms, delivered to this fragment's
        // onLocationChanged.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);
        // Request location updates
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || android.support.v4.app.ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Updates are requested only when fine or coarse location permission is held.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            Log.d("reque", "--->>>>");
        }
    }

    @Override
    public void onLocationChanged(Location location) {

        String msg = "Updated Location: " +
                Double.toString(location.getLatitude()) + "," +
                Double.toString(location.getLongitude());
        // Each update overwrites the fix that validation and registation read.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    /**
     * Builds and sends the registration request from the constructor values, the form state and
     * the latest fix. The flag argument marks whether the user confirmed a far-from-address
     * submission.
     */
    public void registation(String IsAbove5Km) {
        try {
            // Parses the ids captured by the constructor. A non-numeric id jumps to the outer
            // catch, which ends in showAlertExit.
            int districtId = Integer.parseInt(stringdistId);
            int villageId = Integer.parseInt(stringvillageId);
            int subDistId = Integer.parseInt(stringsubdistId);
            int blockId = Integer.parseInt(stringblockId);
            ArrayList<Integer> listOfId = new ArrayList<>();
            try {
                // Collects the integer keys of schemes marked "true". For keys 4, 7 and 9 with
                // statuses true, false and true, the result is [4, 9]. A bad key is logged and
                // stops collection, keeping the ids gathered so far.
                if (mSchemeStatusModel.size() > 0)
                    for (int i = 0; i < mSchemeStatusModel.size(); i++)
                        if (mSchemeStatusModel.get(i).getStatus().equalsIgnoreCase("true"))
                            listOfId.add(Integer.parseInt(mSchemeStatusModel.get(i).getKey()));
            } catch (Exception e) {
                Log.d("TAG", "" + e);
            }

            progressDialog.show();
            // The request carries longitude and latitude as strings, the Base64 photo with a
            // time-based .png name, the stored AccessToken (empty if absent), the scheme ids, and
            // the trimmed year and month labels.
            final GovernmentAddBranchPojo registationRequest = new GovernmentAddBranchPojo(0, LoginID, 0,
                    0, chcName, et_address, Integer.parseInt(stringstateId), districtId, subDistId, blockId, villageId, et_contactperson_name, et_address, et_mobileno, Email, "", et_pincode, String.valueOf(longitude), String.valueOf(latitude), "", "", langugaeId
                    , encodedBase64, "chc" + System.currentTimeMillis() + ".png", pref.getString("AccessToken", ""), listOfId, yearSpinner.getSelectedItem().toString().trim(), monthSpinner.getSelectedItem().toString().trim());

            registationRequest.setIsAbove5Km(IsAbove5Km);

            String req = cmnBehv.Encrypt(new Gson().toJson(registationRequest), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            ApiUtils.getAPIService().BranchRegistration(req).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String registrationResponse = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            RegistationPojo loginPojo = new Gson().fromJson(registrationResponse, RegistationPojo.class);

                            // On success the server message goes to getAlertDialogActivityCall,
                            // whose OK button leads to the branch list. Any other status shows the
                            // message in place.
                            if (loginPojo.getStatus().equalsIgnoreCase("Success")) {
                                getAlertDialogActivityCall(loginPojo.getMessage());

                            } else {
                                CommomBehav.showAlert(loginPojo.getMessage(), getActivity());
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
     * Opens the multi-choice scheme picker over listItems. It records ticks in mSchemeStatusModel
     * and writes the chosen labels into scheme_text when Done is pressed.
     */
    void showImplementSelectionDialog() {
        // Opening the picker resets every status to "false" and clears scheme_text, matching the
        // null checked array below, so each opening starts from no selection.
        listOfSchemeIds.clear();
        scheme_text.setText(null);
        for (int i = 0; i < mSchemeStatusModel.size(); i++) {
            SchemeStatusModel statusModel = mSchemeStatusModel.get(i);
            statusModel.setStatus("false");
            mSchemeStatusModel.set(i, statusModel);
        }
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        //Set alert title
        alertDialog.setTitle(getString(R.string.select_scheme));
        //set multiple choice items for alert dialog
        alertDialog.setMultiChoiceItems(listItems, null, new DialogInterface.OnMultiChoiceClickListener() {
            // which is the row index. It is valid for mSchemeStatusModel because listItems was
            // filled in the same order.
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                try {
                    if (isChecked) {
                        SchemeStatusModel model = mSchemeStatusModel.get(which);
                        model.setStatus("true");
                        mSchemeStatusModel.set(which, model);
                    } else if (!isChecked) {
                        SchemeStatusModel model = mSchemeStatusModel.get(which);
                        model.setStatus("false");
                        mSchemeStatusModel.set(which, model);
                    }

                } catch (Exception e) {
                    Log.d("TAG", " " + e);
                }
            }
        });

        //alert dialog positive button
        alertDialog.setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Builds a comma-separated list of the checked labels. For A, B and C with
                // statuses true, false and true, index 0 gives "A", index 1 adds nothing, and
                // index 2 gives "A,C". Cancel leaves the toggled statuses in the model while
                // scheme_text stays empty, which validation rejects whenever scheme_text is
                // visible.
                try {
                    String values = "";
                    for (int i = 0; i < mSchemeStatusModel.size(); i++) {
                        if (i > 0 && i < mSchemeStatusModel.size()) {
                            if (mSchemeStatusModel.get(i).getStatus().equalsIgnoreCase("true") && values.trim().length() > 0)
                                values = values + "," + mSchemeStatusModel.get(i).getValue();
                            else if (mSchemeStatusModel.get(i).getStatus().equalsIgnoreCase("true") && values.trim().length() == 0)
                                values = mSchemeStatusModel.get(i).getValue();
                        } else {
                            if (mSchemeStatusModel.get(i).getStatus().equalsIgnoreCase("true"))
                                values = mSchemeStatusModel.get(i).getValue();
                        }
                    }
                    scheme_text.setText(values.replace("", ""));

                } catch (Exception e) {
                    Log.d("TAG", " " + e);
                }
            }
        });

        //alert dialog negative button
        alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

            }
        });

        //Show alert dialog
        dialog = alertDialog.create();
        // The dialog is kept in the dialog field after it is shown.
        dialog.show();
    }
}
