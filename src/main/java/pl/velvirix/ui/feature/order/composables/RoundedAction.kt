/*
 * Draws a rounded row with an optional leading icon, a title that fills the free width and a
 * trailing action icon, set on a themed background with a one-dp border. The modifier is built in
 * stages: first merged semantics and an optional test tag, then background, border and clip to one
 * shared shape, and last a ripple click that is added only when the item is enabled. A disabled
 * item is drawn at the disabled opacity and ignores taps.
 */
package pl.velvirix.ui.feature.order.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun RoundedAction(
    item: RoundedActionItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val radius = RoundedCornerShape(XDThemeValues.radius.medium)
    val borderModifier = modifier
        .semantics(mergeDescendants = true) {
            // mergeDescendants folds the icons and the text into one accessibility node, and a
            // null description becomes an empty string.
            contentDescription = item.contentDescription?.resolve(context) ?: ""
        }
        .then(
            if (item.testTag != null) {
                // The test tag is applied only when the item has one, so items without a tag add
                // nothing to the chain.
                Modifier.testTag(item.testTag)
            } else {
                Modifier
            },
        )
        .background(color = XDThemeValues.color.background, shape = radius)
        .border(width = 1.dp, color = XDThemeValues.color.border, shape = radius)
        .clip(radius)
    // The click comes after clip, so the ripple stays inside the rounded corners, and a disabled
    // item gets no click handler at all.
    val clickedModifier = borderModifier
        .then(
            if (item.enabled) {
                Modifier.clickableWithRipple(onClick = onClick)
            } else {
                Modifier
            },
        )
    // Alpha follows the background and border in the chain, so only the icons and text fade while
    // the frame stays at full opacity.
    val alpha =
        if (item.enabled) XDThemeValues.opacity.enabled else XDThemeValues.opacity.disabled

    Row(
        modifier = clickedModifier
            .alpha(alpha.float)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading icon and its 8 dp gap appear together, so without a leftIcon the title
        // starts right at the 12 dp padding.
        item.leftIcon?.let {
            XDIcon(
                icon = it,
                tint = XDThemeValues.color.icon,
            )
            Composables.spacer(size = 8.dp)
        }
        // A weight of 1f lets the title take all the leftover width, which pushes the action icon
        // to the far end.
        Text(
            modifier = Modifier.weight(weight = 1f),
            text = item.title.resolve(context),
            color = XDThemeValues.color.icon,
            style = XDThemeValues.typography.textStyle,
        )
        Composables.spacer(size = 8.dp)
        XDIcon(
            icon = item.actionIcon,
            tint = XDThemeValues.color.icon,
        )
    }
}

/**
 * Previews an item with both a leading icon and an action icon and a no-op click.
 */
@Composable
@MethodMarkerSecondary
private fun RoundedActionPreview() {
    RoundedAction(
        item = RoundedActionItem(
            title = "RoundedAction".toDeferrableString(),
            actionIcon = XDResources.Icon.ArrowRight24,
            leftIcon = XDResources.Icon.AppRating24,
        ),
        onClick = {},
    )
}
