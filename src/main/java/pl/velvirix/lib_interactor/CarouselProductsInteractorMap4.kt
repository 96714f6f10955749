package pl.velvirix.lib_interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits each upstream list through mapProducts; a null list is passed on as null.
class CarouselProductsInteractorMap4(
   private val upstream: Flow<List<Any?>?>,
   private val interactor: CarouselProductsInteractor
) : Flow<List<Any?>?> {
   override suspend fun collect(collector: FlowCollector<List<Any?>?>) {
      upstream.collect(object : FlowCollector<List<Any?>?> {
         override suspend fun emit(value: List<Any?>?) {
            // Mapping runs inside emit, so an exception from mapProducts stops upstream collection
            // and reaches this flow's collector.
            val mapped = if (value != null) interactor.mapProducts(value) else null
            collector.emit(mapped)
         }
      })
   }
}
