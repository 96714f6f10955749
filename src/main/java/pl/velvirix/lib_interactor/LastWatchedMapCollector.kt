/*
 * Turns each emitted list of strings into one ResponseResult of carousel query items and forwards
 * it to the wrapped collector. An empty list short-circuits to Success(emptyList()) without
 * calling productsRepository. Otherwise getCarouselProducts is queried once with the whole list.
 */
package pl.velvirix.lib_interactor

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CarouselProductQueryItem
import java.util.concurrent.CancellationException

class LastWatchedMapCollector(private val collector: FlowCollector<ResponseResult<List<CarouselProductQueryItem>>>, private val interactor: CarouselProductsInteractor) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        collector.emit(
            if (value.isEmpty())
                ResponseResult.Success(emptyList())
            else
                with(interactor.productsRepository.getCarouselProducts(value)) {
                    when (this) {
                        is ResponseResult.Failure -> {
                            // The repository failure is rewrapped with the same exception, retyped
                            // for the item list.
                            ResponseResult.Failure(exception)
                        }
                        is ResponseResult.Success -> {
                            try {
                                ResponseResult.Success(this.value.items)
                            } catch (e: Exception) {
                                // Cancellation is rethrown so that it stops the coroutine rather
                                // than becoming a Failure.
                                if (e is CancellationException)
                                    throw e
                                else
                                    ResponseResult.Failure(e)
                            }
                        }
                    }
                }
        )
    }
}
