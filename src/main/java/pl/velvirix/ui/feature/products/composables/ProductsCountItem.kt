/*
 * Carries a single product count; equality and copy come from the data class.
 */
package pl.velvirix.ui.feature.products.composables

data class ProductsCountItem(val count: Int)
