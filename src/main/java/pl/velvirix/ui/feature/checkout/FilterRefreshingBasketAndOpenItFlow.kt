/*
 * Narrows an upstream checkout command flow to RefreshingBasketAndOpenIt values by routing every
 * emission through FilterRefreshingBasketAndOpenItCollector.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilterRefreshingBasketAndOpenItFlow<T : CheckoutViewModel.Command>(
    private val upstream: Flow<T>
) : Flow<CheckoutViewModel.Command.RefreshingBasketAndOpenIt> {

    override suspend fun collect(collector: FlowCollector<CheckoutViewModel.Command.RefreshingBasketAndOpenIt>) {
        // Each downstream collector gets its own filtering collector, so concurrent collections
        // share no state.
        upstream.collect(FilterRefreshingBasketAndOpenItCollector(collector))
    }
}
