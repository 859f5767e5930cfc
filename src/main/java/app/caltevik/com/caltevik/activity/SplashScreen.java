/*
 * Runs the startup checks before the first real screen. onCreate starts GetVersionCode, which
 * reads the published version name from the store listing page in the background and compares it
 * with the installed one. A mismatch shows an update prompt, while a match or an unreadable page
 * moves on to getabcValue. getabcValue fetches the session key and app version from the server and
 * stores them in static CommomBehav fields that later requests use. After a three-second delay it
 * opens the main screen or language selection, depending on the saved "Login" value.
 */
package app.caltevik.com.caltevik.activity;

import Model.CommonPojo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import app.caltevik.com.caltevik.R;

import com.google.gson.Gson;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import requestpojo.DeviceIdPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;
import service.Service;

import utils.CommomBehav;

public class SplashScreen extends Activity {
    CommomBehav cmnBehv;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    ProgressDialog progressDialog;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        cmnBehv = new CommomBehav(this);
        pref = cmnBehv.getSharedPref();
        editor = pref.edit();
        progressDialog = new ProgressDialog(SplashScreen.this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        // With no connection, an alert that exits is shown and no check starts.
        if (CommomBehav.checkConnection(this)) {
            new GetVersionCode().execute();
        } else
            CommomBehav.showAlertExit(getString(R.string.internet_conection), this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on every stop keeps the splash out of the back stack. This includes the branch
        // below that starts CalteVikActivity without calling finish itself.
        finish();
    }


    public void getabcValue() {
        try {
            progressDialog.show();
            Service service = ApiUtils.getAPIService();
            // Unlike later requests, this one is encrypted and decrypted with the device id as
            // key, because CommomBehav.key only becomes known once this reply arrives.
            Call<String> call = service.getEncValue(CommomBehav.Encrypt(new Gson().toJson(new DeviceIdPojo(cmnBehv.getDeviceId())), cmnBehv.getDeviceId()) + "@" + cmnBehv.getDeviceId());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    try {
                        String responseStr="";
                        if (response.body() != null) {

                                responseStr = CommomBehav.Decrypt(response.body().toString(), cmnBehv.getDeviceId());
                            CommonPojo objPojo = new Gson().fromJson(responseStr, CommonPojo.class);
                            if (objPojo.getStatus().trim().equalsIgnoreCase("Success")) {
                                // These static values are read by later screens, such as the
                                // language list, and are set only on a "Success" status.
                                CommomBehav.key = objPojo.getRandomkey();
                                CommomBehav.AppVersion = objPojo.getAppVersion();
                                // The delay runs off the main thread. Navigation sits in finally,
                                // so it happens whether the three-second sleep ends normally or is
                                // interrupted.
                                Thread timerThread = new Thread() {
                                    public void run() {
                                        try {
                                            sleep(3000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        } finally {
                                            // The null check keeps a missing "Login" value from
                                            // reaching the case-insensitive "login" comparison.
                                            if (pref.getString("Login", null) != null && pref.getString("Login", "").equalsIgnoreCase("login")) {
                                                Intent intent1 = new Intent(SplashScreen.this, CalteVikActivity.class);
                                                startActivity(intent1);
                                            } else {
                                                startActivity(new Intent(SplashScreen.this, SelectLanguage.class));
                                                finish();
                                            }

                                        }
                                    }
                                };
                                timerThread.start();
                            } else {
                                CommomBehav.showAlertExit(objPojo.getMessage(), SplashScreen.this);
                            }
                            // The dialog closes right away, before the delayed navigation runs.
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommomBehav.showAlertExit(response.message(), SplashScreen.this);
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        ex.getMessage();
                        CommomBehav.showAlertExit(ex.getMessage(), SplashScreen.this);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On a network failure the dialog closes and the connection message is shown.
                    progressDialog.dismiss();
                    CommomBehav.showAlertExit(getString(R.string.internet_conection), SplashScreen.this);
                }
            });
        } catch (Exception exception) {
            // Covers errors while building the request, such as encryption failing, and shows a
            // fixed message in an alert that exits.
            progressDialog.dismiss();
            exception.getMessage();
            Log.e("SPLASH EXP",""+exception.getMessage());
            CommomBehav.showAlertExit("Invalid Request", SplashScreen.this);
        }
    }

    private class GetVersionCode extends AsyncTask<Void, String, String> {
        /**
         * Installed version name. It stays null if the package lookup fails.
         */
        String currentVersion;

        private GetVersionCode() {
            try {
                currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... voids) {

            // reads the published version from the Play Store listing (the setting chc.storeUrl points it elsewhere)
            try {
                Document document = Jsoup.connect(System.getProperty("chc.storeUrl", "https://play.google.com/store/apps/details?id=") + getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com").get();
                // Takes the own text of the eighth element matching both class selectors. A page
                // with fewer matches throws, and any exception here returns null.
                return document.select(".hAyfc .htlgb").get(7).ownText();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            progressDialog.dismiss();
            // On a null or empty result the version check is skipped and startup goes on.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // Compared as strings ignoring case, so "2.1" and "2.1.0" count as different and
                // lead to the update prompt.
                if (currentVersion.equalsIgnoreCase(onlineVersion)) {
                    if (CommomBehav.checkConnection(SplashScreen.this))
                        getabcValue();

                    else
                        CommomBehav.showAlertExit(getString(R.string.internet_conection), SplashScreen.this);
                } else {
                    CommomBehav.showAlertOpenPlay(getString(R.string.update_version), SplashScreen.this);
                }
            } else if (CommomBehav.checkConnection(SplashScreen.this)) {
                getabcValue();
            } else {
                CommomBehav.showAlertExit(getString(R.string.internet_conection), SplashScreen.this);
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the page fetch and closed in onPostExecute whatever the result.
            progressDialog.show();
        }

    }

}
