/*
 * Zero-argument callback that passes its ShowTooManyProductsDialog state holder and null to
 * setDeletionState, with no model call.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

internal class BasketClearState(
    private val state: MutableState<BasketViewModel.BasketState.ShowTooManyProductsDialog?>
) : Function0<Unit> {

    override operator fun invoke() {
        setDeletionState(state, null);
    }
}
