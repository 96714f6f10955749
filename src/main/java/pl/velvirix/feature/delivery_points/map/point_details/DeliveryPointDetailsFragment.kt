/*
 * A fragment that shows one delivery point's details as a Compose screen and hands all behaviour
 * to a view model. The view model is built from the navigation arguments plus a flag. The flag
 * says whether the delivery-points destination is on the back stack. The fragment hides the tab
 * bar, and each screen callback is a direct reference to a view-model method. The only work done
 * in the fragment itself is setting fragment results.
 */
package pl.velvirix.feature.delivery_points.map.point_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.feature.delivery_points.DeliveryPointsResources

internal class DeliveryPointDetailsFragment: BaseComposeFragment() {

    private val navArgs: DeliveryPointDetailsFragmentArgs by navArgs()
    /**
     * getBackStackEntry throws when no entry with that id is on the back stack, and runCatching
     * turns that into false. Being lazy, it is read once, when the view model is first created.
     */
    private val featureEnabled by lazy { runCatching { navController.getBackStackEntry(DeliveryPointsResources.id.DELIVERY_POINTS) }.isSuccess }
    /**
     * Koin passes these three values by position: the provider, then the point id, then the flag.
     */
    private val viewModel: DeliveryPointDetailsViewModel by viewModel {
        parametersOf(navArgs.deliveryPointsProvider, navArgs.deliveryPointId, featureEnabled)
    }

    override val defaultFlow: Flow<*>
        get() = viewModel.commands

    /**
     * Emits a single event, so the tab bar is hidden without animation while this screen is shown.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(
            TabBarVisibilityChange(
                isVisible = false,
                animate = false
            )
        )

    @Composable
    override fun FragmentContent() {
        // collectAsState makes each new uiState value recompose this content.
        val state = viewModel.uiState.collectAsState().value
        DeliveryPointDetailsScreen(
            uiState = state,
            onBack = viewModel::onBackClicked,
            onToolbarNavigationIconClick = viewModel::onCloseClicked,
            onRemoveClick = viewModel::showRemoveConfirmation,
            onMapLoaded = viewModel::requestRemoval,
            clearUiMessage = viewModel::clearErrorState,
            onRemoveConfirmed = viewModel::onRemoveConfirmed,
            setFragmentResult = { key, result -> setResult(key, result) },
            onFragmentResultSet = viewModel::onCancelClicked,
            clearCommand = viewModel::clearPendingEvent,
            onResume = viewModel::selectDeliveryPoint
        )
    }

}
