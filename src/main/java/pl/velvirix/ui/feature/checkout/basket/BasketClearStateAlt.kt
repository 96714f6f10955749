/*
 * Same action as BasketClearState: each call passes the held ShowTooManyProductsDialog state and
 * null to setDeletionState.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

internal class BasketClearStateAlt(
    private val state: MutableState<BasketViewModel.BasketState.ShowTooManyProductsDialog?>
) : Function0<Unit> {

    override operator fun invoke() {
        setDeletionState(state, null);
    }
}
