package app.productfilter

import filter.model.FilterOption
import filter.model.ProductFilter
import pl.velvirix.lib_ui_common.products.model.FilterCategory
import pl.velvirix.lib_ui_common.products.model.FilterGroup

/**
 * The checked values of a filter, for the counts the filter chips show.
 */
object FilterCheckedValues {

    /**
     * The values of the list that are checked, in the list's order.
     */
    fun ofValues(filter: ProductFilter.ValueListHolder): List<FilterOption> =
        filter.values.filter { it.id in filter.checkedValueIds }

    /**
     * The categories of the groups (at any depth) whose ids are checked.
     */
    fun ofGroups(groups: List<FilterGroup>, checkedIds: List<String>): List<FilterCategory> =
        groups.flatMap { it.categories.flattenCategories() }.filter { it.id in checkedIds }

    private fun List<FilterCategory>.flattenCategories(): List<FilterCategory> =
        flatMap { listOf(it) + it.childCategories.flattenCategories() }
}
