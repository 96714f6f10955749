/*
 * Same action as BasketClearSelection: each call passes the held state and null to
 * setQuantityChangeState, with no model call.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

internal class BasketResetSelection(
    private val state: MutableState<BasketViewModel.BasketState.ShowProductAlreadyInComparatorDialogAndDismissPopup?>
) : Function0<Unit> {

    override operator fun invoke() {
        setQuantityChangeState(state, null);
    }
}
