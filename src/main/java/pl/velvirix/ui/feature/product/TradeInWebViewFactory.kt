/*
 * Builds the trade-in web view, routing page events to the opened flag and load errors to the
 * presenter. It then stores the new view in viewState before returning it.
 */
package pl.velvirix.ui.feature.product

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class TradeInWebViewFactory(private val context: Context, private val url: String, private val presenter: ProductScreenPresenter, private val flag: MutableState<Boolean>, private val viewState: MutableState<WebView?>) :
    () -> WebView {
    override fun invoke(): WebView {
        val webView: WebView = createWebViewPublic(context, url, WebViewEventHandler(flag), WebViewErrorReference(presenter))
        setTradeInWebView(viewState, webView)
        return webView
    }
}
