/*
 * Draws a CenteredTextItem as one full-width Text whose string is resolved from a DeferrableString
 * against the composition's Context, centered, with color and style from XDThemeValues. The
 * caller's modifier is extended with fillMaxWidth, since centering only shows when the text spans
 * the available width.
 */
package pl.velvirix.ui.common.delegate

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun CenteredText(
    item: CenteredTextItem,
    modifier: Modifier = Modifier
) {
    val text = item.text.resolve(LocalContext.current)
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = XDThemeValues.color.textColor,
        textAlign = TextAlign.Center,
        style = XDThemeValues.typography.textStyle
    )
}

@MethodMarker
@Composable
private fun CenteredTextPreview() {
    CenteredText(
        item = CenteredTextItem(text = "Centered text".toDeferrableString())
    )
}
