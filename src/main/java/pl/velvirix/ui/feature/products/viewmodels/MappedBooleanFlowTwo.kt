/*
 * Presents a numeric flow as a Boolean flow. On each collect, the source is collected through
 * MappedBooleanCollectorTwo, which maps zero to false and everything else to true.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedBooleanFlowTwo(
    private val source: Flow<Number>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(MappedBooleanCollectorTwo(collector))
    }
}
