/*
 * Holds everything shown for one box promotion: its variant, optional rarity, photo, category and
 * price data, rating, display price as deferrable text beside its numeric value, end time, status
 * and an untyped tag.
 */
package pl.velvirix.lib_ui_common.box.model

import app.box.price.BoxPriceData
import java.time.Instant
import pl.velvirix.lib_ui_common.DeferrableString

data class PromotionData(
    val boxPromotionVariant: BoxPromotionVariant,
    val rarityName: String?,
    val photoUrl: String?,
    val categoryName: String?,
    val name: String,
    val rating: Double,
    val ratingCount: Int,
    val regularPriceData: BoxPriceData?,
    val minPriceData: BoxPriceData?,
    val price: DeferrableString,
    val priceValue: Double,
    val endDate: Instant,
    val status: Status,
    val tag: Any
) {

    /**
     * Whether the promotion can still be bought, was already bought or has sold out.
     */
    enum class Status {
        Buyable,
        Bought,
        SoldOut
    }
}
