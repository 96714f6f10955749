package com.pelvinex.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/* Name:        EvaluateScriptReceiver.java
 * Description: BroadcastReceiver registered by ReceiverRegistrar.start. When
 *              its broadcast arrives, evaluates a decoded script in the
 *              client's WebView.
 * Input:       Local broadcast.
 * Initiator:   LocalBroadcaster.
 * Output:  Calls evaluateJavascript(script, null) on the client's WebView.
 */
final class EvaluateScriptReceiver extends BroadcastReceiver {
    private ReceiverRegistrar owner;

    EvaluateScriptReceiver(ReceiverRegistrar registrar) {
        this.owner = registrar;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        decodeString((byte) 41, 58, "").intern();
        stateCounter = (callCounter + 125) % 128;
        owner.webClient.webView.evaluateJavascript(decodeString((byte) 41, 58, "").intern(), null);
        Logger2.trackView(LogEvent.SCRIPT_EVALUATED, Unit.DEFAULT, LogLevel.SUCCESS);
        stateCounter = (callCounter + 119) % 128;
    }

    /*
     * Pair-substitution decoder for the obfuscated string literals of this
     * class. The counters only steer the decoder's opaque branches.
     */
    private static char xorKey;
    private static int stateCounter;
    private static int callCounter;
    private static char[] alphabet;
    static {
        callCounter = 0;
        stateCounter = 1;
        xorKey = '\u0006';
        alphabet = new char[]{};
    }
    private static String decodeString(byte tag, int length, String data) {
        int counter = stateCounter + 35;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        char[] value = (data != null) ? data.toCharArray() : null;
        char[] table = alphabet;
        char key = xorKey;
        char[] buf = new char[length];
        if (length % 2 != 0) {
            callCounter = (stateCounter + 31) % 128;
            length--;
            buf[length] = (char) (value[length] - tag);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = value[i];
                char second = value[i + 1];
                if (first == second) {
                    callCounter = (stateCounter + 65) % 128;
                    buf[i] = (char) (first - tag);
                    buf[i + 1] = (char) (second - tag);
                } else {
                    int rowA = crypto.StringCipher.rowOf(first, key);
                    int idxA = crypto.StringCipher.colOf(first, key);
                    int rowB = crypto.StringCipher.rowOf(second, key);
                    int idxB = crypto.StringCipher.colOf(second, key);
                    if (idxA == idxB) {
                        int baseA = crypto.StringCipher.rowBase(rowA, key);
                        int baseB = crypto.StringCipher.rowBase(rowB, key);
                        int combA = crypto.StringCipher.combine(baseA, idxA, key);
                        int combB = crypto.StringCipher.combine(baseB, idxB, key);
                        buf[i] = table[combA];
                        buf[i + 1] = table[combB];
                    } else if (rowA == rowB) {
                        int baseA = crypto.StringCipher.rowBase(idxA, key);
                        int baseB = crypto.StringCipher.rowBase(idxB, key);
                        int combA = crypto.StringCipher.combine(rowA, baseA, key);
                        int combB = crypto.StringCipher.combine(rowB, baseB, key);
                        buf[i] = table[combA];
                        buf[i + 1] = table[combB];
                    } else {
                        int combA = crypto.StringCipher.combine(rowA, idxB, key);
                        int combB = crypto.StringCipher.combine(rowB, idxA, key);
                        buf[i] = table[combA];
                        buf[i + 1] = table[combB];
                    }
                }
            }
        }
        return new String(buf);
    }
}
