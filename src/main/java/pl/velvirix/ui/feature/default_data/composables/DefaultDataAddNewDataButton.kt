/*
 * Renders a full-width add-new-data button from a DefaultDataAddNewDataButtonItem, resolving its
 * deferred label against the current Android context and passing clicks straight to the caller.
 * The item supplies only the label and the disabled state, while the variant, palette, size and
 * plus icon are fixed here.
 */
package pl.velvirix.ui.feature.default_data.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.xdButton

@Composable
fun DefaultDataAddNewDataButton(
    item: DefaultDataAddNewDataButtonItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is read during composition because the label is a DeferrableString that needs it
    // to resolve to text.
    val context = LocalContext.current
    // The outer Box centers the button and takes the caller's modifier, while the button itself
    // always fills that width.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        xdButton(
            text = item.label.resolve(context),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            variant = XDButton.Variant.Secondary,
            palette = XDThemeValues.colorPalette.neutral,
            size = XDButton.Size.L,
            iconPosition = XDButton.IconPosition.Right,
            icon = XDResources.Icon.Plus24,
            isDisabled = item.isDisabled
        )
    }
}

@MethodMarker
@Composable
private fun DefaultDataAddNewDataButtonPreview() {
    DefaultDataAddNewDataButton(
        item = DefaultDataAddNewDataButtonItem(
            label = "DefaultDataAddNewDataButton".toDeferrableString(),
            isDisabled = false
        ),
        onClick = {}
    )
}
