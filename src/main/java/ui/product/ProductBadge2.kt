package ui.product

import pl.velvirix.lib_ui_common.DeferrableString

/**
 * Sealed, so a when expression covering all four cases needs no else branch.
 */
sealed class ProductBadge2 {
    data class Default(val count: Int) : ProductBadge2()

    data class Promotion(
        val customerLimit: Int,
        val regularPrice: DeferrableString,
        val promotionEndDate: String
    ) : ProductBadge2()

    data class Box(
        val remainingTime: DeferrableString
    ) : ProductBadge2()

    data class HotShot(
        val count: Int
    ) : ProductBadge2()
}
