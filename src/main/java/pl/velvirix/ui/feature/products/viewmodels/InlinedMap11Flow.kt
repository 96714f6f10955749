/*
 * Boolean view of the source flow, true wherever an item is Found; each collect call collects the
 * source again.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InlinedMap11Flow<T>(
    @JvmField val flow: Flow<T>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(InlinedMap11Collector(collector))
    }
}
