/*
 * Shows a list of sale entries fetched from a server and lets the user add, open, delete, close or
 * comment on each one. On view creation it reads the stored "CHCType": for "G" it first loads a
 * branch spinner and fetches the list only after a branch is picked; otherwise it fetches the list
 * at once with branch id 0. Every request is a Gson JSON object encrypted with CommomBehav.key,
 * joined by "@" to the device id and sent through Retrofit, and each reply is decrypted and parsed
 * the same way. One shared progress dialog is shown before each call and dismissed on each reply
 * path.
 */
package fragment;

import Model.GovernmentDetailResponse;
import Model.UpdateSaleResPojo;
import Model.sell_list.Datum;
import Model.sell_list.SellListResPojo;

import adapter.AdapterSellList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import requestpojo.CloseImplementPojo;
import requestpojo.DeleteSaleReqPojo;
import requestpojo.GetGovtBranchesPojo;
import requestpojo.TokenBranchIDPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;
import utils.MyTextView;

/**
 * Serves as its own AdapterSellList.OnItemClicked listener, so the adapter's row actions call back
 * into the methods below.
 */
public class SellListFragment extends Fragment implements AdapterSellList.OnItemClicked {


    /**
     * Holds the bindings made in onCreateView; onDestroyView releases them.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_add)
    ImageView add;

    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Replaced as a whole by bindList with the server's data list, which the adapter then holds.
     */
    private List<Datum> sellList = new ArrayList<>();
    AdapterSellList adapter;
    private CommomBehav cmnBehv;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    ProgressDialog progressDialog;

    /**
     * Set to this in onViewCreated and handed to every adapter that bindList builds.
     */
    private AdapterSellList.OnItemClicked mListener;
    @BindView(R.id.branch_layout)
    LinearLayout branchLayout;
    @BindView(R.id.spinner_branch)
    Spinner spinnerBranch;
    /**
     * Parallel to govtidslist: the name at index i belongs to the id at index i, and index 0 holds
     * the placeholder entry.
     */
    ArrayList<String> govtnameslist = new ArrayList<>();
    ArrayList<String> govtidslist = new ArrayList<>();
    /**
     * Sent in every list request; it is 0 unless a branch above the placeholder is picked.
     */
    int CHCBranchId = 0;
    @BindView(R.id.txt_no_records)
    MyTextView txtNoRecords;

    public SellListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_list, container, false);
        // Binding must follow the inflate, since ButterKnife looks up the fields' views inside the
        // returned root.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cmnBehv = new CommomBehav(getActivity());
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        // Not cancelable, so the user cannot dismiss it while a request is running; every callback
        // dismisses it instead.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        mListener = this;
        // Compared ignoring case; any other type hides the branch picker and loads the list
        // straight away with branch id 0.
        if (pref.getString("CHCType", null).equalsIgnoreCase("G")) {
            branchLayout.setVisibility(View.VISIBLE);
            getTheGovtBranches();
        } else {
            branchLayout.setVisibility(View.GONE);
            getSellList();
        }
        initView(view);
        // The branch request runs asynchronously, so the spinner's adapter is only set later, in
        // that request's callback.
        spinnerBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder. For example, picking position 2 reads
                // govtidslist.get(2), parses it into CHCBranchId and reloads the list for that
                // branch.
                if (spinnerBranch.getSelectedItemPosition() > 0) {
                    final String selectedBranchId = govtidslist.get(position);
                    CHCBranchId = Integer.parseInt(selectedBranchId);
                    getSellList();

                } else {
                    // Choosing the placeholder resets the branch id and shows the no-records text
                    // in place of the list.
                    CHCBranchId = 0;
                    list.removeAllViews();
                    txtNoRecords.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void initView(View view) {
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // Opens the entry screen with no arguments, unlike onItemClick, which passes the row under
        // "DETAIL".
        cmnBehv.fragmentCall(new SellDetailsEntryFragment(), getFragmentManager());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null, which is why the failure callback in
        // getSellList checks them before use.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(int position, Datum item) {
        SellDetailsEntryFragment fragment = new SellDetailsEntryFragment();
        Bundle bundle = new Bundle();
        // The row goes in as a Serializable under "DETAIL", so the entry fragment receives that
        // sale.
        bundle.putSerializable("DETAIL", item);
        fragment.setArguments(bundle);
        cmnBehv.fragmentCall(fragment, getFragmentManager());
    }

    @Override
    public void onDeleteClicked(int position, int sellID) {
        // The sale is deleted only after the user confirms in the dialog.
        showAlertDelete(getResources().getString(R.string.implement_delete_alert), getContext(), position, sellID);
    }


    @Override
    public void onCloseClicked(int position, int sellID) {
        showAlertClose(getResources().getString(R.string.msg_close), getContext(), position, sellID);
    }


    @Override
    public void onCommentClicked(int position, Datum item) {
        SaleCommentListFragment fragment = new SaleCommentListFragment();
        Bundle bundle = new Bundle();
        // Uses the same "DETAIL" key as onItemClick, this time for the comment list screen.
        bundle.putSerializable("DETAIL", item);
        fragment.setArguments(bundle);
        cmnBehv.fragmentCall(fragment, getFragmentManager());
    }


    /**
     * The dialog cannot be cancelled, so it closes only through Yes or No. No does nothing, and
     * Yes passes the arguments to deleteSaleDetails in that method's (sellId, position) order.
     */
    public void showAlertDelete(String msg, Context con, final int position, final int sellId) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(con);
        alertDialog.setTitle("Information");
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteSaleDetails(sellId, position);
            }
        });
        alertDialog.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setIcon(R.mipmap.information);
        alertDialog.show();
    }

    /**
     * Yes leads to a second dialog that collects the sale details, not straight to the request.
     */
    public void showAlertClose(String msg, Context con, final int position, final int sellId) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(con);
        alertDialog.setTitle("Information");
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                closeImplementDialog(position, sellId);
            }
        });
        alertDialog.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setIcon(R.mipmap.information);
        alertDialog.show();
    }

    /**
     * Fields are checked in the order price, name, mobile. The first one that fails shows an alert
     * and leaves the dialog open so the user can correct it.
     */
    public void closeImplementDialog(final int position, final int sellId) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_alert_dialog_close_imp);
        final EditText sellingPrice = dialog.findViewById(R.id.price);
        final EditText mMobile = dialog.findViewById(R.id.mMobile);
        final EditText mName = dialog.findViewById(R.id.mName);
        Button okButton = dialog.findViewById(R.id.btn_close_implement);
        Button cancelButton = dialog.findViewById(R.id.btn_cancel);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sellingPrice.getText().toString().trim().isEmpty()) {
                    cmnBehv.getAlertDialogSingleButton(getResources().getString(R.string.please_enter_selling_price));
                } else if (mName.getText().toString().trim().isEmpty()) {
                    cmnBehv.getAlertDialogSingleButton(getResources().getString(R.string.enter_name));
                } else if (mMobile.getText().toString().trim().length() != 10) {
                    cmnBehv.getAlertDialogSingleButton(getResources().getString(R.string.enter_mobile_no));
                } else {
                    // The dialog closes before the request starts, and the trimmed values are
                    // passed on.
                    dialog.dismiss();
                    closeImplement(position, sellId, sellingPrice.getText().toString().trim(), mName.getText().toString().trim(), mMobile.getText().toString().trim());
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds a new layout manager and adapter on each call, replacing whatever the RecyclerView
     * showed before.
     */
    public void bindList(SellListResPojo resPojo) {
        sellList = resPojo.getData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(linearLayoutManager);
        list.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterSellList(getContext(), sellList, mListener);
        list.setAdapter(adapter);
    }

    /**
     * Sends the access token, CHCBranchId and the language id, which is stored as a string and
     * parsed to an int here.
     */
    public void getSellList() {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            String encryptedString = cmnBehv.Encrypt(new Gson().toJson(new TokenBranchIDPojo(pref.getString("AccessToken", null), CHCBranchId, Integer.parseInt(pref.getString("langugaeId", null)))), CommomBehav.key) + "@" + cmnBehv.getDeviceId();
            // The request body is the encrypted JSON followed by "@" and the device id, the same
            // format every call in this class uses.
            Call<String> resPojoCall = apiService.getSellList(cmnBehv.Encrypt(new Gson().toJson(new TokenBranchIDPojo(pref.getString("AccessToken", null), CHCBranchId, Integer.parseInt(pref.getString("langugaeId", null)))), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            resPojoCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String decryptString = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            SellListResPojo resPojo = new Gson().fromJson(decryptString, SellListResPojo.class);
                            // The status is compared ignoring case. A non-success status or an
                            // empty data list shows the no-records text.
                            if (resPojo.getStatus().equalsIgnoreCase("Success")) {
                                if (resPojo.getData().size() > 0) {
                                    txtNoRecords.setVisibility(View.GONE);
                                    list.setVisibility(View.VISIBLE);
                                    // The keyboard is hidden before the filled list is shown.
                                    cmnBehv.hideKeyboard(getActivity());
                                    bindList(resPojo);
                                } else {
                                    txtNoRecords.setVisibility(View.VISIBLE);
                                    list.setVisibility(View.GONE);
                                }
                            } else {
                                txtNoRecords.setVisibility(View.VISIBLE);
                                list.setVisibility(View.GONE);
                            }
                            // Every reply path ends by dismissing the dialog, including the
                            // exception path below.
                            progressDialog.dismiss();
                        } else {
                            txtNoRecords.setVisibility(View.VISIBLE);
                            list.setVisibility(View.GONE);
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The views may already be null if the view was destroyed before the request
                    // failed.
                    if (txtNoRecords != null && list != null) {
                        txtNoRecords.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    }
                    progressDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Both lists are cleared first so that a reload does not append the branches a second time.
     */
    public void getTheGovtBranches() {
        try {
            progressDialog.show();
            govtnameslist.clear();
            govtidslist.clear();
            Service apiService = ApiUtils.getAPIService();
            GetGovtBranchesPojo entityCs = new GetGovtBranchesPojo(pref.getString("langugaeId", null), pref.getString("AccessToken", null));
            Call<String> resPojoCall = apiService.GetBrachListbyToken(cmnBehv.Encrypt(new Gson().toJson(entityCs), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            resPojoCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String decryptString = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            GovernmentDetailResponse govtlist = new Gson().fromJson(decryptString, GovernmentDetailResponse.class);
                            if (govtlist.getStatus().equalsIgnoreCase("Success")) {
                                // Each entry's value goes to the name list and its key to the id
                                // list, which keeps the two aligned.
                                for (int i = 0; i < govtlist.getData().size(); i++) {
                                    govtnameslist.add(govtlist.getData().get(i).getValue());
                                    govtidslist.add(govtlist.getData().get(i).getKey());
                                }
                                // The placeholder is inserted at index 0 after the loop, shifting
                                // the server entries by one. For example, three branches give
                                // lists of four, and the first server branch sits at position 1.
                                govtnameslist.add(0, getString(R.string.select_branch));
                                govtidslist.add(0, "0");
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_spinner_item, govtnameslist);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerBranch.setAdapter(dataAdapter);
                            } else {
                                // On any failure, the loading-error alert is shown and an
                                // ImplementSellPurchaseFragment is passed to the helper.
                                cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());
                    progressDialog.dismiss();
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            cmnBehv.getAlertDialogFragmentCall(getResources().getString(R.string.loading_error), new ImplementSellPurchaseFragment(), getFragmentManager());
        }
    }

    /**
     * The price is parsed as a double. A non-numeric value such as "12a" throws
     * NumberFormatException, and the outer catch dismisses the dialog and shows the close-failure
     * alert.
     */
    public void closeImplement(final int position, final int sellId, String price, String mName, String mMobile) {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            CloseImplementPojo purPojo = new CloseImplementPojo();
            purPojo.setToken(pref.getString("AccessToken", null));
            purPojo.setActualSellingPrice(Double.parseDouble(price));
            // The sale id is sent as the implement id of the close request.
            purPojo.setCHCImpelemntId(sellId);
            purPojo.setPuchaserMobileNo(mMobile);
            purPojo.setPurchaserName(mName);

            Call<String> resPojoCall = apiService.closeImplement(cmnBehv.Encrypt(new Gson().toJson(purPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            resPojoCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String decryptString = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            UpdateSaleResPojo resPojo = new Gson().fromJson(decryptString, UpdateSaleResPojo.class);
                            if (resPojo.getStatus().equalsIgnoreCase("Success")) {
                                // On success, the row at the position captured when the button was
                                // pressed is removed and the whole list refreshed. The server's
                                // message is shown on both outcomes.
                                adapter.removeAt(position);
                                adapter.notifyDataSetChanged();
                                CommomBehav.showAlert(resPojo.getMessage(), getContext());
                            } else {
                                CommomBehav.showAlert(resPojo.getMessage(), getContext());
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            // A null body and a parse exception both show the same close-failure
                            // text.
                            CommomBehav.showAlert(getResources().getString(R.string.failed_to_close_implement), getActivity());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        CommomBehav.showAlert(getResources().getString(R.string.failed_to_close_implement), getActivity());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    CommomBehav.showAlert(getString(R.string.failed_to_close_implement), getActivity());
                    progressDialog.dismiss();
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            CommomBehav.showAlert(getResources().getString(R.string.failed_to_close_implement), getActivity());
        }
    }

    /**
     * Takes (sellId, position), the reverse of the order used by showAlertDelete and
     * closeImplement.
     */
    public void deleteSaleDetails(final int sellId, final int position) {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            DeleteSaleReqPojo purPojo = new DeleteSaleReqPojo();
            purPojo.setId(sellId);
            purPojo.setToken(pref.getString("AccessToken", null));
            Call<String> resPojoCall = apiService.deleteSellEntry(cmnBehv.Encrypt(new Gson().toJson(purPojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            resPojoCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String decryptString = cmnBehv.Decrypt(response.body().toString(), CommomBehav.key);
                            UpdateSaleResPojo resPojo = new Gson().fromJson(decryptString, UpdateSaleResPojo.class);
                            if (resPojo.getStatus().equalsIgnoreCase("Success")) {
                                // Success only removes the row, without an alert. On failure, the
                                // server's message is appended to the delete_failed text.
                                adapter.removeAt(position);
                                adapter.notifyDataSetChanged();
                            } else {
                                CommomBehav.showAlert(getResources().getString(R.string.delete_failed) + resPojo.getMessage(), getContext());
                            }
                            progressDialog.dismiss();
                        } else {
                            // A null body, an exception and a network failure all show the same
                            // failed_to_delete message.
                            CommomBehav.showAlert(getResources().getString(R.string.failed_to_delete), getContext());
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        CommomBehav.showAlert(getResources().getString(R.string.failed_to_delete), getContext());
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    CommomBehav.showAlert(getResources().getString(R.string.failed_to_delete), getContext());
                    progressDialog.dismiss();
                }
            });


        } catch (Exception e) {
            CommomBehav.showAlert(getResources().getString(R.string.failed_to_delete), getContext());
            progressDialog.dismiss();
        }
    }
}
