/*
 * Handles the payment result broadcast for a CheckoutButton. onReceive() reads a boolean flag from
 * the intent, unregisters only the payment receiver and makes the button clickable again. For a
 * WebViewController page, the flag chooses between reporting a closed checkout and reporting two
 * timing values. Only when the flag is set does it finish the checkout and post a
 * PaymentResultRunnable with a summary built from an embedded JSON constant.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import broadcast.LocalBroadcaster;
import cipher.KeyStream;

/**
 * Receives the payment result broadcast and forwards the payment summary.
 */
final class CheckoutButton$PaymentResultReceiver extends BroadcastReceiver {
    // Values mixed into the key stream by decode()
    private static long streamKey;
    private static int streamOffset;
    private static char streamMask = '\u15d6';
    final CheckoutButton button;

    CheckoutButton$PaymentResultReceiver(CheckoutButton button) {
        this.button = button;
    }

    // Decodes an embedded string constant.
    private static String decode(int seed, String keyText, String stateText, char mask, String data) {
        char[] input = data != null ? data.toCharArray() : null;
        char[] state = stateText != null ? stateText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        // Works like the other key-stream decoder: the mask changes key[0], seed is added to
        // counter[2], and char i is XORed with key[(i+3)%4]. Here streamKey and streamOffset are
        // never assigned and stay 0, so only streamMask adds a fixed term.
        char[] key = keyChars.clone();
        char[] counter = state.clone();
        key[0] = (char) (mask ^ key[0]);
        counter[2] += (char) seed;
        int length = input.length;
        char[] output = new char[length];
        for (int i = 0; i < length; i++) {
            KeyStream.advance(key, counter, i);
            output[i] = (char) (int) (input[i] ^ key[(i + 3) % 4] ^ streamKey ^ streamOffset ^ streamMask);
        }
        return new String(output);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra counts as false, which takes the timing branch and then returns early.
        boolean cancelHit = intent.getBooleanExtra(decode(-265165143, "", "", '\0',
                "").intern(), false);
        LocalBroadcaster.getInstance(button.getContext()).unregisterReceiver(button.paymentReceiver);
        // Re-enables the button after every result, undoing the setClickable(false) done when
        // checkout was launched.
        button.setClickable(true);

        if (button.page instanceof WebViewController) {
            if (cancelHit) {
                ((WebViewController) button.page).onCheckoutClosed();
            } else {
                // Missing timing extras default to Long.MAX_VALUE, which is passed to
                // reportTimings unchanged.
                long startTime = intent.getLongExtra(decode(-2121521990, "", "", '\0',
                        "").intern(), Long.MAX_VALUE);
                long endTime = intent.getLongExtra(decode(1857223332, "", "", '\0',
                        "").intern(), Long.MAX_VALUE);
                ((WebViewController) button.page).reportTimings(startTime, endTime);
            }
        }

        // Without the flag, the completion receiver stays registered and no summary is sent.
        if (!cancelHit) {
            return;
        }

        if (button.page instanceof WebViewController) {
            ((WebViewController) button.page).finishCheckout();

            try {
                // A JSONException from the constant is swallowed, so no runnable is posted.
                JSONObject response = new JSONObject(decode(-706691745, "", "", '\0',
                        "").intern());
                final VisaPaymentSummary summary = new VisaPaymentSummary(response);
                ((Activity) button.session.getContext())
                        .runOnUiThread(new CheckoutButton$PaymentResultReceiver$PaymentResultRunnable(this, summary));
            } catch (JSONException ignored) {
            }
        }
    }
}
