/*
 * Registers the box content destination in a navigation graph and offers a typed way to open it.
 * The destination decodes its route, creates a view model from the route's box and promotion ids,
 * renders the screen from that view model's state, and passes the view model's commands on to the
 * caller's navigation handler.
 */
package pl.velvirix.ui.feature.box.content.navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.ui.feature.box.content.BoxContentScreen
import pl.velvirix.ui.feature.box.content.BoxContentViewModel
import pl.velvirix.lib_navigation.NavigationCommand

fun NavGraphBuilder.boxContentScreen(
    onNavigate: (NavigationCommand) -> Unit,
) {
    composable<BoxContentRoute> { backStackEntry ->
        val route: BoxContentRoute = backStackEntry.toRoute()
        // Remembered per route, so the parameter lambda handed to Koin is rebuilt only when the
        // route itself changes.
        val params =
            remember(route) {
                { parametersOf(route.boxId, route.promotionId) }
            }
        val viewModel = koinViewModel<BoxContentViewModel>(parameters = params)
        // Collection pauses while the lifecycle is below started, so the screen reacts to state
        // only while visible.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        BoxContentScreen(
            state = uiState,
            onBack = viewModel::onBackClick,
            onPromotionClick = viewModel::onProductClick,
            onAddToBasketClick = viewModel::onAddToBasketClick,
            onSeeRegularPrice = viewModel::onSecondaryProductClick,
            onToolbarNavigationClick = viewModel::onDismissClick,
            onUiMessageShown = viewModel::clearError,
        )

        HandleNavigationCommand(
            viewModel.commands,
            onNavigate,
        )
    }
}

fun NavController.navigateToBoxContent(
    boxId: Int,
    promotionId: String,
    navOptions: NavOptions? = null,
) {
    // The route instance carries both ids, and the destination reads them back with toRoute.
    navigate(BoxContentRoute(boxId, promotionId), navOptions)
}
