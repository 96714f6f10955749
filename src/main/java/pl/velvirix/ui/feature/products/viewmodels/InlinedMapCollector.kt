package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import app.promotion.listings.SortAndQuery

// Maps each emitted query to its group-by-alternatives flag.
class InlinedMapCollector(
    val `$downstream`: FlowCollector<Boolean>,
) : FlowCollector<SortAndQuery> {
    public override suspend fun emit(value: SortAndQuery) {
        // Emits one flag per query received. Repeated values are passed on as they are, never
        // filtered out.
        `$downstream`.emit(value.queryField.groupByAlternatives)
    }
}
