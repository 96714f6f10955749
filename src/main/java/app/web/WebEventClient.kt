/*
 * Bridges WebView callbacks to a WebEventHandler. Page-finished events, main-frame load errors and
 * URL-override decisions are forwarded, and the handler's answer decides whether the WebView loads
 * a URL itself.
 */
package app.web

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WebEventClient(private val eventHandler: WebEventHandler) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        eventHandler.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Errors for subresources such as images or scripts are dropped, so only main-frame
        // failures reach the handler.
        if (request.isForMainFrame) {
            eventHandler.onReceivedError(request.url.toString(), error)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Returning true stops the WebView from loading the URL, and false lets it proceed.
        return eventHandler.shouldOverrideUrl(request.url.toString())
    }
}
