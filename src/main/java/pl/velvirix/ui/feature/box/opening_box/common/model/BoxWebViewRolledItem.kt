package pl.velvirix.ui.feature.box.opening_box.common.model

import com.squareup.moshi.JsonClass
import pl.velvirix.lib_service.model.SaleStatus

/**
 * An item rolled from a box, as passed to the box WebView.
 */
@JsonClass(generateAdapter = true)
data class BoxWebViewRolledItem(
    val boxItemRolledResourceId: String,
    val boxRarity: BoxWebViewBoxRarity,
    val promotionGain: BoxWebViewPromotionGain?,
    val promotionInfo: BoxWebViewPromotionInfo?,
    val photoUrl: String?,
    val name: String,
    val catalogPrice: Double,
    val boxPrice: Double,
    val expireDate: String,
    val saleStatus: SaleStatus,
    val rating: Double,
    val ratingCount: Int,
    val categoryName: String?,
    val productId: String,
)
