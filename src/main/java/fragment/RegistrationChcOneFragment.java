/*
 * Collects the second half of a private CHC registration and sends it as one encrypted request,
 * together with the first step's details passed to the constructor. onCreateView binds the views,
 * loads the establishment years and ID-proof types from the server, and builds the Google API
 * client whose location updates fill latitude and longitude. Checking a scheme-type radio sets
 * chcId and fetches that type's schemes into listItems and mSchemeStatusModel, which the
 * multi-choice dialog later ticks. Camera shots return through onActivityResult into one of two
 * Base64 strings, picked by browseClicked. On submit, validation checks the fields in a fixed
 * order and calls registation, asking first when the current position is more than 5 from the
 * given address; a success leads through two dialogs to LoginActivity.
 */
package fragment;

import Model.CommonPojo;
import Model.RegistationPojo;
import Model.SchemeStatusModel;
import Model.year.YearResPojo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;
import app.caltevik.com.caltevik.activity.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import requestpojo.CHCRegistrationGroupWisePojo;
import requestpojo.LanguageCodePojo;
import requestpojo.SchemesMasterPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;

import utils.CommomBehav;
import utils.MyTextView;

/**
 * Second step of the private CHC registration: password, establishment, scheme, ID proof, centre
 * photo and terms, sent with the details of RegistrationChcFragment.
 */
@SuppressLint("ValidFragment")
public class RegistrationChcOneFragment extends Fragment implements View.OnClickListener,
        com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Each tap starts a camera shot that becomes the centre photo, stored in encodedBase64 and
     * shown in mShowImage.
     */
    @BindView(R.id.mSelectPhotoBtn)
    Button mSelectPhoto;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.mShowImage)
    ImageView mShowImage;
    @BindView(R.id.schemeSpinner)
    Spinner schemeSpinner;
    @BindView(R.id.monthSpinner)
    Spinner monthSpinner;
    @BindView(R.id.yearSpinner)
    Spinner yearSpinner;
    @BindView(R.id.underSchemeRg)
    RadioGroup underSchemeRg;
    @BindView(R.id.centralRb)
    RadioButton centralRb;
    @BindView(R.id.stateRb)
    RadioButton stateRb;
    @BindView(R.id.privateRb)
    RadioButton privateRb;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_gstn_no)
    EditText et_gstn_no;
    @BindView(R.id.checkbox_terms)
    CheckBox checkbox_terms;
    @BindView(R.id.et_establishmentby)
    EditText et_establishmentby;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.underSchemeSpinner)
    Spinner underSchemeSpinner;
    @BindView(R.id.scheme_text)
    TextView scheme_text;
    @BindView(R.id.mTerms)
    MyTextView mTerms;
    /**
     * Each tap starts a camera shot stored in encodedbase64 as the ID-proof document; unlike the
     * centre photo, it is never shown.
     */
    @BindView(R.id.browseBtn)
    Button browseBtn;
    /**
     * Its rows come from idProofList, so a selected position is also an index into idProofListId;
     * position 0 is the placeholder.
     */
    @BindView(R.id.idProofSpinner)
    Spinner idProofSpinner;
    @BindView(R.id.termsLink)
    TextView termsLink;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    /**
     * The scheme type of the checked radio: "1" central, "2" state, "3" private; "0" before any.
     */
    public String chcId = "0";

    CommomBehav cmnBehv;
    /**
     * One dialog shared by every server call here; each response, failure and catch path dismisses
     * it.
     */
    ProgressDialog progressDialog;
    /**
     * Read from shared preferences under "langugaeId" and sent with every request; it is null if
     * nothing was stored under that key.
     */
    public String langugaeId;
    private SharedPreferences pref;
    private View rootView;

    /**
     * Set by the constructor. When it is null, validation skips the distance check and submits
     * with IsAbove5Km "false".
     */
    LatLng Totaladdress = null;
    /**
     * Centre photo (encodedBase64) and ID-proof document (encodedbase64), both camera shots.
     */
    String encodedBase64 = "";
    String encodedbase64 = "";
    /**
     * Set on each photo tap and read when the shot returns, to choose which of the two Base64
     * strings the shot fills.
     */
    private boolean browseClicked = false;
    /**
     * Request code given to the camera intent; onActivityResult acts only on results that carry
     * it.
     */
    private int REQUEST_CAMERA = 0;
    /**
     * Holds the pending task so that, once a permission is granted, onRequestPermissionsResult can
     * open the camera.
     */
    private String userChoosenTask;
    /**
     * Sent as the text "true" or "false"; validation assigns it right before each call to
     * registation.
     */
    private String IsAbove5Km = "true";

    /**
     * Scheme names shown as the dialog rows, index for index with mSchemeStatusModel; null until
     * getScheme succeeds and again after each radio change.
     */
    String[] listItems;
    /**
     * One entry per scheme with its key, name and a "true"/"false" tick; registation sends the
     * ticked keys and the dialog's Done button writes the ticked names.
     */
    private ArrayList<SchemeStatusModel> mSchemeStatusModel = new ArrayList<>();
    /**
     * Rows of yearSpinner: a placeholder at index 0, then the years from the server.
     */
    private List<String> establishmentyear = new ArrayList<>();
    /**
     * Names shown in idProofSpinner; idProofListId holds the matching keys at the same indexes,
     * both with a placeholder at 0.
     */
    ArrayList<String> idProofList = new ArrayList<>();
    ArrayList<String> idProofListId = new ArrayList<>();

    /**
     * Formats today's date so onCreateView can split out the current month and year.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Today's month (1 to 12) and four-digit year; both stay 0 if parsing fails, which turns off
     * the future-month check in validation.
     */
    private int month, currentYear;

    /**
     * Written only by onLocationChanged. Both stay 0 until the first fix, and validation treats
     * that pair as no location yet.
     */
    double latitude;
    double longitude;
    /**
     * Both intervals are in milliseconds, so the fused provider is asked for a fix about every two
     * seconds.
     */
    private long UPDATE_INTERVAL = 2000;
    private long FASTEST_INTERVAL = 2000;
    /**
     * Built in onCreateView, connected in onStart and disconnected in onStop; onConnected starts
     * the location updates.
     */
    private com.google.android.gms.common.api.GoogleApiClient mGoogleApiClient;

    public String Email, chcasId, societyName, establishedById, chcName, et_contactperson_name, et_mobileno;
    public String stringstateId, stringdistId, stringsubdistId, stringblockId, stringvillageId, et_address;
    public String et_pincode, et_regional_address, et_regional_chc_name, lgFlag, stringtownId;

    /**
     * The details of the first step. latlong is the geocoded address that the 5 km check measures
     * against; it may be null when the address could not be located.
     */
    public RegistrationChcOneFragment(String email, String chcasId, String societyName, String establishedById, String chcId,
                                      String name, String et_contactperson_name, String et_mobileno,
                                      String stringstateId, String stringdistId, String stringsubdistId,
                                      String stringblockId, String stringvillageId, String et_address,
                                      String et_pincode, String et_regional_address, String et_regional_chc_name,
                                      LatLng latlong, String lgFlag, String stringtownId) {
        this.Email = email;
        this.chcasId = chcasId;
        this.societyName = societyName;
        this.establishedById = establishedById;
        // The first step's value only lasts until a scheme-type radio is checked, which replaces
        // it with "1", "2" or "3".
        this.chcId = chcId;
        this.chcName = name;
        this.et_contactperson_name = et_contactperson_name;
        this.et_mobileno = et_mobileno;
        this.stringstateId = stringstateId;
        this.stringdistId = stringdistId;
        this.stringsubdistId = stringsubdistId;
        this.stringblockId = stringblockId;
        this.stringvillageId = stringvillageId;
        this.et_address = et_address;
        this.et_pincode = et_pincode;
        this.et_regional_address = et_regional_address;
        this.et_regional_chc_name = et_regional_chc_name;
        this.Totaladdress = latlong;
        this.lgFlag = lgFlag;
        this.stringtownId = stringtownId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_registration_chc_one, container, false);

        cmnBehv = new CommomBehav(getActivity());
        // The bind must follow the inflate and come before any bound view is used below, or those
        // fields would still be null.
        ButterKnife.bind(this, rootView);
        pref = cmnBehv.getSharedPref();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);

        // pref must be set before this read, which is why the CommomBehav instance is created
        // first.
        langugaeId = pref.getString("langugaeId", null);

        mSelectPhoto.setOnClickListener(this);
        browseBtn.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        scheme_text.setOnClickListener(this);
        termsLink.setOnClickListener(this);
        // OR-ing in the underline flag keeps whatever paint flags the view already had.
        termsLink.setPaintFlags(termsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        cmnBehv.setupUI(parentLayout, getActivity());

        // The schemes are picked in the dialog that scheme_text opens.
        underSchemeSpinner.setVisibility(View.GONE);
        schemeSpinner.setVisibility(View.GONE);
        scheme_text.setVisibility(View.GONE);
        // Prefills the establishment field with the society name given in the first step.
        et_establishmentby.setText(societyName);

        // Rows come from R.array.month. Validation treats position 0 as unselected and parses the
        // chosen row as a number for the future-month check.
        ArrayAdapter<CharSequence> monthAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.month, android.R.layout.simple_spinner_item);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(monthAdapter);

        try {
            // The text is split on "-" in dd-MM-yyyy order, so index 1 is the month (for March,
            // "03" parses to 3) and index 2 is the year.
            String currentdate[] = simpleDateFormat.format(new Date()).split("-");
            month = Integer.parseInt(currentdate[1]);
            currentYear = Integer.parseInt(currentdate[2]);
        } catch (Exception e) {
            Log.d("TAG", "" + e);
        }

        // Nothing connects here; onStart calls connect, and location updates begin only in
        // onConnected.
        mGoogleApiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        cmnBehv.checkPermission(getActivity());
        // A disabled location service only raises an alert; setup goes on, and validation blocks
        // submission until a fix arrives.
        if (!cmnBehv.isLocationEnabled(getActivity()))
            cmnBehv.showAlert(getActivity());

        underSchemeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new type drops the schemes of the previous one; a private CHC has none.
                scheme_text.setText(null);
                listItems = null;
                mSchemeStatusModel.clear();
                if (checkedId == R.id.privateRb) {
                    chcId = "3";
                    scheme_text.setVisibility(View.GONE);
                } else {
                    // Any checked id other than privateRb maps to "1" for centralRb and otherwise
                    // to "2", the state radio.
                    chcId = checkedId == R.id.centralRb ? "1" : "2";
                    scheme_text.setVisibility(View.VISIBLE);
                    // getScheme sends the current chcId, so chcId has to be assigned before this
                    // call.
                    if (CommomBehav.checkConnection(getActivity()))
                        getScheme();
                    else
                        CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                }
            }
        });

        // Years and ID-proof types are fetched once per view. Without a connection both spinners
        // stay empty, and validation then stops at the year check.
        if (cmnBehv.checkConnection()) {
            getYear();
            getIdProofType();
        } else {
            CommomBehav.showAlert(getString(R.string.internet_conection), getActivity());
        }

        return rootView;
    }

    /**
     * No output location is given, so the camera returns only a small bitmap in the "data" extra,
     * which onCaptureImageResult reads.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onClick(View view) {
        // Both photo buttons take one path; browseClicked records which one was tapped, so the
        // returned shot lands in the right string.
        switch (view.getId()) {
            case R.id.termsLink:
                CommomBehav.openWebView(getActivity());
                break;
            case R.id.mSelectPhotoBtn:
            case R.id.browseBtn:
                browseClicked = view.getId() == R.id.browseBtn;
                userChoosenTask = getString(R.string.take_photo);
                // When permissions are not granted yet, the camera is not opened here;
                // onRequestPermissionsResult opens it later, using userChoosenTask set just above.
                if (CommomBehav.checkPermissions(getActivity()))
                    cameraIntent();
                break;
            case R.id.scheme_text:
                showSchemeSelectionDialog();
                break;
            case R.id.btn_submit:
                // Submission needs a connection; without one only an alert is shown and no field
                // is checked.
                if (cmnBehv.checkConnection())
                    validation();
                else
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                break;
        }
    }

    /**
     * Fetches the schemes of the current chcId. Each request in this class is the Gson JSON of a
     * request object, encrypted with CommomBehav.key, followed by "@" and the device id; the
     * response body is decrypted with the same key and then parsed.
     */
    public void getScheme() {
        try {
            progressDialog.show();
            SchemesMasterPojo schemesMasterPojo = new SchemesMasterPojo(langugaeId, chcId);
            String req = cmnBehv.Encrypt(new Gson().toJson(schemesMasterPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            ApiUtils.getAPIService().getScheme(req).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String commonPojoString = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo commonPojo = new Gson().fromJson(commonPojoString, CommonPojo.class);
                            // On success both lists are rebuilt in server order. On another status
                            // they stay as the radio listener left them, null and empty, so the
                            // dialog has no rows.
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                // listItems and mSchemeStatusModel stay aligned with the dialog rows.
                                listItems = new String[commonPojo.getData().size()];
                                mSchemeStatusModel.clear();
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    mSchemeStatusModel.add(new SchemeStatusModel(commonPojo.getData().get(i).getKey(), commonPojo.getData().get(i).getValue(), "false"));
                                    listItems[i] = commonPojo.getData().get(i).getValue();
                                }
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
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Loads the establishment years into yearSpinner, with a placeholder first row.
     */
    public void getYear() {
        try {
            progressDialog.show();
            LanguageCodePojo languageCodePojo = new LanguageCodePojo(langugaeId);
            String req = cmnBehv.Encrypt(new Gson().toJson(languageCodePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            ApiUtils.getAPIService().getYear(req).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String commonPojoString = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            YearResPojo yearResPojo = new Gson().fromJson(commonPojoString, YearResPojo.class);
                            if (yearResPojo.getStatus().equalsIgnoreCase("Success")) {
                                establishmentyear.clear();
                                // The placeholder sits at index 0, so validation can treat
                                // position 0 as no year chosen. Example: six years from the server
                                // give six rows, the placeholder and the last five.
                                establishmentyear.add(getResources().getString(R.string.establishment_year_place_holder));
                                // As on the branch screen, the server's first year is skipped.
                                for (int i = 1; i < yearResPojo.getData().size(); i++) {
                                    establishmentyear.add(String.valueOf(yearResPojo.getData().get(i).getYear()));
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, establishmentyear);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                yearSpinner.setAdapter(adapter);
                            } else {
                                // A non-success status, an empty body, an exception or a network
                                // failure all show the same loading-error alert.
                                cmnBehv.getAlertDialogSingleButton(getResources().getString(R.string.loading_error));
                            }
                        } else {
                            cmnBehv.getAlertDialogSingleButton(getResources().getString(R.string.loading_error));
                        }
                        progressDialog.dismiss();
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

    /**
     * Loads the ID-proof types; both lists are emptied before the call so a repeated load does not
     * duplicate rows.
     */
    public void getIdProofType() {
        try {
            progressDialog.show();
            idProofList.clear();
            idProofListId.clear();
            LanguageCodePojo languageCodePojo = new LanguageCodePojo(langugaeId);
            String req = cmnBehv.Encrypt(new Gson().toJson(languageCodePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            ApiUtils.getAPIService().getCHCIDProofTypeMaster(req).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String commonPojoString = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo commonPojo = new Gson().fromJson(commonPojoString, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    idProofList.add(commonPojo.getData().get(i).getValue());
                                    idProofListId.add(commonPojo.getData().get(i).getKey());
                                }
                                // The placeholder is inserted at index 0 of both lists after the
                                // loop, shifting every server entry up one. Example: types with
                                // keys a and b land at positions 1 and 2, so position 2 sends b.
                                idProofList.add(0, getString(R.string.select_id_proof));
                                idProofListId.add(0, "0");
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, idProofList);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                idProofSpinner.setAdapter(adapter);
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
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * The shot goes to the ID-proof document when it was taken through browseBtn, else it is the
     * centre photo and is shown.
     */
    private void onCaptureImageResult(Intent data) {
        // The bitmap from the "data" extra; data must not be null here, which holds for a
        // successful plain capture intent.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        // Scaled with CommomBehav.getResizedBitmap and the size 150 before encoding, which keeps
        // the Base64 text small.
        thumbnail = cmnBehv.getResizedBitmap(thumbnail, 150);

        ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, byteArray);
        // Base64.DEFAULT wraps the text with line breaks; the string is stored and sent as
        // produced here.
        String encoded = Base64.encodeToString(byteArray.toByteArray(), Base64.DEFAULT);

        if (browseClicked) {
            encodedbase64 = encoded;
        } else {
            encodedBase64 = encoded;
            mShowImage.setVisibility(View.VISIBLE);
            mShowImage.setImageBitmap(thumbnail);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed shot changes neither Base64 string, so an earlier photo is kept.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }
    }

    /**
     * Checks the form in a fixed order; the first failing rule shows its alert and nothing is
     * sent. Any exception thrown during the checks is caught and nothing is shown.
     */
    void validation() {
        try {
            // The password is trimmed and must be at least 8 characters with a capital, a small
            // letter, a digit and a special character, each tested by a CommomBehav helper.
            String password = et_password.getText().toString().trim();
            if (password.length() == 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_password));
            } else if (password.length() < 8) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.password_atleast_minumum_eigth_characters));
            } else if (!CommomBehav.checkAtleastOneCapital(password)) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.password_contains_one_capital_letter));
            } else if (!CommomBehav.checkAtleastOneSmall(password)) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.password_must_contains_atleast_one_small_letter));
            } else if (!CommomBehav.checkatleastforonedigit(password)) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.password_must_contain_one_number));
            } else if (!CommomBehav.checkforatleastonespecialcharacter(password)) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.password_must_contain_atleast_one_special_character));
            } else if (et_confirm_password.getText().toString().trim().length() == 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_confirm_password));
            } else if (!password.equals(et_confirm_password.getText().toString().trim())) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.password_match_with_confirm_password));
            } else if (yearSpinner.getSelectedItemPosition() <= 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_year));
            } else if (monthSpinner.getSelectedItemPosition() == 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_month));
            } else if (currentYear == Integer.parseInt(yearSpinner.getSelectedItem().toString())
                    && Integer.parseInt(monthSpinner.getSelectedItem().toString()) > month) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.future_month_cannot_be_selected));
            } else if (encodedBase64.equalsIgnoreCase("")) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_id_proof_pic));
            } else if (underSchemeRg.getCheckedRadioButtonId() == -1) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_under_scheme));
            } else if ((scheme_text.getVisibility() == View.VISIBLE) && (scheme_text.getText().toString().trim().length() == 0)) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_scheme));
            } else if (idProofSpinner.getSelectedItemPosition() <= 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_id_proof));
            } else if (encodedbase64.equalsIgnoreCase("")) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_id_proof_document));
            } else if (!checkbox_terms.isChecked()) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.accept_the_agreement));
            } else if (latitude == 0 && longitude == 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.gps_getting));
            } else if (Totaladdress != null && cmnBehv.distance(latitude, longitude, Totaladdress.latitude, Totaladdress.longitude) > 5) {
                // Beyond 5 km of the given address the user must confirm; "No" sends nothing.
                new android.app.AlertDialog.Builder(getActivity())
                        .setTitle("Information")
                        .setMessage(getString(R.string.distance_beyond_five_kms) + "\n" + getString(R.string.do_you_want_to_register))
                        .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (CommomBehav.checkConnection(getActivity())) {
                                    // After the user confirms, the request is flagged as above 5
                                    // and sent, provided a connection is still there.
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
                // Reached when the address is within 5 or could not be located.
                IsAbove5Km = "false";
                registation(IsAbove5Km);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Builds the registration request from this step's fields and the constructor's values and
     * posts it encrypted. The argument is stored on the request through setIsAbove5Km.
     */
    public void registation(String IsAbove5Km) {
        try {
            // Keys of the ticked schemes parsed as integers; for a private CHC the model is empty,
            // so the list is empty.
            ArrayList<Integer> listOfId = new ArrayList<>();
            for (int i = 0; i < mSchemeStatusModel.size(); i++)
                if (mSchemeStatusModel.get(i).getStatus().equalsIgnoreCase("true"))
                    listOfId.add(Integer.parseInt(mSchemeStatusModel.get(i).getKey()));

            progressDialog.show();
            // One timestamp names both image files, so the ID-proof and centre photo file names
            // share the same number.
            long time = System.currentTimeMillis();
            // The spinner position indexes idProofListId directly, which works because both have
            // the placeholder at index 0; validation has already ruled out position 0.
            CHCRegistrationGroupWisePojo registationRequest = new CHCRegistrationGroupWisePojo(chcasId, "idproof" + time + ".png",
                    idProofListId.get(idProofSpinner.getSelectedItemPosition()), encodedbase64, Email, chcName, chcId,
                    "chc" + time + ".png", et_address, stringstateId, stringdistId, stringblockId, stringsubdistId, stringvillageId,
                    String.valueOf(longitude), String.valueOf(latitude), et_contactperson_name, et_mobileno, et_pincode,
                    CommomBehav.md5(et_password.getText().toString().trim()).replace("\n", ""),
                    yearSpinner.getSelectedItem().toString().trim(), monthSpinner.getSelectedItem().toString().trim(), "0",
                    encodedBase64, cmnBehv.getDeviceId(), establishedById, et_gstn_no.getText().toString().trim(),
                    listOfId, establishedById, "", et_regional_chc_name, et_regional_address, "", langugaeId, lgFlag, stringtownId);
            registationRequest.setIsAbove5Km(IsAbove5Km);

            // Same envelope as every other request: encrypted JSON, then "@" and the device id.
            String req = cmnBehv.Encrypt(new Gson().toJson(registationRequest), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            ApiUtils.getAPIService().getRegistation(req).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String registrationResponse = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            RegistationPojo pojo = new Gson().fromJson(registrationResponse, RegistationPojo.class);
                            // Only a "Success" status (any letter case) starts the two-dialog
                            // chain; any other status shows the server's message and the user
                            // stays on this form.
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
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * As after the farmer registration: the server's message, then the login hint, then LoginActivity.
     */
    public void getAlertDialogActivityCall(String message, final String type) {
        // A non-cancelable dialog whose OK button moves on according to type.
        android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(getActivity());
        alertBuilder.setTitle(getActivity().getString(R.string.information));
        alertBuilder.setMessage(message);
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton(getActivity().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // OK on the "Success" dialog opens a second dialog with the registration hints,
                // typed "successMsg".
                if (type.equals("Success")) {
                    getAlertDialogActivityCall(getString(R.string.registration_msg) + "\n" + getString(R.string.registration_h), "successMsg");
                }
                // OK on the "successMsg" dialog opens LoginActivity and finishes the host
                // activity; for any other type OK just closes the dialog.
                if (type.equals("successMsg")) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            }
        });
        alertBuilder.setIcon(R.mipmap.information);
        alertBuilder.show();
    }

    void showSchemeSelectionDialog() {
        // The dialog opens with nothing ticked, so the model starts unticked too and the chosen
        // schemes' text is cleared.
        scheme_text.setText(null);
        // Resetting every tick keeps the model in step with a dialog opened with no checked items.
        for (int i = 0; i < mSchemeStatusModel.size(); i++)
            mSchemeStatusModel.get(i).setStatus("false");
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(getString(R.string.select_scheme));
        // Passing null for the checked array opens every row unticked; listItems must already be
        // filled by getScheme for rows to appear.
        alertDialog.setMultiChoiceItems(listItems, null, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // which is the row index, valid for mSchemeStatusModel because both were filled in
                // the same order by getScheme.
                mSchemeStatusModel.get(which).setStatus(isChecked ? "true" : "false");
            }
        });
        alertDialog.setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The ticked schemes' names, joined with commas in list order.
                String values = "";
                for (int i = 0; i < mSchemeStatusModel.size(); i++)
                    if (mSchemeStatusModel.get(i).getStatus().equalsIgnoreCase("true"))
                        values = values.length() > 0 ? values + "," + mSchemeStatusModel.get(i).getValue() : mSchemeStatusModel.get(i).getValue();
                // Written only on Done; after Cancel the text stays empty from the reset above, so
                // validation asks for a scheme again.
                scheme_text.setText(values);
            }
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        alertDialog.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 123 is handled; on a grant the camera opens if the pending task is
        // taking a photo.
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChoosenTask.equals(getString(R.string.take_photo)))
                        cameraIntent();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects each time the fragment becomes visible; onConnected then requests the location
        // updates.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnecting stops the updates, so latitude and longitude keep their last values while
        // the fragment is stopped.
        if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended connection is simply reconnected, and onConnected then requests the updates
        // again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        // Only logs the error code; no updates arrive, so validation keeps asking for a fix.
        Log.d("FailedConnection", "Connection failed. Error: " + connectionResult.getErrorCode());
    }

    /**
     * Asks the fused provider for high-accuracy fixes at the intervals set above, delivered to
     * onLocationChanged.
     */
    protected void startLocationUpdates() {
        LocationRequest mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);
        // Fine or coarse permission is enough; without either no updates are requested and the
        // coordinates stay 0.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || android.support.v4.app.ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix overwrites both fields, so validation and registation use the latest position
        // received.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }
}
