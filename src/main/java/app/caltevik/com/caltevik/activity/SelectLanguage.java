/*
 * Shows a list of languages fetched from the server and moves the user on once one is picked.
 * onCreate decides whether to skip the list: a stored "langugaeId" together with a "CL" extra
 * equal to "F" sends the user straight to LoginActivity, and every other case calls getLanguage
 * when a connection exists. getLanguage encrypts the device id with the shared CommomBehav.key,
 * which SplashScreen sets beforehand, and fills the RecyclerView from the decrypted reply. The
 * adapter reports taps through clickPosition, and the next button uses that position to choose
 * between CalteVikActivity and LoginActivity.
 */
package app.caltevik.com.caltevik.activity;

import Model.LanguagePojo;

import adapter.LanguageAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import interfaces.GetPositionInterface;

import requestpojo.DeviceIdPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

public class SelectLanguage extends Activity implements View.OnClickListener, GetPositionInterface {

    private static final int CUSTOM_REQUEST_CODE = 532;
    public static final int RC_PHOTO_PICKER_PERM = 123;
    public static final int RC_FILE_PICKER_PERM = 321;
    CommomBehav cmnBehv;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.mListVw)
    RecyclerView mListVw;
    /**
     * Row chosen in the list, as reported by the adapter through clickPosition. The value -1 means
     * nothing is chosen yet, and it keeps onClick from leaving the screen.
     */
    int selectedRBpos = -1;
    /**
     * Holds this activity and is handed to LanguageAdapter, so the adapter's row taps reach
     * clickPosition.
     */
    GetPositionInterface mGetPositionInterface;
    private LanguageAdapter mAdapter;
    String showSL;
    ProgressDialog progressDialog;

    @Override
    public void clickView(int id) {
    }

    /**
     * Called by LanguageAdapter with the tapped row's index. Any value of 0 or more lets the next
     * button proceed.
     */
    @Override
    public void clickPosition(int pos) {
        selectedRBpos = pos;
    }


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_language);
        // Null when the launching intent carries no "CL" extra. The checks below treat null, empty
        // and any value other than "F" the same way.
        showSL = getIntent().getStringExtra("CL");

        cmnBehv = new CommomBehav(this);
        // Must run after setContentView so that btnNext and mListVw exist before the listener and
        // adapter are attached below.
        ButterKnife.bind(this);

        pref = cmnBehv.getSharedPref();
        editor = pref.edit();


        mGetPositionInterface = this;
        progressDialog = new ProgressDialog(SelectLanguage.this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);

        btnNext.setOnClickListener(this);
        if (pref.getString("langugaeId", null) != null) {
            if (showSL != null && showSL.length() > 0) {
                // Only "F", in any case, with a language already stored, skips the fetch: the list
                // is never shown and this activity finishes.
                if (showSL.equalsIgnoreCase("F")) {
                    Log.e("LANGID ", pref.getString("langugaeId", null));
                    startActivity(new Intent(SelectLanguage.this, LoginActivity.class));
                    finish();
                } else if (CommomBehav.checkConnection(this)) {
                    getLanguage();
                } else {
                    CommomBehav.showAlertExit(getString(R.string.internet_conection), this);
                }
            } else if (CommomBehav.checkConnection(this)) {
                getLanguage();
            } else {
                CommomBehav.showAlertExit(getString(R.string.internet_conection), this);
            }

        } else if (CommomBehav.checkConnection(this)) {
            getLanguage();
        } else {
            CommomBehav.showAlertExit(getString(R.string.internet_conection), this);
        }

    }

    public void getLanguage() {
        try {
            progressDialog.show();
            DeviceIdPojo pojo = new DeviceIdPojo(cmnBehv.getDeviceId());
            Service service = ApiUtils.getAPIService();
            // The request is the device id as JSON, encrypted with CommomBehav.key, followed by
            // "@" and the plain device id. The reply is decrypted with the same key, so the key
            // must already be set.
            Call<String> call = service.getLanguage(CommomBehav.Encrypt(new Gson().toJson(pojo), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String response_str = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            LanguagePojo list = new Gson().fromJson(response_str, LanguagePojo.class);
                            // Any status other than "Success" leaves the list empty and shows the
                            // server's message, so selectedRBpos stays -1 and the next button
                            // cannot proceed.
                            if (list.getStatus().equalsIgnoreCase("Success")) {
                                mAdapter = new LanguageAdapter(SelectLanguage.this, list, mGetPositionInterface);
                                mListVw.setHasFixedSize(true);
                                mListVw.setLayoutManager(new LinearLayoutManager(SelectLanguage.this));
                                mListVw.setItemAnimator(new DefaultItemAnimator());
                                mListVw.setAdapter(mAdapter);
                            } else {
                                CommomBehav.showAlert(list.getMessage(), SelectLanguage.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), SelectLanguage.this);
                        }

                    } catch (Exception ex) {
                        // Reached when the reply fails to decrypt or parse. The dialog closes and
                        // an alert that exits is shown.
                        progressDialog.dismiss();
                        ex.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), SelectLanguage.this);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure shows the error text instead, and the list stays empty.
                    CommomBehav.showAlert(t.getMessage(), SelectLanguage.this);
                    progressDialog.dismiss();
                }
            });
        } catch (Exception exception) {
            exception.getMessage();
        }


    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // With no row picked, the button only shows a one-button alert.
                if (selectedRBpos >= 0) {
                    // A stored "Login" value equal to "login", in any case, goes to the main
                    // activity. A missing or different value goes to the login screen.
                    if (pref.getString("Login", null) != null && pref.getString("Login", null).equalsIgnoreCase("login"))
                        startActivity(new Intent(SelectLanguage.this, CalteVikActivity.class));
                    else
                        startActivity(new Intent(SelectLanguage.this, LoginActivity.class));
                    finish();
                } else {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.select_language));
                }
                break;
        }
    }


}
