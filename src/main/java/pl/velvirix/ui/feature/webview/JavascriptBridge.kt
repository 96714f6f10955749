package pl.velvirix.ui.feature.webview

import android.webkit.JavascriptInterface
import timber.log.Timber

private class JavascriptBridge(private val onOrbitvuViewerInitialized: () -> Unit) {

    /**
     * Without this annotation the method is not callable from page scripts.
     */
    @JavascriptInterface
    fun onViewerInitialized() {
        Timber.a("orbitvu: onViewerInitialized")
        onOrbitvuViewerInitialized()
    }
}
