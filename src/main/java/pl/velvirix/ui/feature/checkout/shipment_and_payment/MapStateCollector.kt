/*
 * A flow collector that writes each emitted section-to-index map into a Compose MutableState.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey

class MapStateCollector(private val state: MutableState<Map<CheckoutItemKey, Int>>) : FlowCollector<Map<CheckoutItemKey, Int>> {
    override suspend fun emit(value: Map<CheckoutItemKey, Int>) {
        // Each emission replaces the whole map in state, so readers of that state always see only
        // the latest map.
        state.value = value
    }
}
