/*
 * Draws the regulation panel as a single lazy-list item: a spacer, then BoxRegulationPanel inset
 * 16 dp horizontally, with clicks going to the constructor callback.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.feature.box.common.BoxRegulationPanel
import pl.velvirix.ui.spacer

internal class RegulationPanelItem(
    private val onClick: () -> Unit,
) {

    @Composable
    fun LazyItemScope.Content() {
        // This is 16 dp, not the 32 dp used by the statistics and notifications items, so the
        // panel sits closer to the item above it.
        spacer(16.dp)
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            BoxRegulationPanel(onClick = onClick)
        }
    }
}
