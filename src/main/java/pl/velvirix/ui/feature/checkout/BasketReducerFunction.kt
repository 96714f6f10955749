/*
 * Reduces the result of opening the checkout summary: on failure it asks the model to show the
 * login dialog and yields an empty response, and on success it yields a single change that opens
 * the summary step.
 */
package pl.velvirix.ui.feature.checkout

import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.extensions.toAnalyticsBasket
import ua.LastOrderResponse

internal class BasketReducerFunction(
    private val model: CheckoutViewModel,
    private val openSummary: CheckoutViewModel.Command.OpenSummary
) {

    operator fun invoke(
        success: Boolean,
        basket: LastOrderResponse,
        checkout: CheckoutResponseV3
    ): LastOrderResponse {
        // The promotion code and analytics basket are read before branching; both are null or
        // empty when the basket has no value.
        val code = basket.value?.promotionCodes?.firstOrNull()?.valueAlias
        val basketAnalytics = basket.value?.toAnalyticsBasket().orEmpty()
        return if (!success) {
            model.emitNavigation(NavigationCommand.ShowLoginDialog(RedirectTo.None))
            LastOrderResponse.Empty
        } else {
            // The basket manager is updated only when the summary was opened from the basket.
            if (openSummary.fromBasket) {
                model.basketManager.updateBasket(code, basketAnalytics)
            }
            LastOrderResponse.Single(
                CheckoutViewModel.Change.OpenStep(CheckoutUiState.Screen.Summary(openSummary.fromBasket))
            )
        }
    }
}
