/*
 * Drops the shared WebView from state and clears the loading flag, the same reset
 * WebViewEventHandler performs on a Close event.
 */
package pl.velvirix.feature.product

import android.webkit.WebView
import androidx.compose.runtime.MutableState

private class CloseWebViewAction(
    private val webViewState: MutableState<WebView?>,
    private val loadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        webViewState.value = null
        loadingState.value = false
    }
}
