/*
 * Models which buy-count limit applies to a product, as sealed cases that each carry their own
 * data.
 */
package ui.product

import pl.velvirix.lib_ui_common.DeferrableString

sealed class ProductMaxBuyCountType {
    data class Default(val count: Int) : ProductMaxBuyCountType()

    data class Promotion(
        val customerLimit: Int,
        val regularPrice: DeferrableString,
        val promotionEndDate: String
    ) : ProductMaxBuyCountType()

    /**
     * Box carries only a remaining time and no numeric count.
     */
    data class Box(
        val remainingTime: DeferrableString
    ) : ProductMaxBuyCountType()

    data class HotShot(
        val count: Int
    ) : ProductMaxBuyCountType()
}
