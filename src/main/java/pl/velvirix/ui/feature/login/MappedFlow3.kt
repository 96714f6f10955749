/*
 * Converts each source value to a Boolean, where 3 becomes true and 0 becomes false. Each collect
 * starts a new collection of the source.
 */
package pl.velvirix.ui.feature.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow3(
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
