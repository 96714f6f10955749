/*
 * Casts each incoming value to DataSourceContent and forwards its isLoadingValue downstream; emit
 * returns only after the wrapped collector has handled that flag.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.products.viewmodels.QueryProductsViewModel.DataSourceContent

internal class InlinedMap2Collector<T>(
    @JvmField val `$this_unsafeFlow`: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        `$this_unsafeFlow`.emit((value as DataSourceContent).isLoadingValue)
    }
}
