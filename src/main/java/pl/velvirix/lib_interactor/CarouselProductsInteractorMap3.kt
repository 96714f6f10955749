package pl.velvirix.lib_interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits each upstream list through mapQueryItems; a null list is passed on as null.
class CarouselProductsInteractorMap3(
   private val upstream: Flow<List<Any?>?>,
   private val interactor: CarouselProductsInteractor
) : Flow<List<Any?>?> {
   override suspend fun collect(collector: FlowCollector<List<Any?>?>) {
      upstream.collect(object : FlowCollector<List<Any?>?> {
         override suspend fun emit(value: List<Any?>?) {
            // An empty list is not null, so it still goes through mapQueryItems; only a null list
            // skips mapping.
            val mapped = if (value != null) interactor.mapQueryItems(value) else null
            collector.emit(mapped)
         }
      })
   }
}
