/*
 * Lets WebView JavaScript report errors through postMessage; each value, possibly null, goes
 * unchanged to the handler.
 */
package pl.velvirix.ui.feature.box.opening_box

import android.webkit.JavascriptInterface

internal class ExternalErrorBridge(
    private val handleExternalError: Function1<String?, Unit>,
) {
    @JavascriptInterface
    fun postMessage(value: String?) {
        this.handleExternalError.invoke(value)
    }
}
