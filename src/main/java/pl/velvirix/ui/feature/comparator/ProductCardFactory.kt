/*
 * Builds the shipment item for one product through the view model, unwrapping the text from state;
 * the cast fails when the state is None.
 */
package pl.velvirix.ui.feature.comparator

import pl.velvirix.lib_service.model.ComparisonProduct
import pl.velvirix.ui.feature.comparator.composables.ComparatorProductShipmentItem
import com.gojuno.koptional.Optional

private class ProductCardFactory(
    private val model: ComparatorViewModel,
    private val product: ComparisonProduct,
    private val state: Optional<String>,
) {
    fun invoke(): ComparatorProductShipmentItem {
        return model.createShipmentItemFor(product, state.toNullable() as String)
    }
}
