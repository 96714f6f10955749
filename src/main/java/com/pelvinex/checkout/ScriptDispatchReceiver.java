package com.pelvinex.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/* Name:        ScriptDispatchReceiver.java
 * Description: BroadcastReceiver registered by ReceiverRegistrar.resume. When
 *              its broadcast arrives, evaluates a decoded script in the
 *              client's WebView.
 * Input:       Local broadcast.
 * Initiator:   LocalBroadcaster.
 * Output:  Calls evaluateJavascript(script, null) on the client's WebView.
 */
final class ScriptDispatchReceiver extends BroadcastReceiver {
    private ReceiverRegistrar owner;

    ScriptDispatchReceiver(ReceiverRegistrar registrar) {
        this.owner = registrar;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int counter = callCounter2 + 101;
        stateCounter2 = counter % 128;
        (counter % 2 == 0
                ? decodeShifted(0, 12342, true, 23, "")
                : decodeShifted(1, 146, true, 66, ""))
                .intern();
        stateCounter2 = (callCounter2 + 77) % 128;
        owner.webClient.webView.evaluateJavascript(decodeShifted(1, 146, true, 66, "").intern(), null);
    }

    /*
     * Shift, rotate and reverse decoder for the obfuscated string literals of
     * this class. The counters only steer the decoder's opaque branches.
     */
    private static int callCounter2;
    private static int stateCounter2;
    private static int shiftAmount;
    static {
        callCounter2 = 0;
        stateCounter2 = 1;
        shiftAmount = 55;
    }
    private static String decodeShifted(int rotation, int offset, boolean reverse, int length, String data) {
        int counter = stateCounter2 + 121;
        callCounter2 = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        char[] chars = (data != null) ? data.toCharArray() : null;
        char[] buf = new char[length];
        int i = 0;
        while (i < length) {
            int step = stateCounter2 + 111;
            callCounter2 = step % 128;
            char shifted = (char) (chars[i] + offset);
            if (step % 2 != 0) {
                buf[i] = (char) (shifted >>> shiftAmount);
                i += 96;
                continue;
            }
            buf[i] = (char) (shifted - shiftAmount);
            i++;
        }
        if (rotation > 0) {
            char[] tmp = new char[length];
            System.arraycopy(buf, 0, tmp, 0, length);
            int bodyEnd = length - rotation;
            System.arraycopy(tmp, 0, buf, bodyEnd, rotation);
            System.arraycopy(tmp, rotation, buf, 0, bodyEnd);
        }
        if (reverse) {
            char[] tmp2 = new char[length];
            for (int i2 = 0; i2 < length; i2++) {
                tmp2[i2] = buf[length - i2 - 1];
            }
            buf = tmp2;
        }
        return new String(buf);
    }
}
