/*
 * Holds a read-only snapshot of screen state: items, a loading flag, an optional UIMessage and an
 * optional view-model Event. EMPTY has no items, no loading and both nullable fields null.
 */
package pl.velvirix.ui.feature.box.potential_promotions

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.box.potential_promotions.composables.PotentialPromotionItem

data class PotentialPromotionsUIState(
    val promotions: List<PotentialPromotionItem>,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: PotentialPromotionsViewModel.Event?,
) {
    companion object {
        val EMPTY = PotentialPromotionsUIState(
            promotions = emptyList(),
            loading = false,
            uiMessage = null,
            command = null,
        )
    }
}
