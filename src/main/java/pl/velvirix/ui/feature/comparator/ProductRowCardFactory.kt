/*
 * Delegates to the view model to build the shipment-availability item for the wrapped product,
 * with no other logic.
 */
package pl.velvirix.ui.feature.comparator

import pl.velvirix.lib_service.model.ComparisonProduct
import pl.velvirix.ui.feature.comparator.composables.ComparatorProductShipmentAvailabilityItem

private class ProductRowCardFactory(
    private val model: ComparatorViewModel,
    private val product: ComparisonProduct,
) {
    fun invoke(): ComparatorProductShipmentAvailabilityItem {
        return model.createDeliveryItemFor(product)
    }
}
