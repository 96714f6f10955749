/*
 * Exposes the view model's gift card removal handler as a module-internal function that takes the
 * GiftCardItem to remove.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.items.GiftCardItem

internal class GiftCardRemoveClickReference(private val viewModel: ShipmentAndPaymentViewModel) : Function1<GiftCardItem, Unit> {
    override fun invoke(p1: GiftCardItem) {
        viewModel.onGiftCardRemoveClick(p1)
    }
}
