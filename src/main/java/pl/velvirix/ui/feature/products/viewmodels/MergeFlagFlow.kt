package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Inline value class wrapping a Flow that extracts the group-by-alternatives
 * merge flag from upstream [QueryProductsViewModel.DataSourceContent].
 */
@JvmInline
internal value class MergeFlagFlow(
    private val upstream: Flow<QueryProductsViewModel.DataSourceContent>
) : Flow<Boolean> {
    /**
     * Emits one Boolean per upstream item, repeats included.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MergeFlagCollector(collector))
    }
}
