/*
 * Describes a footer button; only label and onClick lack defaults.
 */
package pl.velvirix.lib_composables

import androidx.compose.ui.Modifier
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.resources.XDColorPalette

/**
 * Defaults yield an enabled, non-loading button of size M in the Brand palette, with no left icon
 * and both modifiers empty.
 */
data class FooterButtonItem(
    val label: DeferrableString,
    val onClick: () -> Unit,
    val modifier: Modifier = Modifier,
    val buttonModifier: Modifier = Modifier,
    val isLoading: Boolean = false,
    val colorPalette: XDColorPalette = XDColorPalette.Brand,
    val isDisabled: Boolean = false,
    val leftIcon: XDResources.Icon? = null,
    val size: XDButton.Size = XDButton.Size.M,
)
