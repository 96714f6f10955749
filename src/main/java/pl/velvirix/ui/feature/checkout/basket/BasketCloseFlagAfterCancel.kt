/*
 * Zero-argument callback that first calls the model's clearComparator, then passes its Boolean
 * state and false to setShipmentDialogVisible.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

internal class BasketCloseFlagAfterCancel(
    private val model: BasketViewModel,
    private val state: MutableState<Boolean>
) : Function0<Unit> {

    override operator fun invoke() {
        model.clearComparator();
        setShipmentDialogVisible(state, false);
    }
}
