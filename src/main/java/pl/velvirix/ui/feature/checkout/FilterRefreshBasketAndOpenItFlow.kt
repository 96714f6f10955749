/*
 * Exposes only RefreshBasketAndOpenIt commands from an upstream command flow. The filtering
 * happens in a FilterRefreshBasketAndOpenItCollector created for each collection.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilterRefreshBasketAndOpenItFlow<T : CheckoutViewModel.Command>(
    private val upstream: Flow<T>
) : Flow<CheckoutViewModel.Command.RefreshBasketAndOpenIt> {

    override suspend fun collect(collector: FlowCollector<CheckoutViewModel.Command.RefreshBasketAndOpenIt>) {
        // Suspends until upstream completes or fails, and upstream exceptions reach the caller
        // unchanged.
        upstream.collect(FilterRefreshBasketAndOpenItCollector(collector))
    }
}
