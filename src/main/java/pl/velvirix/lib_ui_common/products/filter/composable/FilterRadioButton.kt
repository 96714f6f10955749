/*
 * Draws one selectable row of a filter list with a radio icon, an 8 dp gap and the item's label,
 * and the whole row responds to taps. The row keeps no state of its own. It reads selection from
 * the FilterRadioButtonItem and, on a tap, hands that same item back. The caller must then supply
 * an updated item before the new selection shows.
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
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDRadioIcon
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple

@Composable
fun FilterRadioButton(
    modifier: Modifier = Modifier,
    item: FilterRadioButtonItem,
    onFilterRadioButtonClick: (FilterRadioButtonItem) -> Unit,
) {
    // Click handling comes before padding, so the ripple and tap area cover the padded region as
    // well as the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableWithRipple(onClick = { onFilterRadioButtonClick(item) })
            .padding(horizontal = 8.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        XDRadioIcon(
            state = if (item.isSelected) XDRadioIcon.State.Selected else XDRadioIcon.State.Unselected,
        )
        Composables.spacer(width = 8.dp)
        // A selected item is drawn with selectedFontWeight. A null weight, or an unselected item,
        // falls back to the style's own weight.
        Text(
            modifier = Modifier.weight(1f),
            text = item.name.resolve(LocalContext.current),
            color = XDThemeValues.color.text,
            style = XDThemeValues.typography.body,
            fontWeight = if (item.isSelected) item.selectedFontWeight else null
        )
    }
}
