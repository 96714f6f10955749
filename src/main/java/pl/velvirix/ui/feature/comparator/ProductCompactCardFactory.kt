/*
 * Delegates to the view model to build the installment item for the wrapped product, adding no
 * logic of its own.
 */
package pl.velvirix.ui.feature.comparator

import pl.velvirix.lib_service.model.ComparisonProduct
import pl.velvirix.ui.feature.comparator.composables.ComparatorProductInstallmentItem

private class ProductCompactCardFactory(
    private val model: ComparatorViewModel,
    private val product: ComparisonProduct,
) {
    fun invoke(): ComparatorProductInstallmentItem {
        return model.createInstallmentItemFor(product)
    }
}
