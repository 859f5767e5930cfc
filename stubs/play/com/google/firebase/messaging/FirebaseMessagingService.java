// Stand-in for Firebase's FirebaseMessagingService, for this project: a plain Service whose onMessageReceived an app overrides; messages reach it by a direct call.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
