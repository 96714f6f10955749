package com.pelvinex.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import localbroadcasts.LocalBroadcaster;

/* Name:        ReceiverRegistrar.java
 * Description: Owns the three BroadcastReceiver instances that evaluate
 *              scripts in the client's WebView, and registers them with the
 *              LocalBroadcaster:
 *                 1. EvaluateScriptReceiver — registered in start(Context).
 *                 2. ScriptEvalReceiver     — registered in resume(Context).
 *                 3. ScriptDispatchReceiver — registered in resume(Context).
 *              stop(Context) unregisters all three.
 * Input:       The BaseWebClient whose WebView the receivers use.
 * Initiator:   BaseWebClient.
 * Output:  Receiver registrations on the LocalBroadcaster.
 */
final class ReceiverRegistrar implements BaseWebClient.Environment2 {
    final BaseWebClient webClient;
    private final BroadcastReceiver scriptReceiver;
    private final BroadcastReceiver evalReceiver;
    private final BroadcastReceiver dispatchReceiver;

    ReceiverRegistrar(BaseWebClient webClient) {
        this.webClient = webClient;
        scriptReceiver = new EvaluateScriptReceiver(this);
        evalReceiver = new ScriptEvalReceiver(this);
        dispatchReceiver = new ScriptDispatchReceiver(this);
    }

    @Override
    public final void start(Context context) {
        LocalBroadcaster.get(context).unregisterReceiver(scriptReceiver);
        IntentFilter filter = new IntentFilter(decodeFilterAction("").intern());
        LocalBroadcaster.get(context).registerReceiver(scriptReceiver, filter);
        int counter = callCounter + 97;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void resume(Context context) {
        // Unregister first so a repeated resume does not register twice.
        LocalBroadcaster.get(context).unregisterReceiver(evalReceiver);
        LocalBroadcaster.get(context).unregisterReceiver(dispatchReceiver);
        IntentFilter filter = new IntentFilter(decodeFilterAction("").intern());
        LocalBroadcaster.get(context).registerReceiver(evalReceiver, filter);
        IntentFilter dispatchFilter = new IntentFilter(decodeFilterAction("").intern());
        LocalBroadcaster.get(context).registerReceiver(dispatchReceiver, dispatchFilter);
        int counter = stateCounter + 61;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 20 / 0;
        }
    }

    @Override
    public final void stop(Context context) {
        int counter = stateCounter + 99;
        callCounter = counter % 128;
        LocalBroadcaster.get(context).unregisterReceiver(scriptReceiver);
        LocalBroadcaster.get(context).unregisterReceiver(evalReceiver);
        LocalBroadcaster.get(context).unregisterReceiver(dispatchReceiver);
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /*
     * XOR decoder for the obfuscated intent-filter actions of this class; the
     * first four chars of the decoded block are key material and are dropped.
     * The counters only steer the decoder's opaque branches.
     */
    private static long xorSeed;
    private static int stateCounter;
    private static int callCounter;
    static {
        xorSeed = 7700030486678056701L;
        callCounter = 0;
        stateCounter = 1;
    }
    private static String decodeFilterAction(String data) {
        stateCounter = (callCounter + 73) % 128;
        char[] raw = (data != null) ? data.toCharArray() : null;
        char[] step1 = crypto.XorCipher.apply(xorSeed, raw);
        int i = 4;
        while (i < step1.length) {
            int counter = stateCounter + 61;
            callCounter = counter % 128;
            if (counter % 2 != 0) {
                step1[i] = (char) (step1[i] | step1[i >> 5] | (i % 3) ^ xorSeed);
                i += 81;
                continue;
            }
            step1[i] = (char) (step1[i] ^ step1[i % 4] ^ (i - 4) * xorSeed);
            i++;
        }
        return new String(step1, 4, step1.length - 4);
    }
}
