/*
 * Stand-in for com.huawei.agconnect.crash.AGConnectCrash (Huawei AppGallery Connect Crash, not
 * served by Maven Central). Nothing is uploaded: custom keys, the user id and log lines are kept
 * in memory and written to logcat together with each recorded exception.
 */
package com.huawei.agconnect.crash;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AGConnectCrash {

    private static final String TAG = "AGConnectCrash";
    private static final int MAX_LOG_LINES = 64;
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final Deque<String> logLines = new ArrayDeque<>();
    private String userId = "";

    private AGConnectCrash() {
    }

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized void log(String message) {
        if (logLines.size() == MAX_LOG_LINES) {
            logLines.removeFirst();
        }
        logLines.addLast(message);
    }

    public synchronized void recordException(Throwable throwable) {
        StringBuilder report = new StringBuilder("Non-fatal exception, user=").append(userId);
        for (Map.Entry<String, String> entry : customKeys.entrySet()) {
            report.append('\n').append(entry.getKey()).append('=').append(entry.getValue());
        }
        for (String line : logLines) {
            report.append('\n').append(line);
        }
        Log.w(TAG, report.toString(), throwable);
    }
}
