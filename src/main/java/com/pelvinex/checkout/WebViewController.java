/*
 * Drives a checkout WebView page through CheckoutWebClient and answers two kinds of bridge message
 * with handlers that parse the payload's JSON extra. Each handler pulls optional fields under
 * decoded key names, posts a Runnable to the activity's UI thread, records an analytics event and
 * reports success to the bridge with a null result. The UI-thread tasks forward the parsed values
 * to the controller's listener only when it is a SessionCallback; the JSON handler also lets a
 * non-empty remote configuration value replace the page-supplied text. Readiness starts false and
 * becomes true only after markReady.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import crypto.ArrayCipher;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class WebViewController extends CheckoutWebClient {

    /**
     * Reported through isReady; stays false until markReady is called and is never reset here, not
     * even by reset().
     */
    private boolean ready = false;

    WebViewController(WebView view, CheckoutSessionBase session, SessionCallback callback) {

        super(view, session, callback);
        // A new controller starts in the IDLE load state.
        this.setLoadState(TaskQueue.LoadState.IDLE);
    }

    final void markReady() {
        this.ready = true;
    }

    @Override
    protected final boolean isReady() {
        return this.ready;
    }

    @Override
    final void reset() {
        super.reset();
    }

    @Override
    protected final CheckoutBridge.MessageHandler createSummaryHandler() {
        // The summary message goes to a handler that extracts a boolean flag.
        return new FlagResultHandler(this);
    }

    @Override
    protected final CheckoutBridge.MessageHandler createCheckoutHandler() {
        // The checkout message goes to a handler that extracts a channel and text.
        return new JsonResultHandler(this);
    }

    /**
     * Parses a flag and an optional text from the message and delivers the flag to the session
     * callback on the UI thread.
     */
    static final class FlagResultHandler implements CheckoutBridge.MessageHandler {
        private static long keyLong = 8961195982185110211L;
        private static int keyInt;
        private static char keyChar;
        private static int position;
        private static int counter = 1;
        /**
         * The controller whose activity and listener the task uses.
         */
        final WebViewController controller;


        FlagResultHandler(WebViewController controller) {
            this.controller = controller;
        }

        @Override
        public final void handle(CheckoutPayload payload, CheckoutBridge.ResultCallback callback) {
            try {
                counter = (position + 77) % 128;
                // The extra is cast straight to JSONObject, so any other payload type fails here
                // and is rethrown by sneakyThrow.
                JSONObject object = (JSONObject) (payload.getExtra());
                boolean flag;
                if (object.has((decode(-66867821, '\0', "", "", "")).intern())) {
                    int n = (counter + 75) % 128;
                    position = n;
                    if (n % 2 != 0) {
                        object.getBoolean((decode(-66867821, '\0', "", "", "")).intern());
                        throw null;
                    }
                    flag = object.getBoolean((decode(-66867821, '\0', "", "", "")).intern());
                } else {
                    // A missing flag key means false.
                    flag = false;
                }
                if (object.has((decode(0, '\ucf9c', "", "", "")).intern())) {
                    counter = (position + 85) % 128;
                    object.getString((decode(0, '\ucf9c', "", "", "")).intern());
                }
                String text;
                if (object.has((decode(0, '\0', "", "", "")).intern())) {
                    int n = (counter + 107) % 128;
                    position = n;
                    text = n % 2 != 0
                            ? object.getString((decode(1, '\0', "", "", "")).intern())
                            : object.getString((decode(0, '\0', "", "", "")).intern());
                } else {
                    // A missing text key leaves text null.
                    text = null;
                }
                Activity activity = controller.getActivity();
                // Listener callbacks must run on the UI thread, so the parsed values travel in a
                // Runnable instead of being delivered from the bridge thread.
                activity.runOnUiThread(new FlagResultTask(this, text, flag));
                CheckoutTracker.trackView(TrackEvent.FLAG, EventCategory.UI, EventOutcome.SUCCESS);
                // Success is reported as soon as the task is queued, before it runs.
                callback.onSuccess(null);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @SuppressWarnings("all")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
        {
            throw (T)t;
        }

        static final class FlagResultTask implements Runnable {

            private FlagResultHandler owner;
            private String text;
            private boolean flag;

            FlagResultTask(FlagResultHandler owner, String text, boolean flag) {
                this.owner = owner;
                this.text = text;
                this.flag = flag;
            }

            @Override
            public final void run() {
                TextUtils.isEmpty(RemoteConfig.getValue(this.text));

                CheckoutListener listener = owner.controller.getListener();
                // Listeners of other types receive nothing.
                if (listener instanceof SessionCallback) {
                    ((SessionCallback) listener).onStatusChanged(this.flag);
                }
            }
        }

        // Decodes a string by xoring it with a rolling cipher state.
        private static String decode(int stepShift, char seed, String data, String steps, String state) {
            // A null state, steps or data string leaves its array null, so the clone or length
            // read below fails at once.
            char[] stateChars = null;
            if (state != null) {
                stateChars = state.toCharArray();
                position = (counter + 15) % 128;
            }
            char[] stepChars = steps != null ? steps.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            // Working copies are mixed so the parsed arrays stay untouched while ArrayCipher
            // advances the state per index.
            char[] mixState = stateChars.clone();
            char[] mixSteps = stepChars.clone();
            // seed alters only the first state char and stepShift only the third step char, so one
            // source can give distinct results for distinct arguments.
            mixState[0] = (char) ((mixState[0]) ^ seed);
            mixSteps[2] = (char) (mixSteps[2] + stepShift);
            int length = dataChars.length;
            char[] output = new char[length];
            for (int i = 0; i < length; i++) {
                ArrayCipher.mix(mixState, mixSteps, i);
                // Each output char combines the data char with one of the four state chars, chosen
                // cyclically as (i + 3) % 4, and the static key fields, then is narrowed to a
                // char.
                output[i] = (char) (dataChars[i] ^ mixState[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
            }
            String result = new String(output);
            counter = (position + 9) % 128;
            return result;
        }
    }

    /**
     * Parses a channel, a fallback text and a config key from the message and delivers the chosen
     * text to the session callback on the UI thread.
     */
    static final class JsonResultHandler implements CheckoutBridge.MessageHandler {
        private static int position;
        private static int counter = 1;
        private static char[] charTable = {};
        private static boolean reverseMode = true;
        private static int decodeOffset = 247;
        private static boolean useTableDecode = true;
        final WebViewController controller;
        JsonResultHandler(WebViewController controller) {
            this.controller = controller;
        }

        @Override
        public final void handle(CheckoutPayload payload, CheckoutBridge.ResultCallback callback) throws UnsupportedEncodingException, JSONException {
            JSONObject object = (JSONObject) payload.getExtra();
            // type stays null when its key is absent, the same as channel and fallback.
            String type = null;
            String channel;
            if (object.has((decode(null, null, 127, "")).intern())) {
                int n = (counter + 105) % 128;
                position = n;
                if (n % 2 != 0) {
                    channel = object.getString((decode(null, null, 82, "")).intern());
                } else {
                    channel = object.getString((decode(null, null, 127, "")).intern());
                }
            } else {
                counter = (position + 11) % 128;
                channel = null;
            }
            String fallback;
            if (!object.has((decode(null, null, 127, "")).intern())) {
                fallback = null;
            } else {
                counter = (position + 93) % 128;
                fallback = object.getString((decode(null, null, 127, "")).intern());
            }
            if (object.has((decode(null, null, 127, "")).intern())) {
                type = object.getString((decode(null, null, 127, "")).intern());
            } else {
                position = (counter + 43) % 128;
            }
            Activity activity = controller.getActivity();
            // The three values are handed to the UI thread in this order; PostResultTask picks the
            // text there.
            activity.runOnUiThread(new PostResultTask(this, fallback, type, channel));
            // The analytics event carries a description of the channel, which may be null.
            Analytics.record(TrackEvent.RESULT, Analytics.describe(channel));
            callback.onSuccess(null);
        }

        // Rebuilds a string from the lookup table, reading the chosen source backwards.
        private static String decode(int[] offsets, String key, int shift, String input) {
            try {
                int n = (position + 39) % 128;
                counter = n;
                if (n % 2 == 0) {
                    throw null;
                }
                byte[] data = input != null ? input.getBytes("") : null;
                char[] keyChars = key != null ? key.toCharArray() : null;
                char[] table = charTable;
                int offset = decodeOffset;
                boolean tableDecode = useTableDecode;
                int i = 0;
                // Same three-way choice as NetworkStateTracker.decodeString, but with this class's
                // own table and offset, and shift applied to each source element.
                if (tableDecode) {
                    int length = data.length;
                    char[] output = new char[length];
                    while (i < length) {
                        output[i] = (char) (table[data[length - 1 - i] + shift] - offset);
                        i++;
                    }
                    return new String(output);
                }
                if (reverseMode) {
                    position = (counter + 63) % 128;
                    int length = keyChars.length;
                    char[] output = new char[length];
                    while (i < length) {
                        output[i] = (char) (table[keyChars[length - 1 - i] - shift] - offset);
                        i++;
                    }
                    return new String(output);
                }
                int length = offsets.length;
                char[] output = new char[length];
                while (i < length) {
                    position = (counter + 103) % 128;
                    output[i] = (char) (table[offsets[length - 1 - i] - shift] - offset);
                    i++;
                }
                return new String(output);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @SuppressWarnings("all")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
        {
            throw (T)t;
        }

        static final class PostResultTask implements Runnable {
            private String type;
            private JsonResultHandler owner;
            private String fallback;
            private String channel;

            PostResultTask(JsonResultHandler owner, String fallback, String type, String channel) {
                this.owner = owner;
                this.fallback = fallback;
                this.type = type;
                this.channel = channel;
            }

            @Override
            public final void run() {
                // Example: fallback "A" with a config value of "" or null gives "A"; a config
                // value of "B" gives "B".
                String value = this.fallback;
                String configured = RemoteConfig.getValue(this.type);
                if (!TextUtils.isEmpty(configured)) {
                    value = configured;
                }

                CheckoutListener listener = owner.controller.getListener();
                if (listener instanceof SessionCallback) {
                    ((SessionCallback) listener).onMessageReceived(this.channel, value);
                }

            }
        }
    }
}
