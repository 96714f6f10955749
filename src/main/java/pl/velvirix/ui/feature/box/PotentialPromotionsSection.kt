/*
 * Renders the promotions part of the box list from BoxUiState in a fixed order, separated by 32.dp
 * gaps: potential promotions, an optional best discount card, then the recently drawn block inside
 * a horizontally padded Box. Click handlers pass through unchanged, except onPromotionSelected,
 * which is wrapped in a remembered PromotionSelectCallback.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.ui.feature.box.common.composables.DrawnPromotion
import pl.velvirix.ui.feature.box.common.composables.BestDiscount
import pl.velvirix.ui.feature.box.common.composables.BoxPotentialPromotions
import pl.velvirix.ui.feature.box.common.BoxRecentlyDrawnPromotions
import pl.velvirix.ui.spacer

/**
 * The promotions section: potential promotions, the best discount card and the
 * recently drawn promotions block, separated by spacing.
 */
@Composable
private fun LazyItemScope.PotentialPromotionsSection(
    state: BoxUiState,
    onPotentialPromotionSelected: (BoxPromotionVariant) -> Unit,
    onBestDiscountClick: () -> Unit,
    onDrawnPromotionClick: (DrawnPromotion) -> Unit,
    recentlyDrawn: BoxUiState.RecentlyDrawnPromotions,
    onRecentlyDrawnClick: (DrawnPromotion) -> Unit,
    onRecentlyDrawnAction: () -> Unit,
    onPromotionSelected: (BoxPromotionVariant, Boolean) -> Unit,
    recentlyDrawnVisible: State<Boolean>,
) {
    spacer(32.dp)
    BoxPotentialPromotions(
        potentialPromotions = state.potentialPromotions,
        onPotentialPromotionSelected = onPotentialPromotionSelected,
        onBestDiscountClick = onBestDiscountClick,
    )
    spacer(32.dp)
    // When bestDiscountItem is null, both the card and its trailing gap are skipped. Only one
    // 32.dp gap then separates the potential promotions from the recently drawn block, instead of
    // two.
    state.bestDiscountItem?.also {
        BestDiscount(discountItem = it, onClick = onDrawnPromotionClick)
        spacer(32.dp)
    }
    Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.o()) {
        // Keyed on onPromotionSelected, so the same wrapper is reused across recompositions until
        // a different callback arrives.
        val selectCallback = remember(onPromotionSelected) { PromotionSelectCallback(onPromotionSelected) }
        // onDrawnPromotionClick serves both the best discount card and this block's action button,
        // and state.loading drives the block's loading state.
        BoxRecentlyDrawnPromotions(
            categories = recentlyDrawn.categories,
            promotions = recentlyDrawn.promotions,
            onPromotionClick = onRecentlyDrawnClick,
            onActionButtonClick = onDrawnPromotionClick,
            onActionClick = onRecentlyDrawnAction,
            savedForLaterVisible = isRecentlyDrawnPromotionsVisible(recentlyDrawnVisible),
            onPromotionSelected = selectCallback,
            promotionsLoading = state.loading,
        )
    }
}
