/*
 * Loads a trade-in page into a web view kept in webViewState. The view is built through
 * TradeInWebViewFactory only when getOrCreate finds none. A dark-mode parameter is appended when
 * darkMode is set.
 */
package pl.velvirix.ui.feature.product

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import pl.velvirix.lib_common.getOrCreate

internal class TradeInUrlLoader(private val darkMode: Boolean, private val webViewState: MutableState<WebView?>, private val context: Context, private val presenter: ProductScreenPresenter, private val openedState: MutableState<Boolean>) :
    (String) -> Unit {
    override fun invoke(tradeInUrl: String) {
        val url: String = tradeInUrl
        // The suffix begins with an ampersand, so the URL is expected to carry a query already;
        // for example "x?a=1" becomes "x?a=1&dark_mode=1".
        val darkModeSuffix: String? = if (darkMode) "&dark_mode=1" else null
        // Reuses the existing web view or creates one for the trade-in page.
        getOrCreate(getTradeInWebView(webViewState),
            TradeInWebViewFactory(context, tradeInUrl, presenter, openedState, webViewState)).loadUrl(url + (if (darkModeSuffix != null) darkModeSuffix else ""))
    }
}
