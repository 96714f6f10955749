/*
 * Receives the string returned by WebView.evaluateJavascript. When it is non-null, it runs a
 * PaymentSummaryTask on it, whose result HtmlLoadCallback loads back into the button's webView.
 */
package com.pelvinex.checkout;

import android.webkit.ValueCallback;

/**
 * Passes the button HTML read from the WebView to a PaymentSummaryTask.
 */
final class CheckoutButton$HtmlValueCallback implements ValueCallback {
    final CheckoutButton button;

    CheckoutButton$HtmlValueCallback(CheckoutButton button) {
        this.button = button;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String html = (String) value;

        if (html != null) {
            new PaymentSummaryTask(new CheckoutButton$HtmlValueCallback$HtmlLoadCallback(this)).execute(html);
        }
    }
}
