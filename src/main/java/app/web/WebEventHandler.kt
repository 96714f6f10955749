/*
 * Receives events from WebEventClient. shouldOverrideUrl returns true to take over loading of a
 * URL.
 */
package app.web

import android.webkit.WebResourceError
import android.webkit.WebView

interface WebEventHandler {

    fun onPageFinished(view: WebView, url: String)

    fun onReceivedError(url: String, error: WebResourceError)

    fun shouldOverrideUrl(uri: String): Boolean
}
