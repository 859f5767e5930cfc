/*
 * Shows a change-password form, checks the entered passwords on the device, and sends them to the
 * server through the Retrofit service. The submit listener set up in onCreateView runs the checks
 * in a fixed order and calls changePassword only once every check passes. changePassword passes
 * both passwords through CommomBehav.md5 and sends the request as encrypted JSON. On a success
 * status it clears the stored session, keeps the language keys, and hands a SelectLanguage intent
 * to a login alert. The progress dialog, preferences and helper that both methods share are built
 * in onCreateView, so it must run before changePassword.
 */
package fragment;

import Model.SuccessFailResponsePojo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.caltevik.com.caltevik.R;
import app.caltevik.com.caltevik.activity.SelectLanguage;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import requestpojo.ChangePasswordPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

public class ChangePasswordFragment extends Fragment {
    View rootView;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.et_old_password)
    EditText et_old_password;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    /**
     * Created in onCreateView, shown at the start of changePassword, and dismissed on every
     * response path, on failure, and when an exception is thrown.
     */
    ProgressDialog progressDialog;
    CommomBehav cmnBehv;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Sends the old and new passwords asynchronously and handles the result in the Retrofit
     * callback. It does no checks of its own, so callers must validate the fields first.
     */
    public  void changePassword()
    {
        try {
            progressDialog.show();
            Service service = ApiUtils.getAPIService();
            // The request carries the stored AccessToken (null if absent) and each trimmed
            // password passed through CommomBehav.md5, with newline characters removed from the
            // result.
            ChangePasswordPojo changePasswordPojo = new ChangePasswordPojo(pref.getString("AccessToken", null),
                    CommomBehav.md5(et_old_password.getText().toString().trim()).replace("\n",""),
                    CommomBehav.md5(et_new_password.getText().toString().trim()).replace("\n",""));
            // The single string argument is the Gson JSON of the request, encrypted with
            // CommomBehav.key, followed by an @ separator and the device id.
            Call<String> mService = service.changePassword(CommomBehav.Encrypt((new Gson().toJson(changePasswordPojo)), CommomBehav.key) + "@" + cmnBehv.getDeviceId());
            mService.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // A null body covers non-2xx responses, which Retrofit delivers to
                        // onResponse rather than onFailure. In that case the HTTP status message
                        // is shown instead of a server message.
                        if (response.body() != null) {
                            // The body is encrypted with the same key, so it is decrypted before
                            // Gson parses it into a status and a message.
                            String res = CommomBehav.Decrypt(response.body().toString(), CommomBehav.key);
                            Gson gson = new Gson();
                            SuccessFailResponsePojo successFailResponsePojo  = gson.fromJson(res, SuccessFailResponsePojo.class);
                            // Status is compared ignoring case, so "SUCCESS" also counts. Any
                            // other value shows the server message and leaves the stored session
                            // as it is.
                            if (successFailResponsePojo.getStatus().equalsIgnoreCase("Success")) {
                                // Log out but keep the chosen language
                                editor.clear();
                                // These reads still see the old values because editor.clear()
                                // takes effect only at commit. At commit the clear is applied
                                // first and the two puts after it, so only the language keys
                                // survive.
                                String languageID = pref.getString("langugaeId", null);
                                String language = pref.getString("language_load", null);
                                editor.putString("langugaeId",languageID);
                                editor.putString("language_load",language);
                                editor.commit();
                                Intent i = new Intent(getActivity(), SelectLanguage.class);
                                i.putExtra("CL", "F");
                                // The intent, with its CL extra set to F, is passed to
                                // startLoginActivityAlert together with the server message instead
                                // of being started directly here.
                                cmnBehv.startLoginActivityAlert(successFailResponsePojo.getMessage(), getActivity(), i);
                            } else {
                                CommomBehav.showAlert(successFailResponsePojo.getMessage(), getActivity());
                            }
                            progressDialog.dismiss();
                        }
                        else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), getActivity());
                        }
                    }
                    catch (Exception e)
                    {
                        // Any exception while decrypting or parsing ends here, including a parsed
                        // object with no status. It shows the HTTP status message rather than the
                        // server's own text.
                        progressDialog.dismiss();
                        CommomBehav.showAlert(response.message(), getActivity());
                    }


                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network or conversion failures are logged and the dialog is closed; no alert
                    // is shown on this path.
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();

                }
            });
        }
        catch (Exception ex)
        {
            // Exceptions thrown while building or queuing the request, for example in md5 or
            // Encrypt, close the dialog and show the invalid-request text through showAlertExit.
            progressDialog.dismiss();
            ex.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), getActivity());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.change_password_layout, container, false);
        ButterKnife.bind(this, rootView);
        cmnBehv = new CommomBehav(getActivity());
        cmnBehv.setupUI(parentLayout, getActivity());
        pref = cmnBehv.getSharedPref();
        editor=pref.edit();
        // The dialog is built once here and reused by every call to changePassword. It cannot be
        // closed by touching outside it.
        progressDialog  = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run top to bottom and stop at the first failure, showing one message.
                // For example, an old password "x" with a new password "abc" passes the empty
                // checks and stops at the eight-character rule. The request goes out only when the
                // trimmed new and confirm values are equal.
                if (cmnBehv.checkConnection()) {
                    if (et_old_password.getText().toString().trim().length() == 0) {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_old_password));
                    }
                    else if (et_new_password.getText().toString().trim().length() == 0) {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_new_password));
                    }
                    else if (et_new_password.getText().toString().trim().length() < 8) {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.password_atleast_minumum_eigth_characters));
                    } else if (CommomBehav.checkAtleastOneCapital(et_new_password.getText().toString().trim()) == false) {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.password_contains_one_capital_letter));
                    } else if (CommomBehav.checkAtleastOneSmall(et_new_password.getText().toString().trim()) == false) {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.password_must_contains_atleast_one_small_letter));
                    } else if (CommomBehav.checkatleastforonedigit(et_new_password.getText().toString().trim()) == false) {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.password_must_contain_one_number));
                    } else if (CommomBehav.checkforatleastonespecialcharacter(et_new_password.getText().toString().trim()) == false) {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.password_must_contain_atleast_one_special_character));
                    }else if (et_confirm_password.getText().toString().trim().length() == 0) {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_confirm_password));
                    } else if (et_new_password.getText().toString().trim().equals(et_confirm_password.getText().toString().trim())) {
                        if (cmnBehv.checkConnection()) {
                            changePassword();
                        } else {
                            cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                        }
                    } else {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.password_match_with_confirm_password));
                    }
                } else {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                }
            }
        });
        return rootView;
    }
}
