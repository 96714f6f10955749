/*
 * Cold flow that, on every collect call, collects the source flow of string lists through
 * LastWatchedMapCollector, so each source emission reaches the collector as one ResponseResult of
 * query items.
 */
package pl.velvirix.lib_interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CarouselProductQueryItem

class LastWatchedMappedFlow(private val source: Flow<List<String>>, private val interactor: CarouselProductsInteractor) : Flow<ResponseResult<List<CarouselProductQueryItem>>> {
    override suspend fun collect(collector: FlowCollector<ResponseResult<List<CarouselProductQueryItem>>>) {
        return source.collect(LastWatchedMapCollector(collector, interactor))
    }
}
