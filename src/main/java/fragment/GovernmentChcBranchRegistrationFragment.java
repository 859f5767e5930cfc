/*
 * Collects a government CHC branch registration form: CHC and regional names, contact details,
 * optional email, a district, sub-district, block and village picked through cascading spinners,
 * an address and a pincode. onCreateView seeds each spinner's name and id lists with a placeholder
 * at index 0, fills the contact and state fields from shared preferences, and asks for districts.
 * Each successful master response rebuilds its spinner and installs a selection listener that
 * requests the next level down, so district leads to sub-district, then block, then village. Every
 * request is Gson JSON, encrypted with CommomBehav.key and suffixed with "@" and the device id,
 * and every reply is decrypted and parsed into CommonPojo. The chosen ids sit in the string
 * fields, with "0" meaning nothing chosen, and validation reads them when Next is pressed before
 * handing all values to GovernmentChcRegistrationOne.
 */
package fragment;

import Model.CommonPojo;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import requestpojo.BlockMasterPojo;
import requestpojo.DistrictMasterPojo;
import requestpojo.SubDistrictMasterPojo;
import requestpojo.VillageMasterPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

public class GovernmentChcBranchRegistrationFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.customHiringSpinner)              Spinner customHiringSpinner;
    @BindView(R.id.et_chc_regional_address)          EditText et_chc_regional_address;
    @BindView(R.id.et_regional_chc_name)             EditText et_regional_chc_name;
    @BindView(R.id.et_chc_name)                      EditText et_chc_name;
    @BindView(R.id.et_email)                         EditText et_email;
    @BindView(R.id.parentLayout)                     RelativeLayout parentLayout;

    @BindView(R.id.til_contactperson_name)           TextInputLayout til_contactperson_name;
    @BindView(R.id.et_contactperson_name)            EditText et_contactperson_name;
    @BindView(R.id.et_mobileno)                      EditText et_mobileno;
    @BindView(R.id.et_state)                         EditText et_state;
    @BindView(R.id.districtSpinner)                  Spinner districtSpinner;
    @BindView(R.id.subdistrictSpinner)               Spinner subdistrictSpinner;
    @BindView(R.id.blockSpinner)                     Spinner blockSpinner;
    @BindView(R.id.vilageSpinner)                    Spinner vilageSpinner;
    @BindView(R.id.et_address)                       EditText et_address;
    @BindView(R.id.et_pincode)                       EditText et_pincode;

    //buttons
    @BindView(R.id.btn_next)                         Button btn_next;

    //Spinner arrayList
    ArrayList<String> blockList = new ArrayList<>();
    /**
     * Name and id lists come in parallel pairs: the entry at index i of a name list is shown at
     * spinner position i, and its key sits at index i of the id list. Index 0 always holds the
     * placeholder text paired with id "0".
     */
    ArrayList<String> blockListId = new ArrayList<>();
    ArrayList<String> vilageList = new ArrayList<>();
    ArrayList<String> vilageListid = new ArrayList<>();
    ArrayList<String> chcList = new ArrayList<>();
    ArrayList<String> chcListid = new ArrayList<>();
    ArrayList<String> stateList = new ArrayList<>();
    ArrayList<String> distList = new ArrayList<>();
    ArrayList<String> stateId = new ArrayList<>();
    ArrayList<String> distId = new ArrayList<>();
    ArrayList<String> Subdist = new ArrayList<>();
    ArrayList<String> SubdistId = new ArrayList<>();
    /**
     * Each selected id is "0" until a real spinner item is picked, and validation treats "0" as
     * not chosen. stringstateId is replaced in onCreateView by the saved "StateCode" preference,
     * which defaults to "".
     */
    public String stringstateId = "0";
    public String stringdistId = "0";
    public String stringsubdistId = "0";
    public String stringblockId = "0";
    public String stringvillageId = "0";
    public String chcId = "0";
    View rootView;

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Read from the "langugaeId" preference and sent as the language code of every master request.
     * It is null if that preference was never stored.
     */
    public String langugaeId;
    CommomBehav cmnBehv;
    /**
     * Built by validation as a comma-joined place name and passed to getLocationFromAddress for
     * the next screen.
     */
    String Totaladdress = null;

    private String Email;

    /**
     * Shown at the start of each master request and dismissed on success, on failure and in both
     * catch blocks, so one dialog instance serves all four requests.
     */
    ProgressDialog progressDialog;


    //============================Clear Block ====================================

    public void clearBlock() {

        // Resets the block level to the placeholder alone, with id "0", and binds a fresh adapter.
        // After this, the spinner and stringblockId both read as "no block".
        blockList.clear();
        blockListId.clear();
        stringblockId = "0";
        blockList.add(0, getString(R.string.select_block));
        blockListId.add(0, "0");
        ArrayAdapter blockListData = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, blockList);
        blockListData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        blockSpinner.setAdapter(blockListData);
    }


    //============================Clear SubDistrict ====================================

    public void clearSubDistrict() {

        // Resets the sub-district level the same way, leaving only the placeholder and setting
        // stringsubdistId back to "0".
        Subdist.clear();
        SubdistId.clear();
        stringsubdistId = "0";
        Subdist.add(0, getString(R.string.select_subdistrict));
        SubdistId.add(0, "0");
        ArrayAdapter subDistData = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, Subdist);
        subDistData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subdistrictSpinner.setAdapter(subDistData);
    }


    //============================Clear Village ====================================

    public void clearVillage() {

        // Resets the village level to the placeholder, so validation will reject Next until a
        // village is picked again.
        vilageList.clear();
        vilageListid.clear();
        stringvillageId = "0";
        vilageList.add(0, getString(R.string.select_village));
        vilageListid.add(0, "0");
        ArrayAdapter villageData = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, vilageList);
        villageData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vilageSpinner.setAdapter(villageData);
    }

    //========================Block Master=========================================

    public void getBlock(String LanguageCode, final String distId, final String stringsubdistId) {
        // Loads blocks for one district and sub-district and rebuilds the block spinner. The lists
        // are emptied before the call so the reply fills them from scratch. The distId and
        // stringsubdistId parameters shadow the fields of the same names, so the listener below
        // uses the values captured for this request.
        try {
            blockList.clear();
            blockListId.clear();

            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            BlockMasterPojo blockMasterPojo = new BlockMasterPojo(LanguageCode, distId, stringsubdistId);
            Gson gson = new Gson();
            String jsonInString = gson.toJson(blockMasterPojo);

            // Request wire format: encrypted JSON, then "@", then the device id.
            String finalValue = CommomBehav.Encrypt(jsonInString, CommomBehav.key);
            String uid = cmnBehv.getDeviceId();
            finalValue = finalValue + "@" + uid;
            Call<String> call = apiService.getBlockMaster(finalValue);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            CommonPojo commonPojo;
                            String body;
                            body = response.body().toString();
                            body = CommomBehav.Decrypt(body, CommomBehav.key);
                            Gson gson = new Gson();
                            commonPojo = gson.fromJson(body, CommonPojo.class);
                            // Only a "Success" status fills the spinner. Any other status skips
                            // straight to loading villages with block "0", as the existing note
                            // below explains.
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                if (commonPojo.getData().size() != 0) {
                                    for (int i = 0; i < commonPojo.getData().size(); i++) {
                                        blockList.add(commonPojo.getData().get(i).getValue());
                                        blockListId.add(commonPojo.getData().get(i).getKey());

                                    }
                                    // The placeholder is inserted after the loop so server items
                                    // shift to positions 1 and up. For example, data [A key 5, B
                                    // key 7] gives names [Select, A, B] and ids ["0","5","7"], and
                                    // picking position 2 sets stringblockId to "7".
                                    blockList.add(0, getString(R.string.select_block));
                                    blockListId.add(0, "0");
                                } else {
                                    // An empty block set still gets the placeholder, so the
                                    // spinner always has a position 0 to select.
                                    blockList.add(0, getString(R.string.select_block));
                                    blockListId.add(0, "0");
                                }
                                // Village names and ids from the previous block set are dropped
                                // once a new block set arrives.
                                vilageList.clear();
                                vilageListid.clear();


                                ArrayAdapter blockListData = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, blockList);
                                blockListData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                blockSpinner.setAdapter(blockListData);
                                blockSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                        // Position 0 is the placeholder. The id goes back to "0"
                                        // and the village level is reset, because villages depend
                                        // on the chosen block.
                                        if (position == 0) {
                                            stringblockId = "0";
                                            clearVillage();
                                        } else {
                                            stringblockId = blockListId.get(position);
                                            if (CommomBehav.checkConnection(getActivity())) {
                                                // Uses the sub-district captured when this block
                                                // list was loaded, together with the newly chosen
                                                // block id.
                                                getVillage(langugaeId, stringsubdistId, stringblockId);

                                            } else {
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            } else {
                                // No blocks here: the villages are asked for without the last sub-district's block.
                                stringblockId = "0";
                                if (CommomBehav.checkConnection(getActivity())) {
                                    getVillage(langugaeId, stringsubdistId, stringblockId);

                                } else {
                                    CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                }

                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        ex.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On a network failure, only the log and the dismiss run, and the block and
                    // village spinners are reduced to their placeholders.
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                    clearBlock();
                    clearVillage();
                }
            });
        } catch (Exception e) {
            // Covers failures while building, encrypting or enqueuing the request, before any
            // callback runs.
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }
    }

    //========================District Master=========================================

    public void getDistic(String LanguageCode, final String stateId) {
        // Loads the districts of the given state and rebuilds the district spinner. The stateId
        // parameter shadows the field list of the same name. This is the first request of the
        // chain and is started from onCreateView.
        try {


            distList.clear();
            distId.clear();

            progressDialog.show();
            DistrictMasterPojo districtMaster = new DistrictMasterPojo(LanguageCode, stateId);
            Service apiService = ApiUtils.getAPIService();
            Gson gson = new Gson();
            String jsonInString = gson.toJson(districtMaster);
            String finalValue = CommomBehav.Encrypt(jsonInString, CommomBehav.key);
            String uid = cmnBehv.getDeviceId();
            finalValue = finalValue + "@" + uid;
            Call<String> call = apiService.getDistic(finalValue);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            CommonPojo commonPojo;
                            String body;
                            body = response.body().toString();
                            body = CommomBehav.Decrypt(body, CommomBehav.key);
                            Gson gson = new Gson();
                            commonPojo = gson.fromJson(body, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    distList.add(commonPojo.getData().get(i).getValue());
                                    distId.add(commonPojo.getData().get(i).getKey());
                                }

                                // Adds the placeholder at position 0 after the server entries,
                                // keeping distId aligned with the spinner positions as with
                                // blocks.
                                distList.add(0, getString(R.string.select_district));
                                distId.add(0, "0");


                                // A new district list invalidates everything below it, so the
                                // sub-district, block and village lists are all emptied here.
                                Subdist.clear();
                                SubdistId.clear();
                                blockList.clear();
                                blockListId.clear();
                                vilageList.clear();
                                vilageListid.clear();

                                ArrayAdapter stateListData = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, distList);
                                stateListData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                districtSpinner.setAdapter(stateListData);
                                districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Choosing the placeholder clears all three lower levels
                                        // and their ids, so no id from a previous district can
                                        // reach validation.
                                        if (position == 0) {
                                            stringdistId = "0";
                                            clearSubDistrict();
                                            clearBlock();
                                            clearVillage();
                                        } else {
                                            // The id is read by spinner position. This only works
                                            // because the placeholder occupies index 0 of both
                                            // distList and distId.
                                            String dtId = distId.get(position);
                                            stringdistId = distId.get(position);
                                            if (CommomBehav.checkConnection(getActivity())) {
                                                getSubDist(langugaeId, dtId);

                                            } else {
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            } else {
                                // A non-success status shows the server's message, and the
                                // district lists stay as they were cleared before the request.
                                CommomBehav.showAlert(commonPojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        ex.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
                    }
                }


                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Failure only logs and hides the dialog, leaving the district lists empty.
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


    //========================get Sub District Master=========================================

    public void getSubDist(String LanguageCode, String dist) {
        // Loads the sub-districts of one district. The dist parameter is captured by the listener
        // below and later sent to getBlock as the district.
        try {


            Subdist.clear();
            SubdistId.clear();
            progressDialog.show();
            SubDistrictMasterPojo subDistrictMasterPojo = new SubDistrictMasterPojo(LanguageCode, dist);
            Service apiService = ApiUtils.getAPIService();
            Gson gson = new Gson();
            String jsonInString = gson.toJson(subDistrictMasterPojo);
            String finalValue = CommomBehav.Encrypt(jsonInString, CommomBehav.key);
            String uid = cmnBehv.getDeviceId();
            finalValue = finalValue + "@" + uid;
            Call<String> call = apiService.getSubDistrictMaster(finalValue);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            CommonPojo commonPojo;
                            String body;
                            body = response.body().toString();
                            body = CommomBehav.Decrypt(body, CommomBehav.key);
                            Gson gson = new Gson();
                            commonPojo = gson.fromJson(body, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < commonPojo.getData().size(); i++) {
                                    Subdist.add(commonPojo.getData().get(i).getValue());
                                    SubdistId.add(commonPojo.getData().get(i).getKey());
                                }

                                // Placeholder at index 0 again keeps SubdistId.get(position) in
                                // step with what the spinner shows.
                                Subdist.add(0, getString(R.string.select_subdistrict));
                                SubdistId.add(0, "0");


                                // A new sub-district list invalidates the block and village
                                // choices, so their lists are emptied.
                                blockList.clear();
                                blockListId.clear();
                                vilageList.clear();
                                vilageListid.clear();

                                ArrayAdapter stateListData = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, Subdist);
                                stateListData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                subdistrictSpinner.setAdapter(stateListData);
                                subdistrictSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                        // The placeholder resets the sub-district id and clears
                                        // blocks and villages that belonged to the previous
                                        // choice.
                                        if (position == 0) {
                                            stringsubdistId = "0";
                                            clearBlock();
                                            clearVillage();
                                        } else {
                                            String subdist = SubdistId.get(position);
                                            stringsubdistId = SubdistId.get(position);
                                            if (CommomBehav.checkConnection(getActivity())) {
                                                // Requests blocks for the captured district and the
                                                // chosen sub-district. getBlock then drives the
                                                // village request.
                                                getBlock(langugaeId, dist, subdist);
                                            } else {
                                                CommomBehav.showAlert(getActivity().getString(R.string.internet_conection), getActivity());
                                            }

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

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
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        ex.getMessage();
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


    //========================Village Master=========================================

    public void getVillage(String LanguageCode, final String stringsubdistId, final String stringblockId) {
        // Loads the villages for a sub-district and block. It is called with block "0" when the
        // block request returns a non-success status. The parameters shadow the fields of the same
        // names.
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            // VillageMasterPojo takes the block id before the sub-district id, the reverse of this
            // method's parameter order.
            VillageMasterPojo villageMasterPojo = new VillageMasterPojo(LanguageCode, stringblockId, stringsubdistId);
            Gson gson = new Gson();
            String jsonInString = gson.toJson(villageMasterPojo);
            String finalValue = CommomBehav.Encrypt(jsonInString, CommomBehav.key);
            String uid = cmnBehv.getDeviceId();
            finalValue = finalValue + "@" + uid;
            Call<String> call = apiService.getVillageMaster(finalValue);
            // The village lists are emptied after the call is built and before it is enqueued, so
            // the reply fills them fresh.
            vilageList.clear();
            vilageListid.clear();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            CommonPojo commonPojo;
                            String body;
                            body = response.body().toString();
                            body = CommomBehav.Decrypt(body, CommomBehav.key);
                            Gson gson = new Gson();
                            commonPojo = gson.fromJson(body, CommonPojo.class);
                            if (commonPojo.getStatus().equalsIgnoreCase("Success")) {
                                if (commonPojo.getData().size() != 0) {
                                    for (int i = 0; i < commonPojo.getData().size(); i++) {
                                        vilageList.add(commonPojo.getData().get(i).getValue());
                                        vilageListid.add(commonPojo.getData().get(i).getKey());
                                    }
                                    // The placeholder goes to index 0 after the loop, whether or
                                    // not the server returned any villages.
                                    vilageList.add(0, getString(R.string.select_village));
                                    vilageListid.add(0, "0");
                                } else {
                                    vilageList.add(0, getString(R.string.select_village));
                                    vilageListid.add(0, "0");
                                }

                                ArrayAdapter waredAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, vilageList);
                                waredAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                vilageSpinner.setAdapter(waredAdapter);
                                vilageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                        // The village is the last level. Picking it only records
                                        // the id, and position 0 leaves "0", which validation
                                        // rejects.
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
                                CommomBehav.showAlert(commonPojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        ex.getMessage();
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

    //    ==================================CHECKVALIDATION=========================

    void validation() {
        // Checks run in order and only the first failure is shown, in a single-button dialog.
        // Block is never required, while district, sub-district and village must all be non-"0".
        if (et_chc_name.getText().toString().trim().length() == 0) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_chc_name));
        } else if (et_email.getText().toString().trim().length() != 0 && !CommomBehav.isEmailValid(et_email.getText().toString())) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_email_id));
        }  else if (stringdistId.equalsIgnoreCase("0")) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_district));
        } else if (stringsubdistId.equalsIgnoreCase("0")) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_subdistrict));
        } else if (stringvillageId.equalsIgnoreCase("0")) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.select_the_village));
        } else if (et_address.getText().toString().trim().length() == 0) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_address));
        } else if (et_pincode.getText().toString().length() != 0 && et_pincode.getText().toString().length() != 6) {
            cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_pincode));
        }
        else {
            // The place text joins the state field with the spinners' displayed names, adding the
            // block only when one was chosen. With no block it reads
            // "State,District,SubDistrict,Village", and with a block
            // "State,District,SubDistrict,Block,Village".
            if (stringblockId.equalsIgnoreCase("0")) {
                Totaladdress = et_state.getText().toString().trim() + "," + districtSpinner.getSelectedItem().toString().trim()
                        + "," + subdistrictSpinner.getSelectedItem().toString().trim() + "," + vilageSpinner.getSelectedItem().toString();

            } else {

                Totaladdress = et_state.getText().toString().trim() + "," + districtSpinner.getSelectedItem().toString().trim()
                        + "," + subdistrictSpinner.getSelectedItem().toString().trim() + "," + blockSpinner.getSelectedItem().toString()+ "," + vilageSpinner.getSelectedItem().toString();

            }

            // Reset on every successful check so a blank field passes null rather than an earlier
            // value.
            Email = null;
            if (et_email.getText().toString().trim().length() > 0) {
                Email = et_email.getText().toString().trim();
            }
            // All values go to GovernmentChcRegistrationOne's constructor by position, so the
            // argument order must match it exactly. Ids are passed as strings, and the last
            // argument is what getLocationFromAddress returns for Totaladdress.
            cmnBehv.fragmentCall(new GovernmentChcRegistrationOne(Email, "", "", "", "", et_chc_name.getText().toString().trim(), et_contactperson_name.getText().toString(), et_mobileno.getText().toString()
                    , stringstateId, stringdistId, stringsubdistId, stringblockId, stringvillageId, et_address.getText().toString().trim(), et_pincode.getText().toString().trim(),et_chc_regional_address.getText().toString(),et_regional_chc_name.getText().toString(),cmnBehv.getLocationFromAddress(getActivity(), Totaladdress)), getFragmentManager());
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Order matters here. The layout is inflated, then CommomBehav is created, then views are
        // bound, because setupUI and the listeners use bound views.
        rootView = inflater.inflate(R.layout.government_chc_branch_registration, container, false);

        cmnBehv = new CommomBehav(getActivity());

        // Must run before any @BindView field is touched. Until then, every spinner and EditText
        // field is null.
        ButterKnife.bind(this, rootView);

        cmnBehv.setupUI(parentLayout, getActivity());
        btn_next.setOnClickListener(this);

        btn_next.setOnClickListener(this);

        // The editor is created but the shown code never writes through it.
        pref=cmnBehv.getSharedPref();
        editor=pref.edit();

        langugaeId = pref.getString("langugaeId", null);

        // Must exist before getDistic runs, because every master request calls
        // progressDialog.show() first.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);


        // Each list starts with only its placeholder and id "0". No adapter is bound here:
        // spinners get adapters only from master responses or the clear methods.
        distList.clear();
        distId.clear();
        Subdist.clear();
        SubdistId.clear();
        blockList.clear();
        blockListId.clear();
        vilageList.clear();
        vilageListid.clear();

        distList.add(0, getString(R.string.select_district));
        distId.add(0, "0");
        Subdist.add(0, getString(R.string.select_subdistrict));
        SubdistId.add(0, "0");
        blockList.add(0, getString(R.string.select_block));
        blockListId.add(0, "0");
        vilageList.add(0, getString(R.string.select_village));
        vilageListid.add(0, "0");



        // Contact name and mobile number are pre-filled from preferences and default to empty
        // text.
        et_contactperson_name.setText(pref.getString("UserName", ""));
        et_mobileno.setText(pref.getString("MobileNo", ""));

        stringstateId = pref.getString("StateCode", "");
        et_state.setText(pref.getString("StateName", ""));

        // Districts are only requested when online. Otherwise the connection message is passed to
        // getAlertDialogFragmentCall together with a new ChcDashboardFragment.
        if (CommomBehav.checkConnection(getActivity())) {
            getDistic(langugaeId, stringstateId);
        } else {
            cmnBehv.getAlertDialogFragmentCall(getString(R.string.internet_conection), new ChcDashboardFragment(), getFragmentManager());
        }

        return rootView;
    }



    @Override
    public void onClick(View view) {

        // Only btn_next is handled. The connection is checked before validation, since validation
        // goes on to call getLocationFromAddress and open the next fragment.
        switch (view.getId()) {
            case R.id.btn_next:
                if (cmnBehv.checkConnection()) {
                    validation();
                } else {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                }
                break;


        }
    }


}
