/*
 * Registers the delivery-days destination in a navigation graph and offers a typed call to open
 * it. The post code and shipment group type are read from the back stack entry and passed to the
 * Koin-built view model. That view model's UI state drives the screen, and its command flow is
 * forwarded to onNavigate. Screen callbacks go to view model methods, except setResult, which
 * hands key and value to the caller's handler.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.delivery_days.navigation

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
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.ui.feature.checkout.shipment_and_payment.delivery_days.DeliveryDaysScreen
import pl.velvirix.ui.feature.checkout.shipment_and_payment.delivery_days.DeliveryDaysViewModel

/**
 * ekran z listą dni dostawy
 */
fun NavGraphBuilder.deliveryDaysScreen(
    onNavigate: (NavigationCommand) -> Unit,
    setResult: (String, Any?) -> Unit
) {
    composable<DeliveryDaysRoute> { backStackEntry ->

        val args = backStackEntry.toRoute<DeliveryDaysRoute>()

        // The two values are passed by position, so their order must match how the view model
        // takes its parameters from Koin.
        val viewModel: DeliveryDaysViewModel = koinViewModel {
            parametersOf(args.postCode, args.shipmentGroupType)
        }

        // State collection pauses while the lifecycle is below STARTED and resumes afterwards.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        DeliveryDaysScreen(
            uiState = state,
            onToolbarNavigationIconClick = viewModel::onBackClicked,
            onApplyClick = viewModel::confirmSelection,
            onDayClick = viewModel::selectDay,
            setResult = { key, value -> setResult(key, value) },
            navigateBack = viewModel::navigateBack,
            clearCommand = viewModel::clearNavigationResult,
            onLastCallDaySeen = viewModel::onContinue

        )

        // Navigation commands emitted by the view model reach the graph's onNavigate handler
        // through this call.
        HandleNavigationCommand(navigationCommandFlow = viewModel.commands, onNavigate = onNavigate)

    }
}

/**
 * Builds a DeliveryDaysRoute from the arguments, so the composable above can read them back with
 * toRoute.
 */
fun NavController.navigateToDeliveryDays(
    postCode: String,
    shipmentGroupType: ShipmentGroupType,
    navOptions: NavOptions? = null
) = navigate(
    route = DeliveryDaysRoute(
        postCode = postCode,
        shipmentGroupType = shipmentGroupType
    ),
    navOptions = navOptions
)
