/*
 * Passes the five optional product lists through chained orDefault calls, first to fifth, and
 * returns the size of the resulting list, or 0 if that is null. It counts one list, not all five.
 */
package pl.velvirix.lib_interactor

import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_composables.ProductsItem

internal class ProductItemWidthCounter {
    suspend operator fun invoke(
        firstMappedOrNull: List<ProductsItem.Product>?,
        secondMappedOrNull: List<ProductsItem.Product>?,
        thirdMappedOrNull: List<ProductsItem.Product>?,
        fourthMappedOrNull: List<ProductsItem.Product>?,
        fifthMappedOrNull: List<ProductsItem.Product>?
    ): Int = (
        (firstMappedOrNull.orDefault(secondMappedOrNull)
            .orDefault(thirdMappedOrNull)
            .orDefault(fourthMappedOrNull)
            .orDefault(fifthMappedOrNull)
            ?: emptyList())
    ).size
}
