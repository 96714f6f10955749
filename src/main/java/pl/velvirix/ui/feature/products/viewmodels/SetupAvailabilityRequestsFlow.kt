/*
 * Wraps the downstream collector in PageChangeCollector and collects upstream through it, keeping
 * the element type T.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SetupAvailabilityRequestsFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(PageChangeCollector(collector))
    }
}
