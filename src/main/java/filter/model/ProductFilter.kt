/*
 * Models the kinds of product filter as a sealed hierarchy, so a `when` over ProductFilter can
 * cover every subtype. Each subtype carries an id and a deferred display name. Two interfaces let
 * callers treat numeric bounds and selectable option lists alike across subtypes. Every property
 * is a val, so changing a selection means building a new instance, for example with copy.
 */
package filter.model

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.products.model.FilterGroup

sealed class ProductFilter {
    abstract val id: String
    abstract val name: DeferrableString

    /**
     * Shared by RangeFilter and RangeListFilter; either bound may be null.
     */
    interface RangeBounds {
        val unit: DeferrableString
        val minValue: Double?
        val maxValue: Double?
    }

    /**
     * Nothing here ties checkedValueIds to the entries in values.
     */
    interface ValueListHolder {
        val values: List<FilterOption>
        val checkedValueIds: List<String>
    }

    data class RangeFilter(
        override val id: String,
        override val name: DeferrableString,
        override val minValue: Double?,
        override val maxValue: Double?,
        override val unit: DeferrableString,
        val description: String
    ) : ProductFilter(), RangeBounds

    data class ToggleFilter(
        override val id: String,
        override val name: DeferrableString,
        val isToggled: Boolean,
        val toggleCheckedId: String
    ) : ProductFilter()

    data class ListFilter(
        override val id: String,
        override val name: DeferrableString,
        val description: String,
        override val values: List<FilterOption>,
        override val checkedValueIds: List<String>
    ) : ProductFilter(), ValueListHolder

    /**
     * Implements both interfaces, so it matches a check for either RangeBounds or ValueListHolder.
     */
    data class RangeListFilter(
        override val id: String,
        override val name: DeferrableString,
        override val minValue: Double?,
        override val maxValue: Double?,
        override val unit: DeferrableString,
        val description: String,
        override val values: List<FilterOption>,
        override val checkedValueIds: List<String>
    ) : ProductFilter(), RangeBounds, ValueListHolder

    /**
     * Besides the main option list, holds a separate header option list whose header name may be
     * null.
     */
    data class DepartmentFilter(
        override val id: String,
        override val name: DeferrableString,
        override val values: List<FilterOption>,
        override val checkedValueIds: List<String>,
        val headerName: DeferrableString?,
        val headerValues: List<FilterOption>,
        val allDepartmentsSectionHeaderName: DeferrableString
    ) : ProductFilter(), ValueListHolder

    /**
     * Implements neither interface, so its selection lives in checkedCategoryIds across the
     * groups.
     */
    data class CategoryFilter(
        override val id: String,
        override val name: DeferrableString,
        val checkedCategoryIds: List<String>,
        val groups: List<FilterGroup>
    ) : ProductFilter()
}
