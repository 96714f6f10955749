/*
 * Renders an informational banner for a promotion timer: a rounded, bordered row with an info icon
 * and text that fills the remaining width. A LazyListScope extension places that banner in a lazy
 * list as one item followed by a spacer. The item's deferrable text is resolved against the
 * current Android Context during composition.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.Gap
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.XDThemeValues

@Composable
fun BoxPromotionTimerHelper(
    item: BoxPromotionTimerHelperItem,
    modifier: Modifier = Modifier,
) {
    val theme = XDTheme
    // One shape is shared by the background and the border, so the fill and the outline have
    // matching corners.
    val shape = RoundedCornerShape(theme.radius.medium)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = theme.colors.infoBackground,
                shape = shape
            )
            .border(
                width = XDThemeValues.borderWidth.thin,
                color = theme.colors.infoColor300(),
                shape = shape
            )
            .padding(
                horizontal = 12.dp,
                vertical = 10.dp
            ),
    ) {
        XDIcon(icon = XDResources.Icon.InfoCircleSolid20, tint = theme.colors.infoIcon)
        Gap(10.dp)
        // weight(1f) gives the text only the width left after the icon and gap, so long text wraps
        // inside the row.
        Text(
            text = item.text.resolve(LocalContext.current),
            modifier = Modifier.weight(1f),
            color = theme.colors.infoContent,
            style = theme.typography.bodySmall,
        )
    }
}

@Composable
private fun BoxPromotionTimerHelperPreview() {
    BoxPromotionTimerHelper(
        item = BoxPromotionTimerHelperItem(text = "Helper".toDeferrableString()),
    )
}

fun LazyListScope.boxPromotionTimerHelper(
    item: BoxPromotionTimerHelperItem,
    modifier: Modifier = Modifier,
    spacing: Dp = 0.dp,
) {
    // Each call adds exactly one lazy item, and with the default spacing of 0.dp the trailing Gap
    // adds no visible space.
    item {
        Column(modifier = modifier) {
            BoxPromotionTimerHelper(item)
            Gap(spacing)
        }
    }
}
