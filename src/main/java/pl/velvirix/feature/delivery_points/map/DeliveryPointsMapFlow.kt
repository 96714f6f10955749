/*
 * Adapts a Flow of hx.d_2 into a Flow of lookup results. Each collect subscribes to the source and
 * routes every element through a new DeliveryPointsMapCollector bound to the model.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.DeliveryPoint

class DeliveryPointsMapFlow(
    private val source: Flow<hx.d_2>,
    private val model: DeliveryPointsMapViewModel
) : Flow<ResponseResult<Pair<List<DeliveryPoint>?, ua.b>>> {
    override suspend fun collect(collector: FlowCollector<ResponseResult<Pair<List<DeliveryPoint>?, ua.b>>>) {
        source.collect(DeliveryPointsMapCollector(collector, model))
    }
}
