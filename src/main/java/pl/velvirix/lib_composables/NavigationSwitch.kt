package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDToggleButton

/**
 * A row with the item's optional icon and a toggle labelled with the item's text. Every toggle
 * goes to onClick; the checked state comes from the item, so it changes once the caller updates
 * the item.
 */
@Composable
fun NavigationSwitch(
    item: NavigationSwitchItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(item.backgroundColor.resId))
            .padding(start = 16.dp)
            .let { rowModifier -> item.testTag?.let { rowModifier.testTag(it) } ?: rowModifier },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        item.icon?.let { icon ->
            XDIcon(
                icon = icon,
                tint = colorResource(item.iconColor.resId),
                contentDescription = null,
            )
        }
        XDToggleButton(
            label = item.text.resolve(context),
            checked = item.isChecked,
            onChange = { onClick() },
        )
    }
}
