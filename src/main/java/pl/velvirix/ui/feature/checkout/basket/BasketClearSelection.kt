/*
 * Zero-argument callback holding one MutableState; each call passes that state with null to
 * setQuantityChangeState and makes no model call.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

internal class BasketClearSelection(
    private val state: MutableState<BasketViewModel.BasketState.ShowProductAlreadyInComparatorDialogAndDismissPopup?>
) : Function0<Unit> {

    override operator fun invoke() {
        setQuantityChangeState(state, null);
    }
}
