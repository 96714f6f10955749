/*
 * State for one FilterToggle row; a tap hands toggleCheckedId and tag back unchanged.
 */
package pl.velvirix.lib_ui_common.products.filter.composable

import pl.velvirix.lib_ui_common.DeferrableString

data class FilterToggleItem(
    val isToggled: Boolean = false,
    val toggleCheckedId: String,
    val name: DeferrableString,
    val tag: Any? = null
)
