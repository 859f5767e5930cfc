/*
 * Drives the sign-in screen: a user logs in with a password or an SMS one-time code, or recovers a
 * password through a two-dialog flow. Every server call goes through the Retrofit service with a
 * body of Gson JSON, encrypted with cmnBehv.key, then "@" and the device id, and each reply is
 * decrypted with the same key before it is parsed. Radio-group listeners set typeRadioBtnSelected
 * and chcType and switch the visible inputs; the login button later reads both values into a
 * LoginPojo. Password recovery runs opendialogcustomdialog, then getOTP(userID, chctype), then
 * openOTPDialog, then resetPassword, passing one ForgetPasswordPojo held in the obj field. A
 * successful login writes the returned profile to shared preferences and opens CalteVikActivity.
 */
package app.caltevik.com.caltevik.activity;

import Model.CommonPojo;
import Model.ForgetPasswordOtpModel;
import Model.OtpPojo;
import Model.RegistationPojo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.caltevik.com.caltevik.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import interfaces.SmsListener;

import java.util.Locale;

import org.json.JSONObject;

import requestpojo.DeviceIdPojo;
import requestpojo.ForgetPasswordPojo;
import requestpojo.GenerateMobileOTPPojo;
import requestpojo.LoginPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;
import utils.MyTextView;

/**
 * All plain taps on this screen come back to the single onClick below, which is registered as the
 * listener in onCreate and dispatches on the view id. Radio groups, the touch handlers and the
 * dialog buttons use their own anonymous listeners instead.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.helpvideo)
    MyTextView helpvideo;
    @BindView(R.id.links)
    MyTextView OtheLinks;
    @BindView(R.id.Disclamier)
    MyTextView Disclamier;
    @BindView(R.id.PrivacyPolicy)
    MyTextView PrivacyPolicy;
    @BindView(R.id.passradio)
    RadioButton passradio;
    @BindView(R.id.passwordlayout)
    LinearLayout passwordlayout;
    @BindView(R.id.otpradio)
    RadioButton otpradio;
    @BindView(R.id.otplayout)
    LinearLayout otplayout;
    @BindView(R.id.farmerchcRb)
    RadioButton farmerchcRb;
    @BindView(R.id.societychcRb)
    RadioButton societychcRb;
    @BindView(R.id.enterprenourchcRb)
    RadioButton enterprenourchcRb;
    @BindView(R.id.govtchcRb)
    RadioButton govtchcRb;
    @BindView(R.id.typechcRdGrp)
    RadioGroup typechcRdGrp;
    @BindView(R.id.namelayout)
    LinearLayout namelayout;
    @BindView(R.id.faqTv)
    MyTextView faqTv;
    @BindView(R.id.nametext)
    MyTextView nametext;
    @BindView(R.id.mRehistrationTv)
    MyTextView mRehistrationTv;
    @BindView(R.id.mLoginTv)
    MyTextView mLoginTv;
    @BindView(R.id.et_user_id_mobile)
    EditText et_user_id_mobile;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.otp_pass)
    EditText otp_pass;
    /**
     * These are filled from the reply to getOTP(String). userexist is "1" for a known number, and
     * userLoginthroughotp reads it to choose between the server's name and the typed one. Both
     * stay null until an OTP reply has been parsed.
     */
    String userexist, uservalue;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.lang)
    MyTextView lang;
    @BindView(R.id.dash)
    MyTextView dash;
    @BindView(R.id.otptext)
    MyTextView otptext;
    @BindView(R.id.pass2)
    MyTextView pass2;
    @BindView(R.id.others)
    RadioButton others;
    @BindView(R.id.typelogin)
    RadioGroup typelogin;
    @BindView(R.id.chcRb)
    RadioButton chcRb;
    @BindView(R.id.farmerRb)
    RadioButton farmerRb;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.typeRg)
    RadioGroup typeRg;
    @BindView(R.id.pswdtext)
    MyTextView pswdtext;
    @BindView(R.id.resendotp)
    Button resendotp;
    @BindView(R.id.usermanual)
    MyTextView usermanual;
    @BindView(R.id.forgetPasswordTv)
    MyTextView forgetPasswordTv;
    /**
     * Holds "Farmer", "CHC" or "Other" after onCreate. It is sent as the user type in every
     * LoginPojo and stored under user_type, and mLoginTv uses the radio state that goes with it to
     * pick the OTP-only path.
     */
    String typeRadioBtnSelected = "";
    /**
     * Built by getOTP(userID, chctype). The same instance is handed to openOTPDialog and then sent
     * again by resetPassword, so both recovery requests carry the same id and category.
     */
    ForgetPasswordPojo obj = null;
    /**
     * One-letter CHC category: "F", "S", "E" or "G", or empty when no category applies. Both the
     * main-screen CHC group and the forgot-password dialog's group write to it, so opening that
     * dialog wipes the category chosen on the main screen.
     */
    private String chcType = "";
    /**
     * These point at views inside the forgot-password dialog. They are looked up again each time
     * opendialogcustomdialog builds a new dialog.
     */
    private RadioGroup typeUserRdGrp, chccatRdGrp;
    private RadioButton chcRdBtn, farmerRdBtn, farmerchcRdBtn, societychcRdBtn, enterpreneurchcRdBtn;
    private SharedPreferences.Editor editor;
    /**
     * Messaging token read once in onCreate and sent with each login request. It can be null when
     * no token has been generated yet.
     */
    private String token;
    private SharedPreferences pref;
    /**
     * Receiver for SMS codes during OTP login. A new instance is created and registered on every
     * successful sendOtp reply.
     */
    private SmsReceiver mSmsReciever;
    /**
     * Separate receiver for the password-recovery code, created and registered on every
     * forgetPassword reply that has a body.
     */
    private SmsReceiver mSmsRecever;
    private String languageToLoad;
    ProgressDialog progressDialog;
    CommomBehav cmnBehv;
    private static Locale myLocale;
    /**
     * OTP holds the code returned by sendOtp. The login button treats a value of at least five
     * characters as proof that a code was requested before it allows an "Other" login.
     */
    public String langugaeId,OTP;
    /**
     * otp is the recovery code returned by forgetPassword, and the typed code is compared against
     * it in openOTPDialog. otpMessage is the last SMS text seen during recovery; it prefills the
     * code dialog when the SMS arrives before the dialog opens.
     */
    private String otp, otpMessage;
    /**
     * These stay null until their dialogs are first built. The recovery SMS listener checks
     * et_otp_edittext for null for this reason.
     */
    EditText et_otp_edittext, et_reason_edText;
    @BindView(R.id.chctypeRdGrpLayout)
    RelativeLayout chctypeRdGrpLayout;
    String str_name = "";

    /**
     * Requests a login code for a mobile number and adjusts the name input from the reply. The
     * number is wrapped in a GenerateMobileOTPPojo and serialized, so a ten-digit entry travels as
     * encrypted JSON plus "@" and the trimmed device id. On a reply with a body, it arms the SMS
     * receiver, records whether the user exists, and stores the returned code in OTP. Both the
     * resend button and nothing else in this class call it.
     */
    public void getOTP(String phonenumber) {
        try {
            // The progress dialog is shown before the asynchronous call, and it is dismissed in
            // onFailure, in the body-handling path and in both catch blocks.
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            GenerateMobileOTPPojo generateMobileOTPPojo = new GenerateMobileOTPPojo(phonenumber);
            // The device id goes unencrypted after the "@", while the JSON before it is encrypted
            // with the current session key.
            apiService.sendOtp(
                    cmnBehv.Encrypt(new Gson().toJson(generateMobileOTPPojo), cmnBehv.key)
                            + "@" + cmnBehv.getDeviceId().trim()).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {

                            // The receiver is registered only once the server has answered, so any
                            // text the listener writes into otp_pass belongs to the request just
                            // made.
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
                            mSmsReciever = new SmsReceiver();
                            SmsReceiver.bindListener(new SmsListener() {
                                @Override
                                public void messageReceived(String messageText) {
                                    otp_pass.setText(messageText);
                                }
                            });
                            registerReceiver(mSmsReciever, intentFilter);
                            // The reply is decrypted with the same cmnBehv.key used for the
                            // request. The decrypted text is parsed twice: once as raw JSON for
                            // the user fields and once as OtpPojo for the status.
                            String responessDec = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            // This local obj shadows the ForgetPasswordPojo field of the same name
                            // inside this callback. getString throws when a key is missing, which
                            // lands in the catch below and only dismisses the dialog.
                            JSONObject obj = new JSONObject(responessDec);
                            userexist = obj.getString("UserExist");
                            uservalue = obj.getString("UserName");
                            // An existing user with a stored name gets the name field hidden and
                            // prefilled, so the length check in mLoginTv still passes. An existing
                            // user without a name, or a new user, is shown the field to type one.
                            if (userexist.equals("1")) {
                                if (uservalue != null && uservalue.length() > 0) {
                                    namelayout.setVisibility(View.GONE);
                                    nametext.setVisibility(View.GONE);
                                    name.setText(obj.getString("UserName"));
                                } else {
                                    namelayout.setVisibility(View.VISIBLE);
                                    nametext.setVisibility(View.VISIBLE);
                                    name.setVisibility(View.VISIBLE);
                                }
                            } else {
                                namelayout.setVisibility(View.VISIBLE);
                                nametext.setVisibility(View.VISIBLE);
                            }
                            // This runs after the branches above and overrides them. For a Farmer
                            // or CHC selection the name input ends up hidden whatever the server
                            // said; only "Other" can leave it visible.
                            if (!others.isChecked()) {
                                namelayout.setVisibility(View.GONE);
                                nametext.setVisibility(View.GONE);
                            }
                            // The status check comes after the name handling, so the name field is
                            // already updated even when the status is not "Success".
                            OtpPojo objRespose = new Gson().fromJson(responessDec, OtpPojo.class);
                            if (objRespose.getStatus().equalsIgnoreCase("Success")) {
                                new CountDownTimer(30000, 1000) {
                                    @Override
                                    public void onTick(long l) {
                                    }

                                    @Override
                                    public void onFinish() {
                                    }
                                }.start();
                                // Only a "Success" reply sets OTP. Until then, mLoginTv answers an
                                // "Other" login with "Please generate OTP.".
                                OTP= objRespose.getOTP();
                            } else {
                                CommomBehav.showAlert(objRespose.getMessage(), LoginActivity.this);
                            }
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), this);
        }
    }

    /**
     * Starts password recovery for a user id or mobile number and a CHC category. The
     * ForgetPasswordPojo is stored in the field obj, not a local, because the confirm dialog and
     * the reset call reuse it. A "Success" reply stores the expected code in otp and shows the
     * server message in a non-cancelable dialog, whose OK button is the only way into
     * openOTPDialog.
     */
    public void getOTP(final String userID, final String chctype) {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            // The first constructor argument is always empty here. chctype is "" for a farmer, or
            // the letter picked in the recovery dialog.
            obj = new ForgetPasswordPojo("", userID, chctype);
            apiService.forgetPassword(cmnBehv.Encrypt(new Gson().toJson(obj), cmnBehv.key) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {

                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
                            mSmsRecever = new SmsReceiver();
                            // The listener always records the SMS text in otpMessage, so a code
                            // that arrives before the dialog opens is still prefilled. It also
                            // writes into et_otp_edittext directly when that view already exists.
                            SmsReceiver.bindListener(new SmsListener() {
                                @Override
                                public void messageReceived(String messageText) {
                                    otpMessage = messageText;
                                    if (et_otp_edittext != null) {
                                        et_otp_edittext.setText(otpMessage);
                                    }
                                }
                            });
                            registerReceiver(mSmsRecever, intentFilter);
                            String res = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            ForgetPasswordOtpModel objRespose = new Gson().fromJson(res, ForgetPasswordOtpModel.class);
                            if (objRespose.getStatus().equalsIgnoreCase("Success")) {
                                // The code is kept in memory for a local comparison in
                                // openOTPDialog; resetPassword sends only the original request
                                // object.
                                otp = objRespose.getOTP();
                                new AlertDialog.Builder(LoginActivity.this)
                                        .setTitle(getString(R.string.information))
                                        .setMessage(objRespose.getMessage())
                                        .setCancelable(false)
                                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                openOTPDialog(obj);
                                            }
                                        }).setIcon(R.mipmap.information)
                                        .show();
                            } else {
                                CommomBehav.showAlert(objRespose.getMessage(), LoginActivity.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), LoginActivity.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), LoginActivity.this);
                    }
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), this);
        }

    }


    /**
     * Fetches the session key and the expected app version. The request and the reply are
     * encrypted and decrypted with the device id itself as the key, because cmnBehv.key is what
     * this call supplies. On "Success", cmnBehv.key is replaced, so every later Encrypt and
     * Decrypt in this class uses the new key.
     */
    public void getabcValue() {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            DeviceIdPojo pojo = new DeviceIdPojo(cmnBehv.getDeviceId());
            apiService.getEncValue(cmnBehv.Encrypt(new Gson().toJson(pojo), cmnBehv.getDeviceId()) + "@" + cmnBehv.getDeviceId()).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "Error " + t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String res = cmnBehv.Decrypt(response.body().toString(), cmnBehv.getDeviceId());
                            CommonPojo objRespose = new Gson().fromJson(res, CommonPojo.class);
                            if (objRespose.getStatus().equalsIgnoreCase("Success")) {
                                // The key is stored before the version comparison, so a version
                                // mismatch still leaves a usable key in place.
                                cmnBehv.key = objRespose.getRandomkey();
                                cmnBehv.AppVersion =   objRespose.getAppVersion();
                                // The comparison is a case-insensitive string match against the
                                // app_version resource, for example "2.1" against "2.1". Any
                                // difference shows the update_version alert.
                                if(!cmnBehv.AppVersion.equalsIgnoreCase(getString(R.string.app_version))) {
                                    CommomBehav.showAlertOpenPlay(getString(R.string.update_version), LoginActivity.this);
                                }
                            } else {
                                CommomBehav.showAlertExit(objRespose.getMessage(), LoginActivity.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlertExit(response.message(), LoginActivity.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), LoginActivity.this);
                    }

                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), this);
        }

    }

    /**
     * Each case builds its own Intent. Only the FAQ and forgot-password cases check connectivity
     * here; the login case checks it only for non-"Other" users, inside its else branch.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        String url;
        switch (view.getId()) {
            // The FAQ PDF address is embedded in a document-viewer address and passed under the
            // "url" extra. WebView is not imported, so it resolves to a class in this package that
            // is started as an activity.
            case R.id.faqTv:
                if (cmnBehv.checkConnection()) {
                    intent = new Intent(this, WebView.class);
                    url = "https://docs.google.com/gview?embedded=true&url=https://farm-portal.example/Files/FAQ_CHC_MobAPP.pdf";
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                }
                break;

            case R.id.dash:
                intent = new Intent(getApplicationContext(), WebView.class);
                url = "https://farm-portal.example/Report/Report/CHCMobileDashboard";
                intent.putExtra("url", url);
                startActivity(intent);
                break;

            // ACTION_VIEW hands the address to whichever installed app can open it. The other
            // direct links below do the same.
            case R.id.helpvideo:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://farm-portal.example/Files/CHCVideo.mp4"));
                startActivity(intent);
                break;
            case R.id.Disclamier:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://farm-portal.example/index/CHCMobAppDisclaimer"));
                startActivity(intent);
                break;
            case R.id.PrivacyPolicy:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://farm-portal.example/index/chcmobappprivacypolicyanddeclaration"));
                startActivity(intent);
                break;
            // The links, language and registration cases call finish(), so Back from the next
            // screen does not return here.
            case R.id.links:
                intent = new Intent(this, OtherLinks.class);
                startActivity(intent);
                finish();
                break;

            case R.id.lang:
                intent = new Intent(this, SelectLanguage.class);
                // The next screen receives "CL" set to "T". This activity finishes and is not kept
                // behind the language screen.
                intent.putExtra("CL", "T");
                startActivity(intent);
                finish();
                break;

            case R.id.usermanual:

                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://farm-portal.example/Files/CHCAPP.pdf"));
                startActivity(intent);
                break;
            case R.id.mRehistrationTv:
                intent = new Intent(this, UserType.class);
                startActivity(intent);
                finish();
                break;
            case R.id.forgetPasswordTv:
                if (cmnBehv.checkConnection()) {
                    opendialogcustomdialog();
                } else {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                }
                break;
            // Resend works only when online and when the trimmed number is exactly ten characters.
            // Otherwise the tap does nothing and shows no message.
            case R.id.resendotp:
                if (CommomBehav.checkConnection(this) && et_user_id_mobile.getText().toString().trim().length() == 10) {
                    getOTP(et_user_id_mobile.getText().toString().trim());
                }
                break;

            // For "Other" the checks run in this order: number present, number exactly ten
            // characters, a code already requested (OTP of at least five characters), typed code
            // exactly six characters, name of at least two characters. For example, a valid number
            // with OTP still null gives "Please generate OTP.". The "Other" path makes no
            // connectivity check before calling userLoginthroughotp.
            case R.id.mLoginTv:
                String msg;
                if (others.isChecked()) {
                    if (et_user_id_mobile.getText().toString().isEmpty()) {
                        msg = "Please fill your Mobile number.";
                        cmnBehv.getAlertDialogSingleButton(msg);
                    } else if (et_user_id_mobile.getText().toString().length() != 10) {
                        msg = "Please Fill your Mobile number correctly.";
                        cmnBehv.getAlertDialogSingleButton(msg);
                    } else if (OTP!= null && OTP.length() >= 5) {
                        if (otp_pass.getText().toString().isEmpty()) {
                            msg = "Please fill your OTP.";
                            cmnBehv.getAlertDialogSingleButton(msg);
                        } else if (otp_pass.getText().toString().length() != 6) {
                            msg = "Please Fill  your OTP correctly.";
                            cmnBehv.getAlertDialogSingleButton(msg);
                        } else if (name.getText().toString().isEmpty() || name.getText().toString().length() < 2) {
                            msg = "Please Fill  your Name correctly.";
                            cmnBehv.getAlertDialogSingleButton(msg);
                        } else {
                            userLoginthroughotp();
                        }
                    } else {
                        msg = "Please generate OTP.";
                        cmnBehv.getAlertDialogSingleButton(msg);
                    }

                } else {
                    // Farmer and CHC users go through validate, which repeats the connectivity
                    // check and picks password or OTP login from the mode radio.
                    if (cmnBehv.checkConnection()) {
                        validate();
                    } else {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                    }

                }
                break;
        }
    }

    /**
     * Sets the locale before the layout is inflated, binds views, sets defaults, then attaches
     * listeners. The order matters: ButterKnife.bind needs the content view set, and the defaults
     * are set before the radio-group listeners exist, so those listeners do not run for them. The
     * initial visibility therefore comes from the layout file plus the pass2 label set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CommomBehav is created first because the shared preferences come from it.
        cmnBehv = new CommomBehav(LoginActivity.this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        languageToLoad = pref.getString("language_load", null);
        langugaeId = pref.getString("langugaeId", null);
        // A missing or empty preference falls back to "en". That makes the null check below always
        // true, so the layout is always inflated.
        if (languageToLoad == null || languageToLoad.equalsIgnoreCase("")) {
            languageToLoad = "en";
        }
        if (languageToLoad != null) {
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Updating the base context's resources before setContentView makes the inflated views
            // pick up strings for the chosen locale.
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_login);
        }

        // Firebase is initialized before the token is read. getToken can return null when no token
        // exists yet, and the value is stored as is.
        FirebaseApp.initializeApp(this);
        token = FirebaseInstanceId.getInstance().getToken();
        ButterKnife.bind(this);
        // The defaults are the Farmer type in password mode, which matches typeRadioBtnSelected
        // and the "Password*" label.
        farmerRb.setChecked(true);
        typeRadioBtnSelected = "Farmer";
        passradio.setChecked(true);
        pass2.setText("Password*");
        cmnBehv.setupUI(parentLayout, this);
        resendotp.setOnClickListener(this);
        // Every network method shows and dismisses this one dialog. It is created here, before any
        // click listener is attached.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        mRehistrationTv.setOnClickListener(this);
        helpvideo.setOnClickListener(this);
        OtheLinks.setOnClickListener(this);
        usermanual.setOnClickListener(this);
        Disclamier.setOnClickListener(this);
        PrivacyPolicy.setOnClickListener(this);
        dash.setOnClickListener(this);
        lang.setOnClickListener(this);
        // OR-ing in the underline flag keeps the paint flags the view already has.
        forgetPasswordTv.setPaintFlags(forgetPasswordTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forgetPasswordTv.setOnClickListener(this);
        faqTv.setPaintFlags(faqTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        faqTv.setOnClickListener(this);
        mLoginTv.setOnClickListener(this);


        // With no connection at start-up, showAlertExit is shown right away; the listeners below
        // are still attached.
        if (!CommomBehav.checkConnection(this)) {
            CommomBehav.showAlertExit(getString(R.string.internet_conection), this);
        }

        // Switches a Farmer or CHC user between password and OTP input. It reads the radio
        // buttons' states, not the id passed in, so the visible layout always matches whichever
        // mode button is checked.
        typelogin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (passradio.isChecked()) {
                    pass2.setText("Password*");
                    passradio.setChecked(true);
                    otpradio.setChecked(false);
                    passwordlayout.setVisibility(View.VISIBLE);
                    forgetPasswordTv.setVisibility(View.VISIBLE);
                    otplayout.setVisibility(View.GONE);

                } else if (otpradio.isChecked()) {
                    pass2.setText("OTP*");
                    passwordlayout.setVisibility(View.GONE);
                    forgetPasswordTv.setVisibility(View.GONE);
                    otplayout.setVisibility(View.VISIBLE);

                }
            }
        });


        // Reacts to the Farmer, CHC or Other choice. It sets typeRadioBtnSelected and shows only
        // the inputs that type uses. Picking Other hides the password and mode selector and shows
        // the OTP input, which sends mLoginTv down its OTP-only branch. Checking passradio from
        // here can also fire the mode listener above, which shows the password layout again.
        typeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (chcRb.isChecked()) {
                    typeRadioBtnSelected = "CHC";
                    passradio.setChecked(true);
                    chctypeRdGrpLayout.setVisibility(View.VISIBLE);
                    passwordlayout.setVisibility(View.VISIBLE);
                    typelogin.setVisibility(View.VISIBLE);
                    forgetPasswordTv.setVisibility(View.VISIBLE);
                    otplayout.setVisibility(View.GONE);
                    namelayout.setVisibility(View.GONE);
                    nametext.setVisibility(View.GONE);
                    pass2.setText("Password*");
                } else if (farmerRb.isChecked()) {
                    pass2.setText("Password*");
                    typeRadioBtnSelected = "Farmer";
                    chctypeRdGrpLayout.setVisibility(View.GONE);
                    // Clearing the CHC group when leaving CHC, together with emptying chcType,
                    // keeps a stale category out of a Farmer or Other login.
                    typechcRdGrp.clearCheck();
                    chcType = "";
                    passradio.setChecked(true);
                    passwordlayout.setVisibility(View.VISIBLE);
                    typelogin.setVisibility(View.VISIBLE);
                    forgetPasswordTv.setVisibility(View.VISIBLE);
                    otplayout.setVisibility(View.GONE);
                    namelayout.setVisibility(View.GONE);
                    nametext.setVisibility(View.GONE);
                    otpradio.setChecked(false);
                } else if (others.isChecked()) {
                    pass2.setText("OTP*");
                    typeRadioBtnSelected = "Other";
                    chctypeRdGrpLayout.setVisibility(View.GONE);
                    typechcRdGrp.clearCheck();
                    chcType = "";
                    passwordlayout.setVisibility(View.GONE);
                    forgetPasswordTv.setVisibility(View.GONE);
                    typelogin.setVisibility(View.GONE);
                    otplayout.setVisibility(View.VISIBLE);
                    namelayout.setVisibility(View.GONE);
                    nametext.setVisibility(View.GONE);
                }

            }
        });


        // Tapping the right-hand drawable toggles between visible and hidden password text
        et_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, since the array is
                // ordered left, top, right, bottom. The field must have a right drawable in its
                // layout, because that element is otherwise null.
                final int DRAWABLE_RIGHT = 2;

                if (arg1.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts as a tap on the icon when its x position is at least the
                    // right edge minus the icon width. For example, with a right edge of 700 and
                    // an icon 60 wide, any release at 640 or beyond toggles.
                    if (arg1.getRawX() >= (et_password.getRight() - et_password.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        // The input type alternates between the two values each time. Returning
                        // true consumes the release, so the EditText does not also treat it as a
                        // normal touch.
                        if(et_password.getInputType()==144){
                            et_password.setInputType(129);
                        }else{
                            et_password.setInputType(144);
                        }

                        return true;
                    }
                }
                return false;
            }
        });

        // Same icon hit-test and input-type toggle as the password field, applied to the OTP
        // field.
        otp_pass.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // The OTP field also needs a right drawable set in its layout for index 2 to be
                // non-null.
                final int DRAWABLE_RIGHT = 2;

                if (arg1.getAction() == MotionEvent.ACTION_UP) {
                    if (arg1.getRawX() >= (otp_pass.getRight() - otp_pass.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        if(otp_pass.getInputType()==144){
                            otp_pass.setInputType(129);
                        }else{
                            otp_pass.setInputType(144);
                        }

                        return true;
                    }
                }
                return false;
            }
        });

        // Maps the four main-screen CHC buttons to chcType letters. When the group is cleared, no
        // button is checked, the method returns early and chcType keeps its old value; that is why
        // callers reset chcType themselves after clearCheck.
        typechcRdGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
                if (farmerchcRb.isChecked()) {
                    chcType = "F";
                } else if (societychcRb.isChecked()) {
                    chcType = "S";
                } else if (enterprenourchcRb.isChecked()) {
                    chcType = "E";
                } else if (govtchcRb.isChecked()) {
                    chcType = "G";
                } else {
                    return;
                }
            }
        });

    }


    /**
     * Shows the non-cancelable code-entry dialog for password recovery. Assigning the new EditText
     * to the shared field lets the recovery SMS listener fill it live. The typed code is trimmed
     * and compared to otp ignoring case, so " 123456 " matches "123456". Only a match clears
     * otpMessage, closes the dialog and calls resetPassword with the saved request.
     */
    public void openOTPDialog(final ForgetPasswordPojo obj) {
        final Dialog d = new Dialog(this, R.style.DialogFragmentTheme);
        d.setContentView(R.layout.enter_otp_dialog_layout);
        d.setCancelable(false);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().setGravity(Gravity.CENTER);
        TextView mTvNoOtp = (TextView) d.findViewById(R.id.mTvNoOtp);
        TextView mTvYesOtp = (TextView) d.findViewById(R.id.mTvYesOtp);
        et_otp_edittext = (EditText) d.findViewById(R.id.et_otp_edittext);
        // This covers an SMS that arrived before the user pressed OK on the information dialog.
        if (otpMessage != null && otpMessage.length() > 0) {
            et_otp_edittext.setText(otpMessage);
        }

        mTvYesOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry and a wrong entry each show their own alert and leave the dialog
                // open for another try.
                if (et_otp_edittext.getText().toString().trim().length() == 0) {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_otp_str));
                } else if (et_otp_edittext.getText().toString().trim().equalsIgnoreCase(otp)) {
                    et_otp_edittext.setText(null);
                    d.dismiss();
                    otpMessage = null;
                    resetPassword(obj);
                } else {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_valid_otp));
                }
            }
        });
        // Cancel closes the dialog without any request. otpMessage is left as is, so a later
        // recovery dialog can still be prefilled from it.
        mTvNoOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_otp_edittext.setText(null);
                d.dismiss();
            }
        });


        d.show();
    }


    /**
     * Builds the dialog that asks for the user type, CHC category and id before a recovery code is
     * requested. It first clears chcType and the main-screen CHC group, so recovery starts with no
     * category, and a CHC user must pick the category again before logging in afterwards.
     */
    public void opendialogcustomdialog() {
        chcType = "";
        typechcRdGrp.clearCheck();
        final Dialog d = new Dialog(this, R.style.DialogFragmentTheme);
        d.setContentView(R.layout.otp_dialog_layout);
        d.setCancelable(false);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().setGravity(Gravity.CENTER);
        et_reason_edText = (EditText) d.findViewById(R.id.et_reason_edText);
        LinearLayout dialogparentLayout = (LinearLayout) d.findViewById(R.id.dialogparentLayout);
        final TextView mTvNo = (TextView) d.findViewById(R.id.mTvNo);
        final TextView mTvYes = (TextView) d.findViewById(R.id.mTvYes);

        typeUserRdGrp = (RadioGroup) d.findViewById(R.id.typeUserRdGrp);
        chccatRdGrp = (RadioGroup) d.findViewById(R.id.chccatRdGrp);

        chcRdBtn = (RadioButton) d.findViewById(R.id.chcRdBtn);
        farmerRdBtn = (RadioButton) d.findViewById(R.id.farmerRdBtn);
        farmerchcRdBtn = (RadioButton) d.findViewById(R.id.farmerchcRdBtn);
        societychcRdBtn = (RadioButton) d.findViewById(R.id.societychcRdBtn);
        enterpreneurchcRdBtn = (RadioButton) d.findViewById(R.id.enterpreneurchcRdBtn);

        // The dialog offers only three categories, "F", "S" and "E". As on the main screen, a
        // cleared group returns early without touching chcType.
        chccatRdGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
                if (farmerchcRdBtn.isChecked()) {
                    chcType = "F";
                } else if (societychcRdBtn.isChecked()) {
                    chcType = "S";
                } else if (enterpreneurchcRdBtn.isChecked()) {
                    chcType = "E";
                } else {
                    return;
                }
            }
        });

        // Choosing Farmer hides and clears the category group and empties chcType, so a category
        // picked earlier in the dialog is not sent.
        typeUserRdGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
                if (chcRdBtn.isChecked()) {
                    chccatRdGrp.setVisibility(View.VISIBLE);
                } else if (farmerRdBtn.isChecked()) {
                    chccatRdGrp.setVisibility(View.GONE);
                    chccatRdGrp.clearCheck();
                    chcType = "";
                }
            }
        });

        // The id field takes digits only and is capped at ten characters through a LengthFilter.
        et_reason_edText.setText(null);
        et_reason_edText.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(10);
        et_reason_edText.setFilters(filters);

        mTvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order: a user type is chosen, a CHC user has a category, and
                // the id is non-empty. For example, CHC with no category shows select_chc_type.
                // Only after all pass is the request sent, and the dialog closes right away,
                // before any reply. The user type itself is not sent; only chcType is, empty for a
                // farmer.
                if (chcRdBtn.isChecked() || farmerRdBtn.isChecked()) {
                    if (chcRdBtn.isChecked() && chcType.trim().length() == 0) {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.select_chc_type));
                    } else if (et_reason_edText.getText().toString().trim().length() == 0) {
                        cmnBehv.getAlertDialogSingleButton(getString(R.string.enter_mobile_no_or_user_id));
                    } else {
                        getOTP(et_reason_edText.getText().toString().trim(), chcType);
                        et_reason_edText.setText(null);
                        d.dismiss();
                    }
                } else {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.select_user_type));

                }
            }
        });
        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_reason_edText.setText(null);
                d.dismiss();
            }
        });


        d.show();
    }

    /**
     * Sends the saved ForgetPasswordPojo to the reset endpoint once the code has matched locally.
     * A "Success" reply shows the server message in a single-button alert; any other status, a
     * null body or a parse failure uses showAlertExit.
     */
    public void resetPassword(ForgetPasswordPojo obj) {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            // The request uses the same encrypted-JSON, "@", device-id form as the other calls,
            // with the current cmnBehv.key.
            retrofit2.Call<String> call = apiService.resetPassword(cmnBehv.Encrypt(new Gson().toJson(obj), cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            String request = cmnBehv.Encrypt(new Gson().toJson(obj), cmnBehv.key) + "@" + cmnBehv.getDeviceId();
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
                            ForgetPasswordOtpModel objRespose = new Gson().fromJson(res, ForgetPasswordOtpModel.class);
                            if (objRespose.getStatus().equalsIgnoreCase("Success")) {
                                cmnBehv.getAlertDialogSingleButton(objRespose.getMessage());
                            } else {
                                CommomBehav.showAlertExit(objRespose.getMessage(), LoginActivity.this);
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlertExit(response.message(), LoginActivity.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        CommomBehav.showAlertExit(getString(R.string.invalid_request), LoginActivity.this);
                    }

                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.getMessage();
            CommomBehav.showAlertExit(getString(R.string.invalid_request), this);
        }

    }


    /**
     * Password login for Farmer and CHC users, reached through validate. The LoginPojo carries the
     * trimmed id, the hashed password, type, device id, chcType, token, language id, mode "PWD",
     * an empty code, the name and "false". The reply is parsed as RegistationPojo, and on success
     * the full profile is committed before CalteVikActivity starts.
     */
    public void userLogin() {
        try {
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            // The trimmed password is hashed with CommomBehav.md5, and any "\n" characters are
            // stripped from the resulting string before it goes into the request.
            LoginPojo loginPojo = new LoginPojo(et_user_id_mobile.getText().toString().trim(),
                    CommomBehav.md5(et_password.getText().toString().trim()).replace("\n", ""), typeRadioBtnSelected, CommomBehav.getDeviceId(this), chcType,
                    token, langugaeId, "PWD", "", name.getText().toString().trim(), "false");
            retrofit2.Call<String> call = apiService.userLogin(cmnBehv.Encrypt(new Gson().toJson(loginPojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            String request = cmnBehv.Encrypt(new Gson().toJson(loginPojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId();
            Log.e("Request", typeRadioBtnSelected+","+chcType+","+langugaeId);
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.e("Error 2",t.getMessage());
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            String res = cmnBehv.Decrypt(response.body().toString(), cmnBehv.key);
                            RegistationPojo objRespose = new Gson().fromJson(res, RegistationPojo.class);
                            // The Data field is checked before Status, so Data "Error" shows the
                            // message even when Status reads "Success". A null Data throws, which
                            // lands in the catch and only dismisses the dialog and logs.
                            if (objRespose.getData().equalsIgnoreCase("Error")) {
                                CommomBehav.showAlert(objRespose.getMessage(), LoginActivity.this);
                            } else if (objRespose.getStatus().trim().equalsIgnoreCase("Success")) {
                                // commit writes synchronously, so every key is saved before the
                                // next activity starts and reads them. CHCType and user_type come
                                // from this screen's state, not from the reply.
                                editor.putString("Login", "login");
                                editor.putString("AccessToken", objRespose.getAccessTokem());
                                editor.putString("user_type", typeRadioBtnSelected);
                                editor.putString("longitude", objRespose.getLongitude());
                                editor.putString("latitude", objRespose.getLatitude());
                                editor.putString("StateCode", objRespose.getStateCode());
                                editor.putString("DistrictCode", objRespose.getDistrictCode());
                                editor.putString("SubDistrictCode", objRespose.getSubDistrictCode());
                                editor.putString("Block", objRespose.getBlock());
                                editor.putString("StateName", objRespose.getStateName());
                                editor.putString("DistrictName", objRespose.getDistrictName());
                                editor.putString("SubDistrictName", objRespose.getSubDistrictName());
                                editor.putString("BlockName", objRespose.getBlockName());
                                editor.putString("getPwdChangeFlag", objRespose.getPwdChangeFlag());
                                editor.putString("UserName", objRespose.getUserName().trim());
                                editor.putString("CHCType", chcType);
                                editor.putString("MobileNo", objRespose.getMobileNo());
                                editor.putString("Email", objRespose.getEmail());
                                editor.putString("FeedbackStatus", objRespose.getFeedbackStatus());
                                editor.putString("LG_Flag", objRespose.getlG_Flag());
                                editor.putString("TownCode", objRespose.getTownCode());
                                editor.putString("TownName", objRespose.getTownName());
                                editor.putString("ImplementAddedcount", objRespose.getImplementAddedcount());
                                editor.putString("IncompleteProfile", objRespose.getIncompleteProfile());
                                editor.commit();
                                otp_pass.setText("");
                                Intent intent;
                                // A FeedbackStatus of "1" adds the "CF" extra set to "LFP". The
                                // password-change flag goes in "PS" either way.
                                if (objRespose.getFeedbackStatus() != null && objRespose.getFeedbackStatus().equalsIgnoreCase("1")) {
                                    intent = new Intent(getApplicationContext(), CalteVikActivity.class);
                                    intent.putExtra("CF", "LFP");
                                    intent.putExtra("PS", objRespose.getPwdChangeFlag());
                                } else {
                                    intent = new Intent(getApplicationContext(), CalteVikActivity.class);
                                    intent.putExtra("PS", objRespose.getPwdChangeFlag());
                                }
                                startActivity(intent);
                                // Finishing removes the login screen from the back stack after a
                                // successful login.
                                finish();
                            }
                            // When Data is not "Error" and Status is not "Success", neither branch
                            // runs and only the progress dialog is dismissed.
                            Log.e("LR: ","HERE");
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), LoginActivity.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        Log.e("Error 1",e.getMessage());
                    }

                }
            });
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Code-based login, used both by "Other" users and by Farmer or CHC users in OTP mode. It
     * sends mode "OTP" with the typed code, and the password field is hashed and sent too,
     * whatever it holds. The reply is first read as raw JSON for its Message, then as
     * RegistationPojo when the short "Other" path does not apply.
     */
    public void userLoginthroughotp() {
        try {
            Log.e("p: ", name.getText().toString().trim());
            progressDialog.show();
            Service apiService = ApiUtils.getAPIService();
            LoginPojo loginPojo = new LoginPojo(et_user_id_mobile.getText().toString().trim(),
                    CommomBehav.md5(et_password.getText().toString().trim()).replace("\n", ""), typeRadioBtnSelected, CommomBehav.getDeviceId(this), chcType,
                    token, langugaeId, "OTP", otp_pass.getText().toString().trim(), name.getText().toString().trim(), "false");
            retrofit2.Call<String> call = apiService.userLogin(cmnBehv.Encrypt(new Gson().toJson(loginPojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId());
            String request = cmnBehv.Encrypt(new Gson().toJson(loginPojo), cmnBehv.key) + "@" + cmnBehv.getDeviceId();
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
                            JSONObject obj = new JSONObject(res);
                            String msg = obj.getString("Message");
                            Log.e("OLResponse: ", msg);
                            // The short path needs the exact text "Login Successfully." and the
                            // "Other" type. Because of short-circuit evaluation, userexist is read
                            // only for "Other", and that path in onClick runs only after a code
                            // reply, which sets userexist before it sets OTP.
                            if (msg.equals("Login Successfully.") && typeRadioBtnSelected .equals("Other")) {
                                // A known user's name comes from the reply's "Name" field; a new
                                // user's name is the one typed on screen.
                                if (userexist.equals("1")) {
                                    str_name = obj.getString("Name");
                                } else {
                                    str_name = name.getText().toString().trim();
                                }
                                // Only the mobile, type, name markers and login flag are stored on
                                // this path, not the full profile. The "name" key gets "login"
                                // here and "login2" in the profile branch below.
                                editor.putString("mobile", et_user_id_mobile.getText().toString().trim());
                                editor.putString("user_type", typeRadioBtnSelected);
                                editor.putString("name", "login");
                                editor.putString("UserName", str_name);
                                editor.putString("Login", "login");
                                editor.commit();
                                startActivity(new Intent(LoginActivity.this, CalteVikActivity.class));
                                otp_pass.setText("");
                                et_user_id_mobile.setText("");
                                finish();
                            } else {
                                // Other replies are handled like userLogin: Data "Error" shows the
                                // message, and "Success" stores the full profile.
                                RegistationPojo objRespose = new Gson().fromJson(res, RegistationPojo.class);
                                if (objRespose.getData().equalsIgnoreCase("Error")) {
                                    CommomBehav.showAlert(objRespose.getMessage(), LoginActivity.this);
                                } else if (objRespose.getStatus().equalsIgnoreCase("Success")) {

                                    editor.putString("name", "login2");
                                    editor.putString("Login", "login");
                                    editor.putString("AccessToken", objRespose.getAccessTokem());
                                    editor.putString("user_type", typeRadioBtnSelected);
                                    editor.putString("longitude", objRespose.getLongitude());
                                    editor.putString("latitude", objRespose.getLatitude());
                                    editor.putString("StateCode", objRespose.getStateCode());
                                    editor.putString("DistrictCode", objRespose.getDistrictCode());
                                    editor.putString("SubDistrictCode", objRespose.getSubDistrictCode());
                                    editor.putString("Block", objRespose.getBlock());
                                    editor.putString("StateName", objRespose.getStateName());
                                    editor.putString("DistrictName", objRespose.getDistrictName());
                                    editor.putString("SubDistrictName", objRespose.getSubDistrictName());
                                    editor.putString("BlockName", objRespose.getBlockName());
                                    editor.putString("getPwdChangeFlag", objRespose.getPwdChangeFlag());
                                    editor.putString("UserName", objRespose.getUserName().trim());
                                    editor.putString("CHCType", chcType);
                                    editor.putString("MobileNo", objRespose.getMobileNo());
                                    editor.putString("Email", objRespose.getEmail());
                                    editor.putString("FeedbackStatus", objRespose.getFeedbackStatus());
                                    editor.putString("LG_Flag", objRespose.getlG_Flag());
                                    editor.putString("TownCode", objRespose.getTownCode());
                                    editor.putString("TownName", objRespose.getTownName());
                                    editor.putString("ImplementAddedcount", objRespose.getImplementAddedcount());
                                    editor.putString("IncompleteProfile", objRespose.getIncompleteProfile());
                                    // The inputs are cleared and the preferences committed before
                                    // CalteVikActivity starts. Unlike userLogin, this branch does
                                    // not call finish().
                                    otp_pass.setText("");
                                    et_user_id_mobile.setText("");
                                    editor.commit();
                                    Intent intent;
                                    if (objRespose.getFeedbackStatus() != null && objRespose.getFeedbackStatus().equalsIgnoreCase("1")) {
                                        intent = new Intent(getApplicationContext(), CalteVikActivity.class);
                                        intent.putExtra("CF", "LFP");
                                        intent.putExtra("PS", objRespose.getPwdChangeFlag());
                                    } else {
                                        intent = new Intent(getApplicationContext(), CalteVikActivity.class);
                                        intent.putExtra("PS", objRespose.getPwdChangeFlag());
                                    }
                                    startActivity(intent);
                                }
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlert(response.message(), LoginActivity.this);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.getMessage();
                        Log.d("TAG", "Error " + e.getMessage());
                    }

                }
            });
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Checks run in order before a login is sent: raw length ten, a user type, a CHC category for
     * CHC users, trimmed length ten, then connectivity. The two length checks differ because
     * EditText.length counts untrimmed text. For example, " 987654321" passes the first check with
     * ten characters but trims to nine and fails the second. Password mode calls userLogin; OTP
     * mode calls userLoginthroughotp.
     */
    void validate() {
        if (et_user_id_mobile.length() == 10) {
            if (typeRadioBtnSelected.equalsIgnoreCase("")) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_user_type));
            } else if (chcRb.isChecked() && chcType.trim().length() == 0) {
                cmnBehv.getAlertDialogSingleButton(getString(R.string.select_chc_type));
            } else if (et_user_id_mobile.getText().toString().trim().length() != 10) {
                cmnBehv.getAlertDialogSingleButton("Please enter a valid mobile number.");
            } else {
                if (cmnBehv.checkConnection()) {
                    if (passradio.isChecked()) {
                        userLogin();
                    } else {
                        userLoginthroughotp();
                    }
                } else {
                    cmnBehv.getAlertDialogSingleButton(getString(R.string.internet_conection));
                }
            }
        } else {
            cmnBehv.getAlertDialogSingleButton("Please enter a valid mobile number.");
        }
    }
}
