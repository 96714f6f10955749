/*
 * Immutable value for one item: deferred text, an optional icon, colours defaulting to Neutral900
 * on White, a checked flag off by default, and an optional tag and testTag.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDResources

data class NavigationSwitchItem(
    val tag: Any? = null,
    val text: DeferrableString,
    val icon: XDResources.Icon? = null,
    val iconColor: XDResources.Color = XDResources.Color.Neutral900,
    val backgroundColor: XDResources.Color = XDResources.Color.White,
    val isChecked: Boolean = false,
    val testTag: String? = null,
)
