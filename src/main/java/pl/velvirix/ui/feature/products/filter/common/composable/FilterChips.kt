/*
 * Draws one filter chip from a FilterChipsItem by handing its fields to XDFilterChips and
 * resolving its text with the current context. Both click callbacks send the whole item back, so
 * the caller can tell which chip was tapped.
 */
package pl.velvirix.ui.feature.products.filter.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDFilterChips
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.MethodMarker

@Composable
fun FilterChips(
    item: FilterChipsItem,
    onClick: (FilterChipsItem) -> Unit,
    onCloseIconClick: (FilterChipsItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The chip's style follows selection: a selected item uses the Secondary type, any other uses
    // Outline. The text is shown only when item.expanded is true, and the close icon only when
    // showCloseIcon is true.
    XDFilterChips(
        text = item.text.resolve(context),
        onClick = { onClick(item) },
        modifier = modifier,
        trailingClick = { onCloseIconClick(item) },
        icon = item.leftIcon,
        selected = item.selected,
        removable = item.showCloseIcon,
        type = if (item.selected) XDFilterChips.Type.Secondary else XDFilterChips.Type.Outline,
        showText = item.expanded,
    )
}

/**
 * Takes selected as a parameter so the same removable chip can be previewed in both its selected
 * and outlined forms.
 */
@MethodMarker
@Composable
private fun FilterChipsPreview(
    selected: Boolean,
) {
    FilterChips(
        item = FilterChipsItem(
            text = "FilterChips".toDeferrableString(),
            leftIcon = XDResources.Icon.Filter24,
            selected = selected,
            showCloseIcon = true,
        ),
        onClick = {},
        onCloseIconClick = {},
    )
}
