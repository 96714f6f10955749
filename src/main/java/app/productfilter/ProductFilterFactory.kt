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
    // An empty date list yields no filter rather than a filter with no options.
    return if (availabilityDates.isEmpty()) {
        null
    } else {
        // Selected ids are passed through as given, without checking that they match an option.
        ProductFilter.ListFilter(
            id = FilterKeys.AVAILABILITY_FILTER_ID,
            name = resource(R.string.filter_availability_date),
            description = "",
            options = availabilityDates.map {
                FilterOption(
                    id = it.id,
                    name = it.name.toDeferrableString(),
                    isEnabled = it.isEnabled,
                    subOptions = emptyList(),
                )
            },
            selectedIds = checkedAvailabilityDates,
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
    // Without groups the category filter is omitted and null is returned.
    return if (groups.isNotEmpty()) {
        CategoryFilter(
            id = FilterKeys.CATEGORY_FILTER_ID,
            name = resource(pl.velvirix.R.string.label_filter_categories_name),
            selectedIds = checkedCategoryIds,
            options = groups,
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
    return if (departments.isNotEmpty()) {
        // The options are built once and reused both as the list and for the default-department
        // lookup.
        val options = departments.map {
            FilterOption(
                id = it.id,
                name = it.name.toDeferrableString(),
                isEnabled = it.isEnabled,
                subOptions = emptyList(),
            )
        }
        DepartmentFilter(
            id = FilterKeys.DEPARTMENT_FILTER_ID,
            name = resource(R.string.label_departments_available),
            selectedAdhocDepartmentLabel = if (userDefaultDepartments.isNotEmpty()) resource(R.string.filter_my_departments_label) else null,
            options = options,
            selectedAdhocDepartments = userDefaultDepartments.map {
                // first throws NoSuchElementException when a default department has no matching
                // option, so every default department must be present in departments.
                options.first { departmentFilterOption ->
                    departmentFilterOption.id == it.id
                }.let { departmentFilterOption ->
                    FilterOption(departmentFilterOption.id, departmentFilterOption.name, departmentFilterOption.isEnabled, emptyList())
                }
            },
            selectedIds = checkedDepartmentIds,
            adHocSelectionLabel = resource(R.string.filter_choose_department),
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
        minSelectedValue = priceRangeMinValue,
        maxSelectedValue = priceRangeMaxValue,
        valueUnit = resource(R.string.label_price_unit),
        description = "",
    )

/**
 * Factory method tworzący filtr producentów na podstawie listy producentów
 * oraz list zaznaczonych ID
 */
fun producerFilter(producers: List<FilterProducer>, checkedProducerIds: List<String>): ProductFilter? {
    // The excluded producer is removed before the emptiness check, so a list holding only that
    // producer yields null.
    return producers
        .filter {
            it.id != FilterKeys.EXCLUDED_PRODUCER_ID
        }.ifEmpty { null }
        ?.let {
            ListFilter(
                id = FilterKeys.PRODUCER_FILTER_ID,
                name = resource(R.string.label_filter_producer_name),
                description = "",
                selectedIds = checkedProducerIds,
                options = it.map { filterProducer ->
                    FilterOption(
                        id = filterProducer.id,
                        name = filterProducer.name.toDeferrableString(),
                        isEnabled = filterProducer.isEnabled,
                        subOptions = emptyList(),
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
    // Emptiness is checked before "DigitalVersion" is removed, so a list holding only that mark
    // still yields a filter with no options.
    return if (productMarks.isNotEmpty()) {
        ListFilter(
            id = FilterKeys.PRODUCT_MARK_FILTER_ID,
            name = resource(R.string.label_filter_product_marks),
            description = "",
            options = productMarks.filterNot { it.id == "DigitalVersion" }.map {
                FilterOption(
                    id = it.id,
                    name = it.name.toDeferrableString(),
                    isEnabled = it.isEnabled,
                    subOptions = emptyList(),
                )
            },
            selectedIds = checkedProductMarks,
        )
    } else {
        null
    }
}
