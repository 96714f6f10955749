/*
 * For each received value, sends true to the wrapped Boolean collector when the value is an
 * Initial view state, and false otherwise.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.products.viewmodels.QueryProductsViewModel.ViewState.Initial

internal class InlinedMap10Collector<T>(
    @JvmField val `$this_unsafeFlow`: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        `$this_unsafeFlow`.emit(value is Initial)
    }
}
