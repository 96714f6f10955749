/*
 * Exposes one JavaScript-callable method that logs the viewer-initialized event and then runs the
 * callback passed to the constructor.
 */
package pl.velvirix.ui.feature.webview

import android.webkit.JavascriptInterface
import timber.log.Timber

internal class JavascriptBridge(private val onOrbitvuViewerInitialized: () -> Unit) {

    @JavascriptInterface
    fun onViewerInitialized() {
        Timber.d("orbitvu: onViewerInitialized")
        onOrbitvuViewerInitialized()
    }
}
