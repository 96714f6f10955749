/*
 * Holds the inputs a product card takes: an immutable data class of display values, an interface
 * of user-action callbacks, and a do-nothing implementation of that interface. Callers fill
 * ProductCardData and pass either their own ProductCardCallbacks or defaultCallbacks when no
 * reaction is needed.
 */
package pl.velvirix.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.composable.VariantGroups.VariantGroup
import pl.velvirix.ui.composable.XDProductVariant
import pl.velvirix.ui.util.PopupMenuCoordinates

internal object ProductCardDefaults {

    /**
     * Prices arrive as ready-formatted strings, so no arithmetic or currency handling happens
     * here; the parameters with defaults can be left out when building a card.
     */
    data class ProductCardData(
        val photoUrl: String?,
        val mark: String?,
        val promotionBadges: List<PromotionBadgeItem>,
        val name: String,
        val rate: Double?,
        val rateCount: Int?,
        val features: List<String>,
        val productQuantityText: String?,
        val price: String,
        val regularPrice: String?,
        val minPrice: String?,
        val savePrice: String?,
        val isProductClickable: Boolean = true,
        val availabilityText: String? = null,
        val alternativeVariantsData: AlternativeVariantsData? = null,
        val variantFeatures: List<String>? = null,
        val isSoldOut: Boolean = false,
        val boxBadgeData: BoxBadge.BadgeData? = null,
        val showMenuButton: Boolean = false,
        val nameFontWeight: FontWeight? = null,
        val menuVerticalOffsetDp: Dp = 4.dp,
        val installmentMinimum: String? = null,
        val headerText: String? = null,
    ) {
        /**
         * The total count is its own field and is not taken from the size of productVariantGroups,
         * so the two can differ.
         */
        data class AlternativeVariantsData(
            val productVariantGroups: List<VariantGroup>,
            val allAlternativeProductsCount: Int,
            val minVariantPrice: String,
            val maxVariantPrice: String,
        )
    }

    /**
     * Each override returns Unit, so a card given this object ignores every click and
     * variant-group change.
     */
    val defaultCallbacks = object : ProductCardCallbacks {
        override fun onPromotionBadgeClick(promotionBadgeItem: PromotionBadgeItem) = Unit
        override fun onItemClick() = Unit
        override fun onVariantGroupChanged(groupData: VariantGroup) = Unit
        override fun onAlternativesClick() = Unit
        override fun onVariantClick(variantData: XDProductVariant.Data) = Unit
        override fun onInfoClick(menuCoordinates: PopupMenuCoordinates?) = Unit
        override fun onVariantGroupClick(groupData: VariantGroup) = Unit
    }

    /**
     * onInfoClick takes nullable coordinates, so implementations must handle a missing position
     * when placing a popup menu.
     */
    interface ProductCardCallbacks {
        fun onPromotionBadgeClick(promotionBadgeItem: PromotionBadgeItem)
        fun onItemClick()
        fun onVariantGroupChanged(groupData: VariantGroup)
        fun onAlternativesClick()
        fun onVariantClick(variantData: XDProductVariant.Data)
        fun onInfoClick(menuCoordinates: PopupMenuCoordinates?)
        fun onVariantGroupClick(groupData: VariantGroup)
    }
}
