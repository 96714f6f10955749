/*
 * A sealed family of exceptions for an exceeded buy count limit. Each of the four subclasses
 * carries the numeric limit and maps to exactly one ProductBuyCountLimitType.
 */
package pl.velvirix.feature.product.common

import pl.velvirix.feature.product.common.composables.ProductBuyCountLimitType

sealed class ProductBuyCountExceededException : Exception() {

    /**
     * Derived through an exhaustive when over the sealed subclasses, so adding a subclass will not
     * compile until it gets a branch here; for example, SKU(3) yields
     * ProductBuyCountLimitType.SKU.
     */
    val limitType: ProductBuyCountLimitType
        get() = when (this) {
            is Category -> ProductBuyCountLimitType.Category
            is SKU -> ProductBuyCountLimitType.SKU
            is Sale -> ProductBuyCountLimitType.Sale
            is HotShot -> ProductBuyCountLimitType.HotShot
        }

    abstract val buyCountLimit: Int

    data class SKU(
        override val buyCountLimit: Int
    ) : ProductBuyCountExceededException()

    data class Category(
        override val buyCountLimit: Int
    ) : ProductBuyCountExceededException()

    data class Sale(
        override val buyCountLimit: Int
    ) : ProductBuyCountExceededException()

    data class HotShot(
        override val buyCountLimit: Int
    ) : ProductBuyCountExceededException()
}
