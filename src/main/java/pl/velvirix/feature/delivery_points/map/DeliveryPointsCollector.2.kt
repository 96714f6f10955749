/*
 * Turns delivery point lookup results into view model state. On success it sets mapVisibleFlow to
 * the returned points or to an empty list, then updates toolbarTitle from the same pair. On
 * failure it posts a snackbar and reports the error.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.DeliveryPoint
import pl.velvirix.lib_ui_common.snackbarFromThrowable

internal class DeliveryPointsCollector(
    private val model: DeliveryPointsMapViewModel
) : FlowCollector<ResponseResult<Pair<List<DeliveryPoint>?, ua.b>>> {
    override suspend fun emit(value: ResponseResult<Pair<List<DeliveryPoint>?, ua.b>>) {
        handleDeliveryPoints(value)
    }

    private suspend fun handleDeliveryPoints(result: ResponseResult<Pair<List<DeliveryPoint>?, ua.b>>) {
        if (result is ResponseResult.Success) {
            val value = result.value
            val deliveryPoints = value.first
            val lastOrder = value.second
            // The points are shown only when every point of the reported total was returned
            val isWithinLimit = deliveryPoints != null &&
                lastOrder is ua.d_2 &&
                deliveryPoints.size == ((lastOrder as ua.d_2).b() as Number).toInt()

            if (isWithinLimit) {
                model.mapVisibleFlow.value = deliveryPoints!!
            } else {
                model.mapVisibleFlow.value = emptyList()
            }

            val toolbarTitleFlow = model.toolbarTitle
            // Retries compareAndSet until no other writer changed toolbarTitle between the read
            // and the write, so a concurrent update is not lost.
            while (true) {
                val current = toolbarTitleFlow.value
                // Case order matters. A reported total of 0 gives NoDeliveryPointsAvailable,
                // although an empty list with total 0 also passes the size check. A full match
                // clears the title to null. Anything else gives TooFarAway, for example 5 points
                // against a total of 8, or a second value that is not ua.d_2.
                val nextValue = when {
                    lastOrder is ua.d_2 && ((lastOrder as ua.d_2).b() as Number).toInt() == 0 ->
                        DeliveryPointsMapViewModel.DeliveryPointsAvailability.NoDeliveryPointsAvailable
                    isWithinLimit -> null
                    else -> DeliveryPointsMapViewModel.DeliveryPointsAvailability.TooFarAway
                }
                if (toolbarTitleFlow.compareAndSet(current, nextValue)) {
                    break
                }
            }
            return
        }

        // A failure leaves mapVisibleFlow and toolbarTitle as they were.
        if (result is ResponseResult.Failure) {
            val exception = result.exception
            model.snackbarMessage.value = snackbarFromThrowable(exception)
            model.errorReporter.handleError(exception)
        }
    }
}
