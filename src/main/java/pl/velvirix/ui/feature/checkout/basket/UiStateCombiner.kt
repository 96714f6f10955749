/*
 * A five-argument function that gathers the list items, footer state, loading flag, message and
 * view state into one BasketUiState.
 */
package pl.velvirix.ui.feature.checkout.basket

import app.footer.FooterState
import pl.velvirix.lib_ui_common.UIMessage

private object UiStateCombiner : Function5<List<Any>, FooterState?, Boolean, UIMessage, BasketViewModel.BasketViewState, BasketUiState> {
    override fun invoke(
        items: List<Any>,
        footerState: FooterState?,
        isLoading: Boolean,
        uiMessage: UIMessage,
        state: BasketViewModel.BasketViewState,
    ): BasketUiState {
        // The constructor takes footer, loading flag and message first and the items fourth, so
        // the arguments are reordered here instead of being passed in call order.
        return BasketUiState(footerState, isLoading, uiMessage, items, state)
    }
}
