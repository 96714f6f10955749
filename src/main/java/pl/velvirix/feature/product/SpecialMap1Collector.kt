/*
 * Casts each value to a Pair of product details and hot shot, then emits orDefault on the details
 * with the hot shot's product as the default, which is null without a hot shot. Any non-Pair value
 * fails the cast.
 */
package pl.velvirix.feature.product

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails

class SpecialMap1Collector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val (productDetails, hotShot) = value as Pair<ProductDetails?, HotShot?>
        downstream.emit(productDetails.orDefault(hotShot?.product))
    }
}
