package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps each page index into the availability result for that page's products
 * by calling [InspirationProductsViewModel.getAvailabilitySafe].
 */
internal class AvailabilityFlow<T>(
    private val upstream: Flow<T>,
    private val model: InspirationProductsViewModel,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Nothing is requested until this flow is collected; each upstream page then triggers one
        // availability call, in order.
        upstream.collect(AvailabilityCollector(collector, model))
    }
}
