/*
 * Handles the checkout completion broadcast for a CheckoutButton. onReceive() unregisters both of
 * the button's receivers, then finishes or completes the page according to its type and clears the
 * page's extra handlers. It then builds a VisaPaymentSummary from an embedded JSON constant and
 * posts a CompletionRunnable to report it on the UI thread. A JSONException drops the report
 * without any notice.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import broadcast.LocalBroadcaster;
import cipher.BlockCipher;

/**
 * Receives the checkout completion broadcast and reports the payment summary.
 */
final class CheckoutButton$CompletionReceiver extends BroadcastReceiver {
    // Key used by decode()
    private static int[] blockKey = {};
    final CheckoutButton button;

    CheckoutButton$CompletionReceiver(CheckoutButton button) {
        this.button = button;
    }

    // Decodes an embedded string constant from packed character pairs.
    private static String decode(int[] data, int length) {
        char[] block = new char[4];
        // Each int carries two chars, high 16 bits first, and each pair of ints forms one 4-char
        // block for BlockCipher.transform. For example, ints 2 and 3 fill output[4..7]. The result
        // is cut to length chars.
        char[] output = new char[data.length << 1];
        // The key is cloned, so any change transform makes to it stays within this call and does
        // not reach the static key.
        int[] key = blockKey.clone();
        for (int i = 0; i < data.length; i += 2) {
            int first = data[i];
            block[0] = (char) (first >> 16);
            block[1] = (char) first;
            int second = data[i + 1];
            block[2] = (char) (second >> 16);
            block[3] = (char) second;
            BlockCipher.transform(block, key, false);
            int offset = i << 1;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
        }
        return new String(output, 0, length);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both receivers are unregistered before anything else runs; registerReceivers adds them
        // again on the next launch.
        LocalBroadcaster.getInstance(button.session.getContext()).unregisterReceiver(button.paymentReceiver);
        LocalBroadcaster.getInstance(button.session.getContext()).unregisterReceiver(button.completionReceiver);

        if (button.page instanceof WebViewController) {
            ((WebViewController) button.page).finishCheckout();
        } else if (button.page instanceof AbstractCheckoutTask) {
            ((AbstractCheckoutTask) button.page).complete();
        }

        if (button.page != null && button.page.getExtraHandlers() != null) {
            button.page.getExtraHandlers().clear();
        }

        try {
            JSONObject response = new JSONObject(decode(new int[]{}, 36).intern());
            VisaPaymentSummary summary = new VisaPaymentSummary(response);
            ((Activity) button.session.getContext()).runOnUiThread(new CheckoutButton$CompletionReceiver$CompletionRunnable(this, summary));
        } catch (JSONException ignored) {
        }
    }
}
