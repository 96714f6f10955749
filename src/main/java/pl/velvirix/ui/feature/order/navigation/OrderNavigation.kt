/*
 * Registers the order screen as a type-safe navigation destination and supplies the call that
 * opens it. navigateToOrderScreen packs an order id and optional payment details into an
 * OrderRoute. The destination in orderScreen reads that route back and passes its fields to a
 * Koin-created OrderViewModel. It then draws OrderScreen from the view model's state and forwards
 * the view model's navigation commands to the caller.
 */
package pl.velvirix.ui.feature.order.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestType
import pl.velvirix.ui.feature.order.OrderScreen
import pl.velvirix.ui.feature.order.OrderViewModel

/**
 * Payment status and request type default to null, so opening an order needs only its id.
 */
internal fun NavController.navigateToOrderScreen(
    orderId: String,
    paymentStatus: DotpayPaymentStatus? = null,
    requestType: DotpayRequestType? = null,
    options: NavOptions? = null,
) {
    navigate(route = OrderRoute(orderId, paymentStatus, requestType), options)
}

/**
 * Of the screen's callbacks, only the fragment result reaches the caller; view model commands go
 * to onNavigate.
 */
internal fun NavGraphBuilder.orderScreen(
    onNavigate: (Any) -> Unit,
    setFragmentResult: (requestKey: String, result: Any?) -> Unit,
) {
    // toRoute rebuilds the OrderRoute from the entry's arguments, giving back the values passed to
    // navigateToOrderScreen.
    composable<OrderRoute> { backStackEntry ->
        val route: OrderRoute = backStackEntry.toRoute()
        val viewModel = koinViewModel<OrderViewModel> {
            // The values are passed by position, so this order must match the order in which the
            // OrderViewModel definition reads its parameters; the route opens no pay-by-link.
            parametersOf(route.dotpayPaymentStatus, route.orderId, route.dotpayRequestType, false, false)
        }
        // State is collected only while the lifecycle is at least STARTED, so updates pause in the
        // background.
        val orderState by viewModel.uiState.collectAsStateWithLifecycle()
        // Only the fragment result callback is forwarded; the other screen callbacks do nothing here
        OrderScreen(
            orderState,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { key, result -> setFragmentResult(key, result) },
            {},
            {},
            {},
        )
        pl.velvirix.lib_composables.HandleNavigationCommand(navigationCommandFlow = viewModel.commands, onNavigate = onNavigate)
    }
}
