/*
 * Clears the held energy label dialog effect by setting it to null, so readers of the state see
 * none pending.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState

private class ClearPendingDetailsLambda(
    private val energyLabelState: MutableState<ProductViewModel.ProductUiEffect.ShowEnergyLabelDialog?>
) : () -> Unit {
    override fun invoke() = clearPendingDetails()
    private fun clearPendingDetails() {
        energyLabelState.value = null
    }
}
