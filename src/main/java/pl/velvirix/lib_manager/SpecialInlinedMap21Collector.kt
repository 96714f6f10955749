/*
 * Maps each upstream element, which must be a SelectedDelivery or null, to its full delivery
 * price, emitting null for a null element.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.SelectedDelivery

class SpecialInlinedMap21Collector<T>(private val downstream: FlowCollector<Double?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val selectedDelivery = value as SelectedDelivery?
        downstream.emit(selectedDelivery?.fullDeliveryPrice)
    }
}
