/*
 * Shows an empty-state view for a default settings item, resolving its title, subtitle and button
 * text against the current Context.
 */
package pl.velvirix.ui.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDEmpty
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.MethodMarker

/**
 * Empty state for a default settings item, with a button that passes the item to [onButtonClick].
 */
@Composable
fun EmptyDefaultSettings(
    item: EmptyDefaultSettingsItem,
    modifier: Modifier = Modifier,
    onButtonClick: (EmptyDefaultSettingsItem) -> Unit
) {
    // Inside with, this is the Context, so each DeferrableString is resolved by passing it to
    // resolve.
    with(LocalContext.current) {
        // The button callback hands the whole item back, including its optional tag, so the caller
        // can tell which item was clicked. isButtonDisabled maps directly to isDisabled.
        XDEmpty(
            modifier = modifier,
            primaryText = item.title.resolve(this),
            secondaryText = item.subtitle.resolve(this),
            imageRes = R.drawable.ic_empty_adresses,
            buttonText = item.buttonText.resolve(this),
            leadingIcon = XDResources.Icon.Plus24,
            onButtonClick = {
                onButtonClick.invoke(item)
            },
            isDisabled = item.isButtonDisabled
        )
    }
}

/**
 * Preview with plain-text strings and an enabled button.
 */
@MethodMarker
@Composable
    private fun EmptyDefaultSettingsPreview() {
    EmptyDefaultSettings(
        item = EmptyDefaultSettingsItem(
            title = "EmptyDefaultSettings".toDeferrableString() ,
            subtitle = "subtitle".toDeferrableString(),
            buttonText = "butt on".toDeferrableString(),
            isButtonDisabled = false
        ),
        onButtonClick = {}
    )
}
