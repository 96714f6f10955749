/*
 * Does the same as MappedFlow but accepts any element type T. For a Long, 4294967296 becomes 0
 * after toInt and yields false.
 */
package pl.velvirix.ui.feature.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow2<T>(
    private val source: Flow<T>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    collector.emit((value as Number).toInt() != 0)
                }
            }
        )
    }
}
