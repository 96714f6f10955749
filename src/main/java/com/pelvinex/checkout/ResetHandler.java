/*
 * Answers a reset message with null after posting itself to the UI thread. There it marks the
 * owner as closing and sends the next pending purchase, or empties the queue if the client is
 * destroyed.
 */
package com.pelvinex.checkout;

final class ResetHandler implements CheckoutBridge.MessageHandler, Runnable {

    private CheckoutWebClient owner;

    ResetHandler(final CheckoutWebClient owner) {

        this.owner = owner;
    }

    @Override
    public final void handle(final CheckoutPayload p, final CheckoutBridge.ResultCallback callback) {

        owner.getActivity().runOnUiThread(this);
        CheckoutTracker.trackView(TrackEvent.RESET, EventCategory.WEB_VIEW, EventOutcome.SUCCESS);
        callback.onSuccess(null);
    }

    @Override
    public final void run() {

        owner.closing = true;
        owner.drainPending();
    }
}
