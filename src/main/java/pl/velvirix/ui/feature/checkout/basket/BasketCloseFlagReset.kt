/*
 * Same action as BasketCloseFlag: each call passes the held Boolean state and false to
 * setShipmentDialogVisible.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

internal class BasketCloseFlagReset(
    private val state: MutableState<Boolean>
) : Function0<Unit> {

    override operator fun invoke() {
        setShipmentDialogVisible(state, false);
    }
}
