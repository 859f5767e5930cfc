/*
 * Turns each part of an incoming SMS into a digits-only string and passes it to the listener set
 * through bindListener.
 */
package app.caltevik.com.caltevik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import interfaces.SmsListener;

public class SmsReceiver extends BroadcastReceiver {
    /** Listener registered for events */
    private static SmsListener mListener;
    String otpStr;
    String xyz;
    Boolean b;
    public SmsReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try
        {
            Bundle data = intent.getExtras();
            // Each entry is one message part. A long SMS arrives as several parts, and the
            // listener is called once per part.
            Object[] pdus = (Object[]) data.get("pdus");

            for (int i = 0; i < pdus.length; i++)
            {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);
                smsMessage.getDisplayOriginatingAddress();
                // keep only the digits of the message as the OTP
                otpStr = smsMessage.getMessageBody().replaceAll("[^0-9]","");
                // mListener is static and shared by every receiver instance. If bindListener has
                // not been called yet, this throws and the catch below only logs it. Example:
                // "Your code is 4821, valid 10 min" gives "482110".
                mListener.messageReceived(otpStr);
            }
        }
        catch(Exception e)
        {
            Log.d("TAG", " " + e);
        }
    }

    public static void bindListener(SmsListener listener)
    {
        mListener = listener;
    }
}
