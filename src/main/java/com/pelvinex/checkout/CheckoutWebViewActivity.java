/*
 * Hosts a full-screen view handed over by a checkout session inside a RelativeLayout, with a
 * centred large spinner shown while no view is attached. onCreate builds the root layout, sets up
 * analytics and the categories repository, sends a local broadcast, creates the CheckoutSession
 * with a listener, and prepares the spinner. Entering-animation completion, back presses and
 * session state changes are passed on as local broadcast intents whose action strings are rebuilt
 * from char tables at run time. showProgress and hideProgress post to the UI thread and consult
 * the progressShown flag, so the spinner is never added twice. finish detaches the session and
 * clears the layout before closing.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import broadcast.LocalBroadcaster;

public class CheckoutWebViewActivity extends Activity {

    //---------------------- FIELDS ----------------------//

    private RelativeLayout rootLayout = null;
    /**
     * Built once by setupProgressBar and then added to or removed from rootLayout; it is never
     * recreated.
     */
    private ProgressBar progressBar = null;

    /**
     * Owns the checkout flow for this activity; it is given this activity and the listener from
     * createListener, and finish detaches it.
     */
    private CheckoutSession session = null;
    /**
     * Tracks whether progressBar is currently a child of rootLayout; it is read and written only
     * inside UI-thread runnables, so the check-then-add stays consistent.
     */
    private boolean progressShown = false;
    /**
     * Spinner edge length in density-independent pixels, converted to pixels in setupProgressBar.
     */
    private final int progressSizeDp = 35;

    private static int stateCounter;
    private static int lastState = 1;
    private static char[] encodedChars = {};

    //---------------------- METHODS ----------------------//

	/*
	 *********************************
	 *    Standard Activity Methods 	
	 ********************************* 
	 */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is created in code rather than inflated, so every child is added
        // programmatically.
        rootLayout = new RelativeLayout(this);
        setContentView(rootLayout);

        Analytics2.SdkState sdkState = Analytics2.SdkState.INSTANCE;
        Analytics2.initialize();
        CategoriesRepository.setActivity(this);

        LocalBroadcaster.get(this).send(new Intent(decodeString(true, "", new int[]{}).intern()));
        // The session receives the activity and gets back to it through the listener and
        // package-level methods such as attachView and showProgress.
        session = new CheckoutSession(this, createListener());
        setupProgressBar();
        int next = stateCounter + 111;
        lastState = next % 128;
        int parity = next % 2;
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        LocalBroadcaster.get(this).send(new Intent(decodeString(true, null, new int[]{}).intern()));
        int next = lastState + 19;
        stateCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public void onBackPressed() {
        // Neither broadcast is followed by a call to super, so the platform's default back
        // handling, which finishes the activity, does not run here.
        LocalBroadcaster.get(this).send(new Intent(decodeString(false, "", new int[]{}).intern()));
        LocalBroadcaster.get(this).send(new Intent(decodeString(true, "", new int[]{}).intern()));
        int next = stateCounter + 27;
        lastState = next % 128;
        int parity = next % 2;
    }

    @Override
    public void finish() {
        int next = lastState + 91;
        stateCounter = next % 128;
        int parity = next % 2;
        // The session is detached before its views are removed and before the activity closes.
        if (session != null) session.detach();
        if (rootLayout != null) rootLayout.removeAllViews();
        super.finish();
        int after = lastState + 75;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 72 / 0;
        }
    }

	/*
	 *********************************
	 *    WebView Methods 			
	 ********************************* 
	 */

    void attachView(final View v) {
        // Making the view focusable in touch mode lets it take keyboard focus, and ADJUST_RESIZE
        // shrinks the window when the soft keyboard opens so inputs stay visible.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The view fills the parent, and hideProgress then removes the spinner that was shown
        // while waiting for it.
        rootLayout.addView(v, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        hideProgress();
        int next = lastState + 53;
        stateCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Builds the callback the session uses to report readiness; it turns each state change into a
     * local broadcast whose action is rebuilt by the nested decode.
     */
    private CheckoutSession.CheckoutListener createListener() {
        CheckoutSession.CheckoutListener listener;
        listener = new CheckoutSession.CheckoutListener() {
            private static long xorKey = 368814670944950181L;
            private static int decodeCounter;
            private static int decodeState = 1;
            private static char[] encodedChars = {};

            @Override
            public final void onStateChanged(boolean ready) {
                int next = decodeState + 23;
                decodeCounter = next % 128;
                if (next % 2 != 0) {
                    int trap = 12 / 0;
                }
                // A true value sends one broadcast action, and a false value sends a different
                // one, each decoded from its own slice of the listener's table.
                if (ready) {
                    decode(8, '\ubc94', 0).intern();
                    decode(7, '\0', 8).intern();
                    LocalBroadcaster.get(CheckoutWebViewActivity.this).send(new Intent(decode(14, '\0', 15).intern()));
                    return;
                }
                decode(8, '\ubc94', 0).intern();
                decode(8, '\0', 29).intern();
                LocalBroadcaster.get(CheckoutWebViewActivity.this).send(new Intent(decode(15, '\0', 37).intern()));
                int after = decodeState + 61;
                decodeCounter = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
            }

            // Each output char is the table char at offset plus index, XORed with index times
            // xorKey and with mask, then narrowed to 16 bits; at index 0 the key term is zero, so
            // the first char is just the table char XOR mask.
            private static String decode(int length, char mask, int offset) {
                int next = decodeCounter + 91;
                decodeState = next % 128;
                int parity = next % 2;
                char[] chars = new char[length];
                for (int index = 0; index < length; index++) {
                    int step = decodeState + 105;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    chars[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ mask);
                }
                return new String(chars);
            }

        };
        int next = stateCounter + 63;
        lastState = next % 128;
        int parity = next % 2;
        return listener;
    }

    void showProgress() {
        // The UI work is posted with runOnUiThread, so this method may be called from any thread;
        // the flag check keeps repeated calls from adding the spinner again.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (!isProgressShown(CheckoutWebViewActivity.this)) {
                    getRootLayout(CheckoutWebViewActivity.this).addView(getProgressBar(CheckoutWebViewActivity.this));
                    setProgressShown(CheckoutWebViewActivity.this, true);
                }
            }
        });
        int next = stateCounter + 47;
        lastState = next % 128;
        int parity = next % 2;
    }

    void hideProgress() {
        // This mirrors showProgress: the spinner is removed only if the flag says it is present,
        // so calling this when nothing is shown does nothing.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (isProgressShown(CheckoutWebViewActivity.this)) {
                    getRootLayout(CheckoutWebViewActivity.this).removeView(getProgressBar(CheckoutWebViewActivity.this));
                    setProgressShown(CheckoutWebViewActivity.this, false);
                }
            }
        });
        int next = stateCounter + 9;
        lastState = next % 128;
        if (next % 2 == 0) {
            int trap = 72 / 0;
        }
    }

    private void setupProgressBar() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels and truncates; for example, a density of 2.0 gives 35 × 2.0 = 70,
        // so the spinner is a 70 × 70 pixel square centred in the parent.
        int progressSizePixels = (int) (progressSizeDp * density);
        RelativeLayout.LayoutParams progressLp = new RelativeLayout.LayoutParams(
                progressSizePixels, progressSizePixels);
        progressLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        progressBar.setLayoutParams(progressLp);
        progressBar.setVisibility(View.VISIBLE);
        int next = stateCounter + 125;
        lastState = next % 128;
        if (next % 2 == 0) {
            int trap = 90 / 0;
        }
    }

    /**
     * Static accessors like this read the activity's private fields on behalf of the anonymous
     * Runnables in showProgress and hideProgress.
     */
    static boolean isProgressShown(CheckoutWebViewActivity activity) {
        int next = stateCounter + 75;
        int state = lastState = next % 128;
        int parity = next % 2;
        boolean shown = activity.progressShown;
        int after = state + 7;
        stateCounter = after % 128;
        int afterParity = after % 2;
        return shown;
    }

    /**
     * Returns the value it stores, so callers can chain or ignore it.
     */
    static boolean setProgressShown(CheckoutWebViewActivity activity, boolean shown) {
        int next = stateCounter + 87;
        int state = lastState = next % 128;
        int parity = next % 2;
        activity.progressShown = shown;
        int after = state + 43;
        stateCounter = after % 128;
        int afterParity = after % 2;
        return shown;
    }

    static ProgressBar getProgressBar(CheckoutWebViewActivity activity) {
        int next = lastState + 49;
        stateCounter = next % 128;
        int parity = next % 2;
        ProgressBar bar = activity.progressBar;
        if (parity != 0) {
            throw null;
        }
        return bar;
    }

    static RelativeLayout getRootLayout(CheckoutWebViewActivity activity) {
        int next = lastState + 121;
        stateCounter = next % 128;
        int parity = next % 2;
        RelativeLayout layout = activity.rootLayout;
        if (parity != 0) {
            int trap = 84 / 0;
        }
        return layout;
    }

    // Rebuilds a string from the shared char table: params holds start, length, subtrahend and rotation.
    private static String decodeString(boolean reverse, String mask, int[] params) {
        try {
            // When a mask is given, its bytes drive the running-difference step below and must be
            // at least as long as length.
            byte[] bytes = mask != null ? mask.getBytes("") : null;
            int index = 0;
            int start = params[0];
            int length = params[1];
            int subtract = params[2];
            int rotate = params[3];
            char[] table = CheckoutWebViewActivity.encodedChars;
            char[] chars = new char[length];
            // Works on a copy of the slice from start to start plus length, so the shared table
            // itself is never modified.
            System.arraycopy(table, start, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                int next = stateCounter + 75;
                lastState = next % 128;
                int parity = next % 2;
                char previous = '\0';
                for (int k = 0; k < length; k++) {
                    if (bytes[k] == 1) {
                        // Each char is doubled, gets 1 added when its mask byte is 1, and has the
                        // previously decoded char subtracted, so every output depends on the one
                        // before it.
                        decoded[k] = (char) ((chars[k] << 1) + 1 - previous);
                    } else {
                        decoded[k] = (char) ((chars[k] << 1) - previous);
                    }
                    previous = decoded[k];
                }
                chars = decoded;
            }
            if (rotate > 0) {
                int next = lastState + 77;
                stateCounter = next % 128;
                if (next % 2 != 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 1, copy, 1, length);
                    System.arraycopy(copy, 1, chars, length % rotate, rotate);
                    System.arraycopy(copy, rotate, chars, 0, length + rotate);
                } else {
                    // Rotates left by rotate places; for example, with length 5 and rotate 2,
                    // split is 3 and "abcde" becomes "cdeab".
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotate;
                    System.arraycopy(copy, 0, chars, split, rotate);
                    System.arraycopy(copy, rotate, chars, 0, split);
                }
            }
            if (reverse) {
                char[] reversed = new char[length];
                int k = 0;
                while (k < length) {
                    int next = stateCounter + 43;
                    lastState = next % 128;
                    if (next % 2 == 0) {
                        reversed[k] = chars[length / k << 1];
                        k += 69;
                        continue;
                    }
                    // Plain reversal: output position k takes input position length - k - 1.
                    reversed[k] = chars[length - k - 1];
                    k++;
                }
                chars = reversed;
            }
            if (subtract > 0) {
                int next = lastState + 57;
                stateCounter = next % 128;
                int parity = next % 2;
                // Lowers every char by the subtract value, which is the same number as params[2],
                // as the last step.
                for (; index < length; index++) {
                    chars[index] -= params[2];
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            // Any failure, including a checked one from getBytes, is rethrown as it is instead of
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
