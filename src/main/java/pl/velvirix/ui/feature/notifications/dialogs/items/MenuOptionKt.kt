/*
 * Draws a MenuOptionItem as a full-width clickable row: a tinted icon, a 12dp gap, then the title,
 * with a preview. The item's palette picks the icon and title colors, and the title is resolved
 * against the current context during composition. onClick takes no arguments, so the caller must
 * already know which item was tapped.
 */
package pl.velvirix.ui.feature.notifications.dialogs.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple

@Composable
fun MenuOption(
    item: MenuOptionItem,
    onClick: () -> Unit
) {
    // The click modifier comes before the padding, so the ripple and touch area also cover the
    // 24dp and 12dp margins.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithRipple(onClick = onClick)
            .padding(
                horizontal = 24.dp,
                vertical = 12.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon and title colors depend on the item's palette
        val (iconColor, titleColor) = when (item.colorPalette) {
            MenuOptionItem.ColorPalette.Neutral -> XDThemeValues.color.iconDefault to XDThemeValues.color.textDefault
            // Danger uses the same danger color for both the icon and the text.
            MenuOptionItem.ColorPalette.Danger -> XDThemeValues.color.danger to XDThemeValues.color.danger
        }

        XDIcon(
            icon = item.icon,
            tint = iconColor,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f, false) caps the title at the width left after the icon and gap without
        // forcing it to fill that width, so a long title stays inside the row.
        Text(
            text = item.title.resolve(LocalContext.current),
            modifier = Modifier.weight(1f, false),
            style = XDThemeValues.typography.body,
            color = titleColor
        )
    }
}

@Preview
@Composable
private fun MenuOptionPreview() {
    // Shows the Neutral palette with a click handler that does nothing.
    MenuOption(
        item = MenuOptionItem(
            icon = XDResources.Icon.Bin24,
            title = "MenuOption".toDeferrableString(),
            colorPalette = MenuOptionItem.ColorPalette.Neutral
        ),
        onClick = {}
    )
}
