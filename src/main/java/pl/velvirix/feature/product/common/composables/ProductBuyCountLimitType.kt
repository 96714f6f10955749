/*
 * Lists the four buy count limit kinds, one for each ProductBuyCountExceededException subclass.
 */
package pl.velvirix.feature.product.common.composables

enum class ProductBuyCountLimitType {
    Category, HotShot, Sale, SKU
}
