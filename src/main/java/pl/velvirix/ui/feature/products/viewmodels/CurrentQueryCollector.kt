/*
 * Reacts to each emitted query by submitting it to the model's data source, storing its first
 * category id (null when the list is empty), then calling onDismiss.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import app.promotion.listings.SortAndQuery

class CurrentQueryCollector(
    private val model: QueryProductsViewModel
) : FlowCollector<SortAndQuery> {

    override suspend fun emit(query: SortAndQuery) {
        model.dataSource.submit(query)
        model.updateCategoryId(query.queryField.categoryIds.firstOrNull())
        model.onDismiss()
    }
}
