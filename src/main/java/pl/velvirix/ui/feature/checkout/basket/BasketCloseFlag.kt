/*
 * Zero-argument callback that passes its Boolean state holder and false to
 * setShipmentDialogVisible.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

internal class BasketCloseFlag(
    private val state: MutableState<Boolean>
) : Function0<Unit> {

    override operator fun invoke() {
        setShipmentDialogVisible(state, false);
    }
}
