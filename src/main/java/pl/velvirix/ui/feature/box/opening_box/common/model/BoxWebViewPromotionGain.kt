/*
 * Holds a promotion gain as a value in string form plus its PromotionGainType kind.
 */
package pl.velvirix.ui.feature.box.opening_box.common.model

import com.squareup.moshi.JsonClass
import pl.velvirix.lib_service.model.PromotionGainType

@JsonClass(generateAdapter = true)
data class BoxWebViewPromotionGain(
    val gainValue: String,
    val gainType: PromotionGainType
)
