/*
 * Builds a ProductViewModel.ProductToolbarState from each ProductBasicData value, passing its
 * name, photoUrl and price in constructor order, and emits it. Any other value type fails the
 * cast.
 */
package pl.velvirix.feature.product

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.product.model.ProductBasicData

class SpecialMap5Collector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val basicData = value as ProductBasicData
        val productToolbarState = ProductViewModel.ProductToolbarState(
            basicData.name,
            basicData.photoUrl,
            basicData.price,
        )
        downstream.emit(productToolbarState)
    }
}
