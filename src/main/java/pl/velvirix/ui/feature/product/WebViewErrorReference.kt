/*
 * Forwards each failing URL together with its WebResourceError to the presenter's onWebViewError
 * handler.
 */
package pl.velvirix.ui.feature.product

import android.webkit.WebResourceError

internal class WebViewErrorReference(private val receiver: ProductScreenPresenter) : (String, WebResourceError) -> Unit {
    override fun invoke(url: String, error: WebResourceError) {
        receiver.onWebViewError(url, error)
    }
}
