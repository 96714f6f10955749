/*
 * Defines immutable display data for one product entry, where most shown texts are
 * DeferrableString values instead of plain strings and optional parts are nullable or have
 * defaults.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.BoxBadge
import pl.velvirix.ui.PromotionBadgeItem
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Equality and copy() cover every parameter, including the untyped tag, so the tag's own equals
 * affects comparisons; parameters without defaults, such as productId, price and features, must
 * always be supplied.
 */
data class ProductItem(
    val productId: String,
    val photoUrl: String?,
    val mark: DeferrableString?,
    val promotionBadges: Map<String, List<PromotionBadgeItem>>,
    val name: String,
    val rate: Double?,
    val rateCount: Int?,
    val features: List<String>,
    val productQuantityText: DeferrableString?,
    val price: DeferrableString,
    val regularPrice: DeferrableString?,
    val minPrice: DeferrableString?,
    val savePrice: DeferrableString?,
    val isProductClickable: Boolean = true,
    val availabilityText: DeferrableString? = null,
    val alternativeVariantsData: AlternativeVariantsData? = null,
    val variantFeatures: List<String>? = null,
    val isSoldOut: Boolean = false,
    val boxBadgeData: BoxBadge.BadgeData? = null,
    val showMenuButton: Boolean = false,
    val menuVerticalOffsetDp: Dp = 4.dp,
    val installmentMinimum: DeferrableString? = null,
    val tag: Any? = null
) {
    /**
     * The variant count is stored apart from productVariantGroups, and the min and max prices are
     * DeferrableString values, not numbers.
     */
    data class AlternativeVariantsData(
        val productVariantGroups: List<ProductVariantGroupItem>,
        val allAlternativeProductsCount: Int,
        val minVariantPrice: DeferrableString,
        val maxVariantPrice: DeferrableString,
    )
}
