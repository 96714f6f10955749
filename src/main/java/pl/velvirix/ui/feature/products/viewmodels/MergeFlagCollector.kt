/*
 * Maps each DataSourceContent emission to its group-by-alternatives flag and passes it on as a
 * Boolean.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/**
 * Inline value class that extracts [QueryProductsViewModel.DataSourceContent.isGroupByAlternativesEnabled]
 * from each emission.
 */
@JvmInline
internal value class MergeFlagCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<QueryProductsViewModel.DataSourceContent> {
    override suspend fun emit(value: QueryProductsViewModel.DataSourceContent) {
        // Equal consecutive flags are all emitted, since nothing here drops repeats.
        downstream.emit(value.isGroupByAlternativesEnabled)
    }
}
