/*
 * Renders a ButtonItem as a full-width xdButton inside a padded, centered Box, mapping each item
 * field onto a button parameter and handing the item back through onClick.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.resources.toXDThemeColorPalette
import pl.velvirix.ui.xdButton

/**
 * The caller's modifier comes before the fixed 16dp horizontal and 12dp vertical padding, so
 * caller-set size or background also covers that padding.
 */
@Composable
fun Button(item: ButtonItem, onClick: (ButtonItem) -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // onClick receives the whole item, so one handler can tell buttons apart by fields such as
        // tag.
        xdButton(
            text = item.text.resolve(LocalContext.current),
            onClick = { onClick(item) },
            modifier = Modifier.fillMaxWidth(),
            palette = item.palette.toXDThemeColorPalette(),
            iconPosition = item.iconPosition,
            icon = item.iconName,
            isLoading = item.loading
        )
    }
}

@MethodMarker
@Composable
private fun ButtonPreview() {
    // Only text is set; every other ButtonItem field keeps its default.
    Button(ButtonItem(text = "Button".toDeferrableString()), onClick = {})
}
