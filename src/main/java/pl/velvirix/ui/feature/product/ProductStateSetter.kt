/*
 * Stores each buy-count-limit dialog action it receives into the held state through
 * setBuyCountLimitDialog; although the state is nullable, this callback only writes the non-null
 * action given.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableState

internal class ProductStateSetter(private val state: MutableState<ProductViewModel.ProductAction.ShowProductBuyCountLimitDialog?>) : (ProductViewModel.ProductAction.ShowProductBuyCountLimitDialog) -> Unit {
    override fun invoke(action: ProductViewModel.ProductAction.ShowProductBuyCountLimitDialog) {
        setBuyCountLimitDialog(state, action)
    }
}
