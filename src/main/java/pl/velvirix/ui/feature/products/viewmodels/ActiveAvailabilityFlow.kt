/*
 * Wraps an item-range flow so that each collection routes values through
 * ActiveAvailabilityCollector, which drops 0..0 ranges before they reach the downstream collector.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.products.viewmodels.InspirationProductsViewModel.ItemRangeChange

private class ActiveAvailabilityFlow(private val flow: Flow<ItemRangeChange>) :
    Flow<ItemRangeChange> {
    override suspend fun collect(collector: FlowCollector<ItemRangeChange>) {
        flow.collect(ActiveAvailabilityCollector(collector))
    }
}
