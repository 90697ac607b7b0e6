/*
 * Stand-in for the Pushy push SDK (me.pushy.sdk), which no registry here serves. It holds only what
 * PushNotificationRegister calls: register() issues this device's push token once, keeps it in the
 * app's private preferences and returns the same token afterwards. It reaches no push service, so no
 * notification arrives through it.
 */
package me.pushy.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public final class Pushy {
    private static final String PREFERENCES = "pushy_stand_in";
    private static final String TOKEN = "device_token";

    private Pushy() {
    }

    public static synchronized String register(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(TOKEN, token).apply();
        }
        return token;
    }
}
