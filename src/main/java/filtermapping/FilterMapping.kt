package filtermapping

import filter.model.FilterOption
import filter.model.ProductFilter
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.model.FeatureRange
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.lib_ui_common.products.model.FilterCategory
import pl.velvirix.lib_ui_common.toDeferrableString

/**
 * The value list of a filter for the list screen, with the ids checked now. Only filters that hold
 * a value list open that screen; a range or toggle filter has none.
 */
fun ProductFilter.toFilterListFeature(): FilterRoutes.FilterList.Data = when (this) {
    is ProductFilter.ListFilter -> FilterRoutes.FilterList.Data(
        checkedValueIds,
        FilterListFeature.FilterList(id, name, values.map { it.toFilterValue() }),
    )

    is ProductFilter.RangeListFilter -> FilterRoutes.FilterList.Data(
        checkedValueIds,
        FilterListFeature.RangeList(id, name, values.map { it.toFilterValue() }, FeatureRange(minValue, maxValue), unit),
    )

    is ProductFilter.DepartmentFilter -> FilterRoutes.FilterList.Data(
        checkedValueIds,
        FilterListFeature.DepartmentList(
            id,
            name,
            values.map { it.toFilterValue() },
            headerName,
            headerValues.map { it.toFilterValue() },
            allDepartmentsSectionHeaderName,
        ),
    )

    // Groups are tagged GROUP so their ids go to the query's group ids; a group or category counts
    // as chosen once all of its categories are.
    is ProductFilter.CategoryFilter -> FilterRoutes.FilterList.Data(
        checkedCategoryIds,
        FilterListFeature.FilterList(
            id,
            name,
            groups.map { group ->
                FilterValue(
                    name = group.name.toDeferrableString(),
                    productCount = group.productCount,
                    includeMode = FilterValue.IncludeMode.IF_ALL_CHILDREN_SELECTED,
                    childValues = group.categories.map { it.toFilterValue() },
                    tag = FilterValue.FilterValueTag(group.id, FilterValue.FilterValueTag.Tag.GROUP),
                )
            },
        ),
    )

    is ProductFilter.RangeFilter, is ProductFilter.ToggleFilter ->
        throw IllegalArgumentException("Filter $id has no value list")
}

/**
 * A value with values of its own only groups them: the checked values inside stand for it.
 */
private fun FilterOption.toFilterValue(): FilterValue = FilterValue(
    name = name,
    productCount = count,
    includeMode = if (values.isEmpty()) FilterValue.IncludeMode.IF_ANY_CHILD_SELECTED else FilterValue.IncludeMode.NEVER,
    childValues = values.map { it.toFilterValue() },
    tag = FilterValue.FilterValueTag(id, FilterValue.FilterValueTag.Tag.DEFAULT),
)

private fun FilterCategory.toFilterValue(): FilterValue = FilterValue(
    name = name.toDeferrableString(),
    productCount = productCount,
    includeMode = if (childCategories.isEmpty()) {
        FilterValue.IncludeMode.IF_ANY_CHILD_SELECTED
    } else {
        FilterValue.IncludeMode.IF_ALL_CHILDREN_SELECTED
    },
    childValues = childCategories.map { it.toFilterValue() },
    tag = FilterValue.FilterValueTag(id, FilterValue.FilterValueTag.Tag.DEFAULT),
)
