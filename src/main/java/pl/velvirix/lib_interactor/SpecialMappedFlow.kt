/*
 * Wraps a source flow so that collecting it collects the source through SpecialMappedCollector,
 * yielding one mapped product list or null per source emission, with no buffering and no extra
 * coroutine.
 */
package pl.velvirix.lib_interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_service.model.CarouselProductQueryItem

class SpecialMappedFlow(private val source: Flow<List<CarouselProductQueryItem>?>, private val interactor: CarouselProductsInteractor) : Flow<List<ProductsItem.Product>?> {
    override suspend fun collect(collector: FlowCollector<List<ProductsItem.Product>?>) {
        return source.collect(SpecialMappedCollector(collector, interactor))
    }
}
