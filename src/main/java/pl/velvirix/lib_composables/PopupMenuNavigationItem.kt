/*
 * Immutable description of one popup menu row that PopupMenuNavigation reads; only text is
 * required, and the other fields default to neutral colors, no icon, not loading, enabled and no
 * badge.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDResources

data class PopupMenuNavigationItem(
    val text: DeferrableString,
    val textColor: XDResources.Color = XDResources.Color.Neutral900,
    val bottomText: DeferrableString? = null,
    val secondaryText: DeferrableString? = null,
    val icon: XDResources.Icon? = null,
    val iconColor: XDResources.Color = XDResources.Color.Neutral600,
    val loading: Boolean = false,
    val enabled: Boolean = true,
    val badgeCount: Int? = null,
    val tag: Any? = null,
)
