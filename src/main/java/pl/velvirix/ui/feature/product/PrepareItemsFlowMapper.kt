/*
 * Each collection starts a fresh collection of the upstream Int flow. For example, 0 maps to
 * false, while 3 or -1 map to true.
 */
package pl.velvirix.ui.feature.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

// Emits whether the upstream count is non-zero
class PrepareItemsFlowMapper(private val upstream: Flow<Int>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.map { it.toInt() != 0 }.collect(collector)
    }
}
