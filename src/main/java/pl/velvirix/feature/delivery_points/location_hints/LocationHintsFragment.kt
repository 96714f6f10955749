/*
 * Hosts the location hint search screen in a Compose fragment. The navigation arguments supply a
 * delivery points provider, which Koin passes into the view model. The view model's uiState drives
 * LocationHintsScreen, and user events and screen callbacks are routed back to view model methods.
 */
package pl.velvirix.feature.delivery_points.location_hints

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class LocationHintsFragment : BaseComposeFragment() {

    private val navArgs by navArgs<LocationHintsFragmentArgs>()
    /**
     * The parameter lambda reads navArgs only when the view model is first created, so the
     * fragment arguments must be present by then.
     */
    private val viewModel by viewModel<LocationHintsViewModel> {
        parametersOf(navArgs.deliveryPointsProvider)
    }

    override val defaultFlow get() = viewModel.commands

    /**
     * Emits one request to hide the tab bar, without animation.
     */
    override val navigator get() = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.uiState.collectAsState()
        LocationHintsScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::navigateToDestination,
            onQueryChange = viewModel::setQuery,
            onLocateClick = viewModel::clearMapSelection,
            onSearchClick = viewModel::zoomToFirstResult,
            onLocationHintClick = viewModel::selectLocationItem,
            clearUIMessage = viewModel::clearError,
            setFragmentResult = { key, result -> setResult(key, result) },
            onFragmentResultSet = viewModel::navigateToDestination,
            clearCommand = viewModel::clearMapBounds,
            onResume = viewModel::onBackClicked
        )
    }
}
