/*
 * Forwards only RefreshingBasketAndOpenIt commands to the downstream collector and discards all
 * other checkout commands.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilterRefreshingBasketAndOpenItCollector<T : CheckoutViewModel.Command>(
    private val downstream: FlowCollector<CheckoutViewModel.Command.RefreshingBasketAndOpenIt>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Matching is by type, so subtypes of RefreshingBasketAndOpenIt pass too.
        if (value is CheckoutViewModel.Command.RefreshingBasketAndOpenIt) {
            downstream.emit(value)
        }
    }
}
