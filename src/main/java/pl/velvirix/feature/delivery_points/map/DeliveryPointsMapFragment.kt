/*
 * Hosts the delivery points map screen. The fragment builds its view model from navigation
 * arguments and a location flag, then renders DeliveryPointsMapScreen from the view model's UI
 * state. Once the view exists, results keyed "showLocationOnMap" and "requestLocation" are
 * forwarded to the view model. Nearly every event from the screen goes straight to a view model
 * method. The view model's commands flow is exposed as the default flow, and the tab bar is asked
 * to hide.
 */
package pl.velvirix.feature.delivery_points.map

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.feature.delivery_points.FeatureFlags
import pl.velvirix.feature.delivery_points.location_hints.LocationHintResult

internal class DeliveryPointsMapFragment : BaseComposeFragment() {

    private val navArgs: DeliveryPointsMapFragmentArgs by navArgs()

    /**
     * True only if the back stack holds an entry for the location flag's destination, because
     * getBackStackEntry throws when none exists and runCatching turns that into false. Being lazy,
     * it is read once, when the view model is first created.
     */
    private val locationEnabled: Boolean by lazy {
        runCatching { navController.getBackStackEntry(FeatureFlags.DeliveryPoints.LOCATION) }.isSuccess
    }

    /**
     * The provider, the location flag and the pickup point types are handed to Koin as parameters
     * in this order.
     */
    private val viewModel: DeliveryPointsMapViewModel by viewModel {
        parametersOf(navArgs.deliveryPointsProvider, locationEnabled, navArgs.pickupPointTypes)
    }

    override val defaultFlow: Flow<*> get() = viewModel.commands

    /**
     * A single emission that hides the tab bar at once, without animation.
     */
    override val navigator: Flow<TabBarVisibilityChange> get() = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindMapCallbacks()
    }

    private fun bindMapCallbacks() {
        // The four bounds of the hint reach the view model unchanged as a latitude and longitude
        // box.
        observeResult("showLocationOnMap") { locationHintResult: LocationHintResult ->
            viewModel.onLocationHintAvailable(
                minLatitude = locationHintResult.minLatitude,
                maxLatitude = locationHintResult.maxLatitude,
                minLongitude = locationHintResult.minLongitude,
                maxLongitude = locationHintResult.maxLongitude,
            )
        }

        // The Boolean from the location settings request is passed through as is.
        observeResult("requestLocation") { requested: Boolean ->
            viewModel.onLocationSettingsResult(requested)
        }
    }

    @Composable
    override fun FragmentContent() {
        // Collected as Compose state, so each new UI state recomposes the screen.
        val uiState = viewModel.uiState.collectAsState().value
        // Every callback but one is a view model method reference; setFragmentResult instead wraps
        // the fragment's own setResult.
        DeliveryPointsMapScreen(
            uiState = uiState,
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
            setFragmentResult = { key, result -> setResult(key, result) },
            onDeliveryPointAddedFragmentResultSet = viewModel::onCloseClick,
            onLocationPermissionGranted = viewModel::onLocationPermissionGranted,
            onLocationPermissionDenied = viewModel::onLocationPermissionDenied,
            onCommandReceived = viewModel::onEventHandled,
            onDeliveryPointDetailsDrawerExpanded = viewModel::onDrawerDetailsExpanded,
            onDrawerPositionChanged = viewModel::onDrawerPositionChanged,
            onResume = viewModel::onResume,
        )
    }
}
