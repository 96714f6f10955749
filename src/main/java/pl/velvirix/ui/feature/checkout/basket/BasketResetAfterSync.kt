/*
 * Zero-argument callback that calls the model's refreshBasket, then passes its
 * ShowProductAlreadyInComparatorDialogAndDismissPopup state and null to setQuantityChangeState, in
 * that order.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

internal class BasketResetAfterSync(
    private val model: BasketViewModel,
    private val state: MutableState<BasketViewModel.BasketState.ShowProductAlreadyInComparatorDialogAndDismissPopup?>
) : Function0<Unit> {

    override operator fun invoke() {
        model.refreshBasket();
        setQuantityChangeState(state, null);
    }
}
