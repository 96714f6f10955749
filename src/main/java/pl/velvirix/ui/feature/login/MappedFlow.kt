/*
 * Turns each value from the source into true when its integer value is non-zero. For example, 0.9
 * truncates to 0 and becomes false, and any value that is not a Number throws.
 */
package pl.velvirix.ui.feature.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val source: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    collector.emit((value as Number).toInt() != 0)
                }
            }
        )
    }
}
