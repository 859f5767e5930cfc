/*
 * Shows an editable form for one government branch record, taken from the serialized
 * "GOVERNMENT_BRANCH_DETAIL" argument, and sends the changed block, village, location and photo
 * back to the server. onCreateView fills the form through showDefaultData, which starts getBlock.
 * The block response builds the block spinner. Choosing a block calls getVillage, whose response
 * builds the village spinner. The update button runs validation, which checks the GPS fix, the
 * village, the address and the photo rule, compares the device location with the geocoded address,
 * and then calls userProfileUpdate. Every request body is Gson JSON encrypted with cmnBehv.key,
 * followed by "@" and the device id, and every response is decrypted before parsing.
 */
package fragment;

import Model.CommonPojo;
import Model.GovernmentBranchesResponse;
import Model.RegistationPojo;

import android.Manifest;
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
import android.support.v4.app.ActivityCompat;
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
import android.widget.Spinner;
import android.widget.Toast;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.GoogleApiClient;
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

import requestpojo.BlockMasterPojo;
import requestpojo.BranchUpdatePojo;
import requestpojo.VillageMasterPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

/**
 * The fragment is its own click listener, its own Play services connection callback and its own
 * location listener, so each of these events comes back to methods of this class.
 */
public class UpdateGovernmentBranchFragment extends Fragment implements View.OnClickListener,GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener{

    private View view;
    @BindView(R.id.et_state)
    EditText et_state;
    @BindView(R.id.et_district)
    EditText et_district;
    @BindView(R.id.et_subdistrict)
    EditText et_subdistrict;
    @BindView(R.id.chcYshno)
     EditText chc_type;

    @BindView(R.id.et_chc_name)
    EditText et_chc_name;
    @BindView(R.id.et_contactperson_name)
    EditText et_contactperson_name;
    @BindView(R.id.et_mobileno)
    EditText et_mobileno;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.et_pincode)
    EditText et_pincode;
    @BindView(R.id.btn_update_profile)
    Button btn_update_profile;
    @BindView(R.id.et_gstn_no)
    EditText et_gstn_no;
    /**
     * Set only when arguments are present. It supplies the initial field values, the names used to
     * preselect the spinners, the block and subdistrict codes, and the ID sent in the update.
     */
    private GovernmentBranchesResponse governmentBranchesResponse;


    @BindView(R.id.blockSpinner)
    Spinner blockSpinner;
    @BindView(R.id.vilageSpinner)
    Spinner vilageSpinner;
    @BindView(R.id.establishedBy)
    EditText establishedBy;
    @BindView(R.id.mSelectPhotoBtn)
    Button mSelectPhoto;
    @BindView(R.id.mShowImage)
    ImageView mShowImage;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to choose between the
     * camera and gallery handlers.
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;
    /**
     * Both instances are built from the same activity; commomBehav is used only for the success
     * dialog in userProfileUpdate.
     */
    CommomBehav cmnBehv,commomBehav;
    ProgressDialog progressDialog;
    /**
     * encodedBase64 holds the latest picked image and is sent in the update, where an empty value
     * makes the stored photo name be reused. changedencodedBase64 is set only by a camera capture
     * taken after the block or village has changed, and any spinner selection empties it.
     * validation reads it to allow a block or village change.
     */
    String encodedBase64 ="",changedencodedBase64 ="";
    /**
     * Stored photo file name from the record, sent as imageName when no new image was picked.
     */
    String tempB;
    /**
     * Read from preferences in onCreateView before showDefaultData runs, because getBlock and
     * getVillage both send it.
     */
    public String langugaeId;
   //current location detection
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    private LocationManager locationManager;
    /**
     * Filled by onLocationChanged and replaced by the geocoded address in userProfileUpdate;
     * validation treats 0 for both as "no fix yet".
     */
    double latitude; // latitude
    double longitude; // longitude
    private LocationRequest mLocationRequest;
    private Location mLocation;
    private com.google.android.gms.common.api.GoogleApiClient mGoogleApiClient;
    /**
     * Both intervals are in milliseconds and are applied in startLocationUpdates.
     */
    private long UPDATE_INTERVAL = 2000;
    private long FASTEST_INTERVAL = 2000;
    /**
     * Set to the take_photo text before the camera opens; the permission result for code 123
     * compares it against the take_photo and choose_from_library texts.
     */
    private String userChoosenTask;
    /**
     * These start as the record's stored block and village codes. A camera capture moves them to
     * the current selection when that selection differs. validation compares the current spinner
     * ids with them to detect a change that still needs a photo.
     */
    private String previousblockid = "";
    private String previousvillageid = "";
    private String Totaladdress;
    /**
     * Label lists and id lists run in parallel, so index i of each describes the same entry. Index
     * 0 always holds the placeholder label with id "0" once a list is built.
     */
    ArrayList<String> blockList = new ArrayList<>();
    ArrayList<String> blockListId = new ArrayList<>();
    ArrayList<String> vilageList = new ArrayList<>();
    ArrayList<String> vilageListid = new ArrayList<>();
    /**
     * The value "0" means nothing is selected; both ids are sent in the update request.
     */
    public String stringblockId = "0" ,stringvillageId="0";
    /**
     * firstvisit stays false until the block listener first sees a non-zero position, and that
     * first pick uses the stored block code. firstvisitvillage limits the village preselection to
     * the first village load.
     */
    boolean firstvisit = false,firstvisitvillage = false;
    /**
     * Given "true" or "false" by validation just before it is passed to userProfileUpdate, where
     * it goes into the request.
     */
    private String IsAbove5Km = "true";
    public UpdateGovernmentBranchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before the listeners are set below and before showDefaultData
        // writes into them.
        view = inflater.inflate(R.layout.chcgovt_update_layout, container, false);
        cmnBehv = new CommomBehav(getActivity());
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null){
            governmentBranchesResponse = (GovernmentBranchesResponse) getArguments().getSerializable("GOVERNMENT_BRANCH_DETAIL");
        }
        // Preferences are read here because langugaeId below, and the AccessToken used later in
        // userProfileUpdate, come from them.
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        //progress
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        commomBehav = new CommomBehav(getActivity());
        // The client is only built here; onStart connects it, and onConnected then starts the
        // location updates.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this ).addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this )
                .addApi(LocationServices.API).build();
        cmnBehv.checkPermission(getActivity());
        // The boolean result is ignored here; the call only raises the alert when location is off.
        checkLocation();
        langugaeId = pref.getString("langugaeId", null);
        mSelectPhoto.setOnClickListener(this);
        btn_update_profile.setOnClickListener(this);
        // This must run last, after langugaeId is read and the dialog exists, since it starts the
        // block request.
        showDefaultData(governmentBranchesResponse);
        return view;
    }

    /**
     * When location is off it shows the alert, then queries the state again and returns that
     * second result.
     */
    private boolean checkLocation() {
        if (!cmnBehv.isLocationEnabled(getActivity()))
            cmnBehv.showAlert(getActivity());
        return cmnBehv.isLocationEnabled(getActivity());
    }
    /**
     * Returns true only when both fine and coarse location are granted. Otherwise it requests both
     * under code 1 and returns false.
     */
    private boolean checkPermission() {
        boolean granted = android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return false;
        }
        return true;

    }
    /**
     * A permission check value of 0 equals PERMISSION_GRANTED. Any other value requests the camera
     * permission under code 12, and onRequestPermissionsResult calls this method again once it is
     * granted.
     */
    private void cameraIntent() {
        int permissionCheck = ActivityCompat.checkSelfPermission(getContext(),Manifest.permission.CAMERA);
        if (permissionCheck != 0) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 12);
        } else {
            Log.e("DB", "PERMISSION GRANTED");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Without an output URI the camera returns only a small bitmap in the "data" extra,
            // which onCaptureImageResult reads.
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 123 picks the action from userChoosenTask. Codes 12 and 13 repeat the camera or
        // gallery call when the permission was granted.
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChoosenTask.equals(getString(R.string.take_photo)))
                        cameraIntent();
                    else if (userChoosenTask.equals(getString(R.string.choose_from_library))) {
                        galleryIntent();
                    }
                }
                break;

            case 12:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    cameraIntent();
                break;
            case 13:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    galleryIntent();
                break;
            default:
                break;
        }
    }
    /**
     * The storage permissions are requested under code 13 only when both reads fail. If either one
     * is granted, the picker opens directly.
     */
    private void galleryIntent() {
        int permissionCheck = ActivityCompat.checkSelfPermission(getContext(),Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCheck1 = ActivityCompat.checkSelfPermission(getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != 0 && permissionCheck1 != 0) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 13);
        } else {
            Log.e("DB", "PERMISSION GRANTED");
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), SELECT_FILE);
        }
    }
    /**
     * The thumbnail is resized through getResizedBitmap with 150 and compressed twice. The JPEG at
     * quality 90 is written to a file named after the current millisecond count, and the PNG bytes
     * are Base64-encoded for the request.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        Bitmap bt = cmnBehv.getResizedBitmap(bitmap, 150);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bt.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bt.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        File destination = new File(Environment.getExternalStorageDirectory(),  System.currentTimeMillis() + ".jpg");
        // If the current block and village ids equal the previous pair, changedencodedBase64 keeps
        // its value. Otherwise it takes the new image and the pair moves to the current selection.
        // Example: the stored pair is B1/V1 and the user picks village V2 and then captures, so V1
        // ≠ V2, changedencodedBase64 is set and the pair becomes B1/V2. Both list lookups need
        // built lists, and index 0 always exists once the spinners are built.
        if (previousblockid.equalsIgnoreCase(blockListId.get(blockSpinner.getSelectedItemPosition()))&& previousvillageid.equalsIgnoreCase(vilageListid.get(vilageSpinner.getSelectedItemPosition()))){

        }
        else {
            changedencodedBase64 = Base64.encodeToString(b,Base64.DEFAULT);
            previousblockid = blockListId.get(blockSpinner.getSelectedItemPosition());
            previousvillageid = vilageListid.get(vilageSpinner.getSelectedItemPosition());
        }
        // Set on every capture whether or not the block or village changed, so the update always
        // carries the newest photo.
        encodedBase64 = Base64.encodeToString(b,Base64.DEFAULT);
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
        // The preview shows the same resized bitmap that was encoded.
        mShowImage.setVisibility(View.VISIBLE);
        mShowImage.setImageBitmap(bt);
    }
    /**
     * The preview uses a copy resized through getResizedBitmap with 200, but the Base64 comes from
     * the full bitmap as lossless PNG. This path leaves changedencodedBase64 and the previous ids
     * alone, so a gallery image does not satisfy validation's block or village change rule.
     */
    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Bitmap bt = cmnBehv.getResizedBitmap(bm, 200);
        mShowImage.setImageBitmap(bt);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        assert bm != null;
        bm.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        encodedBase64 = Base64.encodeToString(b,Base64.DEFAULT);
        mShowImage.setVisibility(View.VISIBLE);
    }
    /**
     * Called when the block placeholder is chosen. It leaves only the village placeholder with id
     * "0", so validation will ask for a village.
     */
    public void clearVillage(){
        vilageList.clear();
        vilageListid.clear();
        stringvillageId = "0";
        vilageList.add(0,getString(R.string.select_village));
        vilageListid.add(0,"0");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, vilageList);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        vilageSpinner.setAdapter(dataAdapter);
    }
    /**
     * The block lists are emptied before the request and refilled in the response. Each success
     * installs a new adapter and a new selection listener.
     */
    public void getBlock(String languageId,String districtCode,String SubDistrictCode) {
        try {
            blockList.clear();
            blockListId.clear();
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            BlockMasterPojo blockMasterPojo = new BlockMasterPojo(languageId,districtCode,SubDistrictCode);
            Call<String> call = apiService.getBlockMaster(  cmnBehv.Encrypt(new Gson().toJson(blockMasterPojo),
                    cmnBehv.key)+"@"+cmnBehv.getDeviceId());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call1, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String val = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            CommonPojo commonResponse = new Gson().fromJson(val, CommonPojo.class);
                            if (commonResponse.getStatus().equalsIgnoreCase("Success")) {
                                if (commonResponse.getData().size() != 0) {
                                    for (int i = 0; i < commonResponse.getData().size(); i++){
                                        blockList.add(commonResponse.getData().get(i).getValue());
                                        blockListId.add(commonResponse.getData().get(i).getKey());

                                    }
                                    // The placeholder is inserted after the loop, so server
                                    // entries move to positions 1..n in both lists. Example: the
                                    // server returns (k1,"A") and (k2,"B"), giving labels
                                    // [placeholder,"A","B"] and ids ["0","k1","k2"].
                                    blockList.add(0,getString(R.string.select_block));
                                    blockListId.add(0,"0");
                                }
                                else{
                                    blockList.add(0,getString(R.string.select_block));
                                    blockListId.add(0,"0");
                                }
                                // Only the village lists are emptied here; the village spinner is
                                // rebuilt when getVillage responds.
                                vilageList.clear();
                                vilageListid.clear();
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, blockList);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                blockSpinner.setAdapter(dataAdapter);
                                // The match on the stored block name ignores case, and if several
                                // labels match, the last one wins. The listener is attached after
                                // this selection, so its first callback reports the preselected
                                // position.
                                for (int d = 0; d <blockList.size();d++){
                                    if (governmentBranchesResponse.getBlockName() != null && governmentBranchesResponse.getBlockName().equalsIgnoreCase(blockList.get(d)))
                                    {
                                        blockSpinner.setSelection(d);
                                    }
                                }
                                blockSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                        // Any block selection drops the photo taken for a previous
                                        // change, so the photo has to be retaken after the final
                                        // block and village choice.
                                        changedencodedBase64 = "";
                                        // Choosing the placeholder also sets firstvisit, so every
                                        // later non-zero pick uses the list id.
                                        if (position == 0) {
                                            stringblockId = "0";
                                            firstvisit = true;
                                            clearVillage();
                                        }
                                        else{
                                            // When the first selection is the preselection above,
                                            // the stored block code is used in place of the list
                                            // id.
                                            if (firstvisit){
                                                stringblockId = blockListId.get(position);
                                            }
                                            else{
                                                stringblockId = governmentBranchesResponse.getBlock_CODE();
                                                firstvisit = true;
                                            }
                                            if (CommomBehav.checkConnection( getActivity())) {
                                                // getVillage takes the subdistrict code as its
                                                // second argument and the block id as its third.
                                                getVillage(langugaeId,governmentBranchesResponse.getSubDistrict_CODE(), stringblockId);
                                            }
                                            else{
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection),getActivity());
                                            }
                                        }
                                    }
                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });
                            } else {
                                // When the status is not "Success", the placeholder is installed
                                // only if no data came back, and the village lookup still runs
                                // with the current stringblockId, which is "0" unless a block was
                                // chosen earlier.
                                if (commonResponse.getData() == null || commonResponse.getData().size() == 0) {
                                    blockList.add(0,getString(R.string.select_block));
                                    blockListId.add(0,"0");
                                    // Creating adapter for spinner
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, blockList);
                                    // Drop down layout style - list view with radio button
                                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    // attaching data adapter to spinner
                                    blockSpinner.setAdapter(dataAdapter);

                                }
                                if (CommomBehav.checkConnection( getActivity())) {
                                    getVillage(langugaeId,SubDistrictCode, stringblockId);
                                }
                                else{
                                    CommomBehav.showAlert(getActivity().getString(R.string.internet_conection),getActivity());
                                }
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            cmnBehv.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        cmnBehv.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
                @Override
                public void onFailure(Call<String> call1, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            cmnBehv.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }
    public void getVillage( String lanciddd,String blockCodee ,String villagecode) {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            // The arguments go to VillageMasterPojo as language, block id and then subdistrict
            // code.
            VillageMasterPojo villageMasterPojo = new VillageMasterPojo(lanciddd, villagecode, blockCodee);
            Call<String> call = apiService.getVillageMaster(  cmnBehv.Encrypt(new Gson().toJson(villageMasterPojo),
                    cmnBehv.key)+"@"+cmnBehv.getDeviceId());
            // The lists are cleared when the response arrives, just before the spinner is rebuilt.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call1, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String val = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            CommonPojo commonResponse = new Gson().fromJson(val, CommonPojo.class);
                            if (commonResponse.getStatus().equalsIgnoreCase("Success")) {
                                // The lists are cleared here and not when the request starts, so
                                // the old villages stay selectable until the reply arrives.
                                vilageList.clear();
                                vilageListid.clear();
                                if (commonResponse.getData().size() != 0) {
                                    for (int i = 0; i < commonResponse.getData().size(); i++){
                                        vilageList.add(commonResponse.getData().get(i).getValue());
                                        vilageListid.add(commonResponse.getData().get(i).getKey());

                                    }
                                    vilageList.add(0,getString(R.string.select_village));
                                    vilageListid.add(0,"0");
                                }
                                else{
                                    vilageList.add(0,getString(R.string.select_village));
                                    vilageListid.add(0,"0");
                                }
                                ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, vilageList);
                                dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                vilageSpinner.setAdapter(dataAdapter1);
                                // The stored village name is matched, ignoring case, only on the
                                // first load. Later block changes do not reapply it.
                                if (!firstvisitvillage) {
                                    for (int v = 0; v < vilageList.size(); v++) {
                                        if (governmentBranchesResponse.getVillageName() != null && governmentBranchesResponse.getVillageName().equalsIgnoreCase(vilageList.get(v))) {
                                            vilageSpinner.setSelection(v);
                                        }
                                    }
                                    firstvisitvillage = true;
                                }
                                vilageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                        // Any village selection, including the preselection,
                                        // empties changedencodedBase64.
                                        changedencodedBase64 = "";
                                        // The placeholder maps to "0", which validation rejects
                                        // with the select_the_village text.
                                        if (position == 0) {
                                            stringvillageId = "0";
                                        } else {
                                            stringvillageId = vilageListid.get(position);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });
                            } else {
                                // Exceptions while resetting to the placeholder are swallowed, so
                                // the server message below is still shown.
                                try {
                                    if (commonResponse.getData() == null || commonResponse.getData().size() == 0) {
                                        vilageList.clear();
                                        vilageListid.clear();
                                        vilageList.add(0,getString(R.string.select_village));
                                        vilageListid.add(0,"0");
                                        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, vilageList);
                                        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        vilageSpinner.setAdapter(dataAdapter1);
                                    }
                                } catch (Exception e) {
                                }
                                // The server's message is shown for every non-success status,
                                // whether or not the list was reset.
                                cmnBehv.showAlert(commonResponse.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            cmnBehv.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        cmnBehv.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
                @Override
                public void onFailure(Call<String> call1, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            cmnBehv.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }
    /**
     * Results other than RESULT_OK, such as a cancelled capture, are ignored, so encodedBase64
     * keeps its previous value.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The photo button always takes the camera path and never the gallery.
            case R.id.mSelectPhotoBtn:
                userChoosenTask = getString(R.string.take_photo);
                cameraIntent();
                break;
            case R.id.btn_update_profile:
                // The connection check happens before validation, so no field checks run while
                // offline.
                if (cmnBehv.checkConnection()) {
                    validation();
                } else {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                }
                break;
        }
    }
    /**
     * Updates start if either location permission is granted. startLocationUpdates is called again
     * when no last location exists. mLocation is never copied into latitude or longitude, which
     * only onLocationChanged fills.
     */
    @Override
    public void onConnected(Bundle bundle) {
        int permissionCheck = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCheckcoarse = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED || permissionCheckcoarse ==PackageManager.PERMISSION_GRANTED ) {
            startLocationUpdates();
            mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLocation == null) {
                startLocationUpdates();
            }
            if (mLocation == null) {
                Toast.makeText(getActivity(), "Location not Detected", Toast.LENGTH_SHORT).show();
            }

        }

    }
    @Override
    public void onConnectionSuspended(int i) {
        Log.d("Connection", "Connection Suspended");
        // Reconnecting brings the client back to onConnected, which requests location updates
        // again.
        mGoogleApiClient.connect();
    }
    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        Log.d("FailedConnection", "Connection failed. Error: " + connectionResult.getErrorCode());
    }
    /**
     * Keeps the newest fix in latitude and longitude, which validation and userProfileUpdate read.
     */
    @Override
    public void onLocationChanged(Location location) {
        String msg = "Updated Location: " +Double.toString(location.getLatitude()) + "," +Double.toString(location.getLongitude());
        latitude= location.getLatitude();
        longitude = location.getLongitude();
    }
    /**
     * Asks for high-accuracy fixes every 2000 ms with this fragment as listener. It returns
     * without a request when neither location permission is granted.
     */
    protected void startLocationUpdates() {
        // Create the location request
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);
        // Request location updates
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED  &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED ) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,mLocationRequest, this);
        Log.d("reque", "--->>>>");
    }
    @Override
    public void onStart() {
        super.onStart();
        // Connection is deferred to onStart, so onConnected runs only while the fragment is
        // visible.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // The client is disconnected while it reports connected or connecting.
        if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Prefixing "" turns each value into text, so a null field shows the word "null". The photo is
     * loaded by Glide from a fixed server path plus the stored file name. The previous ids are set
     * right after getBlock is queued, and the reply is delivered later, so they are in place
     * before the block handler runs.
     */
    void showDefaultData(GovernmentBranchesResponse governmentBranches){
            et_state.setText(""+governmentBranches.getStateName());
            et_district.setText(""+governmentBranches.getDistrictName());
            et_subdistrict.setText(""+governmentBranches.getSubDistrictName());
            et_chc_name.setText(""+governmentBranches.getCHCName());
            et_contactperson_name.setText(""+governmentBranches.getContactPersonName());
            et_mobileno.setText(""+governmentBranches.getContactPersonMobile());
            et_email.setText(""+governmentBranches.getContactPersonEmail());
            et_address.setText(""+governmentBranches.getContactPersonAddress());
            et_pincode.setText(""+governmentBranches.getPincode());
            tempB = governmentBranches.getBranchCenterPhoto();
            Glide.with(getActivity()).load( "http://branch-server.example/chcapp/"+ governmentBranches.getBranchCenterPhoto()).into(mShowImage);
            getBlock(langugaeId,governmentBranches.getDistrict_CODE(),governmentBranches.getSubDistrict_CODE());
            previousblockid = governmentBranches.getBlock_CODE();
            previousvillageid = governmentBranches.getVillage_CODE();
    }
    /**
     * The typed address is geocoded first. When both coordinates are non-zero they replace the
     * device fix, so the request carries address coordinates when geocoding works and the device
     * fix when it does not or throws.
     */
    public void userProfileUpdate(String alertdismiss) {

        progressDialog.show();
        try {
            LatLng coordinate = cmnBehv.getLocationFromAddress(getActivity(), et_address.getText().toString().trim());
            if (coordinate.latitude != 0.0 && coordinate.longitude != 0.0) {
                double latitude1 = coordinate.latitude;
                double longitude1 = coordinate.longitude;
                latitude = latitude1;
                longitude = longitude1;
            }
        }catch (Exception ex){
            Log.d("TAG",""+ex);
        }
        // Example: with no new image the stored tempB is sent again. After a capture the name is
        // "chc", the current millisecond count and ".png", such as "chc12345.png".
        String imageName;
        if (encodedBase64.equalsIgnoreCase("")){
            imageName = tempB;
        }
        else{
            imageName =  "chc"+System.currentTimeMillis()+".png";
        }
        try {
            //Creating an object of our api interface
            Service apiService = ApiUtils.getAPIService();
            // The fields are the record ID, the preference AccessToken, the block and village ids,
            // longitude before latitude as strings, the Base64 image (empty when unchanged) and
            // the image name.
            BranchUpdatePojo branchUpdatePojo = new BranchUpdatePojo(governmentBranchesResponse.getID(),pref.getString("AccessToken",null), stringblockId, stringvillageId,
                    String.valueOf(longitude),
                    String.valueOf(latitude),
                    encodedBase64,
                    imageName);
            branchUpdatePojo.setIsAbove5Km(alertdismiss);
            Call<String> call = apiService.cHCUpdateBrachDetail(  cmnBehv.Encrypt(new Gson().toJson(branchUpdatePojo),
                    cmnBehv.key)+"@"+cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call1, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String val = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            RegistationPojo registrationUpdate = new Gson().fromJson(val, RegistationPojo.class);
                            // On success, commomBehav shows the message in a dialog that leads to
                            // AllGovernmentBranchesFragment; any other status shows the server
                            // message.
                            if (registrationUpdate.getStatus().equalsIgnoreCase("Success")) {
                                Fragment fragment = new AllGovernmentBranchesFragment();
                                commomBehav.getAlertDialogFragmentCall(registrationUpdate.getMessage(), fragment, getFragmentManager());
                            } else {
                                CommomBehav.showAlert(registrationUpdate.getMessage(), getActivity());
                            }
                        } else {
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlert(e.getMessage(), getActivity());
                    }
                }
                @Override
                public void onFailure(Call<String> call1, Throwable t) {
                    // Unlike the block and village lookups, a transport failure here is shown to
                    // the user.
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                    cmnBehv.getAlertDialogSingleButton(t.getMessage());
                }
            });
        } catch (Exception e) {
            // Only prints the trace; nothing is sent and no alert is shown.
            e.printStackTrace();
        }
    }
    /**
     * Checks run in a fixed order: GPS fix, village selected, address entered, the block and
     * village photo rule, and then the distance. Any exception in these steps, for example from
     * geocoding or list lookups, ends validation silently without sending.
     */
    void validation(){
        try {
            // The state, district and subdistrict text and the selected village label, joined with
            // commas, are geocoded to compare with the device fix.
            Totaladdress = et_state.getText().toString().trim() + "," +
                    et_district.getText().toString().trim() + "," +
                    et_subdistrict.getText().toString().trim() + "," + vilageSpinner.getSelectedItem().toString();
            LatLng coordinatedis = cmnBehv.getLocationFromAddress(getActivity(), Totaladdress);
            if (latitude ==0 && longitude ==0){
                cmnBehv.getAlertDialogSingleButton(getString(R.string.gps_getting));
            }
            else if (stringvillageId.equalsIgnoreCase("0")){
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_village));
            }
            else if (et_address.getText().toString().trim().length() == 0){
                cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_address));
            }
            else if ((previousvillageid.equalsIgnoreCase(vilageListid.get(vilageSpinner.getSelectedItemPosition())) ||changedencodedBase64.trim().length() !=0) && (previousblockid.equalsIgnoreCase(blockListId.get(blockSpinner.getSelectedItemPosition())) ||changedencodedBase64.trim().length() !=0)){
                // The result of cmnBehv.distance between the device fix and the geocoded address
                // is compared with 5. Above 5 the user must confirm, and the flag sent is "true".
                // Otherwise the update is sent at once with "false".
                if (cmnBehv.distance(latitude,longitude,coordinatedis.latitude,coordinatedis.longitude)>5) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Information")
                            .setMessage(getString(R.string.distance_beyond_five_kms)+"\n"+
                                    getString(R.string.do_you_still_want_to_update))
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    if (CommomBehav.checkConnection(getActivity())) {
                                        IsAbove5Km = "true";
                                        userProfileUpdate(IsAbove5Km);
                                    }
                                    else{
                                        CommomBehav.showAlert(getActivity().getString(R.string.internet_conection),getActivity());
                                    }
                                }})
                            .setIcon(R.mipmap.information)
                            .setNegativeButton("No",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                }else {
                    if (CommomBehav.checkConnection(getActivity())) {
                        IsAbove5Km = "false";
                        userProfileUpdate(IsAbove5Km);
                    }
                    else{
                        CommomBehav.showAlert(getActivity().getString(R.string.internet_conection),getActivity());
                    }
                }
            }
            else {
                // Block or village changed without a new photo being taken
                cmnBehv.getAlertDialogSingleButton(getString(R.string.pic_update_on_block_village_change));
            }

        }catch (Exception e){
            e.getMessage();
        }
    }
}
