/*
 * Adapts an already-built WebView into a function that takes a Context.
 */
package pl.velvirix.ui.feature.product

import android.content.Context
import android.webkit.WebView

private class WebViewFactory(
    private val webView: WebView
) : (Context) -> WebView {

    override fun invoke(context: Context) = createWebView(context)

    /**
     * The context is unused, so every call returns the same constructor-supplied WebView instance.
     */
    private fun createWebView(context: Context): WebView {
        return webView
    }
}
