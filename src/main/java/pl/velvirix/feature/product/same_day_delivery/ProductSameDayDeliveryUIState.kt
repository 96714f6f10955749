/*
 * Models one immutable snapshot of the same-day delivery screen: the post code input, the check
 * result, product details and short-lived message and dialog fields.
 */
package pl.velvirix.feature.product.same_day_delivery

import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage

data class ProductSameDayDeliveryUIState(
    val postCodeText: InputData,
    val availabilityState: AvailabilityState?,
    val basicProductInfo: BasicProductInfoItem?,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: ProductSameDayDeliveryViewModel.Dialog?,
) {

    companion object {
        /**
         * Starting state with empty input, no check result or product info, not loading, and no
         * message or dialog.
         */
        @JvmStatic
        val EMPTY = ProductSameDayDeliveryUIState(
            postCodeText = InputData(),
            availabilityState = null,
            basicProductInfo = null,
            loading = false,
            uiMessage = null,
            command = null
        )
    }

    /**
     * Holds the outcome of a finished check; until a check finishes, availabilityState is null.
     */
    enum class AvailabilityState {
        Available,
        Unavailable
    }
}
