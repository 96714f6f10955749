/*
 * Draws a drawer subtitle as one bold, primary-colour, full-width line of text, resolving its
 * deferred text with the current context.
 */
package pl.velvirix.lib_ui_common.delegate

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import pl.velvirix.ui.XDThemeValues

@Composable
fun DrawerSubtitle(item: DrawerSubtitleItem) {
    val text = item.text.resolve(LocalContext.current)
    // The padding is uneven: 24dp at each side, 16dp above and 8dp below. The text therefore sits
    // nearer to what follows than to what comes before.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 8.dp),
        text = text,
        color = XDThemeValues.color.textPrimary,
        fontWeight = FontWeight.Bold,
        style = XDThemeValues.typography.body
    )
}
