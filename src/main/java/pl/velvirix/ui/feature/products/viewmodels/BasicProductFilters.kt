/*
 * Counts five kinds of active filters in a product query and maps a service result into a filters
 * model holding only groups, producers and departments; it keeps no state.
 */
package pl.velvirix.ui.feature.products.viewmodels

import app.products.mapping.toFilterDepartment
import app.products.mapping.toFilterGroup
import app.products.mapping.toFilterProducer
import pl.velvirix.lib_service.model.ProductQueryResultProduct
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.model.FiltersProductQueryResult

class BasicProductFilters : ProductFiltersMapper {

    // implementation of ProductFiltersMapper
    override fun countActiveFilters(query: ProductQuery): Int {
        // calculate the number of active filters, basing on ProductQuery
        val filtersCount = mutableListOf<Int>()
        // Each check adds 0 or 1, so the total runs 0 to 5; e.g. three department ids and only a
        // minimum price give 2.
        filtersCount.add(if (query.departmentIds.isEmpty()) 0 else 1)
        filtersCount.add(if (query.producerIds.isEmpty()) 0 else 1)
        val rangeNotNull = query.priceRangeMinValue != null || query.priceRangeMaxValue != null
        filtersCount.add(if (rangeNotNull) 1 else 0)
        filtersCount.add(if (query.categoryIds.isEmpty()) 0 else 1)
        filtersCount.add(if (query.availabilityStatus != null) 1 else 0)
        // The list always has five entries, so reduce never sees an empty list.
        return filtersCount.reduce { a, b -> a + b }
    }

    override fun toFiltersResult(productQueryResult: ProductQueryResultProduct): FiltersProductQueryResult {
        // map plain ProductQueryResultProduct model to inner model FiltersProductQueryResult
        // using custom mappers
        val plFilterProducers = productQueryResult.producers ?: emptyList()
        val producers = plFilterProducers.map { it.toFilterProducer() }
        val plFilterGroups = productQueryResult.groups ?: emptyList()
        val groups = plFilterGroups.map { it.toFilterGroup() }
        val plFilterDepartments = productQueryResult.departments ?: emptyList()
        val departments = plFilterDepartments.map { it.toFilterDepartment() }
        // Null lists become empty; only the second to fourth arguments get data, the rest are
        // empty or null, so this result is never null.
        val filterResult = FiltersProductQueryResult(emptyList(), groups, producers, departments, emptyList(),
            emptyList(), emptyList(), null)
        return filterResult
    }
}
