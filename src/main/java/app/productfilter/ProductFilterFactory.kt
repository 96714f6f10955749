/*
 * Turns product-listing data into ProductFilter models, with one top-level builder per filter
 * kind. Each builder gives its result a FilterKeys ID and a resource-backed name, and passes the
 * caller's checked IDs through unchanged. Where a builder creates FilterOption entries, an option
 * stays listed but is enabled only when its count is above zero. Every builder except
 * priceRangeFilter returns null when it has nothing to offer.
 */
package app.productfilter

import filter.model.FilterOption
import filter.model.ProductFilter
import filter.model.ProductFilter.CategoryFilter
import filter.model.ProductFilter.DepartmentFilter
import filter.model.ProductFilter.ListFilter
import filter.model.ProductFilter.RangeFilter
import pl.velvirix.R
import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_ui_common.products.model.FilterAvailabilityDate
import pl.velvirix.lib_ui_common.products.model.FilterDepartment
import pl.velvirix.lib_ui_common.products.model.FilterGroup
import pl.velvirix.lib_ui_common.products.model.FilterMark
import pl.velvirix.lib_ui_common.products.model.FilterProducer
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString

/**
 * Factory method tworzący filtr daty dostępności na podstawie przekazanych dat
 * i aktualnie zaznaczonych dat
 */
fun availabilityDateFilter(
    availabilityDates: List<FilterAvailabilityDate>,
    checkedAvailabilityDates: List<String>
): ProductFilter? {
    // An empty date list yields no filter, rather than a ListFilter with no options.
    return if (availabilityDates.isEmpty()) {
        null
    } else {
        ProductFilter.ListFilter(
            id = FilterKeys.AVAILABILITY_FILTER_ID,
            name = resource(R.string.filter_availability_date),
            description = "",
            values = availabilityDates.map {
                // The option id is the date string itself, so the checked availability values
                // passed in correspond to these dates and not to a separate key.
                FilterOption(
                    id = it.date,
                    name = it.name.toDeferrableString(),
                    isEnabled = it.count > 0,
                    values = emptyList(),
                )
            },
            checkedValueIds = checkedAvailabilityDates,
        )
    }
}

/**
 * Factory method tworzący filtr kategorii produktów na podstawie przekazanych kategorii
 * i aktualnie zaznaczonych kategorii
 */
fun categoryFilter(
    groups: List<FilterGroup>,
    checkedCategoryIds: List<String>,
): ProductFilter? {
    // The groups are passed through as given, and no per-option enabled state is computed here.
    return if (groups.isNotEmpty()) {
        CategoryFilter(
            id = FilterKeys.CATEGORY_FILTER_ID,
            name = resource(pl.velvirix.R.string.label_filter_categories_name),
            checkedCategoryIds = checkedCategoryIds,
            groups = groups,
        )
    } else {
        null
    }
}

/**
 * Factory method tworzący filtr oddziałów na podstawie przekazanych oddziałów,
 * aktualnie zaznaczonych oddziałów i domyślnych oddziałów użytkownika
 */
fun departmentFilter(
    departments: List<FilterDepartment>,
    checkedDepartmentIds: List<String>,
    userDefaultDepartments: List<Department>
): ProductFilter? {
    // With no departments the result is null, even when the user has default departments.
    return if (departments.isNotEmpty()) {
        // The options are built once and reused for the header lookup, so each header entry
        // carries the same name and enabled state as the matching option in the full list.
        val options = departments.map {
            FilterOption(
                id = it.id,
                name = it.name.toDeferrableString(),
                isEnabled = it.productCount > 0,
                values = emptyList(),
            )
        }
        // Header values follow the order of userDefaultDepartments and are matched by id. For
        // example, defaults [5, 9] against options [3, 5] give a header holding only 5. With no
        // defaults, headerName is null.
        DepartmentFilter(
            id = FilterKeys.DEPARTMENT_FILTER_ID,
            name = resource(R.string.label_departments_available),
            headerName = if (userDefaultDepartments.isNotEmpty()) resource(R.string.filter_my_departments_label) else null,
            values = options,
            headerValues = userDefaultDepartments.mapNotNull {
                // A default department with no matching option is skipped.
                options.firstOrNull { departmentFilterOption ->
                    departmentFilterOption.id == it.id
                }?.let { departmentFilterOption ->
                    FilterOption(departmentFilterOption.id, departmentFilterOption.name, isEnabled = departmentFilterOption.isEnabled)
                }
            },
            checkedValueIds = checkedDepartmentIds,
            allDepartmentsSectionHeaderName = resource(R.string.filter_choose_department),
        )
    } else {
        null
    }
}

/**
 * Factory method tworzący filtr przedziału cenowego
 * z przekazanymi wartościami i jednostką ceny
 */
fun priceRangeFilter(
    priceRangeMinValue: Double?,
    priceRangeMaxValue: Double?,
): ProductFilter =
    RangeFilter(
        id = FilterKeys.PRICE_FILTER_ID,
        name = resource(pl.velvirix.R.string.label_price),
        minValue = priceRangeMinValue,
        maxValue = priceRangeMaxValue,
        unit = resource(R.string.label_price_unit),
        description = "",
    )

/**
 * Factory method tworzący filtr producentów na podstawie listy producentów
 * oraz list zaznaczonych ID
 */
fun producerFilter(producers: List<FilterProducer>, checkedProducerIds: List<String>): ProductFilter? {
    // The excluded producer is removed before the emptiness check, so a list holding only that
    // producer yields null. For example, producers [75, 12] give a single option, 12.
    return producers
        .filter {
            it.id != FilterKeys.EXCLUDED_PRODUCER_ID
        }.ifEmpty { null }
        ?.let {
            ListFilter(
                id = FilterKeys.PRODUCER_FILTER_ID,
                name = resource(R.string.label_filter_producer_name),
                description = "",
                checkedValueIds = checkedProducerIds,
                values = it.map { filterProducer ->
                    FilterOption(
                        id = filterProducer.id,
                        name = filterProducer.name.toDeferrableString(),
                        isEnabled = filterProducer.productCount > 0,
                        values = emptyList(),
                    )
                },
            )
        }
}

/**
 * Factory method tworzący filtr oznaczeń produktów
 * na podstawie listy oznaczeń oraz listy zaznaczonych ID
 */
fun productMarkFilter(productMarks: List<FilterMark>, checkedProductMarks: List<String>): ProductFilter? {
    // Only marks other than "DigitalVersion" count, so a list holding only that mark yields null.
    return if (productMarks.any { it.id != "DigitalVersion" }) {
        // The same id test removes DigitalVersion from the options. For example, marks
        // [DigitalVersion, New] give a single option, New, which is enabled only if its markCount
        // is above zero.
        ListFilter(
            id = FilterKeys.PRODUCT_MARK_FILTER_ID,
            name = resource(R.string.label_filter_product_marks),
            description = "",
            values = productMarks.filterNot { it.id == "DigitalVersion" }.map {
                FilterOption(
                    id = it.id,
                    name = it.name.toDeferrableString(),
                    isEnabled = it.markCount > 0,
                    values = emptyList(),
                )
            },
            checkedValueIds = checkedProductMarks,
        )
    } else {
        null
    }
}
