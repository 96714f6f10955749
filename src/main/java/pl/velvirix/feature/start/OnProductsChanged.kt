/*
 * Singleton handler given a product list and product type; both arguments are ignored, returning
 * Unit.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.ProductsItem

object OnProductsChanged {
    fun onProductsChanged(products: List<ProductsItem.Product>, productType: ProductsItem.ProductsType) { /* no-op */ }
}
