/*
 * On the UI thread, resumes network monitoring and then reruns the button's setup with its
 * context, session and stored ButtonCallback.
 */
package com.pelvinex.checkout;

final class CheckoutButton$StateCallback$ReadyRunnable implements Runnable {
    private CheckoutButton$StateCallback state;

    CheckoutButton$StateCallback$ReadyRunnable(CheckoutButton$StateCallback state) {
        this.state = state;
    }

    @Override
    public void run() {
        NetworkStateTracker.resumeMonitoring();
        state.button.setup(state.button.getContext(), state.button.session, state.callback);
    }
}
