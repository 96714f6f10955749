/*
 * Takes a product and its list type, ignores both, returns Unit.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.ProductsItem

object EmptyTypedLambda {
    fun ignoreSelection(product: ProductsItem.Product, type: ProductsItem.ProductsType) = Unit
}
