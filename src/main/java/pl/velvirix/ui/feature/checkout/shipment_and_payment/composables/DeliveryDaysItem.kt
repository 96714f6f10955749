/*
 * Groups the delivery days for one post code with a flag for a choose-other-day button.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.composables

import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.DeliveryDay

internal data class DeliveryDaysItem(
    val postCode: String?,
    val days: List<DeliveryDay>,
    val showChooseOtherDayButton: Boolean,
)
