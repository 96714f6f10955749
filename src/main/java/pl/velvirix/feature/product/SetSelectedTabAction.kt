/*
 * Stores the received ShowProductBuyCountLimitDialog effect in shared state, replacing any earlier
 * one, so readers of that state see the newest effect.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState

private class SetSelectedTabAction(
    private val state: MutableState<ProductViewModel.ProductUiEffect.ShowProductBuyCountLimitDialog>,
) : (ProductViewModel.ProductUiEffect.ShowProductBuyCountLimitDialog) -> Unit {
    override fun invoke(it: ProductViewModel.ProductUiEffect.ShowProductBuyCountLimitDialog) {
        state.value = it
    }
}
