/*
 * A module-internal supplier that reads the current UI state from a Compose State on every call,
 * without caching it.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.compose.runtime.State

internal class StateGetterLambda(private val state: State<ShipmentAndPaymentUIState>) : Function0<ShipmentAndPaymentUIState> {
    override fun invoke() = state.value
}
