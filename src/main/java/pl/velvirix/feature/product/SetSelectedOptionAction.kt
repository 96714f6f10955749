/*
 * Stores the received ShowEnergyLabelDialog effect in shared state, replacing any earlier one, so
 * readers of that state see the latest effect.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState

private class SetSelectedOptionAction(
    private val state: MutableState<ProductViewModel.ProductUiEffect.ShowEnergyLabelDialog>,
) : (ProductViewModel.ProductUiEffect.ShowEnergyLabelDialog) -> Unit {
    override fun invoke(it: ProductViewModel.ProductUiEffect.ShowEnergyLabelDialog) {
        state.value = it
    }
}
