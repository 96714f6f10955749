/*
 * Immutable value holding one delivery cell's display data: a required name, plus an optional
 * icon, date title, date text and a Date/Description tag for that date text.
 */
package pl.velvirix.ui.feature.checkout.thank_you.composable

import pl.velvirix.lib_service.model.Picture
import pl.velvirix.lib_ui_common.DeferrableString

data class DeliveryCellItem(
    val deliveryName: DeferrableString,
    val deliveryIcon: Picture?,
    val deliveryDateTitleText: DeferrableString?,
    val deliveryDateText: DeferrableString?,
    val deliveryDateTextType: DeliveryDateTextType?,
) {
    enum class DeliveryDateTextType {
        Date, Description
    }
}
