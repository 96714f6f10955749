/*
 * Zero-argument callback that asks the model to remove the captured item's productItemTagValue
 * from the comparator, then passes null to setQuantityChangeState for the held state, in that
 * order.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

internal class BasketApplySelection(
    private val model: BasketViewModel,
    private val productItem: BasketViewModel.BasketState.ShowProductAlreadyInComparatorDialogAndDismissPopup,
    private val state: MutableState<BasketViewModel.BasketState.ShowProductAlreadyInComparatorDialogAndDismissPopup?>
) : Function0<Unit> {

    override operator fun invoke() {
        model.removeFromComparator(productItem.productItemTagValue);
        setQuantityChangeState(state, null);
    }
}
