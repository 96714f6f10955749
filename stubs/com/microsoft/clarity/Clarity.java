/*
 * Stand-in for com.microsoft.clarity.Clarity (Microsoft Clarity session-replay SDK, not served by
 * Maven Central). Records nothing and sends nothing: initialize only keeps the configuration and
 * reports whether it was accepted.
 */
package com.microsoft.clarity;

import android.content.Context;
import android.util.Log;

public final class Clarity {

    private static final String TAG = "Clarity";
    private static volatile ClarityConfig config;

    private Clarity() {
    }

    public static boolean initialize(Context context, ClarityConfig clarityConfig) {
        if (context == null || clarityConfig == null || clarityConfig.getProjectId() == null
            || clarityConfig.getProjectId().isEmpty()) {
            return false;
        }
        config = clarityConfig;
        Log.i(TAG, "Session recording is not available in this build (project " + clarityConfig.getProjectId() + ")");
        return true;
    }
}
