/*
 * Maps each value, cast to nullable ProductDetails, to its id; a null value emits null rather than
 * being dropped.
 */
package pl.velvirix.feature.product

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.ProductDetails

class SpecialMap2Collector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        downstream.emit((value as ProductDetails?)?.id)
    }
}
