package com.pelvinex.checkout;

/**
 * This class notifies a boolean data response for a callback request.
 */
class BooleanResultNotifier {
    private CheckoutBridge.ResultCallback callback;

    BooleanResultNotifier(CheckoutBridge.ResultCallback callback) {
        this.callback = callback;
    }

    final void notifyDeclined() {
        this.callback.onSuccess(false);
    }

    final void notifyAccepted() {
        this.callback.onSuccess(true);
    }
}
