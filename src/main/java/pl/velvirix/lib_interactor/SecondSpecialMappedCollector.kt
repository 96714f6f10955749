package pl.velvirix.lib_interactor

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_service.model.CarouselProductQueryItem

class SecondSpecialMappedCollector(private val collector: FlowCollector<List<ProductsItem.Product>?>, private val interactor: CarouselProductsInteractor) : FlowCollector<List<CarouselProductQueryItem>?> {
    override suspend fun emit(value: List<CarouselProductQueryItem>?) {
        // A null list is forwarded as null; only non-null lists go through mapCarouselQueryItems.
        collector.emit(value?.let { interactor.mapCarouselQueryItems(it) })
    }
}
