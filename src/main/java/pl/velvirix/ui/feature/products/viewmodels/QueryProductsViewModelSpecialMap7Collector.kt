/*
 * Emits true only for a SelectedDepartment whose data is 0. Null, other response types and
 * non-zero data all give false, one Boolean per item.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import orders.LastOrderResponse
import orders.SelectedDepartment

class QueryProductsViewModelSpecialMap7Collector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<LastOrderResponse<Int>?> {
    override suspend fun emit(value: LastOrderResponse<Int>?) {
        this.downstream.emit(
            value = (value is SelectedDepartment &&
                    value.data == 0)
        )
    }
}
