/*
 * Immutable snapshot of the recently drawn promotions screen: the list to show, a loading flag, a
 * pending snackbar message and a pending navigation command.
 */
package pl.velvirix.ui.feature.box.recently_drawn_promotions

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.box.common.composables.DrawnPromotion
import pl.velvirix.ui.feature.box.recently_drawn_promotions.RecentlyDrawnPromotionsViewModel.RecentlyDrawnPromotionsCommand

data class RecentlyDrawnPromotionsUiState(
    val promotions: List<DrawnPromotion>,
    val isLoading: Boolean,
    val uiMessage: UIMessage?,
    val command: RecentlyDrawnPromotionsCommand?
) {
    companion object {
        /**
         * Starting value before the first combined emission: nothing loaded, not loading, nothing
         * pending.
         */
        val EMPTY = RecentlyDrawnPromotionsUiState(
            promotions = emptyList(),
            isLoading = false,
            uiMessage = null,
            command = null,
        )
    }
}
