/*
 * Performs the popup setup for RetryRunnable on the UI thread, reaching the client and the result
 * message through the RetryRunnable and CreateWindowRunnable chain. It builds a popup host from
 * the client's popup request, attaches its container, returns its WebView through the message's
 * transport and sends the message, tracking success or failure.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.os.Message;
import android.webkit.WebView;

final class ProcessMessageRunnable implements Runnable {

    private RetryRunnable outer;

    ProcessMessageRunnable(final RetryRunnable outer) {

        this.outer = outer;
    }

    @Override
    public final void run() {

        final CheckoutWebClient owner = outer.owner.outer;
        final Message resultMessage = outer.owner.message;

        try {

            final Context context = owner.getContext();

            // A null popupRequest throws NullPointerException here, which the catch records as a
            // failure.
            owner.session = new CheckoutWebViewHost(context, owner.popupRequest.getUrl(), owner.popupRequest.getTargetName(), owner.popupRequest.getFeatures(), owner.getPopupListener(), owner.popupRequest.isDialog());
            owner.session.setPageUrl(owner.pageUrl);
            owner.attachPopup(owner.session.getPopupContainer());
            final WebView.WebViewTransport result = (WebView.WebViewTransport) resultMessage.obj;
            result.setWebView(owner.session.getWebView());
            resultMessage.sendToTarget();
            CheckoutTracker.trackView(TrackEvent.POPUP_WINDOW, EventCategory.WEB_VIEW, EventOutcome.SUCCESS);
        } catch (Exception e) {

            CheckoutTracker.trackView(TrackEvent.POPUP_WINDOW, EventCategory.WEB_VIEW, EventOutcome.FAILURE);
        }

        // The request is cleared after success and failure alike.
        outer.owner.outer.popupRequest = null;
    }
}
