/*
 * Forwards each clicked ShipmentDetailsItem to the view model's department opening-hours details
 * handler, as a one-argument function.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem

class OpeningHoursDetailsClickReference(private val viewModel: ShipmentAndPaymentViewModel) : Function1<ShipmentDetailsItem, Unit> {
    override fun invoke(p1: ShipmentDetailsItem) {
        viewModel.onDepartmentOpeningHoursDetailsClick(p1)
    }
}
