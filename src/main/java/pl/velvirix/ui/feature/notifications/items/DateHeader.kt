/*
 * Draws a date heading for the notifications list as semibold, secondary-colored label text, plus
 * a private composable that renders it with a fixed sample string.
 */
package pl.velvirix.ui.feature.notifications.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues

@Composable
fun DateHeader(
    item: DateHeaderItem,
    modifier: Modifier = Modifier,
) {
    Text(
        text = item.dateText.resolve(LocalContext.current),
        style = XDThemeValues.typography.label,
        color = XDThemeValues.colors.textSecondary,
        fontWeight = FontWeight.SemiBold,
        modifier = modifier,
    )
}

@Composable
private fun DateHeaderPreview() {
    DateHeader(
        DateHeaderItem(
            "DateHeader".toDeferrableString()
        )
    )
}
