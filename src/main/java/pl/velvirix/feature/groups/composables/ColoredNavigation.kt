/*
 * Draws one full-width clickable row from a ColoredNavigationItem: an asynchronously loaded icon,
 * a label that fills the free width, and an optional trailing arrow. The item's content color
 * tints the icon, the text and the arrow alike, while its ripple color is used only for press
 * feedback. A click passes the same item back to the caller, so one handler can serve many rows.
 * The preview at the end renders a sample with the arrow shown.
 */
package pl.velvirix.feature.groups.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.common.resourceSource

@Composable
internal fun ColoredNavigation(
    item: ColoredNavigationItem,
    onClick: (item: ColoredNavigationItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both colors are resolved from resource ids here, so the row follows the current
    // configuration's color resources.
    val contentColor = colorResource(item.contentColor.resId)
    val rippleColor = colorResource(item.rippleColor.resId)

    // 16 dp goes on every side. Because it is applied after the click modifier, the padding stays
    // inside the touch and ripple area.
    val paddings = 16

    // The row is at least 48 dp tall, and taller content can grow it. The background is applied
    // before the click modifier, so the ripple is drawn over the surface color.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .background(XDThemeValues.color.surface)
            .clickableWithRipple(onClick = { onClick(item) }, rippleColor = rippleColor)
            .padding(paddings.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null description, accessibility services skip the icon and rely on the text next
        // to it.
        AsyncImage(
            model = item.icon.value,
            modifier = Modifier.size(24.dp),
            contentDescription = null,
            colorFilter = ColorFilter.tint(contentColor)
        )

        // Weight 1f lets the label take all the leftover width, which keeps the arrow pinned to
        // the end edge.
        Text(
            modifier = Modifier.weight(1f),
            text = item.text.resolve(LocalContext.current),
            style = XDThemeValues.typography.body,
            color = contentColor
        )

        if (item.showArrow) {
            XDIcon(icon = XDResources.Icon.ArrowRight24, tint = contentColor)
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun ColoredNavigationPreview() {
    ColoredNavigation(
        item = ColoredNavigationItem(
            text = "ColoredNavigation".toDeferrableString(),
            icon = XDResources.Icon.Promotion24.drawableRes.resourceSource(),
            contentColor = XDResources.Color.Brand5800,
            rippleColor = XDResources.Color.Brand5100,
            showArrow = true
        ),
        onClick = {}
    )
}
