/*
 * Lets RefreshBasketAndOpenIt commands through to the downstream collector and drops all other
 * checkout commands.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilterRefreshBasketAndOpenItCollector<T : CheckoutViewModel.Command>(
    private val downstream: FlowCollector<CheckoutViewModel.Command.RefreshBasketAndOpenIt>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The is check smart-casts value, so no explicit cast is needed before emitting.
        if (value is CheckoutViewModel.Command.RefreshBasketAndOpenIt) {
            downstream.emit(value)
        }
    }
}
