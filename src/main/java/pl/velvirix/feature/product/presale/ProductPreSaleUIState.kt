/*
 * Holds every value ProductPreSaleScreen reads: optional product info, an optional deferred
 * send-date text, an optional one-off message and a loading flag.
 */
package pl.velvirix.feature.product.presale

import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage

data class ProductPreSaleUIState(
    val basicProductInfoItem: BasicProductInfoItem?,
    val sendDate: DeferrableString?,
    val uiMessage: UIMessage?,
    val loading: Boolean
) {

    companion object {

        /**
         * Starting state with everything null and loading off, so the screen shows only its static
         * texts.
         */
        val emptyState = ProductPreSaleUIState(
            basicProductInfoItem = null,
            sendDate = null,
            uiMessage = null,
            loading = false
        )
    }
}
