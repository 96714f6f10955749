/*
 * Describes one colored navigation row: its label, icon, content and ripple colors, whether an
 * arrow is shown, and an optional tag that defaults to null.
 */
package pl.velvirix.feature.groups.composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource

data class ColoredNavigationItem(
    val text: DeferrableString,
    val icon: ImageSource,
    val contentColor: XDResources.Color,
    val rippleColor: XDResources.Color,
    val showArrow: Boolean,
    val tag: Any? = null
)
