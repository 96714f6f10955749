/*
 * Object exposed to WebView JavaScript, where the @JavascriptInterface annotation makes
 * postMessage callable from scripts; each message goes to the callback.
 */
package pl.velvirix.ui.feature.box.opening_box

import android.webkit.JavascriptInterface

internal class JavascriptBridge(
    private val onPostMessage: (String?) -> Unit
) {
    @JavascriptInterface
    fun postMessage(message: String?) {
        onPostMessage(message)
    }
}
