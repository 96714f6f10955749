package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BasketQuantityLauncher(
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val state: BasketViewModel.BasketState
) : suspend (CoroutineScope) -> Unit {

    // Starts the scroll in the given scope; the effect's own scope is not used.
    override suspend fun invoke(effectScope: CoroutineScope) {
        // launch returns at once, so this invoke finishes without waiting for the started
        // coroutine.
        scope.launch(block = BasketQuantityUpdater(lazyListState, state));
    }
}
