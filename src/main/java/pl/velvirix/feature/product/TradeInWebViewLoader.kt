/*
 * Loads a trade-in page into a WebView held in shared Compose state. When that state holds no
 * WebView yet, WebViewFactory builds one and writes it into the same state, so later calls reuse
 * it.
 */
package pl.velvirix.feature.product

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import pl.velvirix.lib_common.orElseInvoke

private class TradeInWebViewLoader(
    private val darkMode: Boolean,
    private val webViewState: MutableState<WebView?>,
    private val context: Context,
    private val listener: ProductEventListener,
    private val loadingState: MutableState<Boolean>,
) : (String) -> Unit {

    override fun invoke(tradeInUrl: String) {
        lateinit var webView: WebView
        // With darkMode on, the parameter is joined with '&', so "...?id=7" loads as
        // "...?id=7&dark_mode=1".
        val url = tradeInUrl.let { url ->
            if (darkMode) {
                "$url&dark_mode=1"
            } else {
                url
            }
        }

        // Reuse the current WebView, or create one on first use
        webView = webViewState.value.orElseInvoke(
            WebViewFactory(
                context = context,
                url = tradeInUrl,
                listener = listener,
                loadingState = loadingState,
                webViewState = webViewState,
            )
        )
        // The URL is loaded on every call, whether the WebView is reused or new.
        webView.loadUrl(url)
    }
}
