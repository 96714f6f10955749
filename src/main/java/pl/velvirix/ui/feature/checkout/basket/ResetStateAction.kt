/*
 * A zero-argument callback. During the onRefreshClick call, the popup-menu state still holds
 * whatever value it had before, because null is written only afterwards.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

/**
 * Calls [BasketViewModel.onRefreshClick], then clears [dialogState].
 */
internal class ResetStateAction(
    private val viewModel: BasketViewModel,
    private val dialogState: MutableState<BasketViewModel.BasketState.ShowPopupMenu?>,
) : () -> Unit {

    private fun resetState() {
        viewModel.onRefreshClick()
        setSelectionDialogState(dialogState, null)
    }

    override fun invoke() = resetState()
}
