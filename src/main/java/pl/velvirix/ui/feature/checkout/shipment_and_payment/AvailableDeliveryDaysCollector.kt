/*
 * Wraps a collector so that each emitted list of delivery calendar days reaches it with only the
 * available days kept.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.DeliveryCalendarDayV3

private class AvailableDeliveryDaysCollector(private val collector: FlowCollector<List<DeliveryCalendarDayV3>?>) : FlowCollector<List<DeliveryCalendarDayV3>?> {

    /**
     * A null list is passed on as null, not as an empty list.
     */
    override suspend fun emit(value: List<DeliveryCalendarDayV3>?) = collector.emit(value?.filter { it.isAvailable })
}
