/*
 * A cold flow that turns a UI state flow into section-start maps. Each collect subscribes to the
 * source afresh and routes every state through MappingCollector.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey

internal class MappingFlow(private val source: Flow<ShipmentAndPaymentUIState>) : Flow<Map<CheckoutItemKey, Int>> {
    override suspend fun collect(collector: FlowCollector<Map<CheckoutItemKey, Int>>) {
        source.collect(MappingCollector(collector))
    }
}
