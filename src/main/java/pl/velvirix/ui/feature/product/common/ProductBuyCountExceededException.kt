/*
 * Models a purchase refused because a buy-count limit was exceeded, with one data subclass per
 * kind of limit, each carrying the numeric limit it hit; limitType maps each subclass to its
 * matching ProductBuyCountLimitType value.
 */
package pl.velvirix.ui.feature.product.common

import pl.velvirix.ui.feature.product.common.composables.ProductBuyCountLimitType

sealed class ProductBuyCountExceededException : Exception() {

    abstract fun limit(): Int

    /**
     * The when covers every sealed subclass without an else branch, so adding a subclass without a
     * branch here fails to compile.
     */
    val limitType: ProductBuyCountLimitType
        get() = when (this) {
            is Category -> ProductBuyCountLimitType.Category
            is HotShot -> ProductBuyCountLimitType.HotShot
            is Sale -> ProductBuyCountLimitType.Sale
            is SKU -> ProductBuyCountLimitType.SKU
        }

    data class Category(
        val buyCountLimit: Int
    ) : ProductBuyCountExceededException() {

        override fun limit() = buyCountLimit

    }

    data class HotShot(
        val buyCountLimit: Int
    ) : ProductBuyCountExceededException() {

        override fun limit() = buyCountLimit

    }

    data class SKU(
        val buyCountLimit: Int
    ) : ProductBuyCountExceededException() {

        override fun limit() = buyCountLimit

    }

    data class Sale(
        val buyCountLimit: Int
    ) : ProductBuyCountExceededException() {

        override fun limit() = buyCountLimit

    }

}
