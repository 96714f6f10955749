package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState

private class ClearComparisonStateLambda(
    private val dialogState: MutableState<ProductViewModel.Command.ShowProductBuyCountLimitDialog?>
) : () -> Unit {
    override fun invoke() = clearComparisonState()
    /**
     * Every call resets the buy count limit dialog state to null, whatever it held.
     */
    private fun clearComparisonState() {
        storeBuyCountLimitState(dialogState, null)
    }
}
