/*
 * Reports a completion summary on the UI thread. run() takes the result callback from a
 * WebViewController or AbstractCheckoutTask page. When it finds one, it delivers the summary and
 * then unregisters the page's receiver. With any other page, or no callback, nothing is reported
 * and the receiver stays registered.
 */
package com.pelvinex.checkout;

final class CheckoutButton$CompletionReceiver$CompletionRunnable implements Runnable {
    private CheckoutButton$CompletionReceiver receiver;
    private VisaPaymentSummary summary;

    CheckoutButton$CompletionReceiver$CompletionRunnable(CheckoutButton$CompletionReceiver receiver, VisaPaymentSummary summary) {
        this.receiver = receiver;
        this.summary = summary;
    }

    @Override
    public final void run() {
        CheckoutState.ResultCallback callback = null;

        if (receiver.button.page instanceof WebViewController) {
            callback = ((WebViewController) receiver.button.page).getCallback();
        } else if (receiver.button.page instanceof AbstractCheckoutTask) {
            callback = ((AbstractCheckoutTask) receiver.button.page).getResultListener();
        }

        if (callback != null) {
            callback.onResult(summary);

            if (receiver.button.page != null) {
                receiver.button.page.unregisterReceiver();
            }
        }
    }
}
