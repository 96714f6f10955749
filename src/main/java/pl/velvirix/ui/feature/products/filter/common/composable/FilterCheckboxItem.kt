/*
 * Holds immutable state for one filter checkbox row, with a deferred name, an optional count,
 * expand flags, and a defaulted nest level and tag.
 */
package pl.velvirix.ui.feature.products.filter.common.composable

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDCheckboxIcon

data class FilterCheckboxItem(
    val checkboxState: XDCheckboxIcon.State,
    val count: Int?,
    val expandable: Boolean,
    val isExpanded: Boolean,
    val name: DeferrableString,
    val nestLevel: Int = 0,
    val tag: Any? = null
)
