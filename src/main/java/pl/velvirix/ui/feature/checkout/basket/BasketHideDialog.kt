/*
 * Zero-argument callback that passes its ShowMixedBasketDialog state holder and null to
 * setProductSelection, with no model call.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

internal class BasketHideDialog(
    private val state: MutableState<BasketViewModel.BasketState.ShowMixedBasketDialog?>
) : Function0<Unit> {

    override operator fun invoke() {
        setProductSelection(state, null);
    }
}
