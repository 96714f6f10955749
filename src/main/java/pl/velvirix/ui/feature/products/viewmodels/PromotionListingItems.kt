package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_composables.ProductItem
import pl.velvirix.lib_service.model.PromotionListing
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem

/**
 * What a promotion listing shows above its products.
 */
sealed interface FilterSelectionItem

/**
 * Time left until the listing's promotion starts.
 */
data class TimerItem(val remainingMillis: Long)

data class PromotionListingFilterSelection(
    val filterItems: List<ProductItem>,
    val timerItem: TimerItem?,
    val filterChips: List<FilterChipsItem>,
) : FilterSelectionItem

sealed interface BannerItem

/**
 * The listing's banner with the number of its products, and how many the filters leave.
 */
data class PromotionListingBanner(
    val listing: PromotionListing,
    val productsCount: Int?,
    val filteredProductsCount: Int?,
    val selectedFilter: FilterListFeature?,
) : BannerItem

sealed class PromotionListingsPageState {
    data object Loading : PromotionListingsPageState()
    data object EmptyState : PromotionListingsPageState()
}
