/*
 * Receives each new Firebase Cloud Messaging registration token and passes it to
 * CommomBehav.updateToken; the log line records only that a refresh happened, never the token
 * itself.
 */
package utils;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "MyFirebaseInstanceIDService";
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String recent_token = FirebaseInstanceId.getInstance().getToken();
        sendRegistrationToServer(recent_token);
    }
    private void sendRegistrationToServer(String token) {
        Log.e(TAG, "FCM Token refreshed");
        new CommomBehav(getApplicationContext()).updateToken(token);
    }
}
