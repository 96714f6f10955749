/*
 * Builds a WebView through createWebView, routing page messages to WebViewEventHandler and load
 * errors to WebViewErrorRef, then writes the new view into the shared state before returning it.
 * The handler shares that state, so a later Close event empties it again.
 */
package pl.velvirix.feature.product

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewFactory(
    private val context: Context,
    private val url: String,
    private val listener: ProductEventListener,
    private val loadingState: MutableState<Boolean>,
    private val webViewState: MutableState<WebView?>,
) : () -> WebView {

    override fun invoke(): WebView = createWebView(
        context = context,
        url = url,
        onMessage = WebViewEventHandler(
            loadingState = loadingState,
            webViewState = webViewState,
        ),
        onError = WebViewErrorRef(listener),
    ).also { webView ->
        webViewState.value = webView
    }
}
