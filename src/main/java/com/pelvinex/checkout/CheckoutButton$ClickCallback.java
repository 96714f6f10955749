/*
 * Moves a checkout button click onto the UI thread. perform() posts a LaunchCheckoutRunnable,
 * which either replays a tap on a ready CheckoutWebView or launches CancelCheckoutActivity with a
 * fresh nonce.
 */
package com.pelvinex.checkout;

import android.app.Activity;

/**
 * Handles a checkout button click on the UI thread.
 */
final class CheckoutButton$ClickCallback implements CheckoutState.ButtonCallback.ClickAction {
    final CheckoutButton button;

    CheckoutButton$ClickCallback(CheckoutButton button) {
        this.button = button;
    }

    @Override
    public final void perform() {
        ((Activity) button.getContext()).runOnUiThread(new CheckoutButton$ClickCallback$LaunchCheckoutRunnable(this));
    }
}
