/*
 * Registers the change-payment-method destination in a navigation graph and provides a typed way
 * to open it. The destination decodes the order id from its route, hands it to a Koin-created view
 * model, and wires the screen's callbacks to that view model, while results leave through the
 * caller's setResult.
 */
package pl.velvirix.ui.feature.checkout.change_payment_method.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

import pl.velvirix.ui.feature.checkout.change_payment_method.ChangePaymentMethodScreen
import pl.velvirix.ui.feature.checkout.change_payment_method.ChangePaymentMethodViewModel

fun NavGraphBuilder.changePaymentMethodScreen(
    setResult: (String, Any?) -> Unit,
) {
    // The route is rebuilt from this back stack entry's arguments, so the orderId passed to
    // navigateToChangePaymentMethod arrives here.
    composable<ChangePaymentMethodRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<ChangePaymentMethodRoute>()

        // parametersOf passes orderId to the view model's definition when Koin creates it.
        val viewModel: ChangePaymentMethodViewModel = koinViewModel(
            parameters = {
                parametersOf(route.orderId)
            },
        )
        // Collection stops while the lifecycle is below started.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        ChangePaymentMethodScreen(
            uiState = uiState,
            onAcceptClick = { viewModel.confirmSelection() },
            onPaymentMethodClick = viewModel::selectPaymentMethod,
            onSelectBankClick = viewModel::onSelectBankClick,
            setResult = { key, value -> setResult(key, value) },
            navigateBack = viewModel::navigateBack,
            clearUIMessage = viewModel::clearUiMessage,
            clearCommand = viewModel::clearCommand,
        )
    }
}

/**
 * navOptions precedes orderId with a default, so callers name orderId when omitting it.
 */
fun NavController.navigateToChangePaymentMethod(
    navOptions: NavOptions? = null,
    orderId: String,
) {
    navigate(
        route = ChangePaymentMethodRoute(
            orderId = orderId,
        ),
        navOptions = navOptions,
    )
}
