/*
 * Connects NetworkStateTracker events to a CheckoutButton. pause() posts a ReadyRunnable that
 * resumes monitoring and reruns setup, but only when the button has a session with a context.
 * onConnectionChanged() posts an ErrorRunnable that hands the callback to handleResult. Both calls
 * cast a context to Activity, so it must be one.
 */
package com.pelvinex.checkout;

import android.app.Activity;

/**
 * Reacts to network state changes reported by NetworkStateTracker for the checkout started by the button.
 */
final class CheckoutButton$StateCallback implements NetworkStateTracker.DeferredListener {
    final CheckoutButton button;
    final CheckoutState.ButtonCallback callback;
    /**
     * Kept for NetworkStateTracker through getListener and setListener; it starts as null and this
     * class never calls it.
     */
    private NetworkStateTracker.ConnectionListener listener;

    CheckoutButton$StateCallback(CheckoutButton button, CheckoutState.ButtonCallback callback) {
        this.button = button;
        this.callback = callback;
        listener = null;
    }

    @Override
    public void pause() {
        if (button.session != null && button.session.getContext() != null) {
            ((Activity) button.session.getContext()).runOnUiThread(new CheckoutButton$StateCallback$ReadyRunnable(this));
        }
    }

    @Override
    public void onConnectionChanged() {
        ((Activity) button.getContext()).runOnUiThread(new CheckoutButton$StateCallback$ErrorRunnable(this));
    }

    @Override
    public NetworkStateTracker.ConnectionListener getListener() {
        return listener;
    }

    @Override
    public void setListener(NetworkStateTracker.ConnectionListener listener) {
        this.listener = listener;
    }
}
