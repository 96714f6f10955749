/*
 * Clears the held buy-count limit dialog effect by setting it to null, so readers of the state see
 * none pending.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState

private class ClearComparisonStateLambda(
    private val dialogState: MutableState<ProductViewModel.ProductUiEffect.ShowProductBuyCountLimitDialog?>
) : () -> Unit {
    override fun invoke() = clearComparisonState()
    private fun clearComparisonState() {
        dialogState.value = null
    }
}
