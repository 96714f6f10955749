/*
 * Answers a checkout message by moving to the activity's UI thread and deciding there whether the
 * checkout web view may open. If checkout has already started, or NetworkStateTracker reports a
 * condition to notify about, it fails through the callback. Otherwise it marks checkout as
 * started, launches CheckoutWebViewActivity and reports success with a null result. Every outcome
 * is also tracked as an open-webview event.
 */
package com.pelvinex.checkout;

import android.content.Intent;

final class UiThreadStateHandler implements CheckoutBridge.MessageHandler {
    final CheckoutWebClient controller;

    UiThreadStateHandler(CheckoutWebClient controller) {
        this.controller = controller;
    }

    @Override
    public final void handle(CheckoutPayload msg, final CheckoutBridge.ResultCallback callback) {
        // The check and the update of checkoutStarted both happen on the UI thread, so queued
        // messages are handled one at a time.
        controller.getActivity().runOnUiThread(new Runnable() {
            private static int decodeCounter= 1;
            private static int decodeOffset = 53;
            private static int decodeScratch = 0;

            // Decodes an obfuscated string literal by shifting, rotating and optionally reversing it.
            private static String decodeText(int stepA, int baseShift, boolean reverseBytes, int length, String input) {
                char[] raw = input != null ? input.toCharArray() : null;
                char[] out = new char[length];

                int i;
                for(i = 0; i < length; ++i) {
                    // Each char is shifted by baseShift minus decodeOffset. With baseShift 146 and
                    // decodeOffset 53, the net shift is +93, wrapping within the 16-bit char
                    // range.
                    out[i] = (char)(raw[i] + baseShift);
                    out[i] = (char)(out[i] - decodeOffset);
                }

                char[] tmp;
                if (stepA > 0) {
                    tmp = new char[length];
                    System.arraycopy(out, 0, tmp, 0, length);
                    // Moves the first stepA chars to the end; for example, length 5 with stepA 2
                    // turns abcde into cdeab. stepA larger than length makes arraycopy throw.
                    i = length - stepA;
                    System.arraycopy(tmp, 0, out, i, stepA);
                    System.arraycopy(tmp, stepA, out, 0, i);
                }

                if (reverseBytes) {
                    decodeScratch = (decodeCounter + 57) % 128;
                    tmp = new char[length];
                    decodeScratch = (decodeCounter + 45) % 128;

                    // Reverses the order, so the first char becomes the last.
                    for(i = 0; i < length; ++i) {
                        tmp[i] = out[length - i - 1];
                    }

                    out = tmp;
                }

                return new String(out);
            }

            @Override
            public final void run() {
                // A second request after launch fails instead of opening another web view.
                if (controller.checkoutStarted)
                {
                    decodeScratch = (decodeCounter + 25) % 128;

                    CheckoutTracker.trackView(TrackEvent.OPEN_WEBVIEW, EventCategory.CHECKOUT, EventOutcome.FAILURE);
                    callback.onFailure(decodeText(13, 146, true, 34, "").intern());
                    decodeScratch = (decodeCounter + 85) % 128;
                }
                else if (NetworkStateTracker.shouldNotify(controller.getActivity()))
                {
                    decodeCounter = (decodeScratch + 121) % 128;

                    CheckoutTracker.trackView(TrackEvent.OPEN_WEBVIEW, EventCategory.CHECKOUT, EventOutcome.FAILURE);
                    callback.onFailure(decodeText(20, 146, false, 50, "").intern());
                }
                else
                {
                    // The flag is set before the activity starts, so any later message takes the
                    // first branch.
                    controller.checkoutStarted = true;

                    Intent intent = new Intent(controller.getContext(), CheckoutWebViewActivity.class);
                    controller.getContext().startActivity(intent);
                    CheckoutTracker.trackView(TrackEvent.OPEN_WEBVIEW, EventCategory.CHECKOUT, EventOutcome.SUCCESS);

                    // Success carries no data, only the fact that the activity was started.
                    callback.onSuccess(null);
                }
            }
        });
    }
}
