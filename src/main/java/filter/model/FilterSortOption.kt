/*
 * A sort choice's value, deferred display label and whether it is selected.
 */
package filter.model

import pl.velvirix.lib_ui_common.DeferrableString

data class FilterSortOption(
    val value: String,
    val name: DeferrableString,
    val isChecked: Boolean
)
