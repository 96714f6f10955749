/*
 * Draws the notifications section as a single lazy-list item: a 32 dp spacer, then
 * BoxNotificationsSection inset 16 dp horizontally. Its button runs the callback passed to the
 * constructor.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.feature.box.common.BoxNotificationsSection
import pl.velvirix.ui.spacer

internal class BoxNotificationsItem(
    private val onClick: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The spacer comes before the Box in the same item, so the gap stays attached to this
        // section.
        spacer(32.dp)
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            BoxNotificationsSection(onButtonClick = onClick)
        }
    }
}
