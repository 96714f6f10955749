/*
 * Turns each shipment-and-payment command into exactly one LastOrderResponse by reading the last
 * order and the consent flag together. If both reads succeed and consents are accepted, it emits
 * an OpenStep change for the shipment-and-payment screen, copying the command's fields onto it.
 * Otherwise it emits LastOrderAbsent, after either asking for the login dialog or reporting the
 * error.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import lastorder.LastOrderAbsent
import lastorder.LastOrderResponse
import lastorder.LastOrderResponseFactory
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.extensions.toAnalyticsBasket

internal class ReducerMap5Collector(
    private val collector: FlowCollector<LastOrderResponse>,
    private val viewModel: CheckoutViewModel,
) : FlowCollector<CheckoutViewModel.Command.OpenShipmentAndPayment> {

    override suspend fun emit(value: CheckoutViewModel.Command.OpenShipmentAndPayment) {
        // Only the first value of each repository flow is used, and the Success value is
        // destructured below as a pair: last order first, then the consent flag.
        val result = ResponseResults.zip(
            viewModel.ordersRepository.lastOrder().firstAsResult(),
            viewModel.consentsRepository.hasAcceptedConsents().firstAsResult(),
        )
        val response = when (result) {
            is ResponseResult.Success -> {
                val (lastOrder, hasAcceptedConsents) = result.value
                if (hasAcceptedConsents) {
                    if (value.fromBasket) {
                        // Search-results analytics are logged only when the flow started from the
                        // basket; with no basket, the keyword is null and the result list is
                        // empty.
                        viewModel.analytics.logSearchResults(
                            keyword = lastOrder.basket?.promotionCodes?.firstOrNull()?.valueAlias,
                            results = lastOrder.basket?.toAnalyticsBasket().orEmpty(),
                        )
                    }

                    LastOrderResponseFactory.of(
                        CheckoutViewModel.Change.OpenStep(
                            CheckoutUiState.Screen.ShipmentAndPayment(
                                openedFromBasket = value.fromBasket,
                                itemKeyToScrollTo = value.itemKeyToScrollTo,
                                shipmentDetailsItemToChange = value.shipmentDetailsItemToChange,
                                refreshCheckout = value.refreshCheckout,
                            )
                        )
                    )
                } else {
                    // Without accepted consents no step is opened; the login dialog is requested,
                    // and downstream sees only LastOrderAbsent.
                    viewModel.dispatch(NavigationCommand.ShowLoginDialog(RedirectTo.None))
                    LastOrderAbsent
                }
            }
            is ResponseResult.Error -> {
                // A failed read goes to the error reporter instead of being rethrown here, and the
                // command still yields LastOrderAbsent.
                viewModel.errorReporter.handleError(result.error)
                LastOrderAbsent
            }
        }
        // Every branch above produces a value, so each command emits exactly one response.
        collector.emit(response)
    }
}
