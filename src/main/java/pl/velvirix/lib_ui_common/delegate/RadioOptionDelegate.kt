/*
 * Draws one selectable row of a radio list: a radio icon that reflects the item's checked flag,
 * then the item's text resolved against the current context. The row keeps no selection state
 * itself. A tap hands the whole item back through onClick, so the caller decides which item is
 * checked and supplies new items.
 */
package pl.velvirix.lib_ui_common.delegate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDRadioIcon
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
fun RadioOption(
    item: RadioOptionItem,
    onClick: (RadioOptionItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole row, not just the icon, is the tap target, and it stays at least 48 dp tall.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 48.dp)
            .clickableWithRipple(onClick = {
                onClick(item)
            })
            .padding(horizontal = 24.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        XDRadioIcon(
            state = if (item.checked) XDRadioIcon.State.Selected else XDRadioIcon.State.Unselected,
            size = XDRadioIcon.IconSize.M
        )

        spacer(8.dp)

        // Weight 1 lets the label take the width left after the icon and the 8 dp spacer, and
        // overflow is cut to one ellipsized line.
        Text(
            text = item.text.resolve(LocalContext.current),
            modifier = Modifier.weight(1f),
            color = XDTheme.color.text,
            style = XDTheme.typography.body,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@MethodMarker
@Composable
private fun RadioOptionPreview() {
    RadioOption(RadioOptionItem("RadioOption".toDeferrableString()), {})
}
