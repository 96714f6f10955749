/*
 * Renders the list footer: a 32.dp gap, then a Box padded 16.dp horizontally that hands the active
 * promotions from BoxUiState and both callbacks unchanged to promotions.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.ui.spacer

/** The section with spacing and the active promotions block. */
@Composable
private fun LazyItemScope.ListFooter(
    state: BoxUiState,
    promotionsVisible: State<Boolean>,
    onPromotionDetails: (PromotionData) -> Unit,
    onPromotionSelected: (PromotionData, Boolean) -> Unit,
) {
    spacer(32.dp)
    Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.o()) {
        // The visibility State object itself, not its current value, goes to
        // isPromotionsSectionVisible, and that call's result becomes the promotionsVisible
        // argument.
        promotions(
            promotions = state.activePromotions,
            promotionsVisible = isPromotionsSectionVisible(promotionsVisible),
            onPromotionDetails = onPromotionDetails,
            onPromotionSelected = onPromotionSelected,
        )
    }
}
