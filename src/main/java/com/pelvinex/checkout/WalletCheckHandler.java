/*
 * Answers a wallet check on the UI thread. If CheckoutState reports the owner's page URL as
 * registered, it replies TRUE at once. Otherwise it leaves the callback on the WebView inside a
 * BooleanResultNotifier, to be answered later.
 */
package com.pelvinex.checkout;

final class WalletCheckHandler implements CheckoutBridge.MessageHandler {

    final CheckoutWebClient owner;

    WalletCheckHandler(final CheckoutWebClient owner) {

        this.owner = owner;
    }

    @Override
    public final void handle(CheckoutPayload p, final CheckoutBridge.ResultCallback callback) {

        owner.getActivity().runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                CheckoutTracker.trackView(TrackEvent.WALLET_CHECK, EventCategory.WEB_VIEW, EventOutcome.SUCCESS);

                // The deferred branch casts the WebView, so it requires a CheckoutWebView.
                if (CheckoutState.isRegistered(owner.pageUrl)) {

                    callback.onSuccess(Boolean.TRUE);
                } else {

                    ((CheckoutWebView) owner.getWebView()).setListener(new BooleanResultNotifier(callback));
                }
            }
        });
    }
}
