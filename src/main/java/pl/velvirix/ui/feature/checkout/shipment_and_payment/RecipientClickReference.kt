/*
 * A one-argument callback that passes the chosen RecipientType straight to the view model's
 * recipient click handler.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.lib_ui_common.checkout.common.RecipientType

class RecipientClickReference(private val viewModel: ShipmentAndPaymentViewModel) : Function1<RecipientType, Unit> {
    override fun invoke(p1: RecipientType) {
        viewModel.onRecipientClick(p1)
    }
}
