/*
 * Drives a form for putting an implement up for sale, or for editing a sale entry passed in under
 * the argument key "DETAIL". onViewCreated fills the form from that entry, and onActivityCreated
 * starts a chain of server calls: implement names, then years, then bindSpinner, then branches.
 * Photos for four slots go through selectImage, the camera or gallery, and onActivityResult, and
 * each is kept as a Base64 string. imageSelected and setImage tell the result handlers which slot
 * to fill. Submit runs validation, which calls saveSellEntry with no arguments and
 * updateSaleDetails otherwise; each request is Gson JSON passed through Encrypt with "@" and the
 * device id appended.
 */
package fragment;

import Model.GovernmentDetailResponse;
import Model.ImplementSellEntryResPojo;
import Model.UpdateSaleResPojo;
import Model.sell_list.Datum;
import Model.year.YearResPojo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import requestpojo.GetGovtBranchesPojo;
import requestpojo.ImplementSellEntryPojo;
import requestpojo.LanguageCodePojo;
import requestpojo.TokenPojo;
import requestpojo.UpdateSaleDetailsPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;
import service.networkmodel.ImplementMaster;

import utils.CommomBehav;
import utils.CompressFile;

import static android.util.Base64.DEFAULT;
import static android.view.View.VISIBLE;

/**
 * Form state lives in fields shared by callbacks that run at different times: Retrofit responses,
 * activity results and click handlers. A maintainer changing the flow must keep the order these
 * fields are written and read, for example imageSelected before an image result and the implement
 * lists before bindSpinner.
 */
public class SellDetailsEntryFragment extends Fragment {

    /**
     * One Base64 string per photo slot, 1 to 4. An empty string means the slot has no image. The
     * capture and gallery handlers fill them, and so does onViewCreated in edit mode. Both save
     * and update send all four as ImpPhoto1 to ImpPhoto4, empty or not.
     */
    String encodedBase64_1 = "", encodedBase64_2 = "", encodedBase64_3 = "", encodedBase64_4 = "";
    @BindView(R.id.edt_company_name)
    EditText edt_company_name;
    @BindView(R.id.edt_make)
    EditText edt_make;
    @BindView(R.id.edt_model)
    EditText edt_model;
    @BindView(R.id.autocomplete_implement)
    AutoCompleteTextView autocomplete_implement;
    @BindView(R.id.spinnerManufacture)
    Spinner spinnerManufacture;
    @BindView(R.id.spinnerPurchase)
    Spinner spinnerPurchase;
    @BindView(R.id.edt_year_manufacture)
    EditText edt_year_manufacture;
    @BindView(R.id.edt_year_purchase)
    EditText purchase;
    @BindView(R.id.edt_selling_price)
    EditText edt_selling_price;
    @BindView(R.id.edt_implement_details)
    EditText edt_implement_details;
    @BindView(R.id.imgOne)
    ImageView imgOne;
    @BindView(R.id.imgTwo)
    ImageView imgTwo;
    @BindView(R.id.imgThree)
    ImageView imgThree;
    @BindView(R.id.imgFour)
    ImageView imgFour;
    @BindView(R.id.radio_group_hypothetication)
    RadioGroup radio_group_hypothetication;
    @BindView(R.id.radio_group_govt_subsidy)
    RadioGroup radio_group_govt_subsidy;
    @BindView(R.id.btn_implement_submit)
    Button btn_implement_submit;
    @BindView(R.id.checkbox_terms)
    CheckBox checkbox_terms;
    @BindView(R.id.hypothetication_yes)
    RadioButton hypothetication_yes;
    @BindView(R.id.hypothetication_no)
    RadioButton hypothetication_no;
    @BindView(R.id.govt_subsidy_yes)
    RadioButton govt_subsidy_yes;
    @BindView(R.id.govt_subsidy_no)
    RadioButton govt_subsidy_no;
    @BindView(R.id.btn_img_one)
    ImageView btn_img_one;
    @BindView(R.id.btn_img_two)
    ImageView btn_img_two;
    @BindView(R.id.btn_img_three)
    ImageView btn_img_three;
    @BindView(R.id.btn_img_four)
    ImageView btn_img_four;
    @BindView(R.id.layout_select_img_one)
    LinearLayout layoutSelectImgOne;
    @BindView(R.id.layout_select_img_two)
    LinearLayout layoutSelectImgTwo;
    @BindView(R.id.layout_select_img_three)
    LinearLayout layoutSelectImgThree;
    @BindView(R.id.layout_select_img_four)
    LinearLayout layoutSelectImgFour;
    @BindView(R.id.btn_select_img_one)
    Button btn_select_img_one;
    @BindView(R.id.btn_select_img_two)
    Button btn_select_img_two;
    @BindView(R.id.btn_select_img_three)
    Button btn_select_img_three;
    @BindView(R.id.btn_select_img_four)
    Button btn_select_img_four;
    /**
     * Wraps the form fields; the branch picker lives in branchLayout, which onViewCreated shows
     * only when the stored CHCType is "G".
     */
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.spinnerBranch)
    Spinner spinnerBranch;
    @BindView(R.id.branch_layout)
    LinearLayout branchLayout;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * are valid only between those two calls.
     */
    Unbinder unbinder;
    /**
     * Built at the end of onViewCreated; every network method shows it before its request and
     * dismisses it on each outcome path, including the catch blocks.
     */
    ProgressDialog progressDialog;
    /**
     * Request codes given to startActivityForResult; onActivityResult picks the gallery or camera
     * handler by comparing against these two values.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * Holds the label of the option picked in selectImage, which is one of the localized strings
     * take_photo or choose_from_library. The code-123 branch of onRequestPermissionsResult
     * compares against it to resume that action.
     */
    private String userChoosenTask;
    /**
     * The ImageView that will show the next picked or captured photo. onViewClicked sets it
     * together with imageSelected, before the dialog opens.
     */
    private ImageView setImage;
    /**
     * Created in onViewCreated; it also supplies pref, so nothing that reads preferences may run
     * before that point.
     */
    private CommomBehav cmnBehv;

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Parallel to arrayImplementID: the name at index i belongs to the ID at index i. If the names
     * are ["Plough", "Harrow"] and the IDs are [4, 7], choosing "Harrow" gives an implementID of
     * 7.
     */
    List<String> chcImplementName = new ArrayList<>();
    private List<Integer> arrayImplementID = new ArrayList<Integer>();
    /**
     * Year labels for the two spinners; after getYear succeeds, index 0 holds a prompt string, so
     * validation treats position 0 as nothing chosen.
     */
    private List<String> arrManufactureYear = new ArrayList<>();
    private List<String> arrPurchaseYear = new ArrayList<>();
    private Integer[] arrayYearID;
    /**
     * ID sent as ImpelemntId; set from the autocomplete click or, in edit mode, from the passed
     * entry.
     */
    private int implementID;
    private String langugaeId = "";

    /**
     * imageSelected names the target slot from 1 to 4. imageCount goes up once per stored image
     * and once per existing photo in edit mode, and validation needs it to be at least 2. Picking
     * into the same slot again stores over the string but still adds one to the count.
     */
    private int imageSelected = 0, imageCount = 0;
    /**
     * Server ID of the entry being edited, taken from the passed entry; only updateSaleDetails
     * sends it, as Id.
     */
    private int rowID = 0;

    /**
     * Opens the system camera for a thumbnail photo, first asking for CAMERA if it is not granted.
     * The photo comes back in onActivityResult under REQUEST_CAMERA.
     */
    private void cameraIntent() {

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Code 12 comes back to onRequestPermissionsResult, which calls cameraIntent() again
            // on a grant.
            // That call checks the permission once more before opening the camera.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 12);
        } else {
            Log.e("DB", "PERMISSION GRANTED");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The intent has no output URI, so the result carries only a small bitmap under the
            // "data" extra, which onCaptureImageResult reads.
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /**
     * Opens a chooser for picking an image from storage. Both storage permissions are requested
     * only when neither is granted; if either one is already granted, the chooser opens at once.
     */
    private void galleryIntent() {
        //gallery
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Code 13 comes back to onRequestPermissionsResult, which calls galleryIntent() again
            // on a grant.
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
     * Stores a camera thumbnail into the slot given by imageSelected. The bitmap is resized with
     * getResizedBitmap(…, 150) and then encoded twice. A JPEG at quality 90 is written to a file,
     * and a PNG at quality 100 becomes the Base64 string that is uploaded.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        Bitmap bitmap = cmnBehv.getResizedBitmap(thumbnail, 150);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bb = baos.toByteArray();
        // The file name is the current time in milliseconds plus ".jpg", placed in the root of
        // external storage.
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");
        long imgsize = destination.length() / 1024; // Size in KB
        if (imgsize > 150) {
            CommomBehav.showAlert(getResources().getString(R.string.image_more_than_size_of_150_kb), getContext());
        } else {

            // Only values 1 to 4 store a string and raise imageCount; for any other value nothing
            // is stored or counted, though the preview below is still set.
            if (imageSelected == 1) {
                imageCount++;
                // Base64.DEFAULT wraps output with line breaks every 76 characters; removing "\n"
                // makes a single-line string for the JSON body.
                encodedBase64_1 = Base64.encodeToString(bb, DEFAULT).replace("\n", "");

            } else if (imageSelected == 2) {
                imageCount++;
                encodedBase64_2 = Base64.encodeToString(bb, DEFAULT).replace("\n", "");

            } else if (imageSelected == 3) {
                imageCount++;
                encodedBase64_3 = Base64.encodeToString(bb, DEFAULT).replace("\n", "");

            } else if (imageSelected == 4) {
                imageCount++;
                encodedBase64_4 = Base64.encodeToString(bb, DEFAULT).replace("\n", "");

            }
            // Write errors are only printed, so a failed file write still leaves the Base64 slot
            // filled and the preview shown.
            FileOutputStream fo;
            try {
                destination.createNewFile();
                fo = new FileOutputStream(destination);
                fo.write(bos.toByteArray());
                fo.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reveals the slot's ImageView, which may start hidden, and shows the resized bitmap
            // in it.
            setImage.setVisibility(VISIBLE);
            setImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Stores an image picked from the gallery. The content URI is read into a bitmap, written to a
     * file through CommomBehav.getFile, and shrunk by CompressFile.getCompressedImageFile. The
     * compressed file is decoded again, resized to 150, size-checked, and PNG-encoded to Base64
     * for the chosen slot.
     */
    private void onSelectFromGalleryResult(Intent data) {

        try {
            Bitmap bm = null;
            File originalImage = null;

            // With null data, originalImage stays null and the decode below throws. The outer
            // catch only logs it, so nothing is stored or shown.
            if (data != null) {
                // compress the picked image into a file
                try {
                    originalImage = CompressFile.getCompressedImageFile(CommomBehav.getFile(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData())), getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bm = BitmapFactory.decodeFile(originalImage.getAbsolutePath(), bmOptions);
            bm = cmnBehv.getResizedBitmap(bm, 150);
            // Size is whole kilobytes by integer division. For example, 154,623 bytes / 1024 gives
            // 150, which passes, while 154,624 bytes gives 151, which shows the too-large alert
            // and stores nothing.
            long imgsize = originalImage.length() / 1024; // Size in KB
            if (imgsize > 150) {
                CommomBehav.showAlert(getResources().getString(R.string.image_more_than_size_of_150_kb), getContext());
            } else {
                // The preview is set before encoding, so if the PNG compress or encode throws, the
                // image is on screen but the slot and imageCount are unchanged.
                setImage.setImageBitmap(bm);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bb = baos.toByteArray();

                // Same slot dispatch as the camera path: values 1 to 4 store and count, and any
                // other value stores nothing.
                if (imageSelected == 1) {
                    imageCount++;
                    encodedBase64_1 = Base64.encodeToString(bb, DEFAULT).replace("\n", "");

                } else if (imageSelected == 2) {
                    imageCount++;
                    encodedBase64_2 = Base64.encodeToString(bb, DEFAULT).replace("\n", "");

                } else if (imageSelected == 3) {
                    imageCount++;
                    encodedBase64_3 = Base64.encodeToString(bb, DEFAULT).replace("\n", "");

                } else if (imageSelected == 4) {
                    imageCount++;
                    encodedBase64_4 = Base64.encodeToString(bb, DEFAULT).replace("\n", "");

                }

                setImage.setVisibility(VISIBLE);
            }
        } catch (Exception ex) {

            // Every failure here, including a null URI or a decode error, is only logged; the user
            // sees no message.
            Log.d("TAG", " " + ex);
        }
    }

    /**
     * Shows a three-option dialog and matches the tapped label against the same localized strings.
     * The camera or gallery is launched only when CommomBehav.checkPermissions returns true.
     * userChoosenTask is stored before that check so the code-123 permission result can resume the
     * choice.
     */
    private void selectImage() {
        // Closes the soft keyboard so it does not cover the dialog after typing in a form field.
        CommomBehav.hideKeyboard(getActivity());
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

    /**
     * Parallel branch lists filled by getTheGovtBranches; after a successful load, index 0 is the
     * prompt in names and "0" in ids, keeping positions aligned with the spinner.
     */
    ArrayList<String> govtnameslist=new ArrayList<>();
    ArrayList<String> govtidslist= new ArrayList<>();

    /**
     * Branch sent as cHCBranchId; 0 means no branch chosen, set when the spinner rests on its
     * prompt.
     */
    private int CHCBranchId = 0;
    /**
     * Sent as SellerHypothentication and ImpGovtSubsidy; both start false and change through radio
     * clicks or the edit-mode prefill.
     */
    private Boolean isHypothetication = false;
    private Boolean isGovtSubsidy = false;

    /**
     * Runs after getYear fills the year lists; it attaches year adapters to both spinners. In edit
     * mode it selects the entry's years by their label's position and puts the implement's name in
     * the autocomplete through the parallel lists. It then starts the branch load.
     */
    public void bindSpinner() {
        ArrayAdapter<String> manufactureAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, arrManufactureYear);
        manufactureAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> purchaseAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, arrPurchaseYear);
        purchaseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerPurchase.setAdapter(purchaseAdapter);
        spinnerManufacture.setAdapter(manufactureAdapter);


        // Arguments being present means edit mode; onViewCreated and validation use the same test
        // to choose prefill and update.
        if (getArguments() != null) {
            Datum model = (Datum) getArguments().getSerializable("DETAIL");

            // indexOf matches the year as text, so the entry's purchase year must appear exactly
            // as a label; "2019" selects its position in arrPurchaseYear.
            spinnerPurchase.setSelection(arrPurchaseYear.indexOf(String.valueOf(model.getYearofPurchase())));
            spinnerManufacture.setSelection(arrManufactureYear.indexOf(String.valueOf(model.getYearOfMenufacture())));
            autocomplete_implement.setText(chcImplementName.get(arrayImplementID.indexOf(model.getImpelemntId())));
            // The terms box is pre-ticked for edits so validation does not stop on it unless the
            // user clears it.
            checkbox_terms.setChecked(true);
            btn_implement_submit.setText(getResources().getString(R.string.update));
        } else {
            btn_implement_submit.setText(getResources().getString(R.string.submit));
        }
        // The branch list loads last in the chain, after the implement and year requests have
        // answered.
        getTheGovtBranches();

    }

    /**
     * Linear search that returns the first index whose element equals value, and treats null as
     * equal to null. It returns 0 both when index 0 matches and when nothing matches. For ["2019",
     * "2020"], "2020" gives 1 and "2030" gives 0.
     */
    public int getArrayIndex(String[] arr, String value) {
        int k = 0;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == null ? value == null : arr[i].equals(value)) {
                k = i;
                break;
            }
        }
        return k;
    }

    //////////////////////////////// IMPLEMENT NAME AND YEAR //////////////////////////////////////////
    public void getImplementNameAndYear() {
        // Loads implement names and IDs for the current language. The body is a LanguageCodePojo
        // of the stored langugaeId and "". It is turned into JSON, passed through Encrypt with
        // CommomBehav.key, and suffixed with "@" and the device id. The response body goes through
        // Decrypt and is parsed as ImplementMaster.
        try {
            progressDialog.show();
            Service request = ApiUtils.getAPIService();
            langugaeId = pref.getString("langugaeId", null);
            LanguageCodePojo token = new LanguageCodePojo(langugaeId, "");
            String jsonString_ = new Gson().toJson(token);
            jsonString_ = cmnBehv.Encrypt(jsonString_, CommomBehav.key);
            jsonString_ = jsonString_ + "@" + cmnBehv.getDeviceId();
            request.getNameOfImplement(jsonString_).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String jsonResponse = response.body().toString();
                            String responseString = cmnBehv.Decrypt(jsonResponse, CommomBehav.key);
                            ImplementMaster o = new Gson().fromJson(
                                    responseString, ImplementMaster.class);


                            List<ImplementMaster.Implement> datum_ = o.getData();
                            // Status is matched ignoring case, so "SUCCESS" and "success" both
                            // fill the lists.
                            if (o.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < datum_.size(); i++) {
                                    chcImplementName.add(datum_.get(i).getImplementName());
                                    arrayImplementID.add(datum_.get(i).getImplementID());
                                }

                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                        getContext(), android.R.layout.select_dialog_item, chcImplementName);
                                // With a threshold of 1, suggestions appear after one typed
                                // character.
                                autocomplete_implement.setThreshold(1);//will start working from first character
                                autocomplete_implement.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
                            } else {
                                // On a non-success status, a new SellListFragment and the fragment
                                // manager are handed to getAlertDialogFragmentCall along with the
                                // loading-error text.
                                cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error),
                                        new SellListFragment(), getFragmentManager());
                            }
                            progressDialog.dismiss();
                            // getYear is chained only when a body arrived, whether or not its
                            // status was success; a null body, an exception or a transport failure
                            // ends the chain here.
                            getYear();
                        } else {
                            cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error),
                                    new SellListFragment(), getFragmentManager());
                            progressDialog.dismiss();
                        }
                    } catch (Exception ex) {
                        // Any exception while parsing, such as a null status or data, gets the
                        // same loading-error handling as a failed request.
                        cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error),
                                new SellListFragment(), getFragmentManager());
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Transport failures, such as no network or a timeout, end the load chain with
                    // the same error dialog.
                    cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error),
                            new SellListFragment(), getFragmentManager());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception ex) {
            cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error),
                    new SellListFragment(), getFragmentManager());
            progressDialog.dismiss();
        }

    }
    public void getTheGovtBranches() {
        // Loads branch key/value pairs using the language and access token. Both lists are cleared
        // first, so a repeat call does not stack old entries.
        try {
            progressDialog.show();
            govtnameslist.clear();
            govtidslist.clear();
            Service request = ApiUtils.getAPIService();
            GetGovtBranchesPojo token = new GetGovtBranchesPojo(pref.getString("langugaeId", null), pref.getString("AccessToken", null));
            String jsonString_ = new Gson().toJson(token);
            jsonString_ = cmnBehv.Encrypt(jsonString_, CommomBehav.key);
            jsonString_ = jsonString_ + "@" + cmnBehv.getDeviceId();
            request.GetBrachListbyToken(jsonString_).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String jsonResponse = response.body().toString();
                            String responseString = cmnBehv.Decrypt(jsonResponse, CommomBehav.key);
                            GovernmentDetailResponse result = new Gson().fromJson(
                                    responseString, GovernmentDetailResponse.class);
                            if (result.getStatus().equalsIgnoreCase("Success")) {
                                // Example: data [("5", "North"), ("9", "East")] gives names
                                // [prompt, North, East] and ids ["0", "5", "9"] after the inserts
                                // below, so spinner position 2 gives CHCBranchId 9.
                                for(int i=0;i<result.getData().size();i++){
                                    govtnameslist.add(result.getData().get(i).getValue());
                                    govtidslist.add(result.getData().get(i).getKey());
                                }
                                // The prompt goes in at index 0 of both lists together, so every
                                // later name and id stay at the same index.
                                govtnameslist.add(0, getString(R.string.select_branch));
                                govtidslist.add(0, "0");
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                        getActivity(), android.R.layout.simple_spinner_item,govtnameslist);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerBranch.setAdapter(adapter);
                            } else {
                                // On a non-success status the server's own message is shown and
                                // the spinner keeps whatever adapter it had.
                                CommomBehav.showAlert(result.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            // With no body, response.message() shows the HTTP status text, for
                            // example "Not Found".
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        ex.getMessage();
                        // Parse errors show invalid_request through showAlertExit, unlike the
                        // other loaders, which hand off to getAlertDialogFragmentCall.
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure only closes the progress dialog; no message is shown and
                    // the branch spinner is left as it was.
                    progressDialog.dismiss();

                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            ex.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }

    }


    public void getYear() {
        // Loads the year list using only the access token; it follows the same JSON, Encrypt and
        // "@" device-id request form as the other calls.
        try {
            progressDialog.show();
            Service request = ApiUtils.getAPIService();
            TokenPojo token = new TokenPojo(pref.getString("AccessToken", null));
            String jsonString_ = new Gson().toJson(token);
            jsonString_ = cmnBehv.Encrypt(jsonString_, CommomBehav.key);
            jsonString_ = jsonString_ + "@" + cmnBehv.getDeviceId();
            request.getYear(jsonString_).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String jsonResponse = response.body().toString();
                            String responseString = cmnBehv.Decrypt(jsonResponse, CommomBehav.key);
                            YearResPojo o = new Gson().fromJson(
                                    responseString, YearResPojo.class);
                            if (o.getStatus().equalsIgnoreCase("Success")) {
                                arrayYearID = new Integer[o.getData().size() + 1];
                                // Prompt labels go in at index 0 before any year, which is why
                                // validation rejects spinner position 0.
                                arrManufactureYear.add(getResources().getString(R.string.manufacture_year));
                                arrPurchaseYear.add(getResources().getString(R.string.purchase_year));

                                arrayYearID[0] = 0;
                                for (int i = 1; i < o.getData().size(); i++) {
                                    arrManufactureYear.add(String.valueOf(o.getData().get(i).getYear()));
                                    arrPurchaseYear.add(String.valueOf(o.getData().get(i).getYear()));
                                    arrayYearID[i] = (o.getData().get(i).getId());
                                }
                                // Spinner adapters and edit-mode selections are bound only after
                                // the year lists hold data; bindSpinner then starts the branch
                                // load.
                                bindSpinner();
                            } else {
                                // A non-success status ends the chain, so neither the spinners nor
                                // the branches are bound.
                                cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error),
                                        new SellListFragment(), getFragmentManager());
                            }
                            progressDialog.dismiss();
                        } else {
                            cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error),
                                    new SellListFragment(), getFragmentManager());
                            progressDialog.dismiss();
                        }
                    } catch (Exception ex) {
                        cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error),
                                new SellListFragment(), getFragmentManager());
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error),
                            new SellListFragment(), getFragmentManager());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception ex) {
            cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error),
                    new SellListFragment(), getFragmentManager());
            progressDialog.dismiss();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getImplementNameAndYear();
        autocomplete_implement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Maps the chosen suggestion back to its ID through the parallel lists; the
                // suggestion text always matches a list entry because it came from that list.
                implementID=arrayImplementID.get(chcImplementName.indexOf(autocomplete_implement.getText().toString()));
                Log.e("IMP ID >>","//>> "+implementID);

            }
        });
        spinnerBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions above 0 parse the id string at that index. The prompt position resets
                // CHCBranchId to 0 and greys the spinner's first child view.
                if (spinnerBranch.getSelectedItemPosition() > 0) {
                    CHCBranchId=Integer.parseInt(govtidslist.get(i));
                } else {
                    CHCBranchId = 0;
                    ((TextView) spinnerBranch.getChildAt(0)).setTextColor(getResources().getColor(R.color.greycolor));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerManufacture.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // Hides the keyboard on each selection, including the first one that a spinner
                // reports when its adapter is set.
                CommomBehav.hideKeyboard(getActivity());
                // Position 0 is the prompt label; greying its text marks that no year is chosen
                // yet.
                if (position == 0) {
                    ((TextView) spinnerManufacture.getChildAt(0)).setTextColor(getResources().getColor(R.color.greycolor));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        spinnerPurchase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                CommomBehav.hideKeyboard(getActivity());
                if (position == 0) {
                    ((TextView) spinnerPurchase.getChildAt(0)).setTextColor(getResources().getColor(R.color.greycolor));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sell_details_entry, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references; callbacks that arrive after this point would find null
        // views.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Code 123 resumes the action stored in userChoosenTask, and only when the first
        // permission was granted. Codes 12 and 13 retry the camera or gallery on the same
        // condition.
        if (requestCode == 123) {
            // Only the first result is checked, so for a request with several permissions the
            // decision rests on grantResults[0] alone.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (userChoosenTask.equals(getString(R.string.take_photo)))
                    cameraIntent();
                else if (userChoosenTask.equals(getString(R.string.choose_from_library)))
                    galleryIntent();
            }

        } else {
            // Request codes other than 12, 13 and 123 are ignored.
            switch (requestCode) {
                case 12:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        cameraIntent();
                    break;

                case 13:
                    // For code 13 the first result is READ_EXTERNAL_STORAGE, so a denied
                    // WRITE_EXTERNAL_STORAGE does not stop the retry.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        galleryIntent();
                    break;
            }
        }
    }

    /**
     * Four different views per photo slot (the select button, the image button, the image and the
     * layout) lead to the same slot setup. The radio buttons set the two Boolean fields, and the
     * submit button runs validation.
     */
    @OnClick({R.id.btn_select_img_one, R.id.btn_select_img_two, R.id.btn_select_img_three, R.id.btn_select_img_four,
            R.id.btn_img_one, R.id.btn_img_two, R.id.btn_img_three, R.id.btn_img_four,
            R.id.btn_implement_submit, R.id.hypothetication_yes, R.id.hypothetication_no,
            R.id.govt_subsidy_yes, R.id.govt_subsidy_no, R.id.img_one, R.id.img_two, R.id.img_three,
            R.id.img_four, R.id.layout_select_img_one, R.id.layout_select_img_two,
            R.id.layout_select_img_three, R.id.layout_select_img_four})
    public void onViewClicked(View view) {
        Boolean isHypothetication;
        Boolean isGovtSubsidy;
        switch (view.getId()) {
            case R.id.btn_select_img_one:
                // setImage and imageSelected must be set before selectImage, because the result
                // handlers read them later, when the picked or captured image returns.
                setImage = imgOne;
                imageSelected = 1;
                selectImage();
                break;
            case R.id.btn_select_img_two:
                setImage = imgTwo;
                imageSelected = 2;
                selectImage();
                break;
            case R.id.btn_select_img_three:
                setImage = imgThree;
                imageSelected = 3;
                selectImage();
                break;
            case R.id.btn_select_img_four:
                setImage = imgFour;
                imageSelected = 4;
                selectImage();
                break;
            case R.id.btn_img_one:
                setImage = imgOne;
                imageSelected = 1;
                selectImage();
                break;
            case R.id.btn_img_two:
                setImage = imgTwo;
                imageSelected = 2;
                selectImage();
                break;
            case R.id.btn_img_three:
                setImage = imgThree;
                imageSelected = 3;
                selectImage();
                break;
            case R.id.btn_img_four:
                setImage = imgFour;
                imageSelected = 4;
                selectImage();
                break;
            case R.id.btn_implement_submit:
                // Submit does nothing by itself; validation decides whether a save or an update
                // request is sent.
                validation();
                break;
            case R.id.img_one:
                setImage = imgOne;
                imageSelected = 1;
                selectImage();
                break;
            case R.id.img_two:
                setImage = imgTwo;
                imageSelected = 2;
                selectImage();
                break;
            case R.id.img_three:
                setImage = imgThree;
                imageSelected = 3;
                selectImage();
                break;
            case R.id.img_four:
                setImage = imgFour;
                imageSelected = 4;
                selectImage();
                break;
            case R.id.layout_select_img_one:
                setImage = imgOne;
                imageSelected = 1;
                selectImage();
                break;
            case R.id.layout_select_img_two:
                setImage = imgTwo;
                imageSelected = 2;
                selectImage();
                break;
            case R.id.layout_select_img_three:
                setImage = imgThree;
                imageSelected = 3;
                selectImage();
                break;
            case R.id.layout_select_img_four:
                setImage = imgFour;
                imageSelected = 4;
                selectImage();
                break;
            case R.id.hypothetication_yes:
                // The local is copied into the field of the same name, which is what saveSellEntry
                // and updateSaleDetails read.
                isHypothetication = true;
                this.isHypothetication = isHypothetication;
                break;
            case R.id.hypothetication_no:
                isHypothetication = false;
                this.isHypothetication = isHypothetication;
                break;
            case R.id.govt_subsidy_yes:
                isGovtSubsidy = true;
                this.isGovtSubsidy = isGovtSubsidy;
                break;
            case R.id.govt_subsidy_no:
                isGovtSubsidy = false;
                this.isGovtSubsidy = isGovtSubsidy;
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        // A stored CHCType of "G", matched ignoring case, shows the branch picker; validation uses
        // the same test to require a branch.
        if(pref.getString("CHCType", null).equalsIgnoreCase("G")) {
            branchLayout.setVisibility(View.VISIBLE);
        }else {
            branchLayout.setVisibility(View.GONE);
        }
        // Edit mode: text fields, radios, flags, IDs and photos come from the entry; the spinner
        // years and implement name are set later by bindSpinner, once the lists exist.
        if (getArguments() != null) {
            Datum model = (Datum) getArguments().getSerializable("DETAIL");

            edt_company_name.setText(model.getCompanyName());
            edt_make.setText(model.getMake());
            rowID = model.getId();
            edt_model.setText(model.getModel());
            implementID=model.getImpelemntId();
            edt_selling_price.setText(String.valueOf(model.getSellingPrice()));
            edt_implement_details.setText(model.getImpDetailsSpecification());

            // Radio state and flag are set together, so submitting without touching the radios
            // sends the stored choice.
            if (model.getSellerHypothentication()) {
                hypothetication_yes.setChecked(true);
                hypothetication_no.setChecked(false);
                isHypothetication = true;
            } else {
                hypothetication_yes.setChecked(false);
                hypothetication_no.setChecked(true);
                isHypothetication = false;
            }

            if (model.getImpGovtSubsidy()) {
                govt_subsidy_yes.setChecked(true);
                govt_subsidy_no.setChecked(false);
                isGovtSubsidy = true;
            } else {
                govt_subsidy_yes.setChecked(false);
                govt_subsidy_no.setChecked(true);
                isGovtSubsidy = false;
            }

            // Each stored photo counts toward the two-image minimum, and its slot gets a Base64
            // copy through convertUrlToBase64 on the upload path plus the file name. An unchanged
            // photo is therefore sent again on update, and Glide loads the same address for
            // display.
            if (model.getImpPhoto1() != null) {
                imageCount++;
                encodedBase64_1 = cmnBehv.convertUrlToBase64("http://images.example/uploads/" + model.getImpPhoto1()).replace("\n", "");
                imgOne.setVisibility(VISIBLE);
                Glide.with(getContext()) //passing context
                        .load("http://images.example/uploads/" + model.getImpPhoto1()) //passing your url to load image.
                        .into(imgOne); //pass your ImageView referance.
            }
            if (model.getImpPhoto2() != null) {
                imageCount++;
                encodedBase64_2 = cmnBehv.convertUrlToBase64("http://images.example/uploads/" + model.getImpPhoto2()).replace("\n", "");
                imgTwo.setVisibility(VISIBLE);
                Glide.with(getContext()) //passing context
                        .load("http://images.example/uploads/" + model.getImpPhoto2()) //passing your url to load image.
                        .into(imgTwo); //pass your ImageView referance.
            }
            if (model.getImpPhoto3() != null) {
                imageCount++;
                encodedBase64_3 = cmnBehv.convertUrlToBase64("http://images.example/uploads/" + model.getImpPhoto3()).replace("\n", "");
                imgThree.setVisibility(VISIBLE);
                Glide.with(getContext()) //passing context
                        .load("http://images.example/uploads/" + model.getImpPhoto3()) //passing your url to load image.
                        .into(imgThree); //pass your ImageView referance.
            }
            if (model.getImpPhoto4() != null) {
                imageCount++;
                encodedBase64_4 = cmnBehv.convertUrlToBase64("http://images.example/uploads/" + model.getImpPhoto4()).replace("\n", "");
                imgFour.setVisibility(VISIBLE);
                Glide.with(getContext()) //passing context
                        .load("http://images.example/uploads/" + model.getImpPhoto4()) //passing your url to load image.
                        .into(imgFour); //pass your ImageView referance.
            }
            // Branch, company and implement are locked while editing; only a new entry leaves them
            // editable.
            spinnerBranch.setEnabled(false);
            edt_company_name.setEnabled(false);
            autocomplete_implement.setEnabled(false);
        }else {
            spinnerBranch.setEnabled(true);
            edt_company_name.setEnabled(true);
            autocomplete_implement.setEnabled(true);
        }
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.please_wait));
        // Not cancellable, so the user cannot close it by hand; each request path dismisses it
        // itself.
        progressDialog.setCancelable(false);
    }

    public void saveSellEntry() {
        // Builds a new sale entry from the form and sends it. Parse errors before sending land in
        // the outer catch, marked " 1 ". Transport failures are marked " 2 " and response-handling
        // errors " 3 ", so the marker in the alert shows which stage failed.
        try {
            progressDialog.show();
            Service request = ApiUtils.getAPIService();
            ImplementSellEntryPojo entryPojo = new ImplementSellEntryPojo();
            entryPojo.setcHCBranchId(CHCBranchId);
            entryPojo.setCompanyName(edt_company_name.getText().toString());
            entryPojo.setImpDetailsSpecification(edt_implement_details.getText().toString());
            entryPojo.setImpelemntId(implementID);
            entryPojo.setImpGovtSubsidy(isGovtSubsidy);
            entryPojo.setImpPhoto1(encodedBase64_1);
            entryPojo.setImpPhoto2(encodedBase64_2);
            entryPojo.setImpPhoto3(encodedBase64_3);
            entryPojo.setImpPhoto4(encodedBase64_4);
            entryPojo.setMake(edt_make.getText().toString());
            entryPojo.setModel(edt_model.getText().toString());
            entryPojo.setSellerHypothentication(isHypothetication);
            // validation only checks that the price is not blank; text such as "12a" throws here
            // and is reported with the " 1 " marker.
            entryPojo.setSellingPrice(Double.parseDouble(edt_selling_price.getText().toString()));
            entryPojo.setToken(pref.getString("AccessToken", null));
            // The stored language id must be numeric text, for example "1", or this throws before
            // sending.
            entryPojo.setLanguageCode(Integer.parseInt(pref.getString("langugaeId", null)));
            entryPojo.setUserType(pref.getString("user_type", null));
            // validation has already rejected position 0, so the selected item is a year label
            // such as "2018" rather than the prompt.
            entryPojo.setYearOfMenufacture(Integer.parseInt(spinnerManufacture.getSelectedItem().toString()));
            entryPojo.setYearofPurchase(Integer.parseInt(spinnerPurchase.getSelectedItem().toString()));
            // Names take the form prefix, underscore, current milliseconds, ".jpg". Each name
            // reads the clock separately, so the four may differ by a millisecond.
            entryPojo.setImpPhotoName1("ImplementSell_one" + "_" + System.currentTimeMillis() + ".jpg");
            entryPojo.setImpPhotoName2("ImplementSell_two" + "_" + System.currentTimeMillis() + ".jpg");
            entryPojo.setImpPhotoName3("ImplementSell_three" + "_" + System.currentTimeMillis() + ".jpg");
            entryPojo.setImpPhotoName4("ImplementSell_four" + "_" + System.currentTimeMillis() + ".jpg");
            String jsonString_ = new Gson().toJson(entryPojo);
            jsonString_ = cmnBehv.Encrypt(jsonString_, CommomBehav.key);
            jsonString_ = jsonString_ + "@" + cmnBehv.getDeviceId();

            Gson gson = new Gson();
            String json = gson.toJson(entryPojo);

            // The sent body is the entry as JSON, passed through Encrypt with CommomBehav.key,
            // with "@" and the device id appended.
            jsonString_ = new Gson().toJson(entryPojo);
            jsonString_ = cmnBehv.Encrypt(jsonString_, CommomBehav.key);
            jsonString_ = jsonString_ + "@" + cmnBehv.getDeviceId();
            request.saveSellEntry(jsonString_).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String jsonResponse = response.body().toString();
                            String responseString = cmnBehv.Decrypt(jsonResponse, CommomBehav.key);
                            ImplementSellEntryResPojo pojo = new Gson().fromJson(
                                    responseString, ImplementSellEntryResPojo.class);

                            // On success the success message goes to getAlertDialogFragmentCall
                            // with a new SellListFragment; otherwise the server's message is
                            // appended to the failure text.
                            if (pojo.getStatus().equalsIgnoreCase("Success")) {
                                cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.sale_details_submitted_succesfully), new SellListFragment(), getFragmentManager());
                            } else {
                                CommomBehav.showAlert(getResources().getString(R.string.error_fail_submit_sell_entry) + pojo.getMessage(), getContext());
                            }
                            progressDialog.dismiss();
                        } else {
                            CommomBehav.showAlert(getResources().getString(R.string.error_fail_submit_sell_entry), getContext());
                            progressDialog.dismiss();
                        }
                    } catch (Exception ex) {
                        CommomBehav.showAlert(getResources().getString(R.string.error_fail_submit_sell_entry) + " 3 " + ex.getMessage(), getContext());
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    CommomBehav.showAlert(getResources().getString(R.string.error_fail_submit_sell_entry) + " 2 " + t.getMessage(), getContext());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception ex) {
            CommomBehav.showAlert(getResources().getString(R.string.error_fail_submit_sell_entry) + " 1 " + ex.getMessage(), getContext());
            progressDialog.dismiss();
        }
    }

    /**
     * Shows a non-cancellable information dialog whose only button, Ok, replaces this screen with
     * a new SellListFragment through cmnBehv.fragmentCall.
     */
    public void showAlert(String message, Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Information")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        cmnBehv.fragmentCall(new SellListFragment(), getFragmentManager());
                    }
                })
                .setIcon(R.mipmap.information)
                .show();

    }

    public void updateSaleDetails() {
        // Sends the edited entry. Unlike saveSellEntry it sets Id from rowID, omits the branch and
        // language code, and builds photo names with no underscore. Every failure shows the same
        // update-failed text with no added detail.
        try {
            progressDialog.show();
            Service request = ApiUtils.getAPIService();
            UpdateSaleDetailsPojo saleDetailsPojo = new UpdateSaleDetailsPojo();
            saleDetailsPojo.setId(rowID);
            saleDetailsPojo.setCompanyName(edt_company_name.getText().toString());
            saleDetailsPojo.setImpDetailsSpecification(edt_implement_details.getText().toString());
            saleDetailsPojo.setImpelemntId(implementID);
            saleDetailsPojo.setImpGovtSubsidy(isGovtSubsidy);
            saleDetailsPojo.setImpPhoto1(encodedBase64_1);
            saleDetailsPojo.setImpPhoto2(encodedBase64_2);
            saleDetailsPojo.setImpPhoto3(encodedBase64_3);
            saleDetailsPojo.setImpPhoto4(encodedBase64_4);
            saleDetailsPojo.setMake(edt_make.getText().toString());
            saleDetailsPojo.setModel(edt_model.getText().toString());
            saleDetailsPojo.setSellerHypothentication(isHypothetication);
            saleDetailsPojo.setSellingPrice(Double.parseDouble(edt_selling_price.getText().toString()));
            saleDetailsPojo.setToken(pref.getString("AccessToken", null));
            saleDetailsPojo.setUserType(pref.getString("user_type", null));
            saleDetailsPojo.setYearOfMenufacture(Integer.parseInt(spinnerManufacture.getSelectedItem().toString()));
            saleDetailsPojo.setYearofPurchase(Integer.parseInt(spinnerPurchase.getSelectedItem().toString()));
            // These names have no separator, giving the form ImplementSell_one followed directly
            // by the milliseconds and ".jpg".
            saleDetailsPojo.setImpPhotoName1("ImplementSell_one" + System.currentTimeMillis() + ".jpg");
            saleDetailsPojo.setImpPhotoName2("ImplementSell_two" + System.currentTimeMillis() + ".jpg");
            saleDetailsPojo.setImpPhotoName3("ImplementSell_three" + System.currentTimeMillis() + ".jpg");
            saleDetailsPojo.setImpPhotoName4("ImplementSell_four" + System.currentTimeMillis() + ".jpg");
            String jsonString_ = new Gson().toJson(saleDetailsPojo);
            jsonString_ = cmnBehv.Encrypt(jsonString_, CommomBehav.key);
            jsonString_ = jsonString_ + "@" + cmnBehv.getDeviceId();
            jsonString_ = new Gson().toJson(saleDetailsPojo);
            jsonString_ = cmnBehv.Encrypt(jsonString_, CommomBehav.key);
            jsonString_ = jsonString_ + "@" + cmnBehv.getDeviceId();
            request.updateSellEntry(jsonString_).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String jsonResponse = response.body().toString();
                            String responseString = cmnBehv.Decrypt(jsonResponse, CommomBehav.key);
                            UpdateSaleResPojo pojo = new Gson().fromJson(
                                    responseString, UpdateSaleResPojo.class);

                            // Same outcome rules as save: success leads to
                            // getAlertDialogFragmentCall with a SellListFragment, and failure
                            // appends the server message.
                            if (pojo.getStatus().equalsIgnoreCase("Success")) {
                                cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.sale_detail_updated_successfully), new SellListFragment(), getFragmentManager());
                            } else {
                                CommomBehav.showAlert(getResources().getString(R.string.failed_to_update_sale_details) + pojo.getMessage(), getContext());
                            }
                            progressDialog.dismiss();
                        } else {
                            CommomBehav.showAlert(getResources().getString(R.string.failed_to_update_sale_details), getContext());
                            progressDialog.dismiss();
                        }
                    } catch (Exception ex) {
                        CommomBehav.showAlert(getResources().getString(R.string.failed_to_update_sale_details), getContext());
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    CommomBehav.showAlert(getResources().getString(R.string.failed_to_update_sale_details), getContext());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception ex) {
            CommomBehav.showAlert(getResources().getString(R.string.failed_to_update_sale_details), getContext());
            progressDialog.dismiss();
        }
    }

    /**
     * Checks the form in a fixed order, and the first failing check shows its alert and stops.
     * Passing all checks sends a new entry when there are no arguments, or an update otherwise.
     * Because of that order, the user sees one problem at a time.
     */
    public void validation() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        try {
            // A branch is required only when CHCType is "G"; position 0 is the prompt and a
            // negative position means no adapter or selection.
            if(pref.getString("CHCType", null).equalsIgnoreCase("G")&&spinnerBranch.getSelectedItemPosition()<=0){
                CommomBehav.showAlert(getResources().getString(R.string.select_branch_name), getContext());
            }else if (autocomplete_implement.getText().toString().trim().isEmpty()) {
                CommomBehav.showAlert(getResources().getString(R.string.alert_enter_implement_name), getContext());
            } else if (chcImplementName.indexOf(autocomplete_implement.getText().toString().trim()) < 0) {
                CommomBehav.showAlert(getResources().getString(R.string.enter_valid_implement_name), getContext());
                autocomplete_implement.setText("");
                autocomplete_implement.requestFocus();
            } else if (edt_company_name.getText().toString().trim().isEmpty()) {
                CommomBehav.showAlert(getResources().getString(R.string.enter_company_name), getContext());
                edt_company_name.requestFocus();
            } else if (edt_make.getText().toString().trim().isEmpty()) {
                CommomBehav.showAlert(getResources().getString(R.string.enter_make), getContext());
                edt_make.requestFocus();
            } else if (edt_model.getText().toString().trim().isEmpty()) {
                CommomBehav.showAlert(getResources().getString(R.string.enter_model), getContext());
                edt_model.requestFocus();
            } else if (spinnerManufacture.getSelectedItemPosition() <= 0) {
                CommomBehav.showAlert(getResources().getString(R.string.select_year_of_manufacture), getContext());
            } else if (spinnerPurchase.getSelectedItemPosition() <= 0) {
                CommomBehav.showAlert(getResources().getString(R.string.select_year_of_purchase), getContext());
            } else if (Integer.parseInt(spinnerPurchase.getSelectedItem().toString().trim()) < Integer.parseInt(spinnerManufacture.getSelectedItem().toString().trim())) {
                CommomBehav.showAlert(getResources().getString(R.string.valid_purchase_year), getContext());
            } else if (edt_selling_price.getText().toString().trim().isEmpty()) {
                CommomBehav.showAlert(getResources().getString(R.string.enter_selling_price), getContext());
                edt_selling_price.requestFocus();
            } else if (edt_implement_details.getText().toString().trim().isEmpty()) {
                CommomBehav.showAlert(getResources().getString(R.string.enter_implement_details_and_specifications), getContext());
                edt_implement_details.requestFocus();
            } else if (!(imageCount >= 2)) {
                CommomBehav.showAlert(getResources().getString(R.string.upload_at_least_two_images), getContext());
            } else if (checkbox_terms.isChecked()) {
                if (getArguments() == null) {
                    saveSellEntry();
                } else {
                    updateSaleDetails();
                }
            } else {
                CommomBehav.showAlert(getResources().getString(R.string.accept_above_undertaking), getContext());
            }
        } catch (Exception ex) {
            // Any exception here, for example a year label that does not parse, is shown as its
            // raw message.
            CommomBehav.showAlert(ex.getMessage(), getContext());
        }
    }
}
