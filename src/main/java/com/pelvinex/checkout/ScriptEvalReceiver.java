package com.pelvinex.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/* Name:        ScriptEvalReceiver.java
 * Description: BroadcastReceiver registered by ReceiverRegistrar.resume. When
 *              its broadcast arrives, evaluates a decoded script in the
 *              client's WebView.
 * Input:       Local broadcast.
 * Initiator:   LocalBroadcaster.
 * Output:  Calls evaluateJavascript(script, null) on the client's WebView.
 */
final class ScriptEvalReceiver extends BroadcastReceiver {
    private ReceiverRegistrar owner;

    ScriptEvalReceiver(ReceiverRegistrar registrar) {
        this.owner = registrar;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        decodeXor("").intern();
        callCounter1 = (stateCounter1 + 15) % 128;
        owner.webClient.webView.evaluateJavascript(decodeXor("").intern(), null);
        callCounter1 = (stateCounter1 + 19) % 128;
    }

    /*
     * XOR decoder for the obfuscated string literals of this class; the first
     * char of the input is the per-string key. The counters only steer the
     * decoder's opaque branches.
     */
    private static long xorSeed;
    private static int stateCounter1;
    private static int callCounter1;
    static {
        xorSeed = 9155290995457090815L;
        callCounter1 = 0;
        stateCounter1 = 1;
    }
    private static String decodeXor(String data) {
        int counter = callCounter1 + 111;
        int next = counter % 128;
        stateCounter1 = next;
        if (counter % 2 == 0) {
            int trap = 38 / 0;
        }
        char[] chars = null;
        if (data != null) {
            next += 21;
            callCounter1 = next % 128;
            chars = data.toCharArray();
            if (next % 2 != 0) {
                int trap = 35 / 0;
            }
        }
        char prefix = chars[0];
        char[] out = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            out[i - 1] = (char) (chars[i] ^ (i * prefix) ^ xorSeed);
        }
        return new String(out);
    }
}
