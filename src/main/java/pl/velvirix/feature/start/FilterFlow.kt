/*
 * Each collect of this flow collects upstream anew and forwards only non-empty index lists, so
 * downstream never receives an empty list.
 */
package pl.velvirix.feature.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(
    private val upstream: Flow<List<Int>>
): Flow<List<Int>> {
    override suspend fun collect(collector: FlowCollector<List<Int>>) {
        upstream.collect(object : FlowCollector<List<Int>> {
            override suspend fun emit(value: List<Int>) {
                if (value.isNotEmpty()) {
                    collector.emit(value)
                }
            }
        })
    }
}
