/*
 * Immutable data for one navigation row, which Navigation reads to build its view.
 */
package pl.velvirix.lib_ui_common.delegate

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.common.ImageSource

/**
 * The clickable flag defaults to the enabled value, so a disabled item is also not clickable
 * unless clickable is set.
 */
data class NavigationItem(
    val text: DeferrableString,
    val secondaryText: DeferrableString? = null,
    val bottomText: DeferrableString? = null,
    val enabled: Boolean = true,
    val clickable: Boolean = enabled,
    val tag: Any? = null,
    val imageResource: ImageSource? = null,
    val showImageBackground: Boolean = true,
    val showNavigationArrow: Boolean = true,
    val badgeText: String? = null,
    val testTag: String? = null
)
