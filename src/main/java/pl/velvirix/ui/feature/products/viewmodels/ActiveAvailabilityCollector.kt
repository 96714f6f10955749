package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.products.viewmodels.InspirationProductsViewModel.ItemRangeChange

// Passes on only ranges whose start and end are not both zero.
internal class ActiveAvailabilityCollector(private val collector: FlowCollector<ItemRangeChange>) :
    FlowCollector<ItemRangeChange> {
    override suspend fun emit(value: ItemRangeChange) {
        // Only a 0..0 fallback range is dropped.
        if (value.first != 0 || value.last != 0) {
            collector.emit(value)
        }
    }
}
