/*
 * For each given list item that isItemFullyVisible reports as fully visible in the LazyListState,
 * passes the promotion whose id equals the item key to onPromotionSelected, together with the
 * selected flag fixed at construction.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.lib_ui_common.extensions.isItemFullyVisible

/**
 * A suspending function that matches visible item keys against the available promotions and reports fully visible matches.
 */
private class FilterPromotions(
    private val state: LazyListState,
    private val promotions: List<PromotionData>,
    private val onPromotionSelected: (PromotionData, Boolean) -> Unit,
    private val selected: Boolean,
) : suspend (List<LazyListItemInfo>) -> Unit {
    override suspend fun invoke(visiblePromotions: List<LazyListItemInfo>) {
        visiblePromotions.forEach { itemInfo ->
            if (isItemFullyVisible(state, itemInfo.key)) {
                // Items whose key matches no promotion are skipped. When ids repeat, only the
                // first matching promotion in the list is reported.
                promotions.firstOrNull { it.id == itemInfo.key }?.also { promotion ->
                    onPromotionSelected(promotion, selected)
                }
            }
        }
    }
}
