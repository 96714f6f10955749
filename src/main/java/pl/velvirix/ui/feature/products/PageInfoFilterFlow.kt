/*
 * Its collectors see the source triples only after PageInfoFilterCollector has removed empty-list
 * and inverted-range snapshots.
 */
package pl.velvirix.ui.feature.products

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PageInfoFilterFlow(private val source: Flow<Triple<Int, Int, Int>>) : Flow<Triple<Int, Int, Int>> {
    override suspend fun collect(collector: FlowCollector<Triple<Int, Int, Int>>) {
        source.collect(PageInfoFilterCollector(collector))
    }
}
