/*
 * Stand-in for com.huawei.hms.analytics.HiAnalyticsInstance (Huawei Analytics Kit, not served by
 * Maven Central). Events are not reported anywhere; each one is written to logcat.
 */
package com.huawei.hms.analytics;

import android.os.Bundle;
import android.util.Log;

public final class HiAnalyticsInstance {

    private static final String TAG = "HiAnalytics";

    HiAnalyticsInstance() {
    }

    public void onEvent(String eventId, Bundle params) {
        Log.d(TAG, eventId + (params == null ? "" : " " + params));
    }
}
