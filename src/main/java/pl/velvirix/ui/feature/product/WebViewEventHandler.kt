/*
 * Marks the trade-in web view as opened when the Open event arrives; every other event leaves the
 * state unchanged.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableState

internal class WebViewEventHandler(private val openedState: MutableState<Boolean>) : (WebViewEvent) -> Unit {
    override fun invoke(event: WebViewEvent) {
        if (event === WebViewEvent.Open) {
            setTradeInWebViewOpen(openedState, true)
        }
    }
}
