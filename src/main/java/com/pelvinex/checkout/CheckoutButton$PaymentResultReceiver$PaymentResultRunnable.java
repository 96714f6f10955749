/*
 * Forwards a payment summary on the UI thread. When the page's callback exists, it receives the
 * summary and is told to reload with the page's callback context. Otherwise the button registers
 * its callbacks again and reruns setup with the session's result callback.
 */
package com.pelvinex.checkout;

final class CheckoutButton$PaymentResultReceiver$PaymentResultRunnable implements Runnable {
    private CheckoutButton$PaymentResultReceiver receiver;
    private VisaPaymentSummary summary;

    CheckoutButton$PaymentResultReceiver$PaymentResultRunnable(CheckoutButton$PaymentResultReceiver receiver, VisaPaymentSummary summary) {
        this.receiver = receiver;
        this.summary = summary;
    }

    @Override
    public final void run() {
        ControllerCallback listener = null;

        if (receiver.button.page != null) {
            // Any non-null page must be a WebViewController here, because the cast is
            // unconditional.
            listener = ((WebViewController) receiver.button.page).getCallback();
        }

        if (listener != null) {
            listener.onResult(summary);
            listener.reload(receiver.button.page.getCallbackContext());
        } else {
            receiver.button.registerCallbacks(receiver.button.session.getContext());
            receiver.button.setup(receiver.button.session.getContext(), receiver.button.session,
                    (CheckoutState.ButtonCallback) receiver.button.session.getResultCallback());
        }
    }
}
