/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification that opens
 * SplashScreen, but only while the saved preferences mark the user as logged in. A data message
 * shows its message field and a notification message shows its body; a message carrying both posts
 * twice, and because both use id 0 the second replaces the first. On Android O and newer the
 * notification goes out on a high-importance channel that is created on each call. Older versions
 * use a high-priority NotificationCompat notification instead.
 */
package utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import app.caltevik.com.caltevik.R;
import app.caltevik.com.caltevik.activity.SplashScreen;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService{
    private static final String TAG = "MyFirebaseMsgService";
    private NotificationManager mNotificationManager;
    private android.support.v4.app.NotificationCompat.Builder mBuilder;
    /**
     * The same channel id is used for creating the channel and for tagging the notification, so
     * repeated calls refer to one channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10002";
    private Context mContext;
    /**
     * Logged in means the Login preference equals login, ignoring case; a missing key gives false.
     */
    private boolean isUserLogin(){
        SharedPreferences preferences = new CommomBehav(getApplicationContext()).getSharedPref();
        preferences.edit();
        if(preferences.getString("Login",null)!=null && preferences.getString("Login","").equalsIgnoreCase("login")){
            return true;
        }else {
            return false;
        }
    }
    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        if(isUserLogin()) {

            // If the data map has no message key, get returns null and the notification shows no
            // text.
            if (remoteMessage.getData().size() > 0) {
                Log.d(TAG, "Message data payload: " + remoteMessage.getData());
                sendNotification(remoteMessage.getData().get("message"));
            }
            if (remoteMessage.getNotification() != null) {
                Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
                sendNotification(remoteMessage.getNotification().getBody());
            }
        }
    }

    private void sendNotification(String messageBody) {
        NotificationManager notificationManager =(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(this, SplashScreen.class);
        // NEW_TASK lets the activity be started from this service context, which has no task of
        // its own.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, updated in place for
        // every notification.
        PendingIntent contentIntent= PendingIntent.getActivity(this,0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            mBuilder=new NotificationCompat.Builder(this);
            mBuilder.setSmallIcon(R.mipmap.launcher_icon);
            // setAutoCancel(false) keeps this notification after it is tapped, unlike the pre-O
            // branch.
            mBuilder.setContentTitle((CharSequence) getString(R.string.app_name)).setContentText(messageBody).setColor(32768).setAutoCancel(false).setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody)).setContentIntent(contentIntent);

            // The system applies importance, lights and vibration only when the channel id is
            // first created; later calls with the same id leave those settings as they were.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            // Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(android.graphics.Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
            // recoverBuilder turns the compat notification into a platform builder so that
            // setChannelId can be applied, since the compat builder here was created without a
            // channel id.
            notificationManager.notify(0, android.app.Notification.Builder.recoverBuilder(this, mBuilder.build()).setChannelId(NOTIFICATION_CHANNEL_ID).build());
        }else{
            // Before O a separate intent with CLEAR_TOP is used, which closes activities above an
            // existing SplashScreen in the task.
            Intent intent = new Intent(this, SplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setSmallIcon(R.mipmap.launcher_icon);
            // This version is dismissed when tapped and plays the default notification ringtone.
            builder.setContentTitle(getString(R.string.app_name)).setContentText(messageBody).setAutoCancel(true).setSound(defaultSoundUri)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody)).setContentIntent(pendingIntent).setPriority(NotificationCompat.PRIORITY_HIGH);
            // A fixed id means only one notification from this service is shown at a time.
            int notificationId = 0;

            manager.notify(notificationId, builder.build());

        }
    }
}
