/*
 * On the UI thread, passes the stored ButtonCallback to the button's handleResult.
 */
package com.pelvinex.checkout;

final class CheckoutButton$StateCallback$ErrorRunnable implements Runnable {
    private CheckoutButton$StateCallback state;

    CheckoutButton$StateCallback$ErrorRunnable(CheckoutButton$StateCallback state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.button.handleResult(state.callback);
    }
}
