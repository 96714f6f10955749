/*
 * Holds what one filter row needs: its display name, an optional product count, the names of
 * checked values, and the row's kind.
 */
package pl.velvirix.ui.feature.products.filter.common.composable

import pl.velvirix.lib_ui_common.DeferrableString

data class FilterNodeItem(
    val name: DeferrableString,
    val productCount: Int?,
    val checkedValueNames: List<DeferrableString>,
    val type: FilterNodeItemType,
) {
    /**
     * Sort carries no data, while each Filter names its filter by a string id.
     */
    sealed class FilterNodeItemType {
        data object Sort : FilterNodeItemType()
        data class Filter(val id: String) : FilterNodeItemType()
    }
}
