/*
 * Turns each emitted hx.d_2 into a delivery point lookup result and emits it downstream. It
 * derives an area from DistanceCalculator.distanceKm over the value's j, k, h and i. Only for a
 * small enough area does it call model.fetchLastOrder and then
 * model.interactor.searchDeliveryPoints with lists built by the model. Lookup failures still emit
 * a Success pair holding an empty list. They are also shown as a snackbar and passed to the error
 * reporter.
 */
package pl.velvirix.feature.delivery_points.map

import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.PI
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.feature.delivery_points.map.util.DistanceCalculator
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.DeliveryPoint
import pl.velvirix.lib_service.model.DeliveryPointQueryResult
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class DeliveryPointsMapCollector(
    private val collector: FlowCollector<ResponseResult<Pair<List<DeliveryPoint>?, ua.b>>>,
    private val model: DeliveryPointsMapViewModel
) : FlowCollector<hx.d_2> {
    override suspend fun emit(value: hx.d_2) {
        val areaKm = DistanceCalculator.distanceKm(
            value.j(),
            value.k(),
            value.h(),
            value.i()
        )
        // The distance is halved and used as a radius. For 100 the radius is 50 and the area is
        // π·2500 ≈ 7854, which is under the limit. A distance of 120 gives ≈ 11310 and skips the
        // query. The cut-off lies near a distance of 112.8.
        val radiusKm = areaKm / 2.0
        val radiusSquared = radiusKm * radiusKm
        val area = PI * radiusSquared
        // Points are only queried while the circle spanning the visible region stays within 10000
        val emission: ResponseResult<Pair<List<DeliveryPoint>?, ua.b>> = if (area <= 10000.0) {
            val lastOrderResult = model.fetchLastOrder()
            // A last order result that is not Success skips the search and becomes the lookup
            // result itself.
            val lookupResult = if (lastOrderResult is ResponseResult.Success) {
                try {
                    model.interactor.searchDeliveryPoints(
                        model.firstList(value),
                        lastOrderResult.value as List<DeliveryPoint>,
                        model.secondList()
                    )
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine stops rather than turning into a
                    // Failure result.
                    if (e is CancellationException) throw e
                    ResponseResult.Failure(e)
                }
            } else {
                lastOrderResult
            }

            if (lookupResult is ResponseResult.Failure) {
                try {
                    model.snackbarMessage.value = snackbarFromThrowable(lookupResult.exception)
                    model.errorReporter.handleError(lookupResult.exception)
                } catch (e: Exception) {
                    // the empty result below is emitted either way
                }
                // The downstream sees an empty list with ua.d_2(0). In DeliveryPointsCollector
                // this leads to NoDeliveryPointsAvailable.
                ResponseResult.Success(
                    value = Pair(
                        emptyList<DeliveryPoint>(),
                        ua.d_2(0)
                    )
                )
            } else {
                try {
                    // A lookup result that is neither a Failure nor a Success holding a
                    // DeliveryPointQueryResult fails this cast. It lands in the catch below, which
                    // gives the same empty pair, but with no snackbar.
                    val queryResult = (lookupResult as ResponseResult.Success<*>).value as DeliveryPointQueryResult
                    ResponseResult.Success(
                        value = Pair(
                            queryResult.itemsList,
                            ua.c_2.a(queryResult.totalCountValue)
                        )
                    )
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    ResponseResult.Success(
                        value = Pair(
                            emptyList<DeliveryPoint>(),
                            ua.d_2(0)
                        )
                    )
                }
            }
        } else {
            // When the area is too large, nothing is fetched or searched. The downstream gets an
            // empty list paired with ua.a_2.b.
            ResponseResult.Success(
                value = Pair(
                    emptyList<DeliveryPoint>(),
                    ua.a_2.b
                )
            )
        }

        collector.emit(emission)
    }
}
