/*
 * Resets the trade-in web view state: the stored view is set to null first, and then the opened
 * flag is cleared.
 */
package pl.velvirix.ui.feature.product

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewResetAction(private val webViewState: MutableState<WebView?>, private val openedState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setTradeInWebView(webViewState, null)
        setTradeInWebViewOpen(openedState, false)
    }
}
