/*
 * Emits true only for zero, so 0 gives true and 2 or -5 give false.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class QueryProductsViewModelSpecialMap9Collector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        this.downstream.emit(
            value = value == 0
        )
    }
}
