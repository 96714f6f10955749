package pl.velvirix.ui.feature.checkout.basket

import b1.u1_2

/**
 * Calls [BasketViewModel.clearRemoveItemState], then acts on the [source]'s current value if it has one.
 */
internal class ClearSearchAction(
    private val viewModel: BasketViewModel,
    private val source: u1_2,
) : () -> Unit {

    private fun clearSearch() {
        viewModel.clearRemoveItemState()

        // When source.b() returns null, only the view model call above takes effect.
        source.b()?.b()
    }

    override fun invoke() = clearSearch()
}
