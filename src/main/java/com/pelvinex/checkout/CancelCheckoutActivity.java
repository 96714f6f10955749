/*
 * Shows a cancel-checkout screen and reports the user's choice to the rest of the app over local
 * broadcasts. onCreate reads a session id from the launching intent, logs the screen as shown and
 * registers finishReceiver. onStart records the first start time, and onEnterAnimationComplete
 * passes the session id to CategoriesRepository.addPending, sends a broadcast and installs a
 * ClickHandler as NetworkStateTracker's deferred listener. Back, the cancel button or an incoming
 * broadcast all end in sendResultAndFinish, while onStop clears the pending set and onDestroy
 * unregisters the receiver. Every action name and extra key comes from decode.
 */
package com.pelvinex.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

public class CancelCheckoutActivity extends AnimatedLogoActivity {
    
    // Counters that drive the opaque parity branches below.
    private static int callCounter = 1;
    private static int callIndex;
    private static char[] lookupTable = new char[0];
    private static boolean useStringInput = true;
    private static int offset = 272;
    private static boolean useByteInput = true;
    
    /**
     * Long.MAX_VALUE means "not started yet"; onStart replaces it only once, so a restart keeps
     * the time of the first start.
     */
    private long startTime = Long.MAX_VALUE;

    /**
     * Stays null when the launching intent has no extras, because onCreate returns before reading
     * it.
     */
    private String sessionId;
    /**
     * Any broadcast matching the filter registered in onCreate closes the screen; the flag is true
     * when callCounter + 65 is odd, so with callCounter = 1 the sum 66 gives false.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            callIndex = (callCounter + 65) % 128;
            sendResultAndFinish((callCounter + 65) % 2 != 0);
        }
    };

    /**
     * Decodes an obfuscated string by reversing the input and mapping each element through the lookup table.
     */
    private static String decode(int mask, String byteInput, int[] intInput, String stringInput) {
        try {
            // The extras below all pass a non-null stringInput, so byteArray is filled; a checked
            // encoding exception from getBytes is rethrown unchecked by sneakyThrow.
            byte[] byteArray = stringInput != null ? stringInput.getBytes("") : (byte[]) null;
            char[] charArray = null;
            if (byteInput != null) {
                callCounter = (callIndex + 19) % 128;
                if ((callIndex + 19) % 2 == 0) {
                    byteInput.toCharArray();
                    throw null;
                }
                charArray = byteInput.toCharArray();
            }
            char[] table = lookupTable;
            int shift = offset;
            
            // useByteInput starts true, so this byte path is the one used unless the flag is
            // changed.
            if (useByteInput) {
                int length = byteArray.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    // Output is reversed: with length 3, result[0] comes from byteArray[2]; each
                    // byte plus mask indexes the table and offset is subtracted from the entry.
                    result[i] = (char)(table[byteArray[length - 1 - i] + mask] - shift);
                }
                return new String(result);
            }

            if (useStringInput) {
                // This path needs byteInput to be non-null, since charArray is only filled from
                // it.
                int length = charArray.length;
                char[] result = new char[length];
                callIndex = (callCounter + 101) % 128;
                int startParity = (callCounter + 101) % 2;
                for (int i = 0; i < length; i++) {
                    // Same reversal as the byte path, but here mask is subtracted from the char
                    // before indexing.
                    result[i] = (char)(table[charArray[length - 1 - i] - mask] - shift);
                }
                String returnValue = new String(result);
                callCounter = (callIndex + 91) % 128;
                int endParity = (callIndex + 91) % 2;
                return returnValue;
            } else {
                int length = intInput.length;
                char[] result = new char[length];
                for (int i = 0; i < length; ) {
                    callIndex = (callCounter + 43) % 128;
                    if ((callCounter + 43) % 2 != 0) {
                        result[i] = (char)(table[intInput[length + 1 << i] >> mask] << shift);
                        i += 105;
                    } else {
                        result[i] = (char)(table[intInput[length - 1 - i] - mask] - shift);
                        i++;
                    }
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Broadcasts the given flag together with the start and end times, logs it and stops the activity.
     */
    private void sendResultAndFinish(boolean success) {
        long now = System.currentTimeMillis();
        Intent intent = new Intent(decode(127, (String) null, (int[]) null, "").intern());
        // Three extras follow: the flag, the start time (still Long.MAX_VALUE if onStart never
        // ran) and the current time.
        intent.putExtra(decode(127, (String) null, (int[]) null, "").intern(), success);
        intent.putExtra(decode(127, (String) null, (int[]) null, "").intern(), this.startTime);
        intent.putExtra(decode(127, (String) null, (int[]) null, "").intern(), now);
        LocalBroadcasts.LocalBroadcaster.getInstance(this).sendBroadcast(intent);
        // Focus is cleared on cancelView before the activity finishes.
        findViewById(ResourceIds2.cancelView).clearFocus();
        // true is logged as CANCEL_DISMISSED; false is logged as CANCEL_CONFIRMED and also pauses
        // network monitoring.
        if (success) {
            callCounter = (callIndex + 57) % 128;
            if ((callIndex + 57) % 2 == 0) {
                Logger2.trackView(LogEvent.CANCEL_DISMISSED, Unit.DEFAULT, LogLevel.INFO);
                int dummy = 51 / 0;
            } else {
                Logger2.trackView(LogEvent.CANCEL_DISMISSED, Unit.DEFAULT, LogLevel.INFO);
            }
        } else {
            Logger2.trackView(LogEvent.CANCEL_CONFIRMED, Unit.DEFAULT, LogLevel.INFO);
            NetworkStateTracker.pauseMonitoring();
            callCounter = (callIndex + 119) % 128;
            int parity = (callIndex + 119) % 2;
        }

        this.finish();
    }

    @Override
    public void onBackPressed() {
        callIndex = (callCounter + 93) % 128;
        int parity = (callCounter + 93) % 2;
        sendResultAndFinish(true);
        callIndex = (callCounter + 15) % 128;
        if ((callCounter + 15) % 2 != 0) {
            int dummy = 73 / 0;
        }
    }

    /**
     * Reports true, the same result as pressing back.
     */
    public void onClickCancelButton(View view) {
        callCounter = (callIndex + 9) % 128;
        sendResultAndFinish(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        callIndex = (callCounter + 35) % 128;
        int parity = (callCounter + 35) % 2;
        super.onCreate(savedInstanceState);
        Analytics2.Holder holder = Analytics2.Holder.INSTANCE;
        Analytics2.initialize();

        BaseBundle extras = this.getIntent().getExtras();
        // Without extras the method returns early, so no receiver is registered and sessionId
        // stays null.
        if (extras == null) {
            return;
        }
        this.sessionId = extras.getString(decode(127, (String) null, (int[]) null, "").intern());
        // An intent with extras but no session id fails creation with IllegalArgumentException.
        if (this.sessionId == null) {
            throw new IllegalArgumentException();
        } else {
            Logger2.trackView(LogEvent.CANCEL_SHOWN, Unit.DEFAULT, LogLevel.INFO);
            // Registered on the same LocalBroadcaster instance that onDestroy later unregisters
            // from.
            LocalBroadcasts.LocalBroadcaster.getInstance(this).registerReceiver(this.finishReceiver, new IntentFilter(decode(127, (String) null, (int[]) null, "").intern()));
            callCounter = (callIndex + 49) % 128;
            int endParity = (callIndex + 49) % 2;
        }
    }

    @Override
    protected void onDestroy() {
        callCounter = (callIndex + 67) % 128;
        int parity = (callIndex + 67) % 2;
        LocalBroadcasts.LocalBroadcaster.getInstance(this).unregisterReceiver(this.finishReceiver);
        super.onDestroy();
        callCounter = (callIndex + 23) % 128;
        if ((callIndex + 23) % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // The session id is added only after the enter animation, and onStop clears it again.
        CategoriesRepository.addPending(this.sessionId);
        LocalBroadcasts.LocalBroadcaster.getInstance(this).sendBroadcast(new Intent(decode(127, (String) null, (int[]) null, "").intern()));
        // The listener holds this activity so it can finish it once the connection changes.
        NetworkStateTracker.setDeferredListener(new ClickHandler(this));
        callCounter = (callIndex + 81) % 128;
        if ((callIndex + 81) % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onPause() {
        callCounter = (callIndex + 5) % 128;
        int parity = (callIndex + 5) % 2;
        super.onPause();
        if (parity == 0) {
            throw null;
        }
        callIndex = (callCounter + 85) % 128;
        if ((callCounter + 85) % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onResume() {
        callCounter = (callIndex + 33) % 128;
        int parity = (callIndex + 33) % 2;
        super.onResume();
        callIndex = (callCounter + 109) % 128;
        if ((callCounter + 109) % 2 != 0) {
            throw null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The sentinel check makes only the first onStart set the time.
        if (this.startTime == Long.MAX_VALUE) {
            callCounter = (callIndex + 11) % 128;
            if ((callIndex + 11) % 2 == 0) {
                this.startTime = System.currentTimeMillis();
                int dummy = 84 / 0;
            } else {
                this.startTime = System.currentTimeMillis();
            }
        }
        callIndex = (callCounter + 81) % 128;
        int parity = (callCounter + 81) % 2;
    }

    @Override
    protected void onStop() {
        callIndex = (callCounter + 111) % 128;
        if ((callCounter + 111) % 2 != 0) {
            // Pending entries are cleared on each stop, whichever branch runs.
            CategoriesRepository.clearPending();
            super.onStop();
            int dummy = 79 / 0;
        } else {
            CategoriesRepository.clearPending();
            super.onStop();
        }
        callIndex = (callCounter + 37) % 128;
        int parity = (callCounter + 37) % 2;
    }

    /**
     * The unchecked cast to the erased T lets a checked Throwable be thrown without declaring it;
     * the RuntimeException return type only lets callers write "throw sneakyThrow(...)", and the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * On a connection change it sends a broadcast and posts itself to the UI thread, where run
     * finishes the activity without sending the result extras that sendResultAndFinish would send.
     */
    private final class ClickHandler implements NetworkStateTracker.ConnectionListener, Runnable {
        private CancelCheckoutActivity activity;

        ClickHandler(CancelCheckoutActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onConnectionChanged() {
            Intent intent = new Intent(decode(127, (String) null, (int[]) null, "").intern());
            LocalBroadcasts.LocalBroadcaster.getInstance(activity).sendBroadcast(intent);
            callIndex = (callCounter + 43) % 128;
            if ((callCounter + 43) % 2 != 0) {
                throw null;
            }
            activity.runOnUiThread(this);
        }

        @Override
        public final void run() {
            activity.finish();
        }
    }
}
