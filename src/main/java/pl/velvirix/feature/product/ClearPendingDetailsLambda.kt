package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState

private class ClearPendingDetailsLambda(
    private val energyLabelState: MutableState<ProductViewModel.Command.ShowEnergyLabelDialog?>
) : () -> Unit {
    override fun invoke() = clearPendingDetails()
    /**
     * Every call resets the energy label dialog state to null.
     */
    private fun clearPendingDetails() {
        storeEnergyLabelState(energyLabelState, null)
    }
}
