/*
 * Renders a month heading as bold, primary-coloured body text. It resolves the MonthItem's
 * deferred text with the current Context, and its preview feeds it a literal sample string.
 */
package pl.velvirix.ui.feature.order.list.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreview

@Composable
fun Month(
    item: MonthItem,
    modifier: Modifier = Modifier,
) {
    // Padding runs start, top, end, bottom: 16dp on three sides and 8dp below, so there is less
    // space under the heading than above it.
    Text(
        text = item.text.resolve(LocalContext.current),
        modifier = modifier.padding(
            16.dp, 16.dp, 16.dp, 8.dp
        ),
        color = XDThemeValues.color.textPrimary,
        fontWeight = FontWeight.Bold,
        style = XDThemeValues.typography.body
    )
}

@XDPreview
@Composable
private fun MonthPreview() {
    Month(
        item = MonthItem(text = "MonthItem".toDeferrableString())
    )
}
