/*
 * Shows a long text in a rounded, themed box and passes the whole item to the caller when it is
 * tapped. The background is always drawn and a one-dp border only in the light theme. Clip, the
 * ripple click and padding are then applied in that order.
 */
package pl.velvirix.ui.feature.order.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun RoundedMultilineText(
    item: RoundedMultilineTextItem,
    onClick: (RoundedMultilineTextItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val radius = RoundedCornerShape(XDThemeValues.radius.medium)
    val text = item.text
    val baseModifier = modifier
        .background(color = XDThemeValues.color.background, shape = radius)
    // The border is drawn only in the light theme
    val drawModifier = if (isSystemInDarkTheme()) {
        baseModifier
    } else {
        baseModifier
            .border(width = 1.dp, color = XDThemeValues.color.border, shape = radius)
    }

    // Clip comes before the click so the ripple keeps to the rounded corners, and padding comes
    // after it so the full 16 dp area is tappable.
    Text(
        modifier = drawModifier
            .clip(radius)
            .clickableWithRipple(onClick = {
                onClick.invoke(item)
            })
            .padding(16.dp),
        text = text,
        color = XDThemeValues.color.text,
        style = XDThemeValues.typography.textStyle,
    )
}

/**
 * Previews a long text that wraps over several lines with a no-op click.
 */
@Composable
@MethodMarkerSecondary
private fun RoundedMultilineTextPreview() {
    RoundedMultilineText(
        item = RoundedMultilineTextItem(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit." +
                " Fusce vel lacus lobortis, fringilla dui ut, bibendum augue. In hac habitasse platea dictumst." +
                " Suspendisse egestas quam tellus, quis convallis est lacinia finibus. Etiam in sodales nibh.",
        ),
        onClick = {},
    )
}
