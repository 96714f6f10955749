/*
 * Adds the delivery point details destination to a Compose navigation graph and provides a
 * NavController extension that opens it. The extension builds a typed route with the provider, the
 * point id and a checkout flag. The destination decodes that route, passes its three values to the
 * Koin view model, renders the screen from the collected UI state and forwards view model commands
 * to onNavigate.
 */
package pl.velvirix.feature.delivery_points.map.point_details.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.delivery_points.R
import pl.velvirix.feature.delivery_points.map.point_details.DeliveryPointDetailsScreen
import pl.velvirix.feature.delivery_points.map.point_details.DeliveryPointDetailsViewModel
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavGraphBuilder.deliveryPointDetailsScreen(
    onNavigate: (NavigationCommand) -> Unit,
    setFragmentResult: (String, Any) -> Unit,
) {
    composable<DeliveryPointDetailsRoute> {
        val route = it.toRoute<DeliveryPointDetailsRoute>()
        // The provider, id and checkout flag are handed to Koin as parameters for the view model
        // definition to consume.
        val viewModel = koinViewModel<DeliveryPointDetailsViewModel>(parameters = {
            parametersOf(
                route.deliveryPointsProvider,
                route.deliveryPointId,
                route.fromCheckout
            )
        })
        // Collection pauses while the lifecycle is below STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        DeliveryPointDetailsScreen(
            state,
            viewModel::onBackClicked,
            viewModel::onCloseClicked,
            viewModel::showRemoveConfirmation,
            viewModel::requestRemoval,
            viewModel::clearErrorState,
            viewModel::onRemoveConfirmed,
            { key, result -> setFragmentResult(key, result) },
            viewModel::onCancelClicked,
            viewModel::clearPendingEvent,
            viewModel::selectDeliveryPoint,
        )

        // Navigation commands emitted by the view model are passed to onNavigate rather than
        // handled here.
        pl.velvirix.lib_composables.HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}

fun NavController.navigateToDeliveryPointDetails(
    deliveryPointsProvider: DeliveryPointsProvider,
    deliveryPointId: String,
    navOptions: NavOptions? = null,
) {
    // Opened from checkout when the checkout destination is on the back stack
    val fromCheckout = runCatching {
        // getBackStackEntry throws when no entry with this id is on the back stack, and
        // runCatching turns that into false; the returned entry itself is unused.
        getBackStackEntry(R.id.checkoutFragment)
        true
    }.getOrDefault(false)
    navigate(
        route = DeliveryPointDetailsRoute(
            deliveryPointsProvider = deliveryPointsProvider,
            deliveryPointId = deliveryPointId,
            fromCheckout = fromCheckout
        ),
        navOptions = navOptions
    )
}
