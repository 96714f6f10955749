/*
 * Turns web page events into Compose state: Open sets the loading flag, Close drops the held
 * WebView and clears loading, and every other event is ignored.
 */
package pl.velvirix.feature.product

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewEventHandler(
    private val loadingState: MutableState<Boolean>,
    private val webViewState: MutableState<WebView?>,
) : (ProductWebEvent) -> Unit {

    override fun invoke(event: ProductWebEvent) {
        when (event) {
            ProductWebEvent.Open -> loadingState.value = true
            ProductWebEvent.Close -> {
                webViewState.value = null
                loadingState.value = false
            }
            else -> Unit
        }
    }
}
