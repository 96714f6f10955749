/*
 * Stand-in for com.huawei.agconnect.remoteconfig.AGConnectConfig (Huawei AppGallery Connect Remote
 * Configuration, not served by Maven Central). applyDefault reads the app's
 * <remoteconfig><value key="...">...</value></remoteconfig> XML resource; fetch asks the
 * configuration server for the values its operator set, and every read answers an applied value,
 * else the default. The server is the backend replacement (stubs/backend/api_remoteconfig.py),
 * reached through the app.http.base setting the way the app maps its own hosts:
 * <app.http.base>/remoteconfig.agconnect/values, answering a JSON object of keys and values.
 * Without that setting there is no server to ask and the fetch brings no values. The fetch runs
 * off the main thread and its listeners are called on the main thread.
 */
package com.huawei.agconnect.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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
        String base = System.getProperty("app.http.base");
        if (base == null || base.trim().isEmpty()) {
            // No configuration server to ask: the fetch brings no remote values.
            return Tasks.fromResult(new ConfigValues(new HashMap<>()));
        }
        FetchTask task = new FetchTask();
        String url = base.trim().replaceAll("/+$", "") + "/remoteconfig.agconnect/values";
        new Thread(() -> {
            try {
                task.complete(new ConfigValues(download(url)), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        }, TAG).start();
        return task;
    }

    private static Map<String, String> download(String url) throws IOException, org.json.JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    bytes.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(bytes.toString("UTF-8"));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    /** A fetch under way: its listeners are called on the main thread once it completes. */
    private static final class FetchTask extends Task<ConfigValues> {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<OnSuccessListener<ConfigValues>> successListeners = new ArrayList<>();
        private final List<OnFailureListener> failureListeners = new ArrayList<>();
        private boolean complete;
        private ConfigValues result;
        private Exception exception;

        synchronized void complete(ConfigValues result, Exception exception) {
            this.result = result;
            this.exception = exception;
            complete = true;
            for (OnSuccessListener<ConfigValues> listener : successListeners) {
                notifySuccess(listener);
            }
            for (OnFailureListener listener : failureListeners) {
                notifyFailure(listener);
            }
        }

        private void notifySuccess(OnSuccessListener<ConfigValues> listener) {
            if (exception == null) {
                ConfigValues values = result;
                main.post(() -> listener.onSuccess(values));
            }
        }

        private void notifyFailure(OnFailureListener listener) {
            if (exception != null) {
                Exception failure = exception;
                main.post(() -> listener.onFailure(failure));
            }
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public synchronized ConfigValues getResult() {
            return result;
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public synchronized Task<ConfigValues> addOnSuccessListener(OnSuccessListener<ConfigValues> listener) {
            if (complete) {
                notifySuccess(listener);
            } else {
                successListeners.add(listener);
            }
            return this;
        }

        @Override
        public synchronized Task<ConfigValues> addOnFailureListener(OnFailureListener listener) {
            if (complete) {
                notifyFailure(listener);
            } else {
                failureListeners.add(listener);
            }
            return this;
        }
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
