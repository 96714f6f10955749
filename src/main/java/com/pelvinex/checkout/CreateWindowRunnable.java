/*
 * Runs on the UI thread to answer a WebView popup request. It builds a popup host from the owner's
 * stored popup request, attaches the host's container, returns the host's WebView through the
 * message's transport and sends the message. When no request is stored, it only assigns
 * popupThread a new thread wrapping RetryRunnable. That thread's runnable re-posts the same setup
 * as ProcessMessageRunnable.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.os.Message;
import android.webkit.WebView;

final class CreateWindowRunnable implements Runnable {

    final CheckoutWebClient outer;
    final Message message;

    CreateWindowRunnable(final CheckoutWebClient owner, final Message message) {

        this.outer = owner;
        this.message = message;
    }

    @Override
    public final void run() {

        if (outer.session != null) {

            // The receiver of any earlier popup host is unregistered before a new host replaces
            // it.
            outer.session.unregisterReceiver();
        }

        if (outer.popupRequest == null) {

            outer.popupThread = new Thread(new RetryRunnable(this));
        } else {

            try {

                final Context context = outer.getContext();
                outer.session = new CheckoutWebViewHost(context, outer.popupRequest.getUrl(), outer.popupRequest.getTargetName(), outer.popupRequest.getFeatures(), outer.getPopupListener(), outer.popupRequest.isDialog());
                outer.session.setPageUrl(outer.pageUrl);
                outer.attachPopup(outer.session.getPopupContainer());
                // message.obj must be a WebViewTransport, as onCreateWindow supplies. Any
                // exception in this block is caught and tracked as a failure.
                final WebView.WebViewTransport result = (WebView.WebViewTransport) message.obj;
                result.setWebView(outer.session.getWebView());
                message.sendToTarget();
                CheckoutTracker.trackView(TrackEvent.POPUP_WINDOW, EventCategory.WEB_VIEW, EventOutcome.SUCCESS);
                outer.popupRequest = null;
            } catch (Exception e) {

                CheckoutTracker.trackView(TrackEvent.POPUP_WINDOW, EventCategory.WEB_VIEW, EventOutcome.FAILURE);
                // The request is cleared on failure as well as on success, so a later popup does
                // not reuse it.
                outer.popupRequest = null;
            }
        }

    }
}
