/*
 * Registers and opens a map screen of delivery points in Compose navigation. The NavController
 * extension builds a typed route holding the points provider and a flag saying whether the order
 * address destination is on the back stack. The NavGraphBuilder extension reads that route back,
 * passes both values to a Koin view model and wires the screen's events to it. Navigation and
 * fragment results leave the screen only through the two host callbacks.
 */
package pl.velvirix.feature.delivery_points.map.navigation

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.delivery_points.DeliveryPointsResources
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapScreen
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

/**
 * Callers pass only the provider; fromCheckout is derived here, so the same call gives the view
 * model different input depending on the current back stack.
 */
fun NavController.navigateToDeliveryPointsMap(
    deliveryPointsProvider: DeliveryPointsProvider,
    navOptions: NavOptions? = null
) {
    // True when the order address destination is present on the back stack
    val canNavigateToOrderAddress = runCatching {
        // getBackStackEntry throws when no entry matches; runCatching turns that, or any other
        // failure, into false.
        getBackStackEntry(DeliveryPointsResources.id.orderAddressFragment)
        true
    }.getOrDefault(false)
    navigate(
        DeliveryPointsMapRoute(
            deliveryPointsProvider = deliveryPointsProvider,
            fromCheckout = canNavigateToOrderAddress
        ),
        navOptions = navOptions
    )
}

fun NavGraphBuilder.deliveryPointsMapScreen(
    onNavigate: (NavigationCommand) -> Unit,
    setFragmentResult: (String, Any) -> Unit
) {
    // toRoute rebuilds the arguments written by navigateToDeliveryPointsMap, so both functions
    // rely on the same DeliveryPointsMapRoute fields.
    composable<DeliveryPointsMapRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<DeliveryPointsMapRoute>()
        val viewModel = koinViewModel<DeliveryPointsMapViewModel> {
            // Koin passes these by position, so their order must match the view model definition.
            parametersOf(
                route.deliveryPointsProvider,
                route.fromCheckout
            )
        }
        // Collection pauses while the lifecycle is below STARTED.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        // The setFragmentResult wrapper drops null results instead of forwarding them to the host.
        DeliveryPointsMapScreen(
            uiState = uiState.value,
            onBack = viewModel::onSystemBackClick,
            onDeliveryPointDetailsBackClick = viewModel::onDetailsBackClick,
            onAcceptButtonClick = viewModel::onAcceptButtonClick,
            onDeliveryPointItemClick = viewModel::onDeliveryPointListItemClick,
            onToolbarNavigationIconClick = viewModel::onToolbarBackClick,
            onMapButtonClick = viewModel::onMapButtonClick,
            onListButtonClick = viewModel::onListButtonClick,
            onLocateClick = viewModel::onLocateUserClick,
            onSearchInputClick = viewModel::onSearchClick,
            onClusterClick = viewModel::onClusterClick,
            onMarkerClick = viewModel::onMarkerClick,
            onMapStateChanged = viewModel::onMapStateChanged,
            onMapClick = viewModel::onMapClick,
            onMapLoaded = viewModel::onMapLoaded,
            clearUiMessage = viewModel::onMessageShown,
            setFragmentResult = { key, result -> result?.let { setFragmentResult(key, it) } },
            onDeliveryPointAddedFragmentResultSet = viewModel::onCloseClick,
            onLocationPermissionGranted = viewModel::onLocationPermissionGranted,
            onLocationPermissionDenied = viewModel::onLocationPermissionDenied,
            onCommandReceived = viewModel::onEventHandled,
            onDeliveryPointDetailsDrawerExpanded = viewModel::onDrawerDetailsExpanded,
            onDrawerPositionChanged = viewModel::onDrawerPositionChanged,
            onResume = viewModel::onResume
        )
        // View model commands go to the host's onNavigate, so the screen never picks destinations
        // itself.
        HandleNavigationCommand(
            navigationCommandFlow = viewModel.commands,
            onNavigate = onNavigate
        )
    }
}
