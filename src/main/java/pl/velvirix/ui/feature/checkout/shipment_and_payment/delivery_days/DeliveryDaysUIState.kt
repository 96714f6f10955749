/*
 * Holds one immutable screen-state snapshot: post code text, the available days and an optional
 * pending navigation command. EMPTY is the starting value, with no days and no command.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.delivery_days

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.DeliveryDay

data class DeliveryDaysUIState(
    val postCodeText: DeferrableString, val days: List<DeliveryDay>,
    val command: DeliveryDaysViewModel.NavigationResult?
) {
    companion object {
        val EMPTY: DeliveryDaysUIState = DeliveryDaysUIState(
            emptyDeferrableString(),
            emptyList(),
            null
        )
    }
}
