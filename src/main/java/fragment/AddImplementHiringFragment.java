/*
 * Builds the add-implement form and sends it. On creation it reads the language id and CHC type
 * from shared preferences. When online, it starts separate asynchronous loads of implement names,
 * units, CHC categories and, for type G, branches. Each load fills a name list with a prompt at
 * index 0, and most also fill a parallel id list, so a spinner position indexes the id directly. A
 * photo from camera or gallery is resized and kept as Base64 PNG text. Submit checks the fields in
 * a fixed order and posts one encrypted CHCImplementPojo.
 */
package fragment;

import Model.CommonPojo;
import Model.GovernmentDetailResponse;
import Model.RegistationPojo;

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
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import requestpojo.CHCImplementPojo;
import requestpojo.GetGovtBranchesPojo;
import requestpojo.LanguageCodePojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;
import service.networkmodel.ImplementMaster;

import utils.CommomBehav;
import utils.CompressFile;

/**
 * Screen for adding an implement for hire. A government CHC ("G") also picks the branch that
 * offers it.
 */
public class AddImplementHiringFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.et_specification)
    EditText et_specification;
    @BindView(R.id.et_hiring_cost)
    EditText et_hiring_cost;
    @BindView(R.id.et_hiring_cost_acre)
    EditText et_hiring_cost_acre;
    @BindView(R.id.et_unit)
    EditText et_unit;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_number_of_machinery)
    EditText et_number_of_machinery;
    @BindView(R.id.nameofimplement_Spinner)
    Spinner nameofimplement_Spinner;
    @BindView(R.id.govtLayout)
    LinearLayout govtLayout;
    @BindView(R.id.govtbranchesspinner)
    Spinner govtbranchesspinner;
    @BindView(R.id.mShowImage)
    ImageView mShowImage;
    @BindView(R.id.mSelectPhotoBtn)
    Button mSelectPhotoBtn;
    @BindView(R.id.select_unit_dropdown)
    Spinner select_unit_dropdown;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.addchcasSpinner)
    Spinner addchcasSpinner;

    View rootView;
    /**
     * Supplies the shared preferences, the device id, Encrypt and Decrypt used with
     * CommomBehav.key, and the alert helpers used by every request here.
     */
    CommomBehav cmnBehv;
    /**
     * One dialog covers every request. Each call shows it, and each reply, failure or caught
     * exception dismisses it, so with several loads in flight the first to end hides it.
     */
    ProgressDialog progressDialog;
    private SharedPreferences pref;
    /**
     * Used only to store ImplementAddedcount after a successful submit.
     */
    private SharedPreferences.Editor editor;
    /**
     * Read once in onCreateView and sent as is in every request; it is null if the preference was
     * never stored.
     */
    public String langugaeId;

    /**
     * Parallel with implementidlist: after a load, both hold the prompt at 0 and the server rows
     * from 1. Example: rows Plough (7) and Harrow (9) give names [prompt, Plough, Harrow] and ids
     * [0, 7, 9], so picking position 2 sends "9".
     */
    ArrayList<String> implementnamelist = new ArrayList<>();
    ArrayList<Integer> implementidlist = new ArrayList<>();
    /**
     * Holds unit names only, with the prompt at 0; no unit ids are kept.
     */
    private ArrayList<String> unitnamelist = new ArrayList<String>();
    /**
     * Category names and their string keys, aligned by index, with "0" as the prompt's key;
     * addImplementHiring reads the key at the spinner position.
     */
    ArrayList<String> chcaslist = new ArrayList<>();
    ArrayList<String> chcasidlist = new ArrayList<>();
    /**
     * Branch names and keys, filled only for CHC type G and aligned like the category lists.
     */
    ArrayList<String> govtnameslist = new ArrayList<>();
    ArrayList<String> govtidslist = new ArrayList<>();

    /**
     * Empty until a photo is picked; the implement is then added without a photo.
     */
    String encodedBase64 = "";
    /**
     * Activity request codes: 0 for a camera shot, 1 for a gallery pick. The permission request
     * codes 12, 13 and 123 are separate and are handled in onRequestPermissionsResult.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * Label of the option last tapped in the photo dialog; the 123 permission result reads it to
     * start the same action.
     */
    private String userChoosenTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_add_implement_hiring, container, false);
        cmnBehv = new CommomBehav(getActivity());
        // Preferences must be ready before the language id and CHC type are read below.
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();

        // Built before any load starts, since every request shows it; tapping outside does not
        // close it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        langugaeId = pref.getString("langugaeId", null);
        // Fills the @BindView fields from rootView. Every view use below depends on it, so it must
        // stay after the inflate.
        ButterKnife.bind(this, rootView);

        cmnBehv.setupUI(parentLayout, getActivity());
        // CHCImplementPojo has no unit, so the unit is only chosen from the list; et_unit stays hidden.
        et_unit.setVisibility(View.GONE);
        mSelectPhotoBtn.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        if (CommomBehav.checkConnection(getActivity())) {
            // The loads run side by side with no order between them; each touches only its own
            // lists and spinner.
            getImplementName();
            getUnit();
            getChcAsMaster();
            // Only a government CHC offers its implements through a branch.
            if (pref.getString("CHCType", "").equalsIgnoreCase("G")) {
                govtLayout.setVisibility(View.VISIBLE);
                // The branch request carries the stored access token. The same type check later
                // makes the branch choice mandatory in validation.
                getTheGovtBranches();
            } else {
                govtLayout.setVisibility(View.GONE);
            }
        } else {
            // Offline, no list is loaded and the spinners get no adapters; the alert call is given
            // ChcDashboardFragment and the fragment manager.
            cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(),
                    getFragmentManager());
        }

        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Only these two views register this listener; any other id falls through.
        switch (view.getId()) {
            case R.id.mSelectPhotoBtn:
                selectImage();
                break;
            case R.id.btn_submit:
                // Connectivity is checked again at submit, since it may have changed after the
                // lists loaded. Validation and the upload run only when online.
                if (cmnBehv.checkConnection())
                    validation();
                else
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                break;
        }
    }

    /**
     * Fills a spinner from the names, with the placeholder already at position 0.
     */
    private void bindSpinner(Spinner spinner, List<String> names) {
        // Uses the platform's simple item and dropdown layouts. Callers have already put the
        // prompt at 0, which validation treats as no choice.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Loads implement names and ids. The request is the LanguageCodePojo as JSON, encrypted with
     * CommomBehav.key and followed by "@" and the device id; the reply body is decrypted and
     * parsed before use. A null body shows the HTTP message, a non-Success status shows the server
     * message, and any exception while handling the reply shows the invalid-request exit alert.
     */
    public void getImplementName() {
        try {
            progressDialog.show();
            // Cleared before the call, so a repeat load does not append to old rows.
            implementnamelist.clear();
            implementidlist.clear();
            Service mService = ApiUtils.getAPIService();
            LanguageCodePojo languageCodePojo = new LanguageCodePojo(langugaeId, "");
            mService.getNameOfImplement(cmnBehv.Encrypt(new Gson().toJson(languageCodePojo), CommomBehav.key) + "@"
                    + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String result = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            ImplementMaster implementMaster = new Gson().fromJson(result, ImplementMaster.class);
                            // Compared without regard to case. A missing Status throws here and
                            // ends in the catch below with the invalid-request alert.
                            if (implementMaster.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < implementMaster.getData().size(); i++) {
                                    implementnamelist.add(implementMaster.getData().get(i).getImplementName());
                                    implementidlist.add(implementMaster.getData().get(i).getImplementID());
                                }
                                // The prompts are inserted after the loop, so they land at index 0
                                // in both lists and shift every server row up by one, keeping
                                // names and ids aligned.
                                implementnamelist.add(0, getString(R.string.select_implement));
                                implementidlist.add(0, 0);
                                bindSpinner(nameofimplement_Spinner, implementnamelist);
                            } else {
                                CommomBehav.showAlert(implementMaster.getMessage(), getActivity());
                            }
                            // Dismissed after both status branches.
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
                    // A network failure is only logged; the lists stay empty and the spinner keeps
                    // whatever adapter it had.
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Catches failures before the call is queued, such as an exception from Encrypt.
            progressDialog.dismiss();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Loads unit names the same way as getImplementName, but sends the one-argument
     * LanguageCodePojo and keeps only the values of the reply, no keys.
     */
    public void getUnit() {
        try {
            progressDialog.show();
            unitnamelist.clear();
            Service mService = ApiUtils.getAPIService();
            LanguageCodePojo languageCodePojo = new LanguageCodePojo(langugaeId);
            mService.getUnitMaster(cmnBehv.Encrypt(new Gson().toJson(languageCodePojo), CommomBehav.key) + "@"
                    + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String result = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo commonPojo = new Gson().fromJson(result, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    unitnamelist.add(commonPojo.getData().get(i).getValue());
                                }
                                // The prompt at 0 lets position 0 read as no unit chosen.
                                unitnamelist.add(0, getString(R.string.select_unit));
                                bindSpinner(select_unit_dropdown, unitnamelist);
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
     * Loads CHC category values and keys into the parallel category lists, using the same encrypt,
     * decrypt and alert handling as the other loads.
     */
    public void getChcAsMaster() {
        try {
            progressDialog.show();
            chcaslist.clear();
            chcasidlist.clear();
            Service mService = ApiUtils.getAPIService();
            LanguageCodePojo languageCodePojo = new LanguageCodePojo(langugaeId);
            mService.getCHCForMaster(cmnBehv.Encrypt(new Gson().toJson(languageCodePojo), CommomBehav.key) + "@"
                    + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String result = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo commonPojo = new Gson().fromJson(result, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    chcaslist.add(commonPojo.getData().get(i).getValue());
                                    chcasidlist.add(commonPojo.getData().get(i).getKey());
                                }
                                chcaslist.add(0, getString(R.string.chctype));
                                // The prompt's key is the string "0", the same value
                                // addImplementHiring sends when this list never loaded.
                                chcasidlist.add(0, "0");
                                bindSpinner(addchcasSpinner, chcaslist);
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
     * Loads branch values and keys for a type G CHC. Unlike the other loads, the request carries
     * the stored AccessToken along with the language id.
     */
    public void getTheGovtBranches() {
        try {
            progressDialog.show();
            govtnameslist.clear();
            govtidslist.clear();
            Service mService = ApiUtils.getAPIService();
            GetGovtBranchesPojo mGetGovtBranchesPojo = new GetGovtBranchesPojo(langugaeId, pref.getString("AccessToken", null));
            mService.GetBrachListbyToken(cmnBehv.Encrypt(new Gson().toJson(mGetGovtBranchesPojo), CommomBehav.key) + "@"
                    + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String result = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            GovernmentDetailResponse mGovernmentDetailResponse = new Gson().fromJson(result,
                                    GovernmentDetailResponse.class);
                            if (mGovernmentDetailResponse.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < mGovernmentDetailResponse.getData().size(); i++) {
                                    govtnameslist.add(mGovernmentDetailResponse.getData().get(i).getValue());
                                    govtidslist.add(mGovernmentDetailResponse.getData().get(i).getKey());
                                }
                                govtnameslist.add(0, getString(R.string.select_branch));
                                // Key "0" goes with the prompt; validation blocks position 0 for
                                // type G, so a real branch key is sent.
                                govtidslist.add(0, "0");
                                bindSpinner(govtbranchesspinner, govtnameslist);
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
     * If the camera permission is missing, this asks for it with code 12 and returns; once it is
     * granted, onRequestPermissionsResult calls this again. With permission, it starts a capture
     * with no output file, so the result carries only a small bitmap in the "data" extra.
     */
    private void cameraIntent() {
        int permission = android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 12);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    private void galleryIntent() {
        int permission = android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission1 = android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED && permission1 != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 13);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), SELECT_FILE);
        }
    }

    /**
     * Shows the picked bitmap scaled to 150 and keeps its PNG encoding for the upload.
     */
    private void showPhoto(Bitmap bitmap) {
        // getResizedBitmap with 150 gives the one copy that is both shown and encoded, so the
        // upload matches the preview.
        Bitmap newbmp = cmnBehv.getResizedBitmap(bitmap, 150);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        newbmp.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        // Base64.DEFAULT wraps lines, so the string contains newlines. Each new photo replaces the
        // previous encoding.
        encodedBase64 = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        mShowImage.setVisibility(View.VISIBLE);
        mShowImage.setImageBitmap(newbmp);
    }

    /**
     * Reads the full bitmap from the picked content Uri, passes it through CommomBehav.getFile and
     * CompressFile, decodes the resulting file and hands it to showPhoto. Any failure is only
     * logged, leaving encodedBase64 and the preview as they were.
     */
    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
            File destination = CompressFile.getCompressedImageFile(CommomBehav.getFile(bitmap), getActivity());
            showPhoto(BitmapFactory.decodeFile(destination.getAbsolutePath(), new BitmapFactory.Options()));
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Offers take photo, choose from library and cancel; the tapped entry is matched by its
     * localized label text.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.take_photo), getString(R.string.choose_from_library),
                getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.add_photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Checked on every tap. When it is false, the label is still stored in
                // userChoosenTask, but nothing is started here.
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

        // A cancelled or failed pick leaves the preview and encodedBase64 unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                // The camera returns its bitmap in the "data" extra, which goes straight to
                // showPhoto without the file compression used for gallery picks.
                showPhoto((Bitmap) data.getExtras().get("data"));
            }
        }
    }

    /**
     * Once the permission is granted, code 13 reopens the gallery and 12 the camera, while 123
     * repeats the action stored in userChoosenTask. Only the first grant result is checked, and a
     * denial does nothing.
     */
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
     * The same checks as on the edit screen, after the branch (G only) and the implement.
     */
    void validation() {
        // Shows the message of the first rule that fails and stops; the upload starts only when
        // every rule passes. Example: a count of 30 passes the empty and "0" checks but fails the
        // limit of 25 and shows validation_of_implement.
        try {
            String message = "";

            // The branch rule applies only to type G, the same preference check that showed the
            // branch spinner.
            if (pref.getString("CHCType", "").equalsIgnoreCase("G") && govtbranchesspinner.getSelectedItemPosition() <= 0)
                message = getString(R.string.select_branch_name);
            else if (nameofimplement_Spinner.getSelectedItemPosition() <= 0)
                message = getString(R.string.select_the_implement);
            else if (et_specification.getText().toString().trim().length() == 0)
                message = getString(R.string.enter_specification);
            else if (et_hiring_cost.getText().toString().trim().length() == 0 || et_hiring_cost.getText().toString().trim().equalsIgnoreCase("0"))
                message = getString(R.string.enter_hiring_cost);
            else if (et_number_of_machinery.getText().toString().trim().length() == 0)
                message = getString(R.string.enter_number_of_machinery);
            else if (et_number_of_machinery.getText().toString().trim().equalsIgnoreCase("0"))
                message = getString(R.string.validation_of_implement);
            else if (Integer.parseInt(et_number_of_machinery.getText().toString().trim()) > 25)
                message = getString(R.string.validation_of_implement);
            else {
                // Returns so that the alert below is shown only when a rule fails.
                addImplementHiring();
                return;
            }

            cmnBehv.getAlertDialogSingleButton(message);
        } catch (Exception e) {
            String eMessage = e.getMessage();
        }
    }

    public void addImplementHiring() {
        try {
            progressDialog.show();

            Service mService = ApiUtils.getAPIService();

            // The branch key is "0" unless the branch section is visible, which happens only for
            // type G; then the key at the chosen spinner position is used.
            String CHCBranchId = "0";
            if (govtLayout.getVisibility() == View.VISIBLE)
                CHCBranchId = govtidslist.get(govtbranchesspinner.getSelectedItemPosition());
            // A file name of the form implement<millis>.png is sent only with a photo; without
            // one, both the name and the image text are empty.
            String fname = encodedBase64.equalsIgnoreCase("") ? "" : "implement" + System.currentTimeMillis() + ".png";

            // The implement id at the chosen spinner position is sent as a string and the machine
            // count as an int; validation has already rejected position 0.
            CHCImplementPojo mCHCImplementPojo = new CHCImplementPojo(String.valueOf(implementidlist.get(nameofimplement_Spinner.getSelectedItemPosition())),
                    "", "", fname, "", "", "", Integer.parseInt(et_number_of_machinery.getText().toString().trim()), "",
                    et_hiring_cost.getText().toString().trim(), et_hiring_cost_acre.getText().toString().trim(),
                    et_specification.getText().toString().trim(), encodedBase64, pref.getString("AccessToken", null), langugaeId, CHCBranchId);
            // Sends the category key at the chosen position, which is "0" for the prompt. Before
            // the categories load, the list is empty and "0" is sent.
            mCHCImplementPojo.setCHCTypeCategory(chcasidlist.size() > 0 ? chcasidlist.get(addchcasSpinner.getSelectedItemPosition()) : "0");

            mService.addImplementHiring(cmnBehv.Encrypt(new Gson().toJson(mCHCImplementPojo), CommomBehav.key) + "@"
                    + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String result = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            RegistationPojo registationPojo = new Gson().fromJson(result, RegistationPojo.class);
                            // On success, the server's ImplementAddedcount is saved with commit,
                            // which writes synchronously, and the message alert is given
                            // ImplementHiringFragment. Otherwise, the server message is shown and
                            // the form stays as it is.
                            if (registationPojo.getStatus().equalsIgnoreCase("Success")) {
                                // Stops the dashboard from asking for a first implement again.
                                editor.putString("ImplementAddedcount", registationPojo.getImplementAddedcount());
                                editor.commit();
                                cmnBehv.getAlertDialogFragmentCall(registationPojo.getMessage(), new ImplementHiringFragment(), getFragmentManager());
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
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Only logged; the form keeps its contents for another try.
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }
}
