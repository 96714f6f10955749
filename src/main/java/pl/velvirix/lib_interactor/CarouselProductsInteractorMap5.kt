package pl.velvirix.lib_interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits each upstream list through mapProducts; a null list is passed on as null.
class CarouselProductsInteractorMap5(
   private val upstream: Flow<List<Any?>?>,
   private val interactor: CarouselProductsInteractor
) : Flow<List<Any?>?> {
   override suspend fun collect(collector: FlowCollector<List<Any?>?>) {
      // Each collect starts a fresh upstream collection, so mapProducts runs again for every
      // collector; nothing is cached between them.
      upstream.collect(object : FlowCollector<List<Any?>?> {
         override suspend fun emit(value: List<Any?>?) {
            val mapped = if (value != null) interactor.mapProducts(value) else null
            collector.emit(mapped)
         }
      })
   }
}
