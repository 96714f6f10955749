/*
 * Shows a list of strings as a vertical checklist. Each entry becomes a row with a check icon on a
 * circular background, followed by the entry's text. Rows are spaced 8 dp apart and aligned to the
 * start edge. An empty list renders an empty column.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.spacer

@Composable
fun ValuesWithCheckmarks(
    values: List<String>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // One row is emitted per element, in list order; duplicate strings produce duplicate rows.
        values.forEach { value ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The circular background is drawn behind the icon's own bounds, so the circle's
                // size follows whatever size `XDIcon` lays out.
                XDIcon(
                    modifier = Modifier.background(
                        color = XDThemeValues.color.iconBackground,
                        shape = CircleShape,
                    ),
                    icon = XDResources.Icon.Check16,
                    tint = XDThemeValues.color.labelText,
                )
                8.dp.spacer()
                Text(
                    text = value,
                    color = XDThemeValues.color.textPrimary,
                    style = XDThemeValues.typography.body,
                )
            }
        }
    }
}

@XDPreview
@Composable
private fun ValuesWithCheckmarksPreview() {
    // The preview uses three sample entries to show the spacing between rows.
    ValuesWithCheckmarks(
        values = listOf(
            "Value with checkmark number one.",
            "Value with checkmark number two.",
            "Value with checkmark number three.",
        ),
    )
}
