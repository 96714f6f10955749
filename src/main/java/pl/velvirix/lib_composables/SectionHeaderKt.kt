/*
 * Draws a full-width section header row: the item's text in bold on the left and, when present, a
 * small invisible-variant action button after it, spaced 8 dp apart. Both strings are deferred and
 * get resolved against the current Android context each time the header composes. A preview entry
 * point feeds a given item straight into the header.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.xdButton

@Composable
fun SectionHeader(
    item: SectionHeaderItem,
    modifier: Modifier = Modifier,
    onActionClick: (SectionHeaderItem) -> Unit = {}
) {
    val context = LocalContext.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text only the width left after the button is measured, so a long
        // title is squeezed rather than pushing the button out.
        Text(
            modifier = Modifier
                .weight(1f),
            text = item.text.resolve(context),
            color = XDThemeValues.color.primary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.bodyMedium
        )

        // No button is drawn when action is null; the callback gets the whole item.
        item.action?.also {
            xdButton(
                text = it.resolve(context),
                onClick = { onActionClick(item) },
                variant = XDButton.Variant.Invisible,
                size = XDButton.Size.XS
            )
        }
    }
}

@MethodMarker
@Composable
private fun SectionHeaderPreview(
    item: SectionHeaderItem
) {
    // Uses the default modifier and the no-op click handler.
    SectionHeader(item)
}
