/*
 * Counts active filters over the full query, with feature selections weighted per entry, and
 * delegates result mapping to a shared extension; it keeps no state.
 */
package pl.velvirix.ui.feature.products.viewmodels

import app.products.mapping.toFiltersResult
import pl.velvirix.lib_service.model.ProductQueryResultProduct
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.model.FiltersProductQueryResult

class FullProductFilters : ProductFiltersMapper {

    // implementation of ProductFiltersMapper
    override fun countActiveFilters(query: ProductQuery): Int {
        // calculate the number of active filters, basing on ProductQuery
        val filtersCount = mutableListOf<Int>()
        filtersCount.add(if (query.departmentIds.isEmpty()) 0 else 1)
        filtersCount.add(if (query.producerIds.isEmpty()) 0 else 1)
        filtersCount.add(if (query.productMarks.isEmpty()) 0 else 1)
        // Feature values and feature ranges add their sizes, not 0 or 1; e.g. two feature values,
        // one feature range and a maximum price give 4.
        filtersCount.add(query.featureValueIds.size)
        filtersCount.add(query.featureRanges.size)
        val rangeNotNull = query.priceRangeMinValue != null || query.priceRangeMaxValue != null
        filtersCount.add(if (rangeNotNull) 1 else 0)
        filtersCount.add(if (query.guaranteeLengths.isEmpty()) 0 else 1)
        filtersCount.add(if (query.availabilityStatus != null) 1 else 0)
        filtersCount.add(if (query.availabilityDateFilter.isEmpty()) 0 else 1)
        filtersCount.add(if (query.badgesIds.isEmpty()) 0 else 1)
        // With ten entries always added, reduce never sees an empty list.
        return filtersCount.reduce { a, b -> a + b }
    }

    override fun toFiltersResult(productQueryResult: ProductQueryResultProduct): FiltersProductQueryResult? {
        // every filter the full query result carries
        return productQueryResult.toFiltersResult()
    }
}
