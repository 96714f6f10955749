/*
 * A no-argument callback that clears the view model's dialog state, then releases the source's
 * current releasable, if any.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import release.Releasable
import release.ReleasableSource

internal class ClearDialogCallback(
    private val viewModel: ShipmentAndPaymentViewModel,
    private val source: ReleasableSource
) : () -> Unit {

    override fun invoke() {
        viewModel.clearDialogState()
        source.releasable?.releaseReference()
    }
}
