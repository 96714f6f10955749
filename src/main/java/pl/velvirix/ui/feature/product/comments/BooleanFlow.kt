/*
 * Turns a numeric flow into a Boolean flow, and every collect call starts a new collection of the
 * upstream through BooleanCollector.
 */
package pl.velvirix.ui.feature.product.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlow(
    private val upstream: Flow<Number>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanCollector(collector))
    }
}
