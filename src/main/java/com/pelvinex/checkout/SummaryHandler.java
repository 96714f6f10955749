/*
 * Turns the page's payment summary payload into a VisaPaymentSummary and acknowledges with null.
 * Then, on the UI thread, it gives the summary to the listener and reports that the flow has
 * finished.
 */
package com.pelvinex.checkout;

import org.json.JSONObject;

final class SummaryHandler implements CheckoutBridge.MessageHandler {

    final CheckoutWebClient owner;

    SummaryHandler(final CheckoutWebClient owner) {

        this.owner = owner;
    }

    @Override
    public final void handle(CheckoutPayload p, CheckoutBridge.ResultCallback callback) {

        CheckoutTracker.trackView(TrackEvent.PAYMENT_SUMMARY, EventCategory.WEB_VIEW, EventOutcome.SUCCESS);
        // The summary is built before the acknowledgement, so an extra that is not a JSONObject
        // throws before onSuccess runs.
        final VisaPaymentSummary summary = new VisaPaymentSummary((JSONObject)p.getExtra());
        callback.onSuccess(null);
        owner.getActivity().runOnUiThread(new Runnable() {
            @Override
            public final void run() {

                // Both listener calls are skipped when the listener is null.
                if (owner.listener != null) {

                    owner.listener.onResult(summary);
                    owner.listener.onFinished(owner.getContext());
                }
            }
        });
    }
}
