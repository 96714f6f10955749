/*
 * Writes null into the state holding the pending ShowEnergyLabelDialog action, so no energy-label
 * action remains set.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableState

class ResetSelectionAction(private val energyDialogState: MutableState<ProductViewModel.ProductAction.ShowEnergyLabelDialog?>) : () -> Unit {
    override fun invoke() {
        writeEnergyLabelStatePublic(energyDialogState, null)
    }
}
