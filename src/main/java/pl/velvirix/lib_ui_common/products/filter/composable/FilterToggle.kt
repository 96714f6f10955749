/*
 * Draws one filter row with its label on the left and a toggle icon on the right, and the whole
 * row responds to taps. It keeps no state. The icon mirrors item.isToggled, and a tap reports the
 * item's tag, the requested new state and toggleCheckedId to the caller. The caller must rebuild
 * the item before the switch flips. A preview shows a row that is switched on, with a callback
 * that does nothing.
 */
package pl.velvirix.lib_ui_common.products.filter.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.XDToggleIcon
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker

@Composable
fun FilterToggle(
    modifier: Modifier = Modifier,
    item: FilterToggleItem,
    onFilterToggleClick: (String, Boolean, String) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableWithRipple(onClick = {
                onFilterToggleClick(item.tag as String, !item.isToggled, item.toggleCheckedId)
            })
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the label fill the spare width, which pushes the toggle icon to the row's
        // end edge.
        Text(
            modifier = Modifier.weight(1f),
            text = item.name.resolve(LocalContext.current),
            color = XDThemeValues.color.text,
            style = XDThemeValues.typography.body,
        )
        Composables.spacer(width = 8.dp)
        XDToggleIcon(checked = item.isToggled)
    }
}

@Composable
@MethodMarker
private fun FilterTogglePreview() {
    FilterToggle(
        item = FilterToggleItem(
            isToggled = true,
            toggleCheckedId = "id",
            name = "Produkt z Wadowic™".toDeferrableString()
        ),
        onFilterToggleClick = { _, _, _ -> }
    )
}
