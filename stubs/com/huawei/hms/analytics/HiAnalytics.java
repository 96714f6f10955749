/*
 * Stand-in for com.huawei.hms.analytics.HiAnalytics (Huawei Analytics Kit, not served by Maven
 * Central): hands out the single analytics instance.
 */
package com.huawei.hms.analytics;

import android.content.Context;

public final class HiAnalytics {

    private static final HiAnalyticsInstance INSTANCE = new HiAnalyticsInstance();

    private HiAnalytics() {
    }

    public static HiAnalyticsInstance getInstance(Context context) {
        return INSTANCE;
    }
}
