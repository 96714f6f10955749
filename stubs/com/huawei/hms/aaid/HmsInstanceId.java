/*
 * Stand-in for com.huawei.hms.aaid.HmsInstanceId (Huawei Push Kit / AAID, not served by Maven
 * Central). getId keeps a random anonymous application id in the app's private preferences, as
 * the SDK does. getToken answers an empty token, like a device without HMS Core where no push
 * token is delivered.
 */
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class HmsInstanceId {

    private static final String PREFERENCES = "hms_aaid";
    private static final String KEY_AAID = "aaid";

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getId() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        synchronized (HmsInstanceId.class) {
            String id = preferences.getString(KEY_AAID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                preferences.edit().putString(KEY_AAID, id).apply();
            }
            return id;
        }
    }

    public String getToken(String appId, String scope) {
        // No HMS Core on this device to issue a push token.
        return "";
    }
}
