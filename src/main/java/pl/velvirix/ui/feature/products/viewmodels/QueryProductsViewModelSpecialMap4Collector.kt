/*
 * Emits true for any non-zero Int and false for zero, so 3 or -1 give true.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class QueryProductsViewModelSpecialMap4Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        this.downstream.emit(value = value != 0)
    }
}
