/*
 * Collects the first step of a CHC registration: who established it, its name and contact person,
 * a mobile number confirmed by a one-time code, and a location chosen through cascading state,
 * district, sub-district, village or town spinners. Each spinner is backed by two parallel lists,
 * one of display names and one of ids, where index 0 holds a prompt paired with id "0", so a
 * selected position maps straight to an id. Each lookup method sends an encrypted request,
 * decrypts and parses the reply, refills its lists and attaches the listener that starts the next
 * level down. The Next button runs validation, which saves the chosen ids to shared preferences,
 * clears firstVisit and opens RegistrationChcOneFragment with the collected values. When the view
 * is built again with firstVisit false, most loaders reselect their spinner from those saved ids.
 */
package fragment;

import Model.CommonPojo;
import Model.OtpPojo;
import Model.StatePojo;
import Model.SuccessFailResponsePojo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;
import app.caltevik.com.caltevik.activity.SmsReceiver;
import interfaces.SmsListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import requestpojo.BlockMasterPojo;
import requestpojo.CheckPanAadharSocitieNoExistsPojo;
import requestpojo.DistrictMasterPojo;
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
import utils.MyTextView;

/**
 * Also acts as the click listener for the Next and Send/Resend OTP buttons; onClick tells them
 * apart by view id.
 */
public class RegistrationChcFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.stateSpinner)
    Spinner stateSpinner;
    @BindView(R.id.establishedBySpinner)
    Spinner establishedBySpinner;
    @BindView(R.id.customHiringSpinner)
    Spinner customHiringSpinner;
    @BindView(R.id.districtSpinner)
    Spinner districtSpinner;
    @BindView(R.id.subdistrictSpinner)
    Spinner subdistrictSpinner;
    @BindView(R.id.vilageSpinner)
    Spinner vilageSpinner;
    @BindView(R.id.blockSpinner)
    Spinner blockSpinner;
    @BindView(R.id.addchcasSpinner)
    Spinner addchcasSpinner;
    @BindView(R.id.et_contactperson_name)
    EditText et_contactperson_name;
    @BindView(R.id.et_chc_name)
    EditText et_chc_name;
    @BindView(R.id.et_society_name)
    EditText et_society_name;
    @BindView(R.id.et_mobileno)
    EditText et_mobileno;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_chc_regional_address)
    EditText et_chc_regional_address;
    @BindView(R.id.et_regional_chc_name)
    EditText et_regional_chc_name;
    @BindView(R.id.otpLl)
    LinearLayout otpLl;
    @BindView(R.id.townlayout)
    LinearLayout townlayout;
    @BindView(R.id.societyNameLayout)
    LinearLayout societyNameLayout;
    @BindView(R.id.villagelayout)
    LinearLayout villagelayout;
    @BindView(R.id.blocklayout)
    LinearLayout blocklayout;
    @BindView(R.id.subdistrictlayout)
    LinearLayout subdistrictlayout;
    @BindView(R.id.et_otp)
    EditText et_otp;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.et_resend)
    Button et_resend;
    @BindView(R.id.rural)
    RadioButton rural;
    @BindView(R.id.til_contactperson_name)
    TextInputLayout til_contactperson_name;
    @BindView(R.id.urban)
    RadioButton urban;
    @BindView(R.id.mType)
    MyTextView mType;
    @BindView(R.id.townspinner)
    Spinner townspinner;
    @BindView(R.id.typeRg)
    RadioGroup typeRg;
    /**
     * langugaeId is read from shared preferences in onCreateView and sent with most master
     * lookups. Lgflag is "R" or "U", follows the rural/urban radio buttons and is passed on to the
     * next fragment.
     */
    public String langugaeId, Lgflag;
    View rootView;
    public String townname;
    /**
     * Helper used for shared preferences, encryption, the device id, connectivity checks, alerts
     * and fragment navigation. It must exist before any lookup runs, because every request is
     * built through it.
     */
    CommomBehav cmnBehv;
    /**
     * A single dialog is shared by every request. Several lookups can be in flight at once, so the
     * first reply to arrive dismisses it for all of them.
     */
    ProgressDialog progressDialog;
    /**
     * The lists come in pairs, names and ids, that must stay the same length with matching
     * indices. Each loader adds the server rows first and then inserts the prompt and "0" at index
     * 0, which keeps the two lists aligned and shifts every server row up by one position.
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
    ArrayList<String> chcList = new ArrayList<>();
    ArrayList<String> chcListid = new ArrayList<>();
    ArrayList<String> townlist = new ArrayList<>();
    ArrayList<String> townListid = new ArrayList<>();
    ArrayList<String> establishedbylist = new ArrayList<>();
    ArrayList<String> establishedbyidlist = new ArrayList<>();
    ArrayList<String> chcaslist = new ArrayList<>();
    ArrayList<String> chcasidlist = new ArrayList<>();
    /**
     * "0" means nothing is selected at that level. Validation rejects "0" for state and district,
     * and for sub-district, village or town depending on the rural or urban choice.
     */
    public String stringtownId = "0", stringstateId = "0", stringdistId = "0", stringsubdistId = "0", stringblockId = "0", stringvillageId = "0", chcId = "0";
    /**
     * Holds the code returned by the OTP service. validation compares the typed code to it,
     * ignoring case, and it is set to null whenever a send fails or a new send starts.
     */
    public String OTP;
    /**
     * Built only after every check in validation passes. It joins the selected state, district and
     * village or town names with commas and is then turned into a location.
     */
    String Totaladdress = null;
    String typeRadioBtnSelected = "";
    public String chcasId = "0", establishedById = "0";
    /**
     * Turned false when the town or village lookup does not return "Success", and back to true
     * when one does. While false, validation does not require a village (rural) or a town (urban).
     * Both lookups share this one flag.
     */
    public boolean compulsary = true;
    private SharedPreferences pref;
    private BroadcastReceiver mSmsReciever;
    private SharedPreferences.Editor editor;
    private String Email;
    private boolean alreadyExists = false;
    /**
     * Starts true and is set false only after validation passes and the selected ids are saved.
     * While it is false, each loader's reply reselects its spinner from the saved ids.
     */
    private boolean firstVisit = true;
    String userType;

    /**
     * clearBlock and the other clear methods below share one pattern. Each empties both lists,
     * resets the selected id to "0", puts back the prompt and "0" at index 0, and installs a new
     * adapter, which puts the spinner back on the prompt. The cascade listeners call them so that
     * a lower level never keeps entries from an earlier parent selection.
     */
    public void clearBlock() {
        blockList.clear();
        blockListId.clear();
        stringblockId = "0";
        blockList.add(0, getString(R.string.select_block));
        blockListId.add(0, "0");
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, blockList);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        blockSpinner.setAdapter(adapter1);
    }

    public void clearDistrict() {
        distId.clear();
        distList.clear();
        stringdistId = "0";
        distList.add(0, getString(R.string.select_district));
        distId.add(0, "0");
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, distList);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(adapter2);
    }

    public void clearSubDistrict() {
        Subdist.clear();
        SubdistId.clear();
        stringsubdistId = "0";
        Subdist.add(0, getString(R.string.select_subdistrict));
        SubdistId.add(0, "0");
        ArrayAdapter<String> adapter7 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, Subdist);
        adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subdistrictSpinner.setAdapter(adapter7);
    }

    /**
     * Unlike the other prompts, the town prompt is fixed text and not a string resource.
     */
    public void clearTown() {
        townlist.clear();
        townListid.clear();
        stringtownId = "0";
        townlist.add(0, "--Select Town--");
        townListid.add(0, "0");
        ArrayAdapter<String> adapter5 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, townlist);
        adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        townspinner.setAdapter(adapter5);
    }

    public void clearVillage() {
        vilageList.clear();
        vilageListid.clear();
        stringvillageId = "0";
        vilageList.add(0, getString(R.string.select_village));
        vilageListid.add(0, "0");
        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, vilageList);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vilageSpinner.setAdapter(adapter3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before setupUI runs, because parentLayout and every other
        // @BindView field stays null until bind has happened.
        rootView = inflater.inflate(R.layout.fragment_chc_registration, container, false);
        cmnBehv = new CommomBehav(getActivity());
        ButterKnife.bind(this, rootView);
        cmnBehv.setupUI(parentLayout, getActivity());

        pref = cmnBehv.getSharedPref();
        editor = pref.edit();

        btn_next.setOnClickListener(this);
        et_resend.setOnClickListener(this);

        // langugaeId has to be read before the three loaders below run, since each of them puts it
        // into its request body.
        langugaeId = pref.getString("langugaeId", null);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        // Rural is checked by default. typeRadioBtnSelected and Lgflag are set by hand to match,
        // because the radio group listener is only attached further down and so does not fire for
        // this call.
        rural.setChecked(true);
        typeRadioBtnSelected = "rural";
        Lgflag = "R";
        // Empties every list and seeds the lower levels with their prompt and "0". If the view is
        // created again, leftover entries from an earlier run cannot shift the indices used by the
        // position lookups.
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
        chcList.clear();
        chcListid.clear();
        distList.add(0, getString(R.string.select_district));
        distId.add(0, "0");
        Subdist.add(0, getString(R.string.select_subdistrict));
        SubdistId.add(0, "0");
        blockList.add(0, getString(R.string.select_block));
        blockListId.add(0, "0");
        vilageList.add(0, getString(R.string.select_village));
        vilageListid.add(0, "0");

        // The three lookups are only queued here and their replies can arrive in any order. Each
        // reply fills a different spinner, so none of them depends on another.
        if (CommomBehav.checkConnection(getActivity())) {
            getEstablishedBy();
            getState();
            getChcAsMaster();
        } else {
            CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
        }

        customHiringSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View arg1,
                                       int pos, long id) {

                // Position 0 is the prompt, and choosing it leaves chcId as it was instead of
                // resetting it to "0".
                if (pos == 0) {

                } else {
                    chcId = chcListid.get(pos);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        addchcasSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View arg1,
                                       int pos, long id) {

                // The selected id is read from chcasidlist at the same index as the spinner
                // position. Position 0 maps back to "0".
                if (pos == 0) {
                    chcasId = "0";

                } else {
                    chcasId = chcasidlist.get(pos);


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        establishedBySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View arg1,
                                       int pos, long id) {

                // Position 0 hides the society name field, restores the contact person hint and
                // clears any society name already typed.
                if (pos == 0) {
                    societyNameLayout.setVisibility(View.GONE);
                    til_contactperson_name.setHint(getString(R.string.txt_contact_person_name));
                    establishedById = "0";
                    et_society_name.setText(null);
                } else {
                    // Ids are compared as strings. Id "6" relabels the contact field with the
                    // farmer name hint and sets userType "F", id "7" keeps the contact hint and
                    // sets userType "E", and any other id shows the society name field and sets
                    // userType "S". In the first two cases the society field is hidden and its
                    // text cleared.
                    if (establishedbyidlist.get(pos).equalsIgnoreCase("6")) {
                        societyNameLayout.setVisibility(View.GONE);
                        til_contactperson_name.setHint(getString(R.string.txt_farmer_name));
                        establishedById = establishedbyidlist.get(pos);
                        et_society_name.setText(null);
                        userType = "F";
                    } else if (establishedbyidlist.get(pos).equalsIgnoreCase("7")) {
                        societyNameLayout.setVisibility(View.GONE);
                        establishedById = establishedbyidlist.get(pos);
                        et_society_name.setText(null);
                        til_contactperson_name.setHint(getString(R.string.txt_contact_person_name));
                        userType = "E";
                    } else {
                        societyNameLayout.setVisibility(View.VISIBLE);
                        establishedById = establishedbyidlist.get(pos);
                        til_contactperson_name.setHint(getString(R.string.txt_contact_person_name));
                        userType = "S";
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        stateSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View arg1,
                                       int pos, long id) {

                // Choosing the prompt clears every level below the state, including the town, so
                // no district, sub-district, block, village or town id survives from an earlier
                // state.
                if (pos == 0) {
                    stringstateId = "0";
                    clearDistrict();
                    clearSubDistrict();
                    clearBlock();
                    clearVillage();
                    clearTown();
                } else {
                    // The state code sent to the district lookup comes from stateId at the same
                    // index as the spinner position. For example, with stateId = ["0", "A", "B"],
                    // position 2 sends "B".
                    String stateCode = stateId.get(pos);
                    stringstateId = stateId.get(pos);
                    if (CommomBehav.checkConnection(getActivity())) {
                        // The town list is cleared before the districts are fetched. An urban town
                        // chosen under the old state therefore cannot remain selected.
                        clearTown();
                        getDistic(langugaeId, stateCode);
                    } else {
                        CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The OTP section stays hidden until the mobile field holds exactly ten characters.
        otpLl.setVisibility(View.GONE);
        et_mobileno.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // At exactly ten characters the OTP section appears with its button labelled "Send
                // OTP". Any other length, for example after deleting a digit, clears the typed
                // code and hides the section again, so validation then reports the mobile number
                // as incomplete.
                if (s.length() == 10) {
                    otpLl.setVisibility(View.VISIBLE);
                    if (CommomBehav.checkConnection(getActivity())) {
                        et_resend.setVisibility(View.VISIBLE);
                        et_resend.setText("Send OTP");
                    } else {
                        CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                    }
                } else {
                    et_otp.setText("");
                    otpLl.setVisibility(View.GONE);
                }
            }
        });
        typeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching between rural and urban only changes which location rows are visible
                // and updates the two flags. It fetches nothing, and the district listener reads
                // typeRadioBtnSelected only when a district is picked.
                if (rural.isChecked()) {
                    Lgflag = "R";
                    typeRadioBtnSelected = "rural";
                    townlayout.setVisibility(View.GONE);
                    villagelayout.setVisibility(View.VISIBLE);
                    blocklayout.setVisibility(View.VISIBLE);
                    subdistrictlayout.setVisibility(View.VISIBLE);
                } else if (urban.isChecked()) {
                    Lgflag = "U";
                    typeRadioBtnSelected = "urban";
                    townlayout.setVisibility(View.VISIBLE);
                    villagelayout.setVisibility(View.GONE);
                    blocklayout.setVisibility(View.GONE);
                    subdistrictlayout.setVisibility(View.GONE);
                }
            }
        });
        et_chc_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return rootView;
    }

    public void getState() {
        try {
            // Clears every cascade list before the request goes out. clearVillage then seeds the
            // village list with its prompt and gives its spinner a fresh adapter.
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
            progressDialog.show();
            clearVillage();
            Service apiService = ApiUtils.getAPIService();
            final LanguageCodePojo param = new LanguageCodePojo(langugaeId);
            Gson gson = new Gson();
            // The request is the encrypted JSON followed by "@" and the device id
            Call<String> call = apiService.getState(cmnBehv.Encrypt(gson.toJson(param), cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // A null body, such as an HTTP error, shows the response message. In that
                        // branch the progress dialog stays open unless another request dismisses
                        // it.
                        if (response.body() != null) {
                            // The reply body is decrypted with the same key used to encrypt the
                            // request, then parsed into StatePojo. A status of "Success" is
                            // matched ignoring case.
                            String res = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            Gson gson = new Gson();
                            StatePojo statePojo = gson.fromJson(res, StatePojo.class);
                            if (statePojo.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < statePojo.getData().size(); i++) {
                                    stateList.add(statePojo.getData().get(i).getState_Name());
                                    stateId.add(statePojo.getData().get(i).getState_Code());
                                }
                                // The prompt is inserted only after the loop, so server row i ends
                                // up at position i + 1 in both lists.
                                stateList.add(0, getString(R.string.select_state));
                                stateId.add(0, "0");
                                ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, stateList);
                                stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                stateSpinner.setAdapter(stateAdapter);
                            } else {
                                CommomBehav.showAlert(statePojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                        // Runs even when the request failed. getStatePosition then returns 0 and
                        // the prompt stays selected. Selecting a saved state fires the state
                        // listener, which fetches districts and continues the restore chain.
                        if (!firstVisit) {
                            int pos = getStatePosition(pref.getString("state_id", "0"));
                            stateSpinner.setSelection(pos);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Despite its name, the first parameter is sent as the first value of TownMasterPojo. The
     * district picker passes langugaeId in that place.
     */
    public void gettown(String stateCode, String stringdistId) {
        try {
            townlist.clear();
            townListid.clear();
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            final TownMasterPojo param = new TownMasterPojo(stateCode, stringdistId);
            Gson gson = new Gson();
            Call<String> call = apiService.getTownMaster(cmnBehv.Encrypt(gson.toJson(param), cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    // A network failure empties the town list back to its prompt, so no town from
                    // an earlier district stays selectable.
                    clearTown();
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String res = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            Log.e("res: ", res);
                            Gson gson = new Gson();
                            CommonPojo vilagePojo = gson.fromJson(res, CommonPojo.class);
                            if (vilagePojo.getStatus().equalsIgnoreCase("Success")) {
                                // A successful reply makes the town mandatory again for urban
                                // registrations.
                                compulsary = true;
                                for (int i = 0; i < vilagePojo.getData().size(); i++) {
                                    townlist.add(vilagePojo.getData().get(i).getValue());
                                    townListid.add(vilagePojo.getData().get(i).getKey());
                                }
                                townlist.add(0, "--Select Town--");
                                townListid.add(0, "0");
                                ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, townlist);
                                adapter6
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                townspinner.setAdapter(adapter6);
                                // The town listener is attached again on every successful reply.
                                // Position 0 leaves stringtownId and townname as they were;
                                // clearTown is what resets the id to "0".
                                townspinner.setOnItemSelectedListener(new OnItemSelectedListener() {

                                    @Override
                                    public void onItemSelected(AdapterView<?> adapter, View arg1, int pos, long id) {

                                        if (pos == 0) {

                                        } else {
                                            // stateCode here is a local copy of the town id and is
                                            // not used afterwards. The selection is stored in
                                            // stringtownId and townname.
                                            String stateCode = townListid.get(pos);
                                            stringtownId = townListid.get(pos);
                                            townname = townlist.get(pos);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> arg0) {
                                    }
                                });
                            } else {
                                // A non-success reply makes the town optional, as the alert
                                // explains, so an urban registration can continue with only a
                                // state and district.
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
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            clearTown();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * The VillageMasterPojo receives the language id, the third argument and the second argument,
     * in that order. The sub-district listener passes its sub-district id second and the current
     * block id third, while the block listener passes dist1 second and the block id third.
     */
    public void getVillage(String langugaeId, String stringsubdistId,
                           String stringdistId) {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();

            final VillageMasterPojo param = new VillageMasterPojo(langugaeId, stringdistId, stringsubdistId);
            Gson gson = new Gson();
            Call<String> call = apiService.getVillageMaster(cmnBehv.Encrypt(gson.toJson(param), cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            // The lists are cleared after the call is built but before it is queued. The reply,
            // which arrives later on the main thread, refills them starting from empty.
            vilageList.clear();
            vilageListid.clear();
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    clearVillage();
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String res = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            Gson gson = new Gson();
                            CommonPojo vilagePojo = gson.fromJson(res, CommonPojo.class);
                            if (vilagePojo.getStatus().equalsIgnoreCase("Success")) {
                                compulsary = true;
                                // An empty but successful reply still produces a list holding just
                                // the prompt. A village is then still required, because compulsary
                                // stays true and only the prompt can be chosen.
                                if (vilagePojo.getData().size() != 0) {
                                    for (int i = 0; i < vilagePojo.getData().size(); i++) {
                                        vilageList.add(vilagePojo.getData().get(i).getValue());
                                        vilageListid.add(vilagePojo.getData().get(i).getKey());
                                    }
                                    vilageList.add(0, getString(R.string.select_village));
                                    vilageListid.add(0, "0");
                                } else {
                                    vilageList.add(0, getString(R.string.select_village));
                                    vilageListid.add(0, "0");
                                }
                                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, vilageList);
                                adapter2
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                vilageSpinner.setAdapter(adapter2);
                                vilageSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

                                    @Override
                                    public void onItemSelected(AdapterView<?> adapter,
                                                               View arg1, int pos, long id) {

                                        // Choosing the prompt resets the village id to "0", which
                                        // validation rejects for rural registrations while
                                        // compulsary is true.
                                        if (pos == 0) {
                                            stringvillageId = "0";

                                        } else {
                                            stringvillageId = vilageListid.get(pos);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> arg0) {
                                    }
                                });
                            } else {
                                // A non-success reply makes the village optional for rural
                                // registrations, as the alert tells the user.
                                compulsary = false;
                                CommomBehav.showAlert("No Village is found for selected district, still you could Register on the basis of District.", getActivity());
                                clearVillage();
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            clearVillage();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                        // The village is the last level of the rural restore chain. Its saved id
                        // is looked up only after this reply has refilled the list.
                        if (!firstVisit) {
                            int pos = getVillagePosition(pref.getString("village_id", "0"));
                            vilageSpinner.setSelection(pos);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        clearVillage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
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
     * Sends the mobile number to the OTP service. On success it stores the returned code in OTP
     * and starts a 30-second timer that shows the resend button again. Every failure path hides
     * the OTP section, clears the typed code and nulls OTP.
     */
    public void getOTP(String mobileno) {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            Gson gson = new Gson();
            GenerateMobileOTPPojo otpPojo=new GenerateMobileOTPPojo(mobileno);
            // The device id is trimmed here, which the other requests in this class do not do.
            Call<String> call = apiService.sendOtp(cmnBehv.Encrypt(gson.toJson(otpPojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId().trim());
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                    otpLl.setVisibility(View.GONE);
                    et_otp.setText("");
                    OTP = null;
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            // An SMS receiver is registered every time any reply body arrives,
                            // success or not. The bound listener copies the text of the received
                            // message into the OTP field, so the user does not have to type it.
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("android.provider.Telephony.SMS_RECEIVED");
                            mSmsReciever = new SmsReceiver();
                            SmsReceiver.bindListener(new SmsListener() {
                                @Override
                                public void messageReceived(String messageText) {
                                    et_otp.setText(messageText);
                                }
                            });
                            // The receiver is registered on the host activity and not on this
                            // fragment, so it follows the activity's lifecycle.
                            getActivity().registerReceiver(mSmsReciever, filter);
                            String res = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            Gson gson = new Gson();
                            OtpPojo otpPojo = gson.fromJson(res, OtpPojo.class);
                            if (otpPojo.getStatus().equalsIgnoreCase("Success")) {
                                // Shows the resend button again after 30 seconds
                                CountDownTimer timer = new CountDownTimer(30000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    public void onFinish() {
                                        et_resend.setVisibility(View.VISIBLE);
                                    }
                                };
                                otpLl.setVisibility(View.VISIBLE);
                                timer.start();
                                // The server's code is kept in memory, and validation compares the
                                // user's entry against it locally.
                                OTP = otpPojo.getOTP();
                            } else {
                                otpLl.setVisibility(View.GONE);
                                et_otp.setText("");
                                OTP = null;
                                CommomBehav.showAlert(otpPojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            et_otp.setText("");
                            OTP = null;
                            otpLl.setVisibility(View.GONE);
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        otpLl.setVisibility(View.GONE);
                        et_otp.setText("");
                        OTP = null;
                        e.getMessage();
                        // Unlike the other lookups, an exception here shows its own message in a
                        // plain alert instead of the exit alert.
                        CommomBehav.showAlert(e.getMessage(), getActivity());
                    }
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * stateId1 goes into DistrictMasterPojo first and stateCode second. The state listener passes
     * langugaeId and the selected state code.
     */
    public void getDistic(String stateId1, String stateCode) {
        try {
            distList.clear();
            distId.clear();
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            final DistrictMasterPojo param = new DistrictMasterPojo(stateId1, stateCode);
            Gson gson = new Gson();
            Call<String> call = apiService.getDistic(cmnBehv.Encrypt(gson.toJson(param), cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String res = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            Gson gson = new Gson();
                            CommonPojo commonPojo = gson.fromJson(res, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    distList.add(commonPojo.getData().get(i).getValue());
                                    distId.add(commonPojo.getData().get(i).getKey());
                                }
                                distList.add(0, getString(R.string.select_district));
                                distId.add(0, "0");
                                // The lower-level lists are emptied once the new districts arrive,
                                // because entries picked under the previous district do not belong
                                // to the new one.
                                Subdist.clear();
                                SubdistId.clear();
                                blockList.clear();
                                blockListId.clear();
                                vilageList.clear();
                                vilageListid.clear();
                                ArrayAdapter<String> districtAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, distList);
                                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                districtSpinner.setAdapter(districtAdapter);
                                // The district listener is attached again on each successful
                                // reply. Its fetch branch depends on the rural or urban flag at
                                // the moment a district is picked: rural loads sub-districts,
                                // urban loads towns.
                                districtSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

                                    @Override
                                    public void onItemSelected(AdapterView<?> adapter, View arg1, int pos, long id) {

                                        // Choosing the prompt clears the sub-district, block and
                                        // village levels but not the town list.
                                        if (pos == 0) {
                                            stringdistId = "0";
                                            clearSubDistrict();
                                            clearBlock();
                                            clearVillage();

                                        } else {
                                            String dist = distId.get(pos);
                                            stringdistId = distId.get(pos);
                                            if (CommomBehav.checkConnection(getActivity())) {
                                                if (typeRadioBtnSelected.equalsIgnoreCase("rural")) {

                                                    getSubDist(langugaeId, dist);
                                                } else {
                                                    // For urban registrations the town lookup receives
                                                    // langugaeId as its first value and the district id
                                                    // as its second.
                                                    gettown(langugaeId, dist);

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
                            } else {
                                CommomBehav.showAlert(commonPojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                        // Reselecting the saved district fires the district listener above, which
                        // continues the restore into sub-districts or towns.
                        if (!firstVisit) {
                            int pos = getDistrictPosition(pref.getString("district_id", "0"));
                            districtSpinner.setSelection(pos);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * The second parameter is the selected district id, sent with the language id in
     * SubDistrictMasterPojo.
     */
    public void getSubDist(String langugaeId, String stateCode) {
        try {
            Subdist.clear();
            SubdistId.clear();
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            final SubDistrictMasterPojo param = new SubDistrictMasterPojo(langugaeId, stateCode);
            Gson gson = new Gson();
            Call<String> call = apiService.getSubDistrictMaster(cmnBehv.Encrypt(gson.toJson(param), cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String res = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            Gson gson = new Gson();
                            CommonPojo commonPojo = gson.fromJson(res, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    Subdist.add(commonPojo.getData().get(i).getValue());
                                    SubdistId.add(commonPojo.getData().get(i).getKey());
                                }
                                Subdist.add(0, getString(R.string.select_subdistrict));
                                SubdistId.add(0, "0");
                                // Blocks and villages are emptied when new sub-districts arrive,
                                // so nothing chosen under an earlier district remains in those
                                // lists.
                                blockList.clear();
                                blockListId.clear();
                                vilageList.clear();
                                vilageListid.clear();
                                ArrayAdapter<String> subdistrictAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, Subdist);
                                subdistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                subdistrictSpinner.setAdapter(subdistrictAdapter);
                                subdistrictSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

                                    @Override
                                    public void onItemSelected(AdapterView<?> adapter, View arg1, int pos, long id) {

                                        // Choosing the prompt clears the block and village levels
                                        // and resets the sub-district id to "0".
                                        if (pos == 0) {
                                            stringsubdistId = "0";
                                            clearBlock();
                                            clearVillage();
                                        } else {
                                            String dist = SubdistId.get(pos);
                                            stringsubdistId = SubdistId.get(pos);
                                            if (CommomBehav.checkConnection(getActivity())) {
                                                // Selecting a sub-district goes straight to the
                                                // village lookup and does not fetch blocks. The
                                                // village request is built from this sub-district id
                                                // and the current stringblockId.
                                                getVillage(RegistrationChcFragment.this.langugaeId, dist, stringblockId);
                                            } else {
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                            }

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> arg0) {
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
                        // Reselecting the saved sub-district triggers the village lookup, which
                        // then restores the saved village.
                        if (!firstVisit) {
                            int pos = getSubDistrictPosition(pref.getString("subdistrict_id", "0"));
                            subdistrictSpinner.setSelection(pos);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Loads blocks for the given language, state and district values. Picking a block then loads
     * villages, and a non-success reply loads villages without a block choice.
     */
    public void getBlock(String langugaeId, String stateCode, String dist1) {
        try {
            blockList.clear();
            blockListId.clear();
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            final BlockMasterPojo param = new BlockMasterPojo(langugaeId, stateCode, dist1);
            Gson gson = new Gson();
            Call<String> call = apiService.getBlockMaster(cmnBehv.Encrypt(gson.toJson(param), cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String res = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            Gson gson = new Gson();
                            CommonPojo blockListPojo = gson.fromJson(res, CommonPojo.class);
                            if (blockListPojo.getStatus().equalsIgnoreCase("Success")) {
                                // An empty successful reply still leaves the prompt, so the
                                // spinner always has a position 0.
                                if (blockListPojo.getData().size() != 0) {
                                    for (int i = 0; i < blockListPojo.getData().size(); i++) {
                                        blockList.add(blockListPojo.getData().get(i).getValue());
                                        blockListId.add(blockListPojo.getData().get(i).getKey());
                                    }
                                    blockList.add(0, getString(R.string.select_block));
                                    blockListId.add(0, "0");
                                } else {
                                    blockList.add(0, getString(R.string.select_block));
                                    blockListId.add(0, "0");
                                }
                                vilageList.clear();
                                vilageListid.clear();
                                ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, blockList);
                                adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                blockSpinner.setAdapter(adapter4);
                                blockSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

                                    @Override
                                    public void onItemSelected(AdapterView<?> adapter, View arg1, int pos, long id) {

                                        if (pos == 0) {
                                            stringblockId = "0";
                                            clearVillage();
                                        } else {
                                            // The block id is stored before the village lookup
                                            // starts, and the lookup reads it through the shared
                                            // field.
                                            stringblockId = blockListId.get(pos);
                                            if (CommomBehav.checkConnection(getActivity())) {
                                                getVillage(RegistrationChcFragment.this.langugaeId, dist1, stringblockId);
                                            } else {
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> arg0) {
                                    }
                                });
                            } else {
                                // When the block lookup does not succeed, villages are requested
                                // anyway, using whatever stringblockId currently holds.
                                if (CommomBehav.checkConnection(getActivity())) {
                                    getVillage(RegistrationChcFragment.this.langugaeId, dist1, stringblockId);
                                } else {
                                    CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                }
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                        if (!firstVisit) {
                            int pos = getBlockPosition(pref.getString("block_id", "0"));
                            blockSpinner.setSelection(pos);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Checks the form in a fixed order and shows only the first problem it finds, in a
     * single-button dialog. Only when every check passes does it save the selections and move on
     * to the next fragment.
     */
    void validation() {

        // Position 0 of each spinner is its prompt, so position 0 here means no "established by"
        // choice has been made.
        if (establishedBySpinner.getSelectedItemPosition() == 0) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_established_by));
        } else if (et_chc_name.getText().toString().trim().length() == 0) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_chc_name));
        } else if (et_contactperson_name.getText().toString().trim().length() == 0) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_contactperson_name));
        } else if (et_mobileno.getText().toString().trim().length() == 0 ||
                (et_mobileno.getText().toString().trim().length() != 10)) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_mobile_no));
        } else if (et_mobileno.getText().toString().trim().length() == 10 && (otpLl.getVisibility() == View.GONE || otpLl.getVisibility() == View.INVISIBLE)) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_mobile_no));
        } else if (et_mobileno.getText().toString().length() == 10 && otpLl.getVisibility() == View.VISIBLE && et_otp.getText().toString().trim().length() < 6) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_valid_otp));
        } else if (et_mobileno.getText().toString().length() == 10 && otpLl.getVisibility() == View.VISIBLE && !et_otp.getText().toString().trim().equalsIgnoreCase(OTP)) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_otp));
        } else if (stringstateId.equalsIgnoreCase("0")) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_state));
        } else if (stringdistId.equalsIgnoreCase("0")) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_district));
        } else if (typeRadioBtnSelected.trim().equalsIgnoreCase("rural") && stringsubdistId.equalsIgnoreCase("0")) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_subdistrict));
        } else if (typeRadioBtnSelected.trim().equalsIgnoreCase("rural") && stringvillageId.equalsIgnoreCase("0") && compulsary) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_village));
        } else if (typeRadioBtnSelected.trim().equalsIgnoreCase("urban") && stringtownId.equalsIgnoreCase("0") && compulsary) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_town));
        } else if (et_address.getText().toString().trim().length() == 0) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_address));
        } else {
            if (typeRadioBtnSelected.trim().equalsIgnoreCase("rural")) {
                // For example, selected items "S", "D" and "V" give "S,D,V". Position 0 would put
                // the prompt text into the address, but the checks above normally prevent that.
                Totaladdress = stateSpinner.getSelectedItem().toString() + "," + districtSpinner.getSelectedItem().toString() + "," + vilageSpinner.getSelectedItem().toString();
            } else if (typeRadioBtnSelected.trim().equalsIgnoreCase("urban")) {
                Totaladdress = stateSpinner.getSelectedItem().toString() + "," + districtSpinner.getSelectedItem().toString() + "," + townspinner.getSelectedItem().toString();
            }
            String societyName=null;
            // The society name is chosen by spinner position, not by id. Positions 1 and 7 send an
            // empty string, positions 2 to 6 send the trimmed society text, and any other position
            // leaves it null.
            if (establishedBySpinner.getSelectedItemPosition() == 1) {
                societyName = "";
            } else if (establishedBySpinner.getSelectedItemPosition() == 2 || establishedBySpinner.getSelectedItemPosition() == 3 || establishedBySpinner.getSelectedItemPosition() == 4 || establishedBySpinner.getSelectedItemPosition() == 5 || establishedBySpinner.getSelectedItemPosition() == 6) {
                societyName = et_society_name.getText().toString().trim();
            } else if (establishedBySpinner.getSelectedItemPosition() == 7) {
                societyName = "";
            }
            // Remembered so the spinners can be restored when the user comes back
            try {
                // Saves each selected id under its own key so the loaders can restore the spinners
                // when this view is created again. The town id is not among the saved values.
                editor.putString("chc_type", chcasId);
                editor.putString("established_by", establishedById);
                editor.putString("state_id", stringstateId);
                editor.putString("district_id", stringdistId);
                editor.putString("subdistrict_id", stringsubdistId);
                editor.putString("village_id", stringvillageId);
                editor.putString("block_id", stringblockId);
                editor.commit();
            } catch (Exception e) {
                Log.d("TAG"," "+e);
            }
            // firstVisit is cleared only on this successful path, so failed checks never change
            // how the spinners are restored.
            firstVisit = false;
            // The location is resolved from Totaladdress through the helper and passed on with the
            // ids, the trimmed text fields, Lgflag and the town id. The contact person name is the
            // only text value passed untrimmed.
            this.cmnBehv.fragmentCall(new RegistrationChcOneFragment("", chcasId, societyName, establishedById, chcId, et_chc_name.getText().toString().trim(), et_contactperson_name.getText().toString(), et_mobileno.getText().toString().trim(), stringstateId, stringdistId, stringsubdistId, stringblockId, stringvillageId, et_address.getText().toString().trim(), "", et_chc_regional_address.getText().toString().trim(), et_regional_chc_name.getText().toString().trim(), this.cmnBehv.getLocationFromAddress(getActivity(), Totaladdress), Lgflag, stringtownId), getFragmentManager());
        }
    }

    /**
     * Asks the exists-check service about the given two values and sets alreadyExists with an
     * information dialog when the reply data is "1". The return statement reads alreadyExists
     * right after the call is queued, before this call's reply has arrived.
     */
    public boolean getStatusOnPanAadharEntruner1(String strPanNo, String strAadharNo) {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            final CheckPanAadharSocitieNoExistsPojo param = new CheckPanAadharSocitieNoExistsPojo(strPanNo, strAadharNo);
            Gson gson = new Gson();
            Call<String> call = apiService.checkPanAadharSocitieNoExists(cmnBehv.Encrypt(gson.toJson(param), cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String res = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            Gson gson = new Gson();
                            SuccessFailResponsePojo failResponsePojo = gson.fromJson(res, SuccessFailResponsePojo.class);
                            if (failResponsePojo.getStatus().equalsIgnoreCase("Success")) {
                                // Data "0" means no match and does nothing. Any value other than
                                // "0" or "1" is also ignored.
                                if (failResponsePojo.getData().equalsIgnoreCase("0")) {
                                } else if (failResponsePojo.getData().equalsIgnoreCase("1")) {
                                    alreadyExists = true;
                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("Information")
                                            .setMessage(getString(R.string.data_exists))
                                            .setCancelable(false)
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {

                                                }
                                            }).setIcon(R.mipmap.information).show();
                                }
                            } else {
                                CommomBehav.showAlert(failResponsePojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
        return alreadyExists;
    }

    /**
     * Builds the same exists-check body as the method above but sends it to the getCHCForMaster
     * endpoint. It handles the reply the same way and returns nothing.
     */
    public void getStatusOnPanAadharEntruner(String strPanNo, String strAadharNo) {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            final CheckPanAadharSocitieNoExistsPojo param = new CheckPanAadharSocitieNoExistsPojo(strPanNo, strAadharNo);
            Gson gson = new Gson();
            Call<String> call = apiService.getCHCForMaster(cmnBehv.Encrypt(gson.toJson(param), cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String res = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            Gson gson = new Gson();
                            SuccessFailResponsePojo failResponsePojo = gson.fromJson(res, SuccessFailResponsePojo.class);
                            if (failResponsePojo.getStatus().equalsIgnoreCase("Success")) {
                                if (failResponsePojo.getData().equalsIgnoreCase("0")) {
                                } else if (failResponsePojo.getData().equalsIgnoreCase("1")) {
                                    alreadyExists = true;
                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("Information")
                                            .setMessage(getString(R.string.data_exists))
                                            .setCancelable(false)
                                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {

                                                }
                                            }).setIcon(R.mipmap.information).show();
                                }

                            } else {
                                CommomBehav.showAlert(failResponsePojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Loads the options for the addchcas spinner. The prompt at index 0 uses the chctype string
     * and maps to id "0".
     */
    public void getChcAsMaster() {
        try {
            progressDialog.show();
            chcaslist.clear();
            chcasidlist.clear();
            Service apiService = ApiUtils.getAPIService();
            final LanguageCodePojo param = new LanguageCodePojo(langugaeId);
            Gson gson = new Gson();
            Call<String> call = apiService.getCHCForMaster(cmnBehv.Encrypt(gson.toJson(param), cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String res = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            Gson gson = new Gson();
                            CommonPojo commonPojo = gson.fromJson(res, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    chcaslist.add(commonPojo.getData().get(i).getValue());
                                    chcasidlist.add(commonPojo.getData().get(i).getKey());
                                }
                                chcaslist.add(0, getString(R.string.chctype));
                                chcasidlist.add(0, "0");
                                ArrayAdapter<String> addchcAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, chcaslist);
                                addchcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                addchcasSpinner.setAdapter(addchcAdapter);
                            } else {
                                CommomBehav.showAlert(commonPojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                        // Reselects the saved chc_type. A saved id missing from the new list falls
                        // back to position 0, the prompt.
                        if (!firstVisit) {
                            int pos = getChcAsPosition(pref.getString("chc_type", "0"));
                            addchcasSpinner.setSelection(pos);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    /**
     * Loads the options for the "established by" spinner. The spinner's listener compares the ids
     * returned here with "6" and "7" to decide which fields to show.
     */
    public void getEstablishedBy() {
        try {
            progressDialog.show();
            establishedbyidlist.clear();
            establishedbylist.clear();
            Service apiService = ApiUtils.getAPIService();
            final LanguageCodePojo param = new LanguageCodePojo(langugaeId);
            Gson gson = new Gson();
            Call<String> call = apiService.getEstablishedBy(cmnBehv.Encrypt(gson.toJson(param), cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String res = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            Gson gson = new Gson();
                            CommonPojo commonPojo = gson.fromJson(res, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    establishedbylist.add(commonPojo.getData().get(i).getValue());
                                    establishedbyidlist.add(commonPojo.getData().get(i).getKey());
                                }
                                establishedbylist.add(0, getString(R.string.established_by));
                                establishedbyidlist.add(0, "0");
                                ArrayAdapter<String> establishedbyAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, establishedbylist);
                                establishedbyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                establishedBySpinner.setAdapter(establishedbyAdapter);
                            } else {
                                CommomBehav.showAlert(commonPojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                        // Reselecting the saved option also fires the spinner's listener, which
                        // sets the hint, the society field visibility and userType again.
                        if (!firstVisit) {
                            int pos = getEstablishedByPosition(pref.getString("established_by", "0"));
                            establishedBySpinner.setSelection(pos);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                validation();
                break;
            case R.id.et_resend:
                // A missing connection and a mobile number that is not ten characters long both
                // show the internet connection alert.
                if (CommomBehav.checkConnection(getActivity()) && et_mobileno.getText().toString().trim().length() == 10) {
                    // The first press only renames the button from "Send OTP" to the resend text.
                    // Later presses hide it until the 30-second timer in getOTP shows it again.
                    if(et_resend.getText().toString().equalsIgnoreCase("Send OTP")) {
                        et_resend.setText(getString(R.string.txt_resend));
                    }
                    else {
                        et_resend.setVisibility(View.GONE);
                    }
                    getOTP(et_mobileno.getText().toString().trim());
                    // The typed code and OTP are cleared after the request is queued. The reply is
                    // delivered later on the main thread, so it can still store the new code.
                    et_otp.setText("");
                    OTP = null;
                } else {
                    CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());

                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Fragment subclasses must call super.onResume; the firstVisit branches below do nothing
        // either way.
        super.onResume();
        if (firstVisit) {

        } else {

        }
    }

    /**
     * Scans the whole id list and returns the index of the last entry that matches, ignoring case,
     * or 0, the prompt, when nothing matches. For example, with stateId = ["0", "A", "B"] and "B"
     * saved, it returns 2. The four lookups that follow use the same scan on their own id lists.
     */
    public int getStatePosition(String stateId2) {
        int pos = 0;

        for (int j = 0; j < stateId.size(); j++) {

            if (stateId2.equalsIgnoreCase(stateId.get(j))) {
                pos = j;
            }
        }
        return pos;
    }

    public int getDistrictPosition(String districtId2) {
        int pos1 = 0;

        for (int j = 0; j < distId.size(); j++) {

            if (districtId2.equalsIgnoreCase(distId.get(j))) {
                pos1 = j;
            }
        }
        return pos1;
    }

    public int getSubDistrictPosition(String subDistrictId) {
        int pos2 = 0;

        for (int j = 0; j < SubdistId.size(); j++) {

            if (subDistrictId.equalsIgnoreCase(SubdistId.get(j))) {
                pos2 = j;
            }
        }
        return pos2;
    }

    /**
     * Returns 0 for any id not in the current list, such as the default "0" stored when no block
     * was chosen.
     */
    public int getBlockPosition(String blockId2) {
        int pos3 = 0;

        for (int j = 0; j < blockListId.size(); j++) {

            if (blockId2.equalsIgnoreCase(blockListId.get(j))) {
                pos3 = j;
            }
        }
        return pos3;
    }

    /**
     * A saved village id that the latest lookup did not return resolves to 0, so the village
     * prompt is shown and validation asks for a village again.
     */
    public int getVillagePosition(String villageId2) {
        int pos4 = 0;

        for (int j = 0; j < vilageListid.size(); j++) {

            if (villageId2.equalsIgnoreCase(vilageListid.get(j))) {
                pos4 = j;
            }
        }
        return pos4;
    }

    /**
     * Matches against chcasidlist, whose index 0 is "0", so a saved "0" also maps to the prompt.
     */
    public int getChcAsPosition(String str_chc_type) {
        int pos5 = 0;

        for (int j = 0; j < chcasidlist.size(); j++) {

            if (str_chc_type.equalsIgnoreCase(chcasidlist.get(j))) {
                pos5 = j;
            }
        }
        return pos5;
    }

    /**
     * The position found here also drives the society name rule in validation, which is decided by
     * spinner position.
     */
    public int getEstablishedByPosition(String str_established_by_id) {
        int pos6 = 0;

        for (int j = 0; j < establishedbyidlist.size(); j++) {

            if (str_established_by_id.equalsIgnoreCase(establishedbyidlist.get(j))) {
                pos6 = j;
            }
        }
        return pos6;
    }
}
