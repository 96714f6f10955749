/*
 * Writes null into the state holding the pending ShowProductBuyCountLimitDialog action, so no such
 * action remains set.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableState

class ClearSelectionAction(private val dialogState: MutableState<ProductViewModel.ProductAction.ShowProductBuyCountLimitDialog?>) : () -> Unit {
    override fun invoke() {
        writeQuantityLimitStatePublic(dialogState, null)
    }
}
