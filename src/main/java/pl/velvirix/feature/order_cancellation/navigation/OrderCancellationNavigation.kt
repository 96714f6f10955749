/*
 * Registers and opens a bottom-sheet destination for the order-cancellation flow. The
 * destination's type-safe route carries an OrderCancellationRoutes value, and the sheet's content
 * depends on which case that value is. The drawer case builds a Koin view model from the order id
 * and number, then wires its state and handlers into OrderCancellationDialog. The cancelled case
 * shows only a confirmation dialog with a close callback.
 */
package pl.velvirix.feature.order_cancellation.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import app.navigation.serializableType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.order_cancellation.OrderCancelledDialog
import pl.velvirix.feature.order_cancellation.OrderCancellationDialog
import pl.velvirix.feature.order_cancellation.OrderCancellationViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.order_cancellation.OrderCancellationRoutes
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Wraps the flow route in OrderCancellationRoute so the graph resolves it to the bottom sheet
 * registered below.
 */
fun NavController.navigateToOrderCancellation(route: OrderCancellationRoutes, navOptions: NavOptions? = null) = navigate(
    OrderCancellationRoute(route),
    navOptions = navOptions,
)

fun NavGraphBuilder.orderCancellationDialog(
    onNavigate: (String) -> Unit,
    setResult: (key: String, value: Any) -> Unit,
    navigateTo: (OrderCancellationRoutes) -> Unit,
    close: () -> Unit,
) {
    // The typeMap tells navigation how to encode the custom OrderCancellationRoutes field in the
    // route; without it, toRoute cannot decode it.
    bottomSheet<OrderCancellationRoute>(
        typeMap = mapOf(serializableType<OrderCancellationRoutes>()),
    ) { backStackEntry ->
        val routeState by remember {
            // The route is decoded from the back stack entry once and kept across recompositions;
            // nothing here reassigns it.
            mutableStateOf(backStackEntry.toRoute<OrderCancellationRoute>().route)
        }
        when (val flowRoute = routeState) {
            is OrderCancellationRoutes.OrderCancellationDrawer -> {
                // orderId and orderNumber are passed positionally, so their order must match what
                // the view model's definition expects.
                val viewModel = koinViewModel<OrderCancellationViewModel>(parameters = {
                    parametersOf(
                        flowRoute.orderId,
                        flowRoute.orderNumber,
                    )
                })
                // Collecting with the lifecycle stops updates while the sheet is not at least
                // started.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                OrderCancellationDialog(
                    uiState = uiState,
                    onReasonSelected = viewModel::onReasonClick,
                    onTextFieldValueChanged = viewModel::onTextFieldValueChange,
                    setResult = setResult,
                    navigateTo = navigateTo,
                    clearUiMessage = viewModel::clearUIMessage,
                    clearCommand = viewModel::clearCommand,
                )
                // Forwards commands emitted by the view model to onNavigate.
                HandleNavigationCommand(
                    viewModel.command,
                    onNavigate,
                )
            }

            is OrderCancellationRoutes.OrderCancelled -> {
                OrderCancelledDialog(
                    orderNumber = flowRoute.orderNumber,
                    close = close,
                )
            }
        }
    }
}
