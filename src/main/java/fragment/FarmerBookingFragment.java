/*
 * Runs a logged-in farmer's search for CHCs that hire out one implement, and collects the booking
 * details for the chosen one. onCreateView binds the views, requests the implement, PAN India
 * implement and crop lists, and wires the listeners. The district, sub-district, village and town
 * spinners fill in cascade, and each choice clears the lists below it. Every request body is Gson
 * JSON encrypted with CommomBehav.key, followed by "@" and the device id, and every reply body is
 * decrypted with the same key before parsing. Search results go into chcList, while shownList and
 * selectedRBpos track the listed rows and the chosen one.
 */
package fragment;

import Model.CommonCHCPojo;
import Model.CommonPojo;
import Model.GetImplementDetail;
import Model.ImlementModel;
import Model.ImplementHiringDAO;

import adapter.NearByCHCRecyclerAdapter;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.TextView;
import android.widget.TimePicker;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;

import interfaces.GetPositionInterface;
import interfaces.OnCallButtonListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import requestpojo.CHCListBYImplementsPojo;
import requestpojo.DistrictMasterPojo;
import requestpojo.FarmerImplementBookingPojo;
import requestpojo.LanguageCodePojo;
import requestpojo.SubDistrictMasterPojo;
import requestpojo.TownMasterPojo;
import requestpojo.VillageMasterPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;
import service.networkmodel.ImplementMaster;

import utils.CommomBehav;
import utils.DateChangeCallbackInterface;
import utils.DatePickerFragment2;

/**
 * The logged-in farmer's booking search: implement, registered or custom address, radius, then the
 * CHCs offering the implement; a chosen CHC opens AllImplementsFragment with the booking details.
 */
public class FarmerBookingFragment extends android.support.v4.app.Fragment implements GetPositionInterface, OnCallButtonListener {
    /**
     * Lists the CHCs of the last search. A new adapter is set on each successful search, and the
     * adapter is removed when the address or implement changes.
     */
    @BindView(R.id.rv_neerby_chc_list)
    RecyclerView rv_neerby_chc_list;
    @BindView(R.id.implementneeded)
    TextView implementneeded;
    @BindView(R.id.pan_india_implements)
    TextView pan_india_implements;
    @BindView(R.id.cropdetailsSpinner)
    Spinner cropdetailsSpinner;
    @BindView(R.id.subdistrictSpinner)
    Spinner subdistrictSpinner;
    @BindView(R.id.sd_ll)
    LinearLayout sd_ll;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.et_from_date)
    EditText etFromDate;
    @BindView(R.id.et_to_date)
    EditText etTodate;
    @BindView(R.id.editTextSearch)
    EditText searchField;
    @BindView(R.id.et_time)
    EditText ettime;
    @BindView(R.id.et_from_time)
    EditText etFromtime;
    @BindView(R.id.et_to_time)
    EditText etTotime;
    @BindView(R.id.et_landarea)
    EditText et_landarea;
    @BindView(R.id.et_purpose)
    EditText et_purpose;
    @BindView(R.id.til_purpose)
    TextInputLayout til_purpose;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.villageSpinner)
    Spinner villageSpinner;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.underSchemeRg)
    RadioGroup underSchemeRg;
    @BindView(R.id.underSchemeRg2)
    RadioGroup underSchemeRg2;
    @BindView(R.id.beyondtwohundredkmRb)
    RadioButton beyondtwohundredkmRb;
    @BindView(R.id.search_box)
    CardView searchBox;
    @BindView(R.id.centralRb)
    RadioButton centralRb;
    @BindView(R.id.stateRb)
    RadioButton stateRb;
    @BindView(R.id.btn_near_chc)
    Button btn_near_chc;
    @BindView(R.id.address_select)
    RadioGroup selectAddress;
    @BindView(R.id.layouturban)
    RelativeLayout layouturban;
    @BindView(R.id.locationurban)
    RadioGroup locationurban;
    @BindView(R.id.urban)
    RadioButton urban;
    @BindView(R.id.rural)
    RadioButton rural;
    @BindView(R.id.registred_address)
    RadioButton registred_address;
    @BindView(R.id.custom_address)
    RadioButton customAddress;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.implementmasterdropdown)
    Spinner implementmasterdropdown;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.districtSpinner)
    Spinner districtSpinner;
    @BindView(R.id.d_ll)
    LinearLayout d_ll;
    @BindView(R.id.llTown)
    LinearLayout llTown;
    @BindView(R.id.llVillage)
    LinearLayout llVillage;
    @BindView(R.id.townSpinner)
    Spinner townSpinner;

    /**
     * Gives the shared preferences, alerts, the address-to-point lookup and the dialling used
     * throughout this class.
     */
    CommomBehav cmnBehv;
    private SharedPreferences pref;
    /**
     * One progress dialog is shared by every request here. Each reply, failure and exception path
     * of a request dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * The language id stored in the shared preferences, sent with every request. It is null when
     * the key is absent, because null is the default passed to getString.
     */
    private String langugaeId;
    View rootView;
    NearByCHCRecyclerAdapter chcRecyclerAdapter;
    /**
     * Rows of the last CHC search. The list is cleared in place, so references to it, such as
     * shownList and the adapter, keep seeing the same object.
     */
    List<ImplementHiringDAO> chcList = new ArrayList<>();
    /**
     * The rows the adapter shows (chcList or a name-filtered part of it); list positions index it.
     */
    List<ImplementHiringDAO> shownList = chcList;
    /**
     * Index into shownList of the chosen row, where -1 means none. Each place that reassigns
     * shownList also resets this to -1, because an old index could name a different row.
     */
    int selectedRBpos = -1;
    /**
     * Set to false while one radius group clears the other, then set back to true, so the two
     * group listeners do not keep clearing each other.
     */
    private boolean isChecking = true;
    /**
     * Radius value sent with the CHC search. It is "5" for centralRb, "20" for stateRb and "500"
     * for the second radius group, and it starts at "5".
     */
    private String mNearByCHC = "5";
    /**
     * Distance flag of the chosen implement. A value of "1" makes the second radius group visible,
     * and "0" is used when no implement is chosen.
     */
    String distanceflag = "0";
    /**
     * Name of the chosen implement. It is shown in implementneeded and passed into the booking
     * request, and it is empty when the prompt is selected.
     */
    String implementName = "";
    /**
     * Number from the last call click in the CHC list. It is kept here so it can be dialled once
     * the CALL_PHONE permission arrives.
     */
    String callingMob = "";

    /**
     * Runs parallel to the implement spinner's items. Index 0 is the prompt entry with id 0, so
     * spinner position i reads entry i.
     */
    List<ImlementModel> cHCImplementList = new ArrayList<>();
    /**
     * Holds the id of the chosen implement, or nothing when the prompt is selected. The spinner
     * listener clears it before adding, so it never holds more than one id.
     */
    ArrayList<String> implementSelected = new ArrayList<>();
    /**
     * Name and id lists come in pairs: spinner entry i shows name i and stands for id i. Index 0
     * is the prompt with id "0", put there by clearList or getMaster.
     */
    ArrayList<String> cropList = new ArrayList<>();
    ArrayList<String> cropId = new ArrayList<>();
    ArrayList<String> distList = new ArrayList<>();
    ArrayList<String> distId = new ArrayList<>();
    ArrayList<String> Subdist = new ArrayList<>();
    ArrayList<String> SubdistId = new ArrayList<>();
    ArrayList<String> vilageList = new ArrayList<>();
    ArrayList<String> vilageListid = new ArrayList<>();
    ArrayList<String> townlist = new ArrayList<>();
    ArrayList<String> townListid = new ArrayList<>();
    /**
     * Display names of the chosen district, sub-district, village and town. They are set from the
     * spinner listeners and joined into the address that the custom search looks up.
     */
    String districtname, subdistrictname, villagename, townname;
    /**
     * "0" is the prompt's id, so a value of "0" means nothing is chosen. The custom search tests
     * the district against it, and bookSelectedChc tests the crop.
     */
    String stringcropId = "0", stringdistId = "0", stringsubdistId = "0", stringvillageId = "0", stringtownId = "0";

    public FarmerBookingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_farmer_booking, container, false);
        ButterKnife.bind(this, rootView);
        cmnBehv = new CommomBehav(getActivity());
        cmnBehv.setupUI(parentLayout, getActivity());
        pref = cmnBehv.getSharedPref();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        // May be null. It is passed as it is into every request object built below.
        langugaeId = pref.getString("langugaeId", null);

        note.setText(getString(R.string.note) + getString(R.string.for_transport_charges));
        Calendar now = Calendar.getInstance();
        DatePickerFragment2 today = new DatePickerFragment2();
        today.getTodayDate();
        etDate.setText(today.setDateDDMMYY());
        // Prefills the date and time fields with today and the current time. %02d pads each part,
        // so 9:05 becomes "09:05", and Locale.US keeps the digits ASCII.
        ettime.setText(String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)));
        // Hidden until an implement whose distance flag is "1" is chosen.
        underSchemeRg2.setVisibility(View.GONE);
        // Each spinner starts with only its prompt, so the listeners, which index the lists by
        // position, always find an entry at 0.
        clearList(distList, distId, getString(R.string.select_district), districtSpinner);
        clearList(Subdist, SubdistId, getString(R.string.select_subdistrict), subdistrictSpinner);
        clearList(vilageList, vilageListid, getString(R.string.select_village), villageSpinner);
        clearList(townlist, townListid, getString(R.string.select_town), townSpinner);

        // The three requests are sent only when connected. Otherwise an alert is shown and every
        // spinner keeps only its prompt.
        if (CommomBehav.checkConnection(getActivity())) {
            getCHCImplementListForFormer();
            getCHCImplementListPANForFormer();
            // The crop spinner is filled from the crop master, after the "select crop" prompt.
            getMaster(ApiUtils.getAPIService().getCropMaster(encrypt(new LanguageCodePojo(langugaeId))), cropList, cropId, getString(R.string.select_crop), cropdetailsSpinner);
        } else {
            CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
        }

        cropdetailsSpinner.setOnItemSelectedListener(new SpinnerListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 gives "0", which bookSelectedChc rejects as no crop chosen.
                stringcropId = cropId.get(position);
            }
        });
        districtSpinner.setOnItemSelectedListener(new SpinnerListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing any district, including the prompt, empties the three lists below it.
                // Their ids then read "0" again only when their spinners report the prompt.
                stringdistId = distId.get(position);
                districtname = distList.get(position);
                clearList(Subdist, SubdistId, getString(R.string.select_subdistrict), subdistrictSpinner);
                clearList(vilageList, vilageListid, getString(R.string.select_village), villageSpinner);
                clearList(townlist, townListid, getString(R.string.select_town), townSpinner);
                // Position 0 is the prompt, so no child list is requested for it.
                if (position != 0) {
                    Service apiService = ApiUtils.getAPIService();
                    // A district leads to towns in urban mode and to sub-districts in rural mode.
                    if (urban.isChecked())
                        getMaster(apiService.getTownMaster(encrypt(new TownMasterPojo(langugaeId, stringdistId))), townlist, townListid, getString(R.string.select_town), townSpinner);
                    else
                        getMaster(apiService.getSubDistrictMaster(encrypt(new SubDistrictMasterPojo(langugaeId, stringdistId))), Subdist, SubdistId, getString(R.string.select_subdistrict), subdistrictSpinner);
                }
            }
        });
        subdistrictSpinner.setOnItemSelectedListener(new SpinnerListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a sub-district empties the village list before the villages of the new
                // sub-district are requested.
                stringsubdistId = SubdistId.get(position);
                subdistrictname = Subdist.get(position);
                clearList(vilageList, vilageListid, getString(R.string.select_village), villageSpinner);
                if (position != 0) {
                    // Villages of the sub-district, without a block ("0").
                    getMaster(ApiUtils.getAPIService().getVillageMaster(encrypt(new VillageMasterPojo(langugaeId, "0", stringsubdistId))), vilageList, vilageListid, getString(R.string.select_village), villageSpinner);
                }
            }
        });
        villageSpinner.setOnItemSelectedListener(new SpinnerListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stringvillageId = vilageListid.get(position);
                villagename = vilageList.get(position);
            }
        });
        townSpinner.setOnItemSelectedListener(new SpinnerListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stringtownId = townListid.get(position);
                townname = townlist.get(position);
            }
        });

        selectAddress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The registered address hides every location picker and uses the stored profile
                // instead of spinner choices.
                if (registred_address.isChecked()) {
                    layouturban.setVisibility(View.GONE);
                    d_ll.setVisibility(View.GONE);
                    sd_ll.setVisibility(View.GONE);
                    llVillage.setVisibility(View.GONE);
                    llTown.setVisibility(View.GONE);
                    // If LG_Flag is "U" in any case, the town is used, otherwise the sub-district.
                    // For example, town T, district D and state S give "T, D, S".
                    String place = "U".equalsIgnoreCase(pref.getString("LG_Flag", "")) ? pref.getString("TownName", "") : pref.getString("SubDistrictName", "");
                    et_address.setText(place + ", " + pref.getString("DistrictName", "") + ", " + pref.getString("StateName", ""));
                } else {
                    layouturban.setVisibility(View.VISIBLE);
                    d_ll.setVisibility(View.VISIBLE);
                    et_address.setText("");
                    // The custom address lies in the farmer's registered state.
                    if (distList.size() <= 1 && CommomBehav.checkConnection(getActivity())) {
                        // distList holds only its prompt until the first reply, so districts are
                        // requested once and then reused when the user switches back to a custom
                        // address.
                        getMaster(ApiUtils.getAPIService().getDistic(encrypt(new DistrictMasterPojo(langugaeId, pref.getString("StateCode", null)))), distList, distId, getString(R.string.select_district), districtSpinner);
                    }
                    // Rural mode is the default unless urban is already checked.
                    if (!urban.isChecked())
                        rural.setChecked(true);
                    showLocationMode();
                }
                // Any change of address mode drops the earlier results and the chosen row.
                clearChcList();
            }
        });
        locationurban.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showLocationMode();
                // The district is chosen again, so its towns or sub-districts follow the new mode.
                districtSpinner.setSelection(0);
                // The lists are emptied here as well, because setSelection(0) on a district
                // spinner already at the prompt does not report a new selection.
                clearList(Subdist, SubdistId, getString(R.string.select_subdistrict), subdistrictSpinner);
                clearList(vilageList, vilageListid, getString(R.string.select_village), villageSpinner);
                clearList(townlist, townListid, getString(R.string.select_town), townSpinner);
            }
        });
        // Checked after the listener is attached, so this change goes through the listener and
        // fills the address when it takes effect.
        registred_address.setChecked(true);

        underSchemeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // only one of the two radius groups stays checked
                if (checkedId != -1 && isChecking) {
                    isChecking = false;
                    underSchemeRg2.clearCheck();
                }
                // Restored after the nested clearCheck has returned, so the user's next choice in
                // either group is handled again.
                isChecking = true;
                // A -1 from clearCheck matches neither id, so this leaves mNearByCHC for the other
                // group's listener to set.
                if (checkedId == R.id.centralRb) {
                    mNearByCHC = "5";
                } else if (checkedId == R.id.stateRb) {
                    mNearByCHC = "20";
                }
            }
        });
        underSchemeRg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != -1 && isChecking) {
                    isChecking = false;
                    // The other group is cleared before "500" is stored, so the -1 callback from
                    // that clearing cannot overwrite it.
                    underSchemeRg.clearCheck();
                    mNearByCHC = "500";
                }
                isChecking = true;
            }
        });
        // Checked after the listener is attached, so the default radius of "5" passes through the
        // same listener as a user's choice.
        centralRb.setChecked(true);

        // Each date and time field gets its own listener instance that writes only to that field.
        etFromDate.setOnClickListener(new DateClick(etFromDate));
        etTodate.setOnClickListener(new DateClick(etTodate));
        etFromtime.setOnClickListener(new TimeClick(etFromtime));
        etTotime.setOnClickListener(new TimeClick(etTotime));

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is filtered again after every edit of the search box.
                filter(s.toString());
            }
        });

        btn_near_chc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, so a missing implement is reported before anything
                // about the address.
                if (implementSelected.isEmpty()) {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_implement));
                } else if (registred_address.isChecked()) {
                    // The stored latitude and longitude strings are sent as they are, without
                    // being turned into a point here.
                    getCHCListBYImplements(pref.getString("latitude", null), pref.getString("longitude", null));
                } else if (stringdistId.equals("0")) {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_district));
                } else {
                    // The chosen place is turned into a point by the geocoder, as on the guest search.
                    String totalAddress = rural.isChecked()
                            ? pref.getString("StateName", "") + "," + districtname + "," + subdistrictname + "," + villagename
                            : pref.getString("StateName", "") + "," + districtname + "," + townname;
                    // An address that the lookup cannot resolve returns null, which stops the
                    // search with the location_not_found alert.
                    LatLng latLng = cmnBehv.getLocationFromAddress(getActivity(), totalAddress);
                    if (latLng == null)
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.location_not_found));
                    else
                        getCHCListBYImplements(String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit button and a row tap both lead to the same checks.
                bookSelectedChc();
            }
        });
        return rootView;
    }

    /**
     * Takes the CHCs of an earlier search off the screen, so none of them can be booked for a new
     * address or implement.
     */
    private void clearChcList() {
        // The adapter is detached before chcList is emptied in place, so the list no longer shows
        // the old rows.
        rv_neerby_chc_list.setAdapter(null);
        chcList.clear();
        // shownList may point at a filtered copy, so it is pointed back at the emptied chcList.
        shownList = chcList;
        selectedRBpos = -1;
    }

    /**
     * Rural: sub-district and village under the district; urban: town.
     */
    private void showLocationMode() {
        // Only the pickers for the checked mode are visible, and the district row is shown by the
        // caller.
        sd_ll.setVisibility(rural.isChecked() ? View.VISIBLE : View.GONE);
        llVillage.setVisibility(rural.isChecked() ? View.VISIBLE : View.GONE);
        llTown.setVisibility(urban.isChecked() ? View.VISIBLE : View.GONE);
    }

    private String encrypt(Object pojo) {
        // Every request in this class is built through this method. The request object becomes
        // Gson JSON, is encrypted with CommomBehav.key, and then "@" and the device id are
        // appended.
        return CommomBehav.Encrypt(new com.google.gson.Gson().toJson(pojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
    }

    private void fillSpinner(Spinner spinner, List<String> items) {
        // The closed spinner uses one platform item layout and the open list uses another.
        ArrayAdapter<String> adapterL = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, items);
        adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapterL);
    }

    /**
     * Resets a list to its prompt entry with id "0" and rebinds its spinner.
     */
    private void clearList(ArrayList<String> names, ArrayList<String> ids, String prompt, Spinner spinner) {
        names.clear();
        ids.clear();
        names.add(prompt);
        ids.add("0");
        // A copy is bound, because ArrayAdapter keeps the list it is given, and names is cleared
        // and refilled later.
        fillSpinner(spinner, new ArrayList<>(names));
    }

    /**
     * Fills a spinner from a Key/value master reply, after its prompt entry; a non-success reply
     * leaves the prompt alone and shows the server's message.
     */
    private void getMaster(Call<String> call, final ArrayList<String> names, final ArrayList<String> ids, final String prompt, final Spinner spinner) {
        try {
            // The dialog is shown before the call is queued and is dismissed on each reply,
            // failure and exception path below.
            progressDialog.show();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            // The body is decrypted with the same key that encrypt uses before
                            // Gson reads it.
                            String resonce = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonPojo rMassage = new com.google.gson.Gson().fromJson(resonce, CommonPojo.class);
                            // Fresh lists are built with the prompt first. On a non-success
                            // status, only the prompt is added to them.
                            ArrayList<String> newNames = new ArrayList<>();
                            ArrayList<String> newIds = new ArrayList<>();
                            newNames.add(prompt);
                            newIds.add("0");
                            if (rMassage.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < rMassage.getData().size(); i++) {
                                    newNames.add(rMassage.getData().get(i).getValue());
                                    newIds.add(rMassage.getData().get(i).getKey());
                                }
                            } else {
                                CommomBehav.showAlert(rMassage.getMessage(), getActivity());
                            }
                            // The shared lists are replaced only after decryption, parsing and the
                            // Key/value loop have succeeded, so an exception keeps their earlier
                            // entries.
                            names.clear();
                            names.addAll(newNames);
                            ids.clear();
                            ids.addAll(newIds);
                            fillSpinner(spinner, newNames);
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
                    // A network failure is only logged, and the spinner keeps what it showed
                    // before.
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

    public void getCHCImplementListForFormer() {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            // The request body carries only the language id.
            Call<String> call = apiService.getCHCImplementListForFormer(encrypt(new LanguageCodePojo(langugaeId)));
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String resonce = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            ImplementMaster implementMasterdata = new com.google.gson.Gson().fromJson(resonce, ImplementMaster.class);
                            if (implementMasterdata.getStatus().equals("Success")) {
                                // Position 0 is the prompt (id 0); a booking needs one implement.
                                final List<String> items = new ArrayList<>();
                                // Rebuilt in step with items, so spinner position i and
                                // cHCImplementList index i name the same implement.
                                cHCImplementList.clear();
                                items.add(getString(R.string.select_implement));
                                cHCImplementList.add(new ImlementModel(0, 0, getString(R.string.select_implement), "0"));
                                for (ImplementMaster.Implement implement : implementMasterdata.getData()) {
                                    items.add(implement.getImplementName());
                                    cHCImplementList.add(new ImlementModel(implement.getImplementID(), implement.getImplementCategoryID(), implement.getImplementName(), implement.getDistance_flag()));
                                }
                                fillSpinner(implementmasterdropdown, items);
                                // The listener is attached only after the list is filled, so a
                                // selection always has a matching entry.
                                implementmasterdropdown.setOnItemSelectedListener(new SpinnerListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Any implement choice, including the prompt, clears the
                                        // earlier choice and the earlier results.
                                        implementSelected.clear();
                                        clearChcList();
                                        if (i != 0) {
                                            // The numeric id is turned into a string and trimmed,
                                            // because the search and booking requests take string
                                            // ids.
                                            implementSelected.add(("" + cHCImplementList.get(i).getImplementID()).trim());
                                            distanceflag = cHCImplementList.get(i).getDistance_flag();
                                            implementName = cHCImplementList.get(i).getImplementName();
                                        } else {
                                            distanceflag = "0";
                                            implementName = "";
                                        }
                                        implementneeded.setText(implementName);
                                        // The beyond-200 km radius is offered only for PAN India implements.
                                        if ("1".equals(distanceflag)) {
                                            underSchemeRg2.setVisibility(View.VISIBLE);
                                        } else {
                                            underSchemeRg2.setVisibility(View.GONE);
                                            // If the hidden group held the checked radius,
                                            // checking centralRb sets mNearByCHC back to "5"
                                            // through its listener.
                                            if (beyondtwohundredkmRb.isChecked())
                                                centralRb.setChecked(true);
                                        }
                                    }
                                });
                            } else {
                                CommomBehav.showAlert(implementMasterdata.getMessage(), getActivity());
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
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Log.d("EXCEPTION", " " + e);
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    public void getCHCImplementListPANForFormer() {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            Call<String> call = apiService.getCHCImplementPanListForFormer(encrypt(new LanguageCodePojo(langugaeId)));
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String resonce = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            ImplementMaster implementMasterdata = new com.google.gson.Gson().fromJson(resonce, ImplementMaster.class);
                            if (implementMasterdata.getStatus().equals("Success")) {
                                // Joins the names with " , ", so implements A and B give "A , B".
                                String items1 = null;
                                for (ImplementMaster.Implement implement : implementMasterdata.getData()) {
                                    items1 = items1 == null ? implement.getImplementName() : items1 + " , " + implement.getImplementName();
                                }
                                pan_india_implements.setText("PAN India search of CHC can be done for the Implements " + items1);
                            } else {
                                CommomBehav.showAlert(implementMasterdata.getMessage(), getActivity());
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
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Log.d("EXCEPTION", " " + e);
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    public void getCHCListBYImplements(String latitude, String longitude) {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            // The search sends the single implement id, the stored access token, the radius, two
            // empty strings, and the latitude and longitude.
            CHCListBYImplementsPojo languageCodePojo = new CHCListBYImplementsPojo(langugaeId, implementSelected, pref.getString("AccessToken", null), mNearByCHC, "", "", latitude, longitude);
            Call<String> call = apiService.getCHCListBYImplements(encrypt(languageCodePojo));
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String resonce = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            CommonCHCPojo rMassage = new com.google.gson.Gson().fromJson(resonce, CommonCHCPojo.class);
                            // Old results and the selection are dropped before the status is read,
                            // so a non-success reply leaves no row to book.
                            chcList.clear();
                            shownList = chcList;
                            selectedRBpos = -1;
                            if (rMassage.getStatus().equals("Success")) {
                                for (CommonCHCPojo.Data data : rMassage.getData()) {
                                    chcList.add(new ImplementHiringDAO(data.getName(), data.getCHC_UserId(), data.getLatitude(), data.getLongitude(),
                                            data.getHiringCost(), data.getMobileNo(), data.getAddress(), data.getDistance(), data.getRating(),
                                            data.getRatePerUnit(), data.getUnitName(), data.getCost_per_hour(), data.getCost_per_acre(),
                                            data.getCHCTransactionId(), data.getCHCUsertypeID()));
                                }
                                // A new adapter is made over chcList each time. This fragment is
                                // passed as both of its listeners, which report positions and call
                                // clicks.
                                chcRecyclerAdapter = new NearByCHCRecyclerAdapter(getActivity(), chcList, FarmerBookingFragment.this, FarmerBookingFragment.this);
                                rv_neerby_chc_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                rv_neerby_chc_list.setAdapter(chcRecyclerAdapter);
                            } else {
                                // The adapter is removed so the old rows disappear next to the
                                // server's message.
                                rv_neerby_chc_list.setAdapter(null);
                                CommomBehav.showAlert(rMassage.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Log.d("TAG", "Error " + e.getMessage());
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
            Log.d("TAG", "Error " + e.getMessage());
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    void filter(String text) {
        // Before the first successful search there is no adapter, so there is nothing to filter.
        if (chcRecyclerAdapter == null)
            return;
        List<ImplementHiringDAO> temp = new ArrayList<>();
        for (ImplementHiringDAO d : chcList) {
            // The match is a case-insensitive substring, so "ab" matches "Abc" and empty text
            // keeps every row.
            if (d.getName().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        // Adapter positions now index the filtered list, so shownList follows it and the old
        // selection is cleared.
        shownList = temp;
        selectedRBpos = -1;
        chcRecyclerAdapter.updateList(temp);
    }

    /**
     * Checks the booking details and opens the chosen CHC's implement with them; its submit books.
     */
    void bookSelectedChc() {
        String fromDate = etFromDate.getText().toString().trim();
        String toDate = etTodate.getText().toString().trim();
        // The range check covers -1 and an index left from a longer list.
        if (selectedRBpos < 0 || selectedRBpos >= shownList.size()) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_chc));
        } else if (stringcropId.equals("0")) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_crop));
        } else if (fromDate.isEmpty()) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_from_date));
        } else if (toDate.isEmpty()) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_to_date));
        } else if (new DatePickerFragment2().getProperDateInFormate(toDate).compareTo(new DatePickerFragment2().getProperDateInFormate(fromDate)) < 0) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.to_date_before_from_date));
        } else if (etFromtime.getText().toString().trim().isEmpty()) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_from_time));
        } else if (etTotime.getText().toString().trim().isEmpty()) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_to_time));
        } else if (et_landarea.getText().toString().trim().isEmpty()) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_land_area));
        } else if (et_purpose.getText().toString().trim().isEmpty()) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_purpose));
        } else if (et_address.getText().toString().trim().isEmpty()) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_address));
        } else {
            // The row is read from shownList because selectedRBpos indexes the list on screen,
            // which may be filtered.
            ImplementHiringDAO chc = shownList.get(selectedRBpos);
            String token = pref.getString("AccessToken", null);
            // The registered address is the farmer's own (left out: the server keeps it).
            String villageCode = registred_address.isChecked() ? null : urban.isChecked() ? stringtownId : stringvillageId;
            // Both request objects get their own copy of implementSelected, so a later implement
            // change cannot alter them.
            GetImplementDetail getImplementDetail = new GetImplementDetail(new ArrayList<>(implementSelected), chc.getId(), token, langugaeId,
                    chc.getCHCTransactionId(), chc.getCHCUsertypeID());
            FarmerImplementBookingPojo farmerImplementBookingPojo = new FarmerImplementBookingPojo(chc.getId(),
                    new DatePickerFragment2().getProperDateInFormate(fromDate), new DatePickerFragment2().getProperDateInFormate(toDate),
                    etFromtime.getText().toString().trim(), etTotime.getText().toString().trim(), et_landarea.getText().toString().trim(),
                    stringcropId, token, new ArrayList<>(implementSelected), villageCode, et_address.getText().toString().trim(), langugaeId,
                    implementName, chc.getDistance(), et_purpose.getText().toString().trim(),
                    chc.getCHCTransactionId(), chc.getCHCUsertypeID());
            // The next screen is added and this one hidden, rather than replaced, and the step
            // goes on the back stack, so Back returns to this search with its inputs.
            android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, new AllImplementsFragment(getImplementDetail, farmerImplementBookingPojo, chc.getDistance()));
            fragmentTransaction.hide(this);
            fragmentTransaction.addToBackStack(FarmerBookingFragment.class.getName());
            // Commits even after the activity has saved its state. The transaction may then be
            // lost if that state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void clickPosition(int position) {
        // Only records the chosen row, and no booking starts until submit is pressed.
        selectedRBpos = position;
    }

    /**
     * A row tap chooses that CHC and goes on as the submit button does.
     */
    @Override
    public void clickView(int position) {
        selectedRBpos = position;
        bookSelectedChc();
    }

    public void call() {
        // Permission request code 14 is matched in onRequestPermissionsResult, which calls this
        // method again once the permission is granted.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 14);
        } else if (!callingMob.trim().isEmpty()) {
            cmnBehv.setCall(callingMob);
        }
    }

    @Override
    public void onCallClicked(String callingMob) {
        this.callingMob = callingMob;
        call();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant for request 14 dials, and a denial does nothing.
        if (requestCode == 14 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            call();
        }
    }

    /**
     * Gives the spinner listeners an empty onNothingSelected, so each one only writes
     * onItemSelected.
     */
    private abstract class SpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Opens the date picker (from today on) and writes the chosen day as dd-MM-yyyy.
     */
    private class DateClick implements View.OnClickListener {
        private final EditText target;

        DateClick(EditText target) {
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            final DatePickerFragment2 datePicker = new DatePickerFragment2();
            // The picker is set to today before it is shown. Each click makes a new picker whose
            // callback writes only to this listener's field.
            datePicker.getTodayDate();
            datePicker.setOnDateChangeListener(new DateChangeCallbackInterface() {
                @Override
                public void dateChangeCallback() {
                    target.setText(datePicker.setDateDDMMYY());
                }
            });
            // Shown through the activity's platform fragment manager, not the support manager that
            // this fragment uses.
            datePicker.show(getActivity().getFragmentManager(), "datePicker");
        }
    }

    /**
     * Opens a 24-hour time picker and writes the chosen time as HH:mm.
     */
    private class TimeClick implements View.OnClickListener {
        private final EditText target;

        TimeClick(EditText target) {
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            // The picker opens at the current hour and minute, and the final true makes it a
            // 24-hour picker.
            Calendar now = Calendar.getInstance();
            new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    target.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                }
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
        }
    }
}
