/*
 * Answers a refresh message at once with null. Then, on the UI thread, it tracks the refresh and
 * tells the listener that the client is ready, skipping the listener call when the listener is
 * null, as it is after reset.
 */
package com.pelvinex.checkout;

final class RefreshHandler implements CheckoutBridge.MessageHandler, Runnable {

    private CheckoutWebClient owner;

    RefreshHandler(final CheckoutWebClient owner) {

        this.owner = owner;
    }

    @Override
    public final void handle(CheckoutPayload p, CheckoutBridge.ResultCallback c) {

        owner.getActivity().runOnUiThread(this);
        c.onSuccess(null);
    }

    @Override
    public final void run() {

        CheckoutTracker.trackView(TrackEvent.REFRESH, EventCategory.WEB_VIEW, EventOutcome.SUCCESS);

        if (owner.listener != null) {

            owner.listener.onReady(owner);
        }
    }
}
