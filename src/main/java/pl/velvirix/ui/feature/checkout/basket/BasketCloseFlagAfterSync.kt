/*
 * Zero-argument callback that first calls the model's refreshBasket, then passes its Boolean state
 * and false to setShipmentDialogVisible.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

internal class BasketCloseFlagAfterSync(
    private val model: BasketViewModel,
    private val state: MutableState<Boolean>
) : Function0<Unit> {

    override operator fun invoke() {
        model.refreshBasket();
        setShipmentDialogVisible(state, false);
    }
}
