/*
 * Builds the DeliveryPointSelectedAction for a selected point: it checks the point's id against
 * the selected ids, reads checkout data once and maps the point to its UI form.
 */
package pl.velvirix.feature.delivery_points.map

import kotlinx.coroutines.flow.first
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel.DrawerAction.DeliveryPointSelectedAction
import pl.velvirix.feature.delivery_points.map.util.toDeliveryPointUi

class DrawerReducerLambda(
    private val model: DeliveryPointsMapViewModel,
) {
    suspend operator fun invoke(
                event: DeliveryPointsMapViewModel.MapEvent.DeliveryPointSelectedEvent,
                selected: List<String>,
            ): DeliveryPointSelectedAction {
                val isSelected =
                    selected.any { it == event.deliveryPoint.id }
                val checkoutManager = DeliveryPointsMapViewModel.getCheckoutManager(model)
                val provider = checkoutManager.getDeliveryPointsProvider()
                val flow = DeliveryPointsMapViewModel.getCheckoutDataFlow(model)
                // first() reads the current value and then stops collecting; it throws
                // NoSuchElementException if the flow completes without emitting.
                val checkoutData = flow.first()
                val pointUi = event.deliveryPoint.toDeliveryPointUi(
                    isSelected = isSelected,
                    checkoutData = checkoutData,
                    provider = provider
                )
                val selectedFrom = event.selectedFrom
                // For example, selected ["a","b"] and id "b" give isSelected true, so ion is
                // false.
                val ion = !isSelected
                return DeliveryPointSelectedAction(pointUi, selectedFrom, ion)
            }
}
