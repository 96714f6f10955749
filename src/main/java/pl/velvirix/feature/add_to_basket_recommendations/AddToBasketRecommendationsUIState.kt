/*
 * Holds the items, loading flag, optional message, command and button mode as one immutable value,
 * with a shared empty starting state.
 */
package pl.velvirix.feature.add_to_basket_recommendations

import pl.velvirix.lib_ui_common.UIMessage

data class AddToBasketRecommendationsUIState(
    val items: List<Any>,
    val isLoading: Boolean,
    val uiMessage: UIMessage?,
    val command: AddToBasketRecommendationsViewModel.Command?,
    val buttonsState: ButtonsState?
) {
    enum class ButtonsState {
        Continue,
        GoToBasketFromInsurance,
        GoToBasketFromRecommendedProducts
    }

    companion object {
        fun getEmptyState() : AddToBasketRecommendationsUIState {
            return EMPTY
        }

        /**
         * Every getEmptyState call returns this same instance, with no items, not loading and all
         * nullable fields null.
         */
        private val EMPTY: AddToBasketRecommendationsUIState =
            AddToBasketRecommendationsUIState(emptyList(), false, null, null, null)
    }
}
