/*
 * Writes each energy-label dialog action it receives into the held nullable state through
 * setEnergyLabelDialog, replacing any earlier action.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableState

internal class ViewStateSetter(private val state: MutableState<ProductViewModel.ProductAction.ShowEnergyLabelDialog?>) : (ProductViewModel.ProductAction.ShowEnergyLabelDialog) -> Unit {
    override fun invoke(action: ProductViewModel.ProductAction.ShowEnergyLabelDialog) {
        setEnergyLabelDialog(state, action)
    }
}
