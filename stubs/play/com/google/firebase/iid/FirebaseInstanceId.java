// Stand-in for Firebase's FirebaseInstanceId, for this project: the messaging token of this install, a random id kept in the stand-in's own preferences file.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
    }

    /** The first call issues the token and, as Firebase does, tells the app's FirebaseInstanceIdService. */
    public String getToken() {
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            // Unlike Firebase, whose token may be null at first, a token exists at once.
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).commit();
            context.startService(new Intent(FirebaseInstanceIdService.ACTION_TOKEN_REFRESH).setPackage(context.getPackageName()));
        }
        return token;
    }
}
