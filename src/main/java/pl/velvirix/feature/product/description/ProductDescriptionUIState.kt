/*
 * Immutable state for the product description screen: a toolbar title, an optional pending content
 * state, an optional message and a loading flag.
 */
package pl.velvirix.feature.product.description

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class ProductDescriptionUIState(
    val toolbarTitle: DeferrableString,
    val command: ProductDescriptionViewModel.ContentState?,
    val uiMessage: UIMessage?,
    val loading: Boolean
) {
    companion object {
        /**
         * Starting state before any data arrives: empty title, nothing pending, no message, not
         * loading.
         */
        val EMPTY = ProductDescriptionUIState(
            toolbarTitle = emptyDeferrableString(),
            command = null,
            uiMessage = null,
            loading = false
        )
    }
}
