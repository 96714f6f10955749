/*
 * Immutable data for a filter bar: an ordered list of filters, each with display settings, state
 * and an optional caller tag.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDResources

data class FiltersBarItem(
    val filters: List<Filter>
) {
    data class Filter(
        val name: DeferrableString,
        val leftIcon: XDResources.Icon?,
        val showCloseIcon: Boolean,
        val active: Boolean,
        val tag: Any? = null
    )
}
