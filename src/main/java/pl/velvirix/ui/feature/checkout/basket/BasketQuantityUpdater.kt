/*
 * Suspending block that jumps the LazyListState to the held state's indexValue and does not use
 * its CoroutineScope argument.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class BasketQuantityUpdater(
    private val lazyListState: LazyListState,
    private val state: BasketViewModel.BasketState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any held state other than ScrollToItem makes this cast throw ClassCastException.
        val index = (state as BasketViewModel.BasketState.ScrollToItem).indexValue
        lazyListState.scrollToItem(index);
    }
}
