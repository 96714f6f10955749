/*
 * Returns the same held WebView on every call, ignoring the Context given.
 */
package pl.velvirix.feature.product

import android.content.Context
import android.webkit.WebView

internal class WebViewProvider(
    private val webView: WebView,
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView = webView
}
