/*
 * Redirects the listing when a department is picked. It writes the picked category to both
 * model.currentQuery and sortAndQueryFlow, and it clears the search text in each.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.update
import app.promotion.listings.SortAndQuery
import resource.LastOrderResponse
import resource.SelectedDepartment

class DepartmentSortFunction(
    private val model: QueryProductsViewModel
) {
    suspend operator fun invoke(
        route: LastOrderResponse,
        currentSort: Boolean,
        query: SortAndQuery
    ) {
        // A selected department redirects the listing to that category
        if (route is SelectedDepartment && !currentSort) {
            val currentQuery = model.currentQuery
            // The stored query keeps its other fields, but its category list is replaced by the
            // single redirected id.
            model.currentQuery = currentQuery.copy(
                categoryIds = listOf((route.data as QueryProductsViewModel.CategoryRedirection).categoryId),
                searchText = null
            )
            // The flow value is rebuilt from the passed query rather than from currentQuery, and
            // its sort is re-resolved from that query's fields.
            model.sortAndQueryFlow.update {
                SortAndQuery(
                    model.resolveSort(query.queryField),
                    query.queryField.copy(
                        categoryIds = listOf((route.data as QueryProductsViewModel.CategoryRedirection).categoryId),
                        searchText = null
                    )
                )
            }
        }
    }
}
