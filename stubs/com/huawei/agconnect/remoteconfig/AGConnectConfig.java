/*
 * Stand-in for com.huawei.agconnect.remoteconfig.AGConnectConfig (Huawei AppGallery Connect Remote
 * Configuration, not served by Maven Central). There is no configuration server: fetch completes
 * with no remote values, so every read answers the defaults the app applied (applyDefault reads
 * the app's <remoteconfig><value key="...">...</value></remoteconfig> XML resource).
 */
package com.huawei.agconnect.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public final class AGConnectConfig {

    private static final String TAG = "AGConnectConfig";
    private static final AGConnectConfig INSTANCE = new AGConnectConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> applied = new HashMap<>();

    private AGConnectConfig() {
    }

    public static AGConnectConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void applyDefault(int resId) {
        Application application = currentApplication();
        if (application == null) {
            Log.w(TAG, "No application context, defaults not applied");
            return;
        }
        try (XmlResourceParser parser = application.getResources().getXml(resId)) {
            String key = null;
            StringBuilder text = new StringBuilder();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                    key = parser.getAttributeValue(null, "key");
                    text.setLength(0);
                } else if (event == XmlPullParser.TEXT && key != null) {
                    text.append(parser.getText());
                } else if (event == XmlPullParser.END_TAG && "value".equals(parser.getName()) && key != null) {
                    defaults.put(key, text.toString().trim());
                    key = null;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "Cannot read default values", e);
        }
    }

    public Task<ConfigValues> fetch(long intervalSeconds) {
        // No configuration server to ask: the fetch brings no remote values.
        return Tasks.fromResult(new ConfigValues(new HashMap<>()));
    }

    public synchronized void apply(ConfigValues values) {
        if (values != null) {
            applied.putAll(values.asMap());
        }
    }

    public synchronized String getValueAsString(String key) {
        String value = applied.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public Boolean getValueAsBoolean(String key) {
        String value = getValueAsString(key);
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
