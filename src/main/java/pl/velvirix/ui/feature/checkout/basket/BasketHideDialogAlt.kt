/*
 * Same action as BasketHideDialog: each call passes the held ShowMixedBasketDialog state and null
 * to setProductSelection.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

internal class BasketHideDialogAlt(
    private val state: MutableState<BasketViewModel.BasketState.ShowMixedBasketDialog?>
) : Function0<Unit> {

    override operator fun invoke() {
        setProductSelection(state, null);
    }
}
