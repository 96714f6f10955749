/*
 * Holds a row of box promotions. Each Promotion carries a box's name, an optional photo, optional
 * regular and minimum price data, a display price, a rarity name and a promotion variant, and
 * getEmpty hands out one shared blank Promotion.
 */
package pl.velvirix.lib_composables.start

import app.box.price.BoxPriceData
import pl.velvirix.lib_composables.ProductsItemBase
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.emptyDeferrableString

/**
 * Passes no title and no show-all button, and forwards showSkeleton to the base class.
 */
data class BoxItem(
    val promotions: List<Promotion>,
    override val showSkeleton: Boolean,
) : ProductsItemBase(
    title = null,
    withShowAllButton = false,
    showSkeleton = showSkeleton,
) {
    data class Promotion(
        val name: String,
        val photoUrl: String?,
        val regularPriceData: BoxPriceData?,
        val minPriceData: BoxPriceData?,
        val price: DeferrableString,
        val boxRarityName: String,
        val boxPromotionVariant: BoxPromotionVariant,
    ) {

        companion object {

            /**
             * Created once, so repeated getEmpty calls return the same object; the variant
             * defaults to Standard and every nullable field is null.
             */
            private val empty = Promotion(
                name = "",
                photoUrl = null,
                regularPriceData = null,
                minPriceData = null,
                price = emptyDeferrableString(),
                boxRarityName = "",
                boxPromotionVariant = BoxPromotionVariant.Standard,
            )

            fun getEmpty() = empty
        }
    }
}
