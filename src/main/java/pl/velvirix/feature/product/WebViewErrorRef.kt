/*
 * Forwards WebView load errors, together with the failing URL, to the listener's onPageError
 * callback.
 */
package pl.velvirix.feature.product

import android.webkit.WebResourceError

internal class WebViewErrorRef(
    private val receiver: ProductEventListener,
) : (String, WebResourceError) -> Unit {
    override fun invoke(url: String, error: WebResourceError) {
        receiver.onPageError(url, error)
    }
}
