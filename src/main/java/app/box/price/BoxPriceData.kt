package app.box.price

import androidx.compose.runtime.Stable
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.box.model.BoxPromotionGain

/**
 * Data holder class representing price info of the box.
 */
@Stable
data class BoxPriceData(
    val priceText: DeferrableString,
    val promotionGain: BoxPromotionGain?,
    val priceSuffix: DeferrableString? = null,
)
