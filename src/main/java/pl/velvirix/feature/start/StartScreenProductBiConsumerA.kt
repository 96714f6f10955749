/*
 * Singleton two-argument callback that receives a ProductsItem.Product and a ProductsType, ignores
 * both, and returns Unit.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.ProductsItem

private object StartScreenProductBiConsumerA : (ProductsItem.Product, ProductsItem.ProductsType) -> Unit {
    override fun invoke(p1: ProductsItem.Product, p2: ProductsItem.ProductsType ) {
    }
}
