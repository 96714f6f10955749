/*
 * A zero-argument callback for dismissing a dialog. The view model is called first, and only after
 * that call returns is the Boolean state written.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

/**
 * Calls [BasketViewModel.onAddToShoppingListClick], then sets [visible] to false.
 */
internal class DismissDialogAction(
    private val viewModel: BasketViewModel,
    private val visible: MutableState<Boolean>,
) : () -> Unit {

    private fun onDialogDismiss() {
        viewModel.onAddToShoppingListClick()
        setLoginDialogVisible(visible, false)
    }

    override fun invoke() = onDialogDismiss()
}
