package com.pelvinex.checkout;

import org.json.JSONException;
import org.json.JSONObject;

/* Name:        PostResultTask.java
 * Description: Reads the session token from a CheckoutPayload, stores a
 *              CheckoutResult on BaseWebClient, starts the client's pending
 *              thread and notifies the caller callback of success (or of
 *              failure if the client is already closed).
 * Input:       payload — the bridged payload, json — its extra data,
 *                 callback — caller-supplied ResultCallback.
 * Initiator:   CheckoutResultHandler.handle (via UI-thread post)
 * Output:  callback.onSuccess(null) on success; callback.onFailure when the
 *                  client is closed.
 */
final class PostResultTask implements Runnable {
    private CheckoutResultHandler outer;
    private CheckoutPayload payload;
    private JSONObject json;
    private CheckoutBridge.ResultCallback callback;

    PostResultTask(CheckoutResultHandler outerHandler, CheckoutPayload payload, JSONObject json, CheckoutBridge.ResultCallback callback) {
        this.outer = outerHandler;
        this.payload = payload;
        this.json = json;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A closed client cannot take the result: report the failure instead.
        if (outer.webClient.loadState == BaseWebClient.LoadState.CLOSED || outer.webClient.loadState == BaseWebClient.LoadState.CLOSING) {
            Logger2.trackView(LogEvent.CHECKOUT_RESULT, Unit.DEFAULT, LogLevel.FAILURE);
            callback.onFailure(decodeString((byte) 7, 18, "").intern());
            return;
        }

        String url = outer.webClient.getPageUrl();
        String token = outer.webClient.token;

        // Prefer the token carried by the payload; keep the client's token if
        // reading it fails.
        try {
            token = payload.getStringValue(decodeString((byte) 59, 19, "").intern());
        } catch (Exception ignored) {
        }

        boolean hostedFlow = false;
        try {
            if (json.has(decodeString((byte) 68, 23, "").intern())
                    && json.getBoolean(decodeString((byte) 68, 23, "").intern())) {
                stateCounter = (callCounter + 93) % 128;
                hostedFlow = true;
            }
            stateCounter = (callCounter + 73) % 128;
        } catch (JSONException ignored) {
        }

        // The custom-agent state takes the client's own user agent, every
        // other state reads it from the live WebView.
        String ua;
        if (outer.webClient.loadState == BaseWebClient.LoadState.CUSTOM_AGENT) {
            ua = outer.webClient.getCustomUserAgent();
            callCounter = (stateCounter + 17) % 128;
        } else {
            ua = outer.webClient.getWebView().getSettings().getUserAgentString();
        }

        outer.webClient.result = new CheckoutResult(url, token, ua, hostedFlow);

        // Start the client's pending thread, if any.
        Thread thread = outer.webClient.thread;
        if (thread != null) {
            int counter = callCounter + 65;
            stateCounter = counter % 128;
            thread.start();
            if (counter % 2 == 0) {
                throw null;
            }
        }

        Logger2.trackView(LogEvent.CHECKOUT_RESULT, Unit.DEFAULT, LogLevel.SUCCESS);
        callback.onSuccess(null);
    }

    /*
     * Pair-substitution decoder for the obfuscated string literals of this
     * class. The counters only steer the decoder's opaque branches.
     */
    private static char xorKey;
    private static int callCounter;
    private static int stateCounter;
    private static char[] alphabet;
    static {
        callCounter = 0;
        stateCounter = 1;
        xorKey = '\u0005';
        alphabet = new char[]{};
    }
    private static String decodeString(byte tag, int length, String data) {
        int counter = stateCounter + 123;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        char[] value = (data != null) ? data.toCharArray() : null;
        char[] table = alphabet;
        char key = xorKey;
        char[] buf = new char[length];
        if (length % 2 != 0) {
            length--;
            buf[length] = (char) (value[length] - tag);
        }
        if (length > 1) {
            stateCounter = (callCounter + 61) % 128;
            for (int i = 0; i < length; i += 2) {
                int step = callCounter + 33;
                stateCounter = step % 128;
                char first = value[i];
                char second;
                if (step % 2 == 0) {
                    second = value[i - 1];
                } else {
                    second = value[i + 1];
                }
                if (first == second) {
                    buf[i] = (char) (first - tag);
                    buf[i + 1] = (char) (second - tag);
                    continue;
                }
                int rowA = crypto.StringCipher.rowOf(first, key);
                int colA = crypto.StringCipher.colOf(first, key);
                int rowB = crypto.StringCipher.rowOf(second, key);
                int colB = crypto.StringCipher.colOf(second, key);
                if (colA == colB) {
                    callCounter = (stateCounter + 117) % 128;
                    int baseA = crypto.StringCipher.rowBase(rowA, key);
                    int baseB = crypto.StringCipher.rowBase(rowB, key);
                    int combA = crypto.StringCipher.combine(baseA, colA, key);
                    int combB = crypto.StringCipher.combine(baseB, colB, key);
                    buf[i] = table[combA];
                    buf[i + 1] = table[combB];
                } else if (rowA == rowB) {
                    int baseA = crypto.StringCipher.rowBase(colA, key);
                    int baseB = crypto.StringCipher.rowBase(colB, key);
                    int combA = crypto.StringCipher.combine(rowA, baseA, key);
                    int combB = crypto.StringCipher.combine(rowB, baseB, key);
                    buf[i] = table[combA];
                    buf[i + 1] = table[combB];
                } else {
                    int combA = crypto.StringCipher.combine(rowA, colB, key);
                    int combB = crypto.StringCipher.combine(rowB, colA, key);
                    buf[i] = table[combA];
                    buf[i + 1] = table[combB];
                }
            }
        }
        return new String(buf);
    }
}
