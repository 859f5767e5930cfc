/*
 * Lets the signed-in centre review and edit its profile: getCHCProfileDetail loads the stored
 * record into chcDetailPojo and the text fields, then chains getState, getDistic, and gettown and
 * getSubDist, with getVillage following a sub-district pick, preselecting the stored code at each
 * level. Every request sends JSON encrypted with CommomBehav.key plus "@" and the device id, and
 * every reply is decrypted before Gson parses it. A camera or gallery photo becomes base64 PNG in
 * encodedBase64, and the fused location client keeps writing the device position into latitude and
 * longitude. The update button runs validation, which geocodes the chosen place and sends the
 * update through userProfileUpdate only when that place is within 5 of the device fix. The chained
 * replies dereference chcDetailPojo, so the profile must load before the location lists.
 */
package fragment;

import Model.ChcDetailModel;
import Model.ChcDetailPojo;
import Model.CommonPojo;
import Model.RegistationPojo;
import Model.StatePojo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import java.util.ArrayList;
import java.util.List;

import requestpojo.CHCUpdateRegistrationGroupWisePojo;
import requestpojo.DistrictMasterPojo;
import requestpojo.LanguageCodePojo;
import requestpojo.SubDistrictMasterPojo;
import requestpojo.TokenPojo;
import requestpojo.TownMasterPojo;
import requestpojo.VillageMasterPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

public class ChcUpdateProfileFragment extends Fragment implements View.OnClickListener, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private View view;
    /**
     * Helper for shared preferences, dialogs, permission checks, bitmap resizing, geocoding and
     * distance. commomBehav below is a second instance built the same way and used only for the
     * success alert after an update.
     */
    CommomBehav cmnBehv;
    /**
     * Read from the preference key "langugaeId" in onCreateView and sent with every master-data
     * request; it is null when that key was never stored.
     */
    public String langugaeId;
    /**
     * One dialog shared by all requests in this class. Each reply handler dismisses it, so when
     * gettown and getSubDist run together, the first reply hides it while the other request is
     * still open.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.mSelectPhotoBtn)
    Button mSelectPhoto;

    @BindView(R.id.et_chc_name)
    EditText et_chc_name;
    @BindView(R.id.et_contactperson_name)
    EditText et_contactperson_name;
    @BindView(R.id.et_gstn_no)
    EditText et_gstn_no;

    @BindView(R.id.stateSpinner)
    Spinner stateSpinner;
    @BindView(R.id.vilageSpinner)
    Spinner vilageSpinner;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_mobileno)
    EditText et_mobileno;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_pincode)
    EditText et_pincode;
    @BindView(R.id.btn_update_profile)
    Button btn_update_profile;
    @BindView(R.id.mShowImage)
    ImageView mShowImage;
    @BindView(R.id.subdistrictSpinner)
    Spinner subdistrictSpinner;
    @BindView(R.id.typeRg)
    RadioGroup typeRg;
    @BindView(R.id.urban)
    RadioButton urban;
    @BindView(R.id.rural)
    RadioButton rural;

    @BindView(R.id.districtSpinner)
    Spinner districtSpinner;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to pick
     * the camera or gallery handler.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * File name of the photo already on the server, taken from getCHCCenterPhoto.
     * userProfileUpdate sends it as the file name when no new photo was picked.
     */
    String tempB;

    /**
     * Base64 of the PNG bytes of the latest picked photo. An empty value means no new photo, which
     * makes userProfileUpdate reuse tempB as the file name.
     */
    String encodedBase64 = "";
    /**
     * Label of the last chosen photo action, compared with string resources in the 123 permission
     * reply.
     */
    private String userChoosenTask;
    /**
     * Set only in onCaptureImageResult; validation reads whether it is empty.
     */
    String changedencodedBase64 = "";

    /**
     * Each label list pairs with the code list of the same level: the label at index i belongs to
     * the code at index i. Index 0 holds the "select" placeholder with code "0", so a spinner
     * position maps straight to a code through get(position).
     */
    ArrayList<String> stateList = new ArrayList<String>();
    ArrayList<String> distList = new ArrayList<String>();
    ArrayList<String> stateId = new ArrayList<String>();
    ArrayList<String> distId = new ArrayList<String>();

    ArrayList<String> Subdist = new ArrayList<String>();
    ArrayList<String> SubdistId = new ArrayList<String>();

    ArrayList<String> blockList = new ArrayList<String>();
    ArrayList<String> blockListId = new ArrayList<String>();
    ArrayList<String> vilageList = new ArrayList<String>();
    ArrayList<String> vilageListid = new ArrayList<String>();

    /**
     * stringblockId is never reassigned in this class, so getVillage always receives "0" as the
     * block code. clearTown and clearVillage reset stringtownId and stringvillageId to "0", and
     * both are passed into the update request's constructor.
     */
    public String stringsubdistId = "0", stringblockId = "0", stringvillageId = "0", stringtownId, townname;


    boolean firstvisit = false, firstvisitvillage = false;

    /**
     * Built in onCreateView, connected in onStart and disconnected in onStop; onConnected then
     * registers for location updates.
     */
    private com.google.android.gms.common.api.GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    @BindView(R.id.subdistrictlayout)
    LinearLayout subdistrictlayout;
    @BindView(R.id.villagelayout)
    LinearLayout villagelayout;
    @BindView(R.id.chc_type)
    EditText chc_type;
    @BindView(R.id.establishedBy)
    EditText establishedBy;

    @BindView(R.id.townlayout)
    LinearLayout townlayout;


    @BindView(R.id.townSpinner)
    Spinner townSpinner;
    CommomBehav commomBehav;
    /**
     * validation sets this to "false" just before it calls userProfileUpdate, and the request
     * carries it as a string.
     */
    private String IsAbove5Km = "true";
    /**
     * Profile returned by getCHCProfileDetail. Its codes are what each list reply preselects and
     * what isAddressChanged compares against.
     */
    ChcDetailPojo chcDetailPojo;
    private Location mLocation;
    private LocationManager locationManager;
    /**
     * Written by onLocationChanged. Both equal to 0 means no fix yet, which validation refuses.
     * userProfileUpdate may replace them with the geocoded position of the typed address.
     */
    double latitude, longitude;

    /**
     * 2 * 1000 milliseconds is 2 seconds, the same as FASTEST_INTERVAL, so updates are requested
     * every 2 seconds and accepted no faster.
     */
    private long UPDATE_INTERVAL = 2 * 1000;
    private long FASTEST_INTERVAL = 2000;
    /**
     * previousTownID receives the stored town code in showDefaultData.
     */
    private String previousblockid = "", previousTownID = "";

    /**
     * Town labels and town codes, kept in step by index like the other lists, with the "--Select
     * Town--" placeholder at 0.
     */
    ArrayList<String> townlist = new ArrayList<>();
    ArrayList<String> townListid = new ArrayList<>();
    /**
     * Built in validation as "state,district,village" for rural or "state,district,town" for urban
     * from the spinner labels, then geocoded.
     */
    private String Totaladdress;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, binds views and reads preferences. It also builds the dialog and
        // the location client but does not connect the client, since onStart does that.
        view = inflater.inflate(R.layout.chc_update_registration_layout, container, false);
        // Must run before any bound view is used; every @BindView field is null until then.
        ButterKnife.bind(this, view);
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        // The editor is used after a successful update to store UserName and IncompleteProfile.
        editor = pref.edit();
        langugaeId = pref.getString("langugaeId", null);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        commomBehav = new CommomBehav(getActivity());
        // Registers this fragment for connect, suspend and failure callbacks on the fused location
        // API. The connection itself starts in onStart.
        mGoogleApiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API)
                .build();

        // Asks the helper to check permissions, then prompts to turn on location services if they
        // are off. The boolean from checkLocation is not used here.
        cmnBehv.checkPermission(getActivity());
        checkLocation();
        return view;
    }


    /**
     * The camera result carries a small bitmap under the extra "data". It is resized through
     * getResizedBitmap with 150 and encoded twice: JPEG at quality 90 for a local file, and PNG at
     * 100, base64-encoded, for the upload.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap bm = (Bitmap) data.getExtras().get("data");
        bm = cmnBehv.getResizedBitmap(bm, 150);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);

        ByteArrayOutputStream byteArrayOutputStream1 = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream1);
        byte[] byteArray = byteArrayOutputStream1.toByteArray();

        // The local file is named with the current time in milliseconds plus ".jpg", in the root
        // of external storage.
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        encodedBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
        // Every camera photo is the new photo of the centre. validation() refuses the update when
        // the address changed and changedencodedBase64 is still empty.
        changedencodedBase64 = encodedBase64;
        FileOutputStream fo;
        // Write errors are only logged; the preview and the base64 value are still set, so the
        // upload does not depend on this file.
        try {
            destination.createNewFile();

            fo = new FileOutputStream(destination);
            fo.write(byteArrayOutputStream.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mShowImage.setVisibility(View.VISIBLE);
        mShowImage.setImageBitmap(bm);
    }

    /**
     * Loads the full bitmap from the picked content URI. The preview shows a copy resized with
     * 200, but the base64 upload encodes the unresized bitmap as PNG.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Bitmap resizedBm = cmnBehv.getResizedBitmap(bm, 200);
        mShowImage.setImageBitmap(resizedBm);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Only encodedBase64 is set on this path; changedencodedBase64 keeps whatever value it
        // had.
        encodedBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

        mShowImage.setVisibility(View.VISIBLE);
    }


    /**
     * Shows a three-item dialog. A tapped item is identified by comparing its text with the same
     * string resources, so the labels and the comparisons must stay in step.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.take_photo), getString(R.string.choose_from_library), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.add_photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // userChoosenTask is stored before the permission result is checked, so
                // onRequestPermissionsResult can still read the choice when the intent is not
                // started here.
                boolean result = CommomBehav.checkPermissions(getActivity());
                if (items[item].equals(getString(R.string.take_photo))) {
                    userChoosenTask = getString(R.string.take_photo);
                    if (result)
                        cameraIntent();
                } else if (items[item].equals(getString(R.string.choose_from_library))) {
                    userChoosenTask = getString(R.string.choose_from_library);
                    if (result)
                        galleryIntent();
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void galleryIntent() {
        // The permission request is made only when neither READ_EXTERNAL_STORAGE nor
        // WRITE_EXTERNAL_STORAGE is granted. If either one is granted, the chooser opens directly.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(
                getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && android.support.v4.app.ActivityCompat.checkSelfPermission(
                getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Code 13 brings the reply back to this fragment's onRequestPermissionsResult, which
            // opens the gallery again on a grant.
            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    13);
        } else {
            Log.e("DB", "PERMISSION GRANTED");
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The result returns under SELECT_FILE and goes to onSelectFromGalleryResult.
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), SELECT_FILE);
        }
    }


    private void cameraIntent() {
        // Without CAMERA permission the fragment requests it under code 12; the 12 branch of
        // onRequestPermissionsResult then calls this method again.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(
                getContext(), android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 12);
        } else {
            Log.e("DB", "PERMISSION GRANTED");
            // No output URI is given, so the camera returns only a thumbnail bitmap in the result
            // extras, which is what onCaptureImageResult reads.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }


    /**
     * Resets the district lists to the placeholder alone and attaches a new adapter, so the
     * spinner shows only the "select" item.
     */
    public void clearDistrict() {
        distId.clear();
        distList.clear();
        distList.add(0, getString(R.string.select_district));
        distId.add(0, "0");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, distList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(dataAdapter);
    }

    /**
     * Same reset for the sub-district level, leaving code "0" at index 0.
     */
    public void clearSubDistrict() {
        Subdist.clear();
        SubdistId.clear();
        Subdist.add(0, getString(R.string.select_subdistrict));
        SubdistId.add(0, "0");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, Subdist);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subdistrictSpinner.setAdapter(dataAdapter);
    }


    /**
     * The town placeholder is a literal string, not a resource like the other levels, and must
     * match the one written in gettown. stringtownId also goes back to "0".
     */
    public void clearTown() {
        townlist.clear();
        townListid.clear();
        stringtownId = "0";
        townlist.add(0, "--Select Town--");
        townListid.add(0, "0");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, townlist);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        townSpinner.setAdapter(dataAdapter);
    }

    /**
     * Resets the village lists and stringvillageId to "0" before attaching a fresh adapter.
     */
    public void clearVillage() {
        vilageList.clear();
        vilageListid.clear();
        stringvillageId = "0";
        vilageList.add(0, getString(R.string.select_village));
        vilageListid.add(0, "0");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, vilageList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vilageSpinner.setAdapter(dataAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the profile only when connected. Otherwise the alert helper receives a new
        // ChcDashboardFragment together with the connection message.
        if (CommomBehav.checkConnection(getActivity()))
            getCHCProfileDetail();
        else
            cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(), getFragmentManager());

        // Position 0 is the placeholder and clears every lower level. Any other position fetches
        // districts for the code at the same index in stateId.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    clearDistrict();
                    clearSubDistrict();
                    clearVillage();
                    clearTown();
                } else {
                    String statecode = stateId.get(position);
                    if (CommomBehav.checkConnection(getActivity())) {
                        getDistic(langugaeId, statecode);
                    } else {
                        CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Rural shows the sub-district and village rows and hides the town row; urban does the
        // reverse. The typeRg.check call in the profile reply fires this listener, so the rows
        // follow the stored flag.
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

        // Both buttons route to onClick, which dispatches on the view id.
        mSelectPhoto.setOnClickListener(this);
        btn_update_profile.setOnClickListener(this);

    }


    /**
     * Sends the access token and language. On "Success" it fills the fields, locks some of them,
     * checks the urban or rural radio button and starts the state request. On any other status, or
     * an empty body, it shows the HTTP response message.
     */
    public void getCHCProfileDetail() {
        try {
            progressDialog.show();
            Service mAPIService = ApiUtils.getAPIService();
            TokenPojo tokenPojo = new TokenPojo(pref.getString("AccessToken", null), langugaeId);
            // Request format used throughout: the JSON is encrypted with CommomBehav.key, then "@"
            // and the device id are appended.
            mAPIService.getChcDetail(CommomBehav.Encrypt(new Gson().toJson(tokenPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Replies can arrive after the fragment is detached; returning early avoids
                    // touching views or getString without an activity.
                    if (!isAdded()) return;
                    try {
                        if (response.body() != null) {
                            String res = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            Log.e("USR_INFO: ", res);
                            chcDetailPojo = new Gson().fromJson(res, ChcDetailPojo.class);
                            if (chcDetailPojo.getStatus().equalsIgnoreCase("Success")) {

                                showDefaultData(chcDetailPojo.getData());
                                // Passing false disables mobile, email, pincode, type and
                                // established-by. Name, contact person, address and GST number
                                // stay editable.
                                setFiledDisabled(false);
                                progressDialog.dismiss();
                                // A trimmed flag of "U" in any case selects urban, and every other
                                // value selects rural.
                                if (chcDetailPojo.getData().getlG_Flag().trim().equalsIgnoreCase("U"))
                                    typeRg.check(R.id.urban);
                                else
                                    typeRg.check(R.id.rural);

                                // getState is chained here, after chcDetailPojo is set, because
                                // the list replies preselect from it.
                                getState();
                            } else {
                                progressDialog.dismiss();
                                CommomBehav.showAlert(response.message(), getActivity());

                            }

                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());

                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        String message = e.getMessage();
                        CommomBehav.showAlert(e.getMessage(), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (!isAdded()) return;
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Appending "" turns each value into a String for setText; a null value shows as the text
     * "null".
     */
    void showDefaultData(ChcDetailModel chcDetailModel) {
        et_chc_name.setText(chcDetailModel.getCHCName() + "");
        et_contactperson_name.setText(chcDetailModel.getContactPersonName() + "");
        et_mobileno.setText(chcDetailModel.getContactPersonMobile() + "");
        et_email.setText(chcDetailModel.getEmail() + "");
        et_address.setText(chcDetailModel.getAddress() + "");
        et_pincode.setText(chcDetailModel.getPincode() + "");
        chc_type.setText(chcDetailModel.getCHCTypeCategoryName() + "");
        establishedBy.setText(chcDetailModel.getEstablishedByName() + "");
        et_gstn_no.setText(chcDetailModel.getGSTNo() + "");
        // Keeps the stored photo name so an update without a new photo can send it back unchanged.
        tempB = chcDetailModel.getCHCCenterPhoto();
        // Glide loads the stored photo asynchronously from the server photo path followed by the
        // stored file name.
        Glide.with(getActivity()).load("http://app-server.example/photos/" + chcDetailModel.getCHCCenterPhoto()).into(mShowImage);
        previousTownID = chcDetailModel.getTown_CODE();
    }

    /**
     * The parameter goes straight to setEnabled, so false disables the five fields in spite of the
     * method name.
     */
    void setFiledDisabled(boolean isEnabled) {
        et_mobileno.setEnabled(isEnabled);
        et_email.setEnabled(isEnabled);
        et_pincode.setEnabled(isEnabled);
        chc_type.setEnabled(isEnabled);
        establishedBy.setEnabled(isEnabled);
    }


    /**
     * Clears every label and code list before the request, but not the adapters. The reply
     * rebuilds the state list, preselects the stored state and then requests districts for the
     * stored state code.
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
            Service mAPIService = ApiUtils.getAPIService();
            String lang = langugaeId;
            LanguageCodePojo languageCodePojo = new LanguageCodePojo(lang);

            mAPIService.getState(CommomBehav.Encrypt(new Gson().toJson(languageCodePojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (!isAdded()) return;
                    try {
                        if (response.body() != null) {
                            String res = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            StatePojo statePojo = new Gson().fromJson(res, StatePojo.class);


                            if (statePojo.getStatus().equalsIgnoreCase("Success")) {
                                // Server items are added first and the placeholder is inserted at
                                // 0 afterwards. For example, two states A and B give stateList
                                // [select, A, B] and stateId ["0", codeA, codeB].
                                for (int i = 0; i < statePojo.getData().size(); i++) {
                                    stateList.add(statePojo.getData().get(i).getState_Name());
                                    stateId.add(statePojo.getData().get(i).getState_Code());
                                }


                                stateList.add(0, getString(R.string.select_state));
                                stateId.add(0, "0");


                                // Creating adapter for spinner
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, stateList);
                                // Drop down layout style - list view with radio button
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // attaching data adapter to spinner
                                stateSpinner.setAdapter(dataAdapter);
                                // Selects the stored state code through setDataInSpinner; when no
                                // code matches, the spinner stays on the placeholder.
                                if (chcDetailPojo != null)
                                    setDataInSpinner(stateId, stateSpinner, chcDetailPojo.getData().getState_CODE());

                            } else {
                                CommomBehav.showAlert(statePojo.getMessage(), getActivity());
                            }

                            progressDialog.dismiss();
                            // Runs whatever the status was and reads chcDetailPojo without a null
                            // check. A NullPointerException here lands in the catch below, which
                            // shows invalid_request.
                            getDistic(langugaeId, chcDetailPojo.getData().getState_CODE());

                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        String message = e.getMessage();
                        // showAlertExit is used for exceptions in the list requests, whereas the
                        // profile request uses showAlert with the exception message.
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (!isAdded()) return;

                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            String message = e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }

    }


    /**
     * clearDistrict runs first so the spinner shows only the placeholder while the request is
     * open. A successful reply rebuilds districts, empties the lower lists, installs the district
     * listener and preselects the stored district.
     */
    public void getDistic(final String langId, final String stateCodeStr) {
        try {
            clearDistrict();
            progressDialog.show();
            Service mAPIService = ApiUtils.getAPIService();
            final DistrictMasterPojo districtMasterPojo = new DistrictMasterPojo(langId, stateCodeStr);
            mAPIService.getDistic(CommomBehav.Encrypt(new Gson().toJson(districtMasterPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (!isAdded()) return;
                    try {
                        if (response.body() != null) {
                            String res = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo commonPojo = new Gson().fromJson(res, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {

                                distId.clear();
                                distList.clear();
                                // The backing lists are refilled below and a new adapter is
                                // attached, so invalidate alone does not show the new items.
                                districtSpinner.invalidate();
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
                                // The village adapter wraps vilageList itself, which was just
                                // cleared, so it must be notified or the spinner would keep
                                // drawing the old rows.
                                if (vilageSpinner.getAdapter() != null)
                                    ((ArrayAdapter) vilageSpinner.getAdapter()).notifyDataSetChanged();

                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, distList);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                districtSpinner.setAdapter(dataAdapter);

                                // The listener is replaced on each successful reply. A
                                // non-placeholder pick starts both gettown and getSubDist for that
                                // district, because either row may be shown depending on the urban
                                // or rural choice.
                                districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (position == 0) {
                                            clearSubDistrict();
                                            clearVillage();
                                            clearTown();
                                        } else {
                                            String distcode = distId.get(position);
                                            if (CommomBehav.checkConnection(getActivity())) {
                                                gettown(langugaeId, distcode);
                                                getSubDist(langugaeId, distcode);
                                            } else {
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> arg0) {

                                    }
                                });

                                if (chcDetailPojo != null) {
                                    setDataInSpinner(distId, districtSpinner, chcDetailPojo.getData().getDistrict_CODE());
                                }
                            } else {
                                CommomBehav.showAlert(commonPojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                            // These follow-up requests always use the stored district code, not
                            // the spinner's current choice, and run even when the status was not
                            // "Success".
                            if (!chcDetailPojo.getData().getDistrict_CODE().isEmpty()) {
                                gettown(langugaeId, chcDetailPojo.getData().getDistrict_CODE());
                                getSubDist(langugaeId, chcDetailPojo.getData().getDistrict_CODE());

                            }
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        String message = e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (!isAdded()) return;

                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            String message = e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }


    /**
     * Clears the sub-district level, then requests sub-districts for distcode. A successful reply
     * rebuilds the list, empties the village lists, installs the sub-district listener and
     * preselects the stored sub-district.
     */
    public void getSubDist(final String langId, final String distcode) {
        try {
            clearSubDistrict();
            progressDialog.show();
            Service mAPIService = ApiUtils.getAPIService();
            SubDistrictMasterPojo subDistrictMasterPojo = new SubDistrictMasterPojo(langId, distcode);
            mAPIService.getSubDistrictMaster(CommomBehav.Encrypt(new Gson().toJson(subDistrictMasterPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (!isAdded()) return;
                    try {
                        if (response.body() != null) {
                            String res = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo commonPojo = new Gson().fromJson(res, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                Subdist.clear();
                                SubdistId.clear();
                                subdistrictSpinner.invalidate();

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
                                if (vilageSpinner.getAdapter() != null)
                                    ((ArrayAdapter) vilageSpinner.getAdapter()).notifyDataSetChanged();
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, Subdist);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                subdistrictSpinner.setAdapter(dataAdapter);

                                subdistrictSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (position == 0) {
                                            clearVillage();
                                        } else {

                                            if (CommomBehav.checkConnection(getActivity())) {
                                                // SubdistId holds more than the placeholder whenever
                                                // a real position is picked, so this guard only
                                                // skips calls made while the list has just the
                                                // placeholder.
                                                if (SubdistId.size() > 1) {
                                                    // Village requests pass stringblockId, which stays
                                                    // "0" in this class, as the block code.
                                                    getVillage(langugaeId, SubdistId.get(position), stringblockId);
                                                }
                                            } else {
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> arg0) {

                                    }
                                });
                                // Preselecting the stored sub-district can trigger the listener
                                // above and so load its villages.
                                if (chcDetailPojo != null) {
                                    setDataInSpinner(SubdistId, subdistrictSpinner, chcDetailPojo.getData().getSubDistrict_CODE());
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
                        String message = e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (!isAdded()) return;

                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            String message = e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }


    /**
     * The langugaeId parameter shadows the field of the same name. The list is cleared before the
     * request, and a successful reply refills it and preselects the stored village.
     */
    public void getVillage(final String langugaeId, final String subDistcode, final String blockcode) {
        try {
            progressDialog.show();
            clearVillage();
            Service mAPIService = ApiUtils.getAPIService();
            // The constructor takes language, block and then sub-district, an order that differs
            // from this method's parameter order.
            VillageMasterPojo villageMasterPojo = new VillageMasterPojo(langugaeId, blockcode, subDistcode);
            mAPIService.getVillageMaster(CommomBehav.Encrypt(new Gson().toJson(villageMasterPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (!isAdded()) return;

                    try {
                        if (response.body() != null) {
                            String res = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo commonPojo = new Gson().fromJson(res, CommonPojo.class);


                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                vilageList.clear();
                                vilageListid.clear();
                                vilageSpinner.invalidate();
                                // Whether or not the server returned villages, the list ends with
                                // the placeholder at index 0. An empty reply leaves only that
                                // placeholder.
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

                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, vilageList);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                vilageSpinner.setAdapter(dataAdapter);
                                // Reads chcDetailPojo without a null check; an exception here goes
                                // to the catch and shows invalid_request.
                                setDataInSpinner(vilageListid, vilageSpinner, chcDetailPojo.getData().getVillage_CODE());

                            } else if (commonPojo.getData() == null || commonPojo.getData().size() == 0) {
                                clearVillage();
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        String message = e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (!isAdded()) return;
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            String message = e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Clears the town lists and notifies the current adapter before the request, so old towns
     * disappear while loading. A successful reply rebuilds the list and preselects the stored
     * town.
     */
    public void gettown(final String langugaeId, final String distcode) {
        try {
            townlist.clear();
            townListid.clear();
            if (townSpinner.getAdapter() != null)
                ((ArrayAdapter) townSpinner.getAdapter()).notifyDataSetChanged();
            progressDialog.show();
            Service mAPIService = ApiUtils.getAPIService();
            TownMasterPojo townMasterPojo = new TownMasterPojo(langugaeId, distcode);
            mAPIService.getTownMaster(CommomBehav.Encrypt(new Gson().toJson(townMasterPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (!isAdded()) return;
                    try {
                        if (response.body() != null) {
                            String res = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            Log.e("res: ", res);
                            CommonPojo commonPojo = new Gson().fromJson(res, CommonPojo.class);

                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                townlist.clear();
                                townListid.clear();
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    townlist.add(commonPojo.getData().get(i).getValue());
                                    townListid.add(commonPojo.getData().get(i).getKey());

                                }
                                // Must stay the same literal as in clearTown so that both paths
                                // show one placeholder text.
                                townlist.add(0, "--Select Town--");
                                townListid.add(0, "0");

                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, townlist);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                townSpinner.setAdapter(dataAdapter);
                                setDataInSpinner(townListid, townSpinner, chcDetailPojo.getData().getTown_CODE());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        String message = e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (!isAdded()) return;
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            String message = e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }


    /**
     * Linear scan comparing trimmed values without regard to case. Each match calls setSelection,
     * so the last match wins, and no match leaves the selection as it was. For example,
     * ["0","12","15"] with " 15" selects position 2.
     */
    public void setDataInSpinner(List<String> array, Spinner spinner, String valueToSelect) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).trim().equalsIgnoreCase(valueToSelect.trim())) {
                spinner.setSelection(i);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or gallery results are ignored, leaving encodedBase64 and the preview
        // as they were.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            }

        }
    }


    /**
     * The codes 12 and 13 match the requests made in cameraIntent and galleryIntent. They retry
     * the intent when the permission was granted. Code 123 retries whichever choice
     * userChoosenTask holds, also only when the first permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case
                    123: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChoosenTask.equals(getString(R.string.take_photo)))
                        cameraIntent();
                    else if (userChoosenTask.equals(getString(R.string.choose_from_library)))
                        galleryIntent();
                }
            }
            break;
            case
                    12: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    cameraIntent();
            }
            break;
            case
                    13: {
                // The first result belongs to READ_EXTERNAL_STORAGE, the first permission
                // requested in galleryIntent.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    galleryIntent();
            }
            break;
        }
    }

    /**
     * Compares the current choices with the stored profile and returns true at the first
     * difference: flag, then state, then district, then the rural or urban levels, then the
     * address text. For example, switching a stored "R" profile to urban returns true at the first
     * check.
     */
    boolean isAddressChanged() {
        String lgFlag = "U";
        // The flag is derived from the radio group the same way userProfileUpdate derives it:
        // rural gives "R", anything else "U".
        if (typeRg.getCheckedRadioButtonId() == R.id.rural) {
            lgFlag = "R";
        } else {
            lgFlag = "U";
        }
        if (!chcDetailPojo.getData().getlG_Flag().trim().equalsIgnoreCase(lgFlag)) {
            return true;
        } else if (!chcDetailPojo.getData().getState_CODE().equalsIgnoreCase(stateId.get(stateSpinner.getSelectedItemPosition()))) {
            return true;
        } else if (!chcDetailPojo.getData().getDistrict_CODE().equalsIgnoreCase(distId.get(districtSpinner.getSelectedItemPosition())))
            return true;
        else {
            // Rural profiles compare sub-district and village; urban profiles compare only the
            // town.
            if (lgFlag.equalsIgnoreCase("R"))
                if (!chcDetailPojo.getData().getSubDistrict_CODE().equalsIgnoreCase(SubdistId.get(subdistrictSpinner.getSelectedItemPosition())))
                    return true;
            if (lgFlag.equalsIgnoreCase("R"))
                if (!chcDetailPojo.getData().getVillage_CODE().equalsIgnoreCase(vilageListid.get(vilageSpinner.getSelectedItemPosition())))
                    return true;
            if (lgFlag.equalsIgnoreCase("U"))
                if (!chcDetailPojo.getData().getTown_CODE().equalsIgnoreCase(townListid.get(townSpinner.getSelectedItemPosition())))
                    return true;
            // The typed address is trimmed but the stored one is not, so stored surrounding spaces
            // count as a change.
            if (!chcDetailPojo.getData().getAddress().equalsIgnoreCase(et_address.getText().toString().trim()))
                return true;
        }
        return false;
    }

    /**
     * Runs the checks in order; the first failing one shows a single-button alert and nothing is
     * sent. Only when every check passes is the chosen place geocoded and its distance to the
     * device fix compared with 5.
     */
    void validation() {
        try {
            if (et_chc_name.getText().toString().trim().length() == 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_chc_name));
            } else if (et_contactperson_name.getText().toString().trim().length() == 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_contactperson_name));
            } else if (stateSpinner.getSelectedItemPosition() <= 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_state));
            } else if (districtSpinner.getSelectedItemPosition() <= 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_district));
            } else if (typeRg.getCheckedRadioButtonId() == R.id.rural && subdistrictSpinner.getSelectedItemPosition() <= 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_subdistrict));
            } else if (typeRg.getCheckedRadioButtonId() == R.id.rural && vilageSpinner.getSelectedItemPosition() <= 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_village));
            } else if (typeRg.getCheckedRadioButtonId() == R.id.urban && townSpinner.getSelectedItemPosition() <= 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_town));
            } else if (et_address.getText().toString().trim().length() == 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_address));
            } else if (isAddressChanged() && changedencodedBase64.trim().length() == 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.pic_update_on_block_village_change));
            } else if (latitude == 0 && longitude == 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.gps_getting));
            } else {

                if (typeRg.getCheckedRadioButtonId() == R.id.rural) {
                    // Uses the displayed labels, not the codes, so the geocoder gets readable
                    // place names.
                    Totaladdress = stateSpinner.getSelectedItem().toString() + "," + districtSpinner.getSelectedItem().toString() + "," + vilageSpinner.getSelectedItem().toString();

                } else if (typeRg.getCheckedRadioButtonId() == R.id.urban) {
                    Totaladdress = stateSpinner.getSelectedItem().toString() + "," + districtSpinner.getSelectedItem().toString() + "," + townSpinner.getSelectedItem().toString();

                }

                LatLng latLng = cmnBehv.getLocationFromAddress(getActivity(), Totaladdress);
                // A distance over 5 from the device fix shows an information dialog and sends
                // nothing. Otherwise the update goes out with IsAbove5Km set to "false", so this
                // path never sends "true".
                if ((cmnBehv.distance(latitude, longitude, latLng.latitude, latLng.longitude)) > 5) {
                    new AlertDialog.Builder(getActivity()).

                            setTitle("Information")
                            .setMessage(getString(R.string.distance_beyond_five_kms))
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                // The OK button only closes the dialog; the user has to change the
                                // place or move closer and press update again.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setIcon(R.mipmap.information)
                            .show();
                } else {
                    if (CommomBehav.checkConnection(getActivity())) {
                        IsAbove5Km = "false";
                        userProfileUpdate(IsAbove5Km);
                        Log.e("validation: ", "FIRST");
                    } else {
                        CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                    }
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
            Log.e("validation: ", message);
        }
    }

    /**
     * Shows the dialog, may replace the coordinates with the geocoded typed address, then builds
     * and sends the encrypted update. On "Success" the new name and profile state are stored and
     * the helper is handed a ChcDashboardFragment together with the server message.
     */
    public void userProfileUpdate(String IsAbove5Km) {
        progressDialog.show();

        try {
            LatLng latLng = cmnBehv.getLocationFromAddress(getActivity(), et_address.getText().toString().trim());
            // The geocoded address position replaces the GPS fix only when both coordinates are
            // non-zero. The fields keep that value until the next onLocationChanged.
            if (latLng.latitude != 0 && latLng.longitude != 0) {
                latitude = latLng.latitude;
                longitude = latLng.longitude;
            }

        } catch (Exception e) {
            Log.d("TAG", "" + e);
        }

        // No new photo sends the stored name tempB with an empty image. A new photo gets "chc",
        // the current milliseconds and ".png", matching the PNG encoding.
        String fileName = encodedBase64.equalsIgnoreCase("") ? tempB : "chc" + System.currentTimeMillis() + ".png";

        try {
            Service mAPIService = ApiUtils.getAPIService();
            // The constructor receives the stringtownId and stringvillageId fields, while the
            // setters below set the codes taken from the spinners.
            CHCUpdateRegistrationGroupWisePojo registationPojo = new CHCUpdateRegistrationGroupWisePojo(pref.getString("AccessToken", null), fileName, encodedBase64, String.valueOf(latitude), String.valueOf(longitude), et_address.getText().toString().trim(), stringtownId, stringvillageId, et_chc_name.getText().toString().trim(), et_contactperson_name.getText().toString().trim());
            registationPojo.setGSTNo(et_gstn_no.getText().toString().trim());
            String lgFlag = "U";
            if (typeRg.getCheckedRadioButtonId() == R.id.rural)
                lgFlag = "R";
            else
                lgFlag = "U";
            registationPojo.setlG_Flag(lgFlag);
            registationPojo.setState_CODE(stateId.get(stateSpinner.getSelectedItemPosition()));
            registationPojo.setDistrict_CODE(distId.get(districtSpinner.getSelectedItemPosition()));
            // Rural sends the sub-district and village codes from the spinners and town "0". Urban
            // sends sub-district "0", village "0" and the town code from the spinner.
            String villageCode = "0", subDistCode = "0";
            if (registationPojo.getlG_Flag().equalsIgnoreCase("R")) {
                registationPojo.setSubDistrict_CODE(SubdistId.get(subdistrictSpinner.getSelectedItemPosition()));
                villageCode = vilageListid.get(vilageSpinner.getSelectedItemPosition());
            } else {
                registationPojo.setSubDistrict_CODE(subDistCode);
            }
            registationPojo.setVillage_CODE(villageCode);
            registationPojo.setTownCode(registationPojo.getlG_Flag().equalsIgnoreCase("U") ? townListid.get(townSpinner.getSelectedItemPosition()) : "0");
            registationPojo.setIsAbove5Km(IsAbove5Km);

            mAPIService.getCHCProfileUpdate(CommomBehav.Encrypt(new Gson().toJson(registationPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (!isAdded()) return;
                    try {
                        if (response.body() != null) {
                            String res = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            RegistationPojo registationPojo = new Gson().fromJson(res, RegistationPojo.class);
                            Log.e("CHCUP: ", res);
                            if (registationPojo.getStatus().equalsIgnoreCase("Success")) {
                                // commit writes synchronously, so the new name and the
                                // IncompleteProfile value are saved before the alert appears.
                                editor.putString("UserName",et_chc_name.getText().toString());
                                editor.putString("IncompleteProfile", registationPojo.getIncompleteProfile());
                                editor.commit();
                                commomBehav.getAlertDialogFragmentCall(registationPojo.getMessage(), new ChcDashboardFragment(), getFragmentManager());
                            } else {
                                CommomBehav.showAlert(registationPojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        String message = e.getMessage();
                        CommomBehav.showAlert(e.getMessage(), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (!isAdded()) return;
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();

                    // A network failure shows the throwable's message in a single-button alert as
                    // well as logging it.
                    cmnBehv.getAlertDialogSingleButton(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (
                v.getId()) {
            // The photo button goes straight to the camera with take_photo recorded, not through
            // the selectImage dialog.
            case R.id.mSelectPhotoBtn:
                boolean result = CommomBehav.checkPermissions(getActivity());
                userChoosenTask = getString(R.string.take_photo);
                if (result)
                    cameraIntent();
                break;
            case R.id.btn_update_profile:
                // Uses the instance checkConnection of the helper rather than the static one used
                // elsewhere in this class.
                if (cmnBehv.checkConnection())
                    validation();
                else
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
        }
    }

    /**
     * Requests both location permissions with code 1 through the activity, so the reply goes to
     * the activity's callback, not this fragment's onRequestPermissionsResult. Returns false while
     * the request is pending.
     */
    private boolean checkPermission() {
        boolean granted = (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);

        if (!granted) {
            android.support.v4.app.ActivityCompat.requestPermissions(getActivity(), new String[]{
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);
            return false;
        }

        return true;
    }

    /**
     * Called after the client connects in onStart. It returns without work only when neither
     * location permission is granted.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && android.support.v4.app.ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {

            startLocationUpdates();

            // The last known location goes into mLocation only; latitude and longitude change only
            // in onLocationChanged, so validation waits for the first update.
            mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            if (mLocation == null) {
                startLocationUpdates();
            }
            if (mLocation == null) {
                // The toast reports that no last known location was available, while the requested
                // updates can still deliver a fix later.
                Toast.makeText(
                        getActivity(),
                        "Location not Detected",
                        Toast.LENGTH_SHORT
                ).show();
            }
        }

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("Connection", "Connection Suspended");
        // Reconnecting right away keeps location updates flowing after a suspension.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        Log.d("FailedConnection", "Connection failed. Error: " + connectionResult.getErrorCode());
    }

    /**
     * Builds a high-accuracy request using the 2-second intervals and registers this fragment as
     * the listener on the connected client.
     */
    protected void startLocationUpdates() {
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);

        // The request is skipped only when neither the fine nor the coarse location permission is
        // granted.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(
                getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && android.support.v4.app.ActivityCompat.checkSelfPermission(
                getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);

        Log.d("reque", "--->>>>");
    }


    /**
     * Shows the helper's location prompt when location services are off. The return value re-reads
     * the state after the prompt.
     */
    private boolean checkLocation() {
        if (!cmnBehv.isLocationEnabled(getActivity()))
            cmnBehv.showAlert(getActivity());
        return cmnBehv.isLocationEnabled(getActivity());
    }

    @Override
    public void onStart() {

        super.onStart();
        // The null check guards against onStart running before onCreateView has built the client.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnect if the client is connected or still connecting. Request replies that arrive
        // after this are handled only while the fragment is still added.
        if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Each new fix overwrites latitude and longitude, so validation and userProfileUpdate use the
     * most recent one.
     */
    @Override
    public void onLocationChanged(Location location) {
        String msg = "Updated Location: " +
                Double.toString(location.getLatitude()) + "," +
                Double.toString(location.getLongitude());
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }
}
