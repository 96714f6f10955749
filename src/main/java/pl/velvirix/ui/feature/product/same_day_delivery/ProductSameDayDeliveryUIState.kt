/*
 * Holds everything the same-day delivery screen is drawn from as one value of read-only fields;
 * EMPTY is the blank starting state with nothing loaded.
 */
package pl.velvirix.ui.feature.product.same_day_delivery

import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage

data class ProductSameDayDeliveryUIState(
    val postCodeText: InputData,
    val availabilityState: AvailabilityState?,
    val basicProductInfo: BasicProductInfo?,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: ProductSameDayDeliveryViewModel.Command?,
) {
    /**
     * The field using this enum is nullable, so a state such as EMPTY can carry no result, apart
     * from Available and Unavailable.
     */
    enum class AvailabilityState {
        Available,
        Unavailable,
    }

    companion object {
        val EMPTY = ProductSameDayDeliveryUIState(
            postCodeText = InputData(),
            availabilityState = null,
            basicProductInfo = null,
            loading = false,
            uiMessage = null,
            command = null,
        )
    }
}
