/*
 * Converts an Int flow into a Boolean flow. Each collect subscribes upstream once and lets the
 * matching collector test every value before passing it downstream.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QueryProductsViewModelSpecialMap9(
    private val upstream: Flow<Int>,
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        upstream.collect(
            collector = QueryProductsViewModelSpecialMap9Collector(collector)
        )
    }
}
