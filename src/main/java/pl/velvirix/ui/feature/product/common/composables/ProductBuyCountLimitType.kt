/*
 * Names the four kinds of buy-count limit, one per ProductBuyCountExceededException subclass.
 */
package pl.velvirix.ui.feature.product.common.composables

enum class ProductBuyCountLimitType {
    Category,
    HotShot,
    Sale,
    SKU
}
