/*
 * Reacts to each triple of last order response, count and deadline. Only a department with id 0
 * and no deadline changes anything, either by loading the no-results content or by rebuilding its
 * items.
 */
package pl.velvirix.ui.feature.products.viewmodels

import app.state.LastOrderResponse
import app.state.SelectedDepartment
import app.text.empty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.util.launchWithLoading

internal class NoResultsCollector(
    private val model: PromotionListingViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<Triple<LastOrderResponse?, Int, Long?>> {
    override suspend fun emit(value: Triple<LastOrderResponse?, Int, Long?>) {
        val (filters, count, deadline) = value
        // Nothing found and nothing pending: load the no-results content, otherwise only rebuild its items
        if (filters is SelectedDepartment && filters.departmentId == 0 && !model.isLoading.value && count <= 0 && deadline == null) {
            // This branch runs only when nothing is loading and the count is 0 or less. A count of
            // 3, or a load in progress, falls to the rebuild below.
            scope.launchWithLoading(model.baseState, null, NoResultsLoader(model))
        } else if (filters is SelectedDepartment && filters.departmentId == 0 && deadline == null) {
            model.prepareNoResultsItems(count, empty(), empty())
        }
    }
}
