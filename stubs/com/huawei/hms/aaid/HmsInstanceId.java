/*
 * Stand-in for com.huawei.hms.aaid.HmsInstanceId (Huawei Push Kit / AAID, not served by Maven
 * Central). getId keeps a random anonymous application id in the app's private preferences, as
 * the SDK does. getToken issues a push token for the app and the scope once and keeps it the same
 * way, as HMS Core does on a phone; nothing is pushed to it (a push message reaches the app as a
 * notification tap: the start command's open step).
 */
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class HmsInstanceId {

    private static final String PREFERENCES = "hms_aaid";
    private static final String KEY_AAID = "aaid";
    private static final String KEY_TOKEN = "token:";

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getId() {
        return stored(KEY_AAID);
    }

    public String getToken(String appId, String scope) {
        return stored(KEY_TOKEN + appId + ":" + scope);
    }

    private String stored(String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        synchronized (HmsInstanceId.class) {
            String value = preferences.getString(key, null);
            if (value == null) {
                value = UUID.randomUUID().toString();
                preferences.edit().putString(key, value).apply();
            }
            return value;
        }
    }
}
