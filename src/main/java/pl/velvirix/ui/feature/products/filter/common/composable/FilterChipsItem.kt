/*
 * Describes one filter chip: an optional left icon, selection and close-icon flags, deferred text,
 * expanded defaulting to true, and an optional tag.
 */
package pl.velvirix.ui.feature.products.filter.common.composable

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDResources

data class FilterChipsItem(
    val leftIcon: XDResources.Icon?,
    val selected: Boolean,
    val showCloseIcon: Boolean,
    val text: DeferrableString,
    val expanded: Boolean = true,
    val tag: Any? = null
)
