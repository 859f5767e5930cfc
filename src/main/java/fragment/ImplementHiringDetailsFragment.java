/*
 * Lets the user edit one implement's hiring record: the name, specification, hourly and per-acre
 * cost and implement count are filled in from the record, a new photo can be taken with the camera
 * or picked from the gallery, and Update sends the changes to the server. onCreateView reads the
 * language id and access token from shared preferences and loads the record and branch id from the
 * arguments. The photo paths check permissions and start an activity, and onActivityResult turns
 * the chosen image into a Base64 PNG kept in encodedBase64. Update runs validation, which calls
 * updateImplementHiring; that encrypts the Gson JSON of a CHCImplementUpdatePojo and sends it with
 * Retrofit, opening ImplementHiringFragment on success.
 */
package fragment;

import Model.ImplementationAndHiringData;
import Model.SuccessFailResponsePojo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import interfaces.GetImplementHiringInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import requestpojo.CHCImplementUpdatePojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;
import utils.CompressFile;
import utils.MyTextView;

/**
 * Screen for editing one implement's hiring details. The record to edit comes in the arguments,
 * which a recreated screen gets back too, and is kept in the static mImplementationAndHiringListData.
 */
public class ImplementHiringDetailsFragment extends Fragment implements View.OnClickListener, GetImplementHiringInterface {

    /**
     * Static, so every instance shares one record. It is set by getDetails or from the "IMPLEMENT"
     * argument and must be non-null before onCreateView, which reads it without a check.
     */
    public static ImplementationAndHiringData mImplementationAndHiringListData;
    @BindView(R.id.tv_implement_name)
    EditText tv_implement_name;
    @BindView(R.id.tv_detail_underscheme)
    MyTextView tv_detail_underscheme;
    @BindView(R.id.tv_detail_cost_acre)
    EditText tv_detail_cost_acre;
    @BindView(R.id.tv_detail_cost)
    EditText tv_detail_cost;
    @BindView(R.id.tv_detail_specification)
    EditText tv_detail_specification;
    @BindView(R.id.iv_detail_image)
    ImageView iv_detail_image;
    CommomBehav cmnBehv;
    ProgressDialog progressDialog;
    @BindView(R.id.mSelectPhotoBtn)
    Button mSelectPhotoBtn;
    @BindView(R.id.btn_update)
    Button btn_update;
    /**
     * Photo file name already stored for this record, sent back as the file name when no new image
     * was picked.
     */
    String tempB;
    private String token;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    public String langugaeId;
    View rootView;
    private ArrayList<String> unitnamelist = new ArrayList<String>();
    private ArrayList<String> unitidlist = new ArrayList<String>();

    /**
     * Base64 of a newly picked image as PNG; the empty string means no new photo was chosen.
     */
    String encodedBase64 = "";
    /**
     * Request codes given to startActivityForResult and matched again in onActivityResult.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * Not reassigned in this class, so "0" is what goes into the update payload.
     */
    String unitId = "0";
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    private String CHCBranchId;
    @BindView(R.id.et_number_of_machinery)
    EditText et_number_of_machinery;

    /**
     * Default branch id, replaced in onCreateView by the "CHCBRANCHID" argument whenever arguments
     * are present.
     */
    public ImplementHiringDetailsFragment()

    {
        CHCBranchId = "0";
    }

    /**
     * Without the CAMERA permission it asks with request code 12, and onRequestPermissionsResult
     * calls this again once it is granted. The capture intent has no output URI, so the result
     * carries only a small bitmap in the "data" extra, which onCaptureImageResult reads.
     */
    private void cameraIntent() {
        int permission = android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 12);

        } else {
            Log.e("DB", "PERMISSION GRANTED");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, REQUEST_CAMERA);
        }

    }

    private void galleryIntent() {

        int permission = android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission1 = android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Asks only when both read and write are denied; if either one is granted it goes straight
        // to the picker.
        if (permission != PackageManager.PERMISSION_GRANTED && permission1 != PackageManager.PERMISSION_GRANTED) {
            // Request code 13 sends the result back to galleryIntent. It is called again only when
            // the user granted the request, so a denial does not prompt again.
            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 13);

        } else {
            Log.e("DB", "PERMISSION GRANTED");

            // A GET_CONTENT chooser limited to images; the picked image comes back as a content
            // URI in data.getData() under SELECT_FILE.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), SELECT_FILE);

        }
    }

    private String userChoosenTask;

    /**
     * Handles the REQUEST_CAMERA result: the bitmap is resized with a target of 150, then
     * compressed twice, as JPEG at quality 90 for a file on external storage and as PNG at quality
     * 100 for the Base64 upload string.
     */
    private void onCaptureImageResult(Intent data) {

        Bitmap photo = (Bitmap) data.getExtras().get("data");
        Bitmap newbmp = null;

        newbmp = cmnBehv.getResizedBitmap(photo, 150);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        newbmp.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        ByteArrayOutputStream bytes1 = new ByteArrayOutputStream();
        newbmp.compress(Bitmap.CompressFormat.PNG, 100, bytes1);
        byte[] b1 = bytes1.toByteArray();

        // Named by the current time in milliseconds, with a .jpg suffix.
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");
        // Set before the file write, so a failed write still leaves the new photo ready to upload.
        encodedBase64 = Base64.encodeToString(b1, Base64.DEFAULT);
        FileOutputStream fo;
        // Write failures are only printed; the preview below is still shown.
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

        iv_detail_image.setVisibility(View.VISIBLE);
        iv_detail_image.setImageBitmap(newbmp);

    }

    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {
        try {
            File destination = null;

            if (data != null) {

                try {

                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());


                    File imageFile = CommomBehav.getFile(bitmap);
                    destination = CompressFile.getCompressedImageFile(imageFile, getActivity());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bm = BitmapFactory.decodeFile(destination.getAbsolutePath(), options);
            Bitmap newbmp = cmnBehv.getResizedBitmap(bm, 150);
            iv_detail_image.setImageBitmap(newbmp);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            newbmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            encodedBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

            iv_detail_image.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    /**
     * The choice is matched by comparing the item text with the same string resources.
     * userChoosenTask records it so that request code 123 in onRequestPermissionsResult can
     * resume; when checkPermissions returns false, nothing starts here.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.take_photo), getString(R.string.choose_from_library),
                getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.add_photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored, so the previous preview and encodedBase64 stay as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            }
        }
    }

    @Override
    public void getDetails(ImplementationAndHiringData mImplementationAndHiringListData) {
        ImplementHiringDetailsFragment.mImplementationAndHiringListData = mImplementationAndHiringListData;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSelectPhotoBtn:
                selectImage();
                break;
            case R.id.btn_update:
                // Connectivity is checked here and again inside validation before the request is
                // sent.
                if (cmnBehv.checkConnection())
                    validation();
                else
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_implementhiring_details, container, false);
        // Created first because the preferences, dialogs and UI setup below all go through it.
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        langugaeId = pref.getString("langugaeId", null);
        token = pref.getString("AccessToken", null);
        // Must run before any bound view is used below; the fields stay null until then.
        ButterKnife.bind(this, rootView);


        // Loaded before the record is read below; without arguments the record set earlier by
        // getDetails is used.
        if (getArguments() != null) {
            CHCBranchId = getArguments().getString("CHCBRANCHID");
            mImplementationAndHiringListData = (ImplementationAndHiringData) getArguments().getSerializable("IMPLEMENT");
        }

        cmnBehv.setupUI(parentLayout, getActivity());

        // A non-empty photo name is appended to the image base URL and loaded with Glide;
        // otherwise the camera icon is set as the background.
        if (mImplementationAndHiringListData.getImplementPhoto() != null && !mImplementationAndHiringListData.getImplementPhoto().equals("") && !mImplementationAndHiringListData.getImplementPhoto().equals(null)) {

            Glide.with(getActivity()).load("http://images.example/app/" + mImplementationAndHiringListData.getImplementPhoto()).into(iv_detail_image);
        } else {
            iv_detail_image.setBackgroundResource(R.drawable.ic_menu_camera);
        }

        // The "" + prefix makes a null field show as the text "null" rather than throwing.
        tv_implement_name.setText("" + mImplementationAndHiringListData.getImplementName());
        tv_detail_specification.setText("" + mImplementationAndHiringListData.getSpecification());
        tv_detail_cost.setText("" + mImplementationAndHiringListData.getCost_per_hour());
        tv_detail_cost_acre.setText("" + mImplementationAndHiringListData.getCost_per_acre());
        // Shows the specification too, the same value as the specification field.
        tv_detail_underscheme.setText("" + mImplementationAndHiringListData.getSpecification());
        et_number_of_machinery.setText("" + mImplementationAndHiringListData.getNoOfImplements());
        mSelectPhotoBtn.setOnClickListener(this);
        btn_update.setOnClickListener(this);
        // Stays null when the record has no photo, so updating without a new image then sends a
        // null file name.
        if (mImplementationAndHiringListData.getImplementPhoto() != null)
            tempB = mImplementationAndHiringListData.getImplementPhoto().toString();

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 13:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    galleryIntent();


                break;
            case 12:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    cameraIntent();
                break;
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChoosenTask.equals(getString(R.string.take_photo)))
                        cameraIntent();
                    else if (userChoosenTask.equals(getString(R.string.choose_from_library)))
                        galleryIntent();
                }


        }
    }

    /**
     * Reached only from validation once the fields have passed. The payload carries the record id,
     * the count as an int, the specification, the file name, the hourly cost text (given in two
     * positions), unitId, the image Base64, the language id and the per-acre cost. A non-numeric
     * count or a missing language id throws inside parseInt or valueOf and ends in the outer
     * catch.
     */
    public void updateImplementHiring() {

        try {

            String fname;

            // Keep the existing photo name unless a new image was picked
            if (encodedBase64.equalsIgnoreCase(""))
                fname = tempB;
            else
                fname = "implement" + System.currentTimeMillis() + ".png";


            // Shown before sending; every path of the callback and both catch blocks dismiss it.
            progressDialog.show();

            Service mService = ApiUtils.getAPIService();

            CHCImplementUpdatePojo addImplementDevice = new CHCImplementUpdatePojo(token,
                    ("" + mImplementationAndHiringListData.getId()).trim(), Integer.parseInt(et_number_of_machinery.getText().toString().trim()), tv_detail_specification.getText().toString().trim(),
                    fname, tv_detail_cost.getText().toString().trim(), unitId, encodedBase64, Integer.valueOf(langugaeId), tv_detail_cost.getText().toString().trim(), tv_detail_cost_acre.getText().toString().trim());

            addImplementDevice.setCHCBranchId(CHCBranchId);

            Gson gson = new Gson();
            String jsonUpdateClubList = gson.toJson(addImplementDevice);

            // The wire format is the encrypted JSON, then "@", then the device id.
            jsonUpdateClubList = CommomBehav.Encrypt(jsonUpdateClubList, CommomBehav.key) + "@" + cmnBehv.getDeviceId();


            mService.cHCImplementUpdate(
                    jsonUpdateClubList
            ).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    try {
                        if (response.body() != null) {
                            // The response body is encrypted with the same key and must decrypt to
                            // the JSON of SuccessFailResponsePojo.
                            String responsedecryptData = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            SuccessFailResponsePojo mSuccessFailResponsePojo = new Gson().fromJson(responsedecryptData, SuccessFailResponsePojo.class);

                            // Status is compared without case; on success the screen is replaced
                            // by ImplementHiringFragment, otherwise the server's message is shown.
                            if (mSuccessFailResponsePojo.getStatus().equalsIgnoreCase("Success")) {
                                cmnBehv.fragmentCall(new ImplementHiringFragment(), getFragmentManager());
                            } else {
                                CommomBehav.showAlert(mSuccessFailResponsePojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        String exceptionMessage = e.getMessage();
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
            String exceptionMessage = e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Checks run in order and the first failure picks the message: specification non-empty, hourly
     * cost non-empty and not "0", count non-empty, not "0" and at most 25. A count of "30" parses
     * to 30 > 25 and shows validation_of_implement. The per-acre cost is not checked.
     */
    void validation() {
        try {
            String message = "";

            if (tv_detail_specification.getText().toString().trim().length() == 0)
                message = getString(R.string.enter_specification);
            else if (tv_detail_cost.getText().toString().trim().length() == 0 || tv_detail_cost.getText().toString().trim().equalsIgnoreCase("0"))
                message = getString(R.string.enter_hiring_cost);
            else if (et_number_of_machinery.getText().toString().trim().length() == 0)
                message = getString(R.string.enter_number_of_machinery);
            else if (et_number_of_machinery.getText().toString().trim().equalsIgnoreCase("0"))
                message = getString(R.string.validation_of_implement);
            else if (Integer.parseInt(et_number_of_machinery.getText().toString().trim()) > 25)
                message = getString(R.string.validation_of_implement);
            else {
                // Returns after starting the update so that no alert is shown.
                if (cmnBehv.checkConnection()) {
                    updateImplementHiring();
                    return;
                }
                message = getString(R.string.internet_conection);
            }


            cmnBehv.getAlertDialogSingleButton(message);
        } catch (Exception e) {
            // A non-numeric count makes parseInt throw; it is caught here and no dialog appears.
            String eMessage = e.getMessage();
        }

    }
}
