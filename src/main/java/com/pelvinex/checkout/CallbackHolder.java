/*
 * Keeps a bridge result callback in a private field, set once at construction.
 */
package com.pelvinex.checkout;

final class CallbackHolder {

    private CheckoutBridge.ResultCallback callback;

    CallbackHolder(final CheckoutBridge.ResultCallback callback) {

        this.callback = callback;
    }
}
