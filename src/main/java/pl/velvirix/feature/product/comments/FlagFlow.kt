/*
 * Adapts a numeric flow into a Boolean flow by wrapping each downstream collector in a
 * FlagCollector, so the conversion runs only while something collects.
 */
package pl.velvirix.feature.product.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlagFlow(
    private val source: Flow<Number>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FlagCollector(collector))
    }
}
