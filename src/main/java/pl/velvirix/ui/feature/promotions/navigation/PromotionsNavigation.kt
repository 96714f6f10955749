/*
 * Registers the promotions destination in a navigation graph and provides a helper that navigates
 * to it. Inside the destination, a Koin view model supplies state to PromotionsScreen, receives
 * the screen's events and emits commands that reach the caller's onNavigate.
 */
package pl.velvirix.ui.feature.promotions.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.ui.feature.promotions.PromotionsScreen
import pl.velvirix.ui.feature.promotions.PromotionsViewModel

fun NavController.addPromotionsRoute(
    navOptions: NavOptions? = null
) {
    // The serializable object itself serves as the type-safe route, and a null navOptions keeps
    // the default navigation behaviour.
    navigate(PromotionsRoute, navOptions)
}

fun NavGraphBuilder.promotionsScreen(
    onNavigate: (destination: Any) -> Unit
) {
    composable<PromotionsRoute> {
        // The view model is resolved inside the destination, so it is scoped to this back stack
        // entry and survives recomposition.
        val viewModel: PromotionsViewModel = koinViewModel()
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        PromotionsScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onErrorRetry = viewModel::onErrorRetry,
            onPromotionClick = viewModel::onPromotionClick,
            onPromotionButtonClick = viewModel::onPromotionButtonClick,
            clearUIMessage = viewModel::clearUIMessage,
            onResume = viewModel::onResume
        )

        HandleNavigationCommand(
            navigationCommandFlow = viewModel.commands,
            onNavigate = onNavigate
        )
    }
}
