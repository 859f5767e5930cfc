/*
 * Gathers helpers that the screens call directly, with no shared state between them beyond the
 * static fields. An instance wraps one Context and uses it for preferences, the device id,
 * connectivity, dialogs, fragment switching and the FCM token upload, while the static members
 * serve callers that have no instance. Encrypt and Decrypt both take the key as an argument and
 * derive the AES key through secretKey, so text encrypted under one key string decrypts only with
 * that same string. updateToken reads the login state and user details that other code writes to
 * the "CHC" preferences, so it uploads nothing until those are stored.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.caltevik.com.caltevik.R;
import app.caltevik.com.caltevik.activity.WebView;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import Model.UpdateFCMToken;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ApiUtils;

/**
 * Helpers shared by the screens: preferences, device id, request encryption, dialogs, fragment
 * switching, permissions, location and image helpers.
 */
public class CommomBehav {

    /**
     * Session key from Account/GetKey; every request after that one is encrypted with it.
     */
    public static String key;
    public static String AppVersion;
    /**
     * "true" when the booking being updated is accepted, "false" when it is rejected.
     */
    public static String CANCEL_UPDATE_BOOKING = "false";
    public static final String BookingStatusConfirm = "Confirm";
    public static final String BookingStatusClosed = "Closed";

    private static final String TERMS_URL = "https://farm-portal.example/index/chcmobappprivacypolicyanddeclaration";

    /**
     * Used by the instance helpers. The dialog helpers that use it need an Activity context,
     * because showing an AlertDialog from an application context fails for lack of a window token.
     */
    private Context context;

    public CommomBehav(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPref() {
        // The platform returns the same preferences object for the same name, so edits made
        // through one call are seen by the next.
        return context.getSharedPreferences("CHC", Context.MODE_PRIVATE);
    }

    public String getDeviceId() {
        return getDeviceId(context);
    }

    /**
     * The Android id; where the system has none, a random id kept in a preference file of its own,
     * so that logging out (which clears "CHC") does not change it.
     */
    public static String getDeviceId(Context context) {
        // ANDROID_ID can be null or empty on some devices and emulators, which is the only case
        // that reaches the fallback below.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.length() == 0) {
            SharedPreferences pref = context.getSharedPreferences("CHC_DEVICE", Context.MODE_PRIVATE);
            id = pref.getString("DeviceId", null);
            if (id == null) {
                // A random UUID with its dashes removed is 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
                // commit writes synchronously, so a second call made straight after this one finds
                // the stored id instead of creating another.
                pref.edit().putString("DeviceId", id).commit();
            }
        }
        return id;
    }

    public boolean checkConnection() {
        return checkConnection(context);
    }

    public static boolean checkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as no network and gives false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * AES-128/CBC/PKCS5 with the first 16 bytes of SHA-256(key) and a random IV; the result is the
     * Base64 (no line breaks) of IV followed by the cipher text, so it never holds "@".
     */
    public static String Encrypt(String plain, String key) {
        try {
            // A fresh 16-byte IV for each call means the same plain text gives different output
            // each time; Decrypt reads the IV back from the first 16 bytes.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
            byte[] enc = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // Layout is IV (16 bytes) then cipher text, which PKCS5 pads to a multiple of 16. For
            // example, a 20-byte plain text gives 32 cipher bytes, 48 in total, and 64 Base64
            // characters.
            byte[] out = new byte[iv.length + enc.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(enc, 0, out, iv.length, enc.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto exceptions are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String Decrypt(String cipherText, String key) {
        try {
            // Expects exactly the layout Encrypt produces. Bad Base64 or input shorter than 16
            // bytes raises IllegalArgumentException, which is not caught here. A wrong key usually
            // shows up as a padding error and leaves as IllegalStateException.
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(in, 0, 16));
            // The offset of 16 skips the IV, so only the cipher text is decrypted.
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec secretKey(String key) throws GeneralSecurityException {
        // SHA-256 gives 32 bytes whatever the key's length, and keeping the first 16 selects
        // AES-128. A null key throws NullPointerException.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }

    /**
     * Base64 of the MD5 digest, with the trailing line break of Base64.DEFAULT.
     */
    public static String md5(String s) {
        try {
            // The MD5 digest is 16 bytes, which encodes to 24 Base64 characters plus the newline,
            // 25 in all; a caller comparing against a string without the newline will not match.
            return Base64.encodeToString(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shared base for the information dialogs. Because cancelable is false, neither Back nor a tap
     * outside dismisses them, so the user must press a button.
     */
    private static AlertDialog.Builder information(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.information))
                .setMessage(message)
                .setCancelable(false)
                .setIcon(R.mipmap.information);
    }

    public static void showAlert(String message, Context context) {
        // A null listener makes OK just dismiss the dialog.
        information(context, message).setPositiveButton(context.getString(R.string.ok), null).show();
    }

    public static void showAlertExit(String message, final Activity activity) {
        information(activity, message).setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Closes the screen only after the user has read the message.
                activity.finish();
            }
        }).show();
    }

    /**
     * OK opens the store listing of this app (the web page where no store app is installed) and
     * closes the screen.
     */
    public static void showAlertOpenPlay(String message, final Activity activity) {
        information(activity, message).setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String id = activity.getPackageName();
                try {
                    // The market scheme is handled by an installed store app; when none is
                    // installed, startActivity throws ActivityNotFoundException and the https page
                    // is opened instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
                }
                activity.finish();
            }
        }).show();
    }

    public void getAlertDialogSingleButton(String message) {
        showAlert(message, context);
    }

    /**
     * OK shows the given fragment; a null fragment only closes the dialog.
     */
    public void getAlertDialogFragmentCall(String message, final Fragment fragment, final FragmentManager fragmentManager) {
        information(context, message).setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // fragmentCall ignores a null fragment, which is how a null argument here only
                // dismisses.
                fragmentCall(fragment, fragmentManager);
            }
        }).show();
    }

    public void startLoginActivityAlert(String message, final Activity activity, final Intent intent) {
        information(activity, message).setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The new screen is started before finish, so it launches from an activity that is
                // still alive.
                activity.startActivity(intent);
                activity.finish();
            }
        }).show();
    }

    /**
     * The location-off prompt; its positive button opens the location settings.
     */
    public void showAlert(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Location")
                .setMessage("Location is turned off. Please turn it on to continue.")
                .setCancelable(false)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Nothing here checks isLocationEnabled again when the user comes back
                        // from settings.
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), null)
                .setIcon(R.mipmap.information)
                .show();
    }

    /**
     * Same as CalteVikActivity.displayFragment: replaces the container and records the change on
     * the back stack; a null fragment does nothing.
     */
    public void fragmentCall(Fragment fragment, FragmentManager fragmentManager) {
        if (fragment != null) {
            // With addToBackStack, Back restores the previous fragment. A commit made after the
            // activity has saved its state throws IllegalStateException.
            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
        }
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is on.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The first Geocoder match of the address, or null when there is none.
     */
    public LatLng getLocationFromAddress(Context context, String address) {
        try {
            List<Address> list;
            if (Build.VERSION.SDK_INT >= 33) {
                // the blocking form is deprecated from 33 on; wait for the listener's answer instead
                final List<List<Address>> answer = new ArrayList<>();
                final CountDownLatch done = new CountDownLatch(1);
                new Geocoder(context).getFromLocationName(address, 1, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        answer.add(addresses);
                        done.countDown();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        done.countDown();
                    }
                });
                // Blocks the calling thread for up to 10 seconds. If onError fires or neither
                // callback arrives in time, answer stays empty and the method returns null.
                done.await(10, TimeUnit.SECONDS);
                list = answer.isEmpty() ? null : answer.get(0);
            } else {
                // The blocking form can throw IOException when the geocoding service is
                // unavailable; the catch below turns that into a null result.
                list = new Geocoder(context).getFromLocationName(address, 1);
            }
            if (list != null && !list.isEmpty()) {
                // Only the first match is used, since maxResults is 1.
                return new LatLng(list.get(0).getLatitude(), list.get(0).getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Great-circle distance in km.
     */
    public double distance(double lat1, double lon1, double lat2, double lon2) {
        // Haversine formula. For example, from (0,0) to (0,1): dLon is 0.017453 rad, a is
        // sin²(0.008727) ≈ 7.615e-5, and the central angle is ≈ 0.017453, so the distance is
        // 0.017453 × 6371 ≈ 111.2 km.
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // 6371 is the Earth's mean radius in km, which sets the unit of the result.
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Asks for the location permissions (request code 1) when they are not held.
     */
    public void checkPermission(Activity activity) {
        // A request is made when either permission is missing, and it always asks for both.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in the activity's onRequestPermissionsResult with request code 1.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /**
     * True when storage may be read; otherwise asks for it with request code 123 and returns false.
     */
    public static boolean checkPermissions(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The cast means the context must be an Activity, or a ClassCastException is thrown.
            // The caller learns the outcome only later, through the permission callback for code
            // 123.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
            return false;
        }
        return true;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // hideSoftInputFromWindow needs a view; when nothing has focus, a throwaway View stands in
        // so the call does not fail on null.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Touching anything in the tree but a text field hides the keyboard.
     */
    public void setupUI(View view, final Activity activity) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(activity);
                    // Returning false leaves the touch unconsumed, so the view's own click and
                    // scroll handling still runs.
                    return false;
                }
            });
        }
        // Recursion covers nested layouts; a ViewGroup gets the listener itself as well as passing
        // it to its children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Only views present at the time of the call are covered; views added later get no
                // listener.
                setupUI(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }

    /**
     * Scales the bitmap so that its longer side is maxSize, keeping the aspect ratio.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        // For 4000×3000 with maxSize 1024, ratio is 1.333, giving 1024×768. For 3000×4000 it gives
        // 768×1024. A square image takes the else branch. Smaller images are enlarged, since no
        // size check is made.
        float ratio = (float) width / (float) height;
        if (ratio > 1) {
            width = maxSize;
            // Math.max keeps each side at least 1 pixel, because createScaledBitmap rejects a zero
            // size.
            height = Math.max(1, (int) (width / ratio));
        } else {
            height = maxSize;
            width = Math.max(1, (int) (height * ratio));
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Writes the bitmap to a new temporary JPEG file.
     */
    public static File getFile(Bitmap bitmap) throws IOException {
        // Created in the default temporary directory; the caller owns the file and its deletion.
        File file = File.createTempFile("image", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality 100. The finally block closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }

    public void setCall(String number) {
        // ACTION_CALL dials without confirmation and needs the CALL_PHONE permission; without it,
        // startActivity throws SecurityException.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    /**
     * Downloads the image (on a worker thread, waiting for it) and returns it as Base64; an empty
     * string when the download fails.
     */
    public String convertUrlToBase64(final String url) {
        // A one-element array lets the worker write the result. It stays "" when the download
        // throws IOException.
        final String[] result = {""};
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                        // DEFAULT inserts a line break every 76 characters and one at the end.
                        result[0] = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // The worker exists because network access on the main thread throws
        // NetworkOnMainThreadException; the join below still makes the caller wait until the
        // download ends.
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag. The worker may not have finished yet, so the returned
            // value can still be "".
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    /**
     * Server dates start with "MM/dd/yyyy"; shown as "dd-MM-yyyy".
     */
    public static String changeDate(String serverDate) throws ParseException {
        // Day and month swap places and the separator becomes "-". parse reads only the leading
        // date, so any time text after it is ignored. Text that does not begin with a date throws
        // ParseException, and the default lenient parsing rolls an out-of-range month into the
        // next year.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(serverDate));
    }

    public static boolean isEmailValid(String email) {
        // Null gives false instead of throwing.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean checkAtleastOneCapital(String s) {
        // matches must cover the whole string, hence .* on both sides. Only ASCII A–Z count, so an
        // accented capital does not.
        return s.matches(".*[A-Z].*");
    }

    public static boolean checkAtleastOneSmall(String s) {
        return s.matches(".*[a-z].*");
    }

    public static boolean checkatleastforonedigit(String s) {
        return s.matches(".*[0-9].*");
    }

    public static boolean checkforatleastonespecialcharacter(String s) {
        // Any character other than an ASCII letter, digit or whitespace counts, for example "_" or
        // "é".
        return s.matches(".*[^A-Za-z0-9\\s].*");
    }

    public static void openWebView(Context context) {
        // Opens the app's own WebView activity class, not android.webkit.WebView.
        Intent intent = new Intent(context, WebView.class);
        intent.putExtra("url", TERMS_URL);
        context.startActivity(intent);
    }

    /**
     * Keeps the FCM token under "FCM_TOKEN" (the current one from Firebase when none is given)
     * and, once a user is logged in, sends it to the server with the user's details.
     */
    public void updateToken(String fcmToken) {
        if (fcmToken == null) {
            // Firebase can return null before a token has been generated; in that case nothing is
            // stored or sent.
            fcmToken = FirebaseInstanceId.getInstance().getToken();
        }
        if (fcmToken == null) {
            return;
        }
        SharedPreferences pref = getSharedPref();
        // Stored even when no user is logged in, so the token is kept locally before any upload.
        pref.edit().putString("FCM_TOKEN", fcmToken).commit();
        // A missing "Login" value gives null, which never equals "login", so nothing is sent.
        if (!"login".equalsIgnoreCase(pref.getString("Login", null))) {
            return;
        }
        UpdateFCMToken updateFCMToken = new UpdateFCMToken();
        updateFCMToken.setNotificationToken(fcmToken);
        updateFCMToken.setDeviceId(getDeviceId());
        updateFCMToken.setTokenId(pref.getString("AccessToken", null));
        updateFCMToken.setLogin_Type(pref.getString("user_type", null));
        updateFCMToken.setCHCType(pref.getString("CHCType", null));
        // "MobileNo" is preferred, with "mobile" as the fallback key.
        updateFCMToken.setUserId_MobileNo(pref.getString("MobileNo", pref.getString("mobile", null)));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(updateFCMToken));
        // The call is asynchronous and the outcome is only logged; a failed upload is not retried
        // here.
        ApiUtils.getAPIService().fcmTokenUpdate(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("CommomBehav", "FCM token update: " + response.code());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("CommomBehav", "FCM token update failed: " + t.getMessage());
            }
        });
    }
}
