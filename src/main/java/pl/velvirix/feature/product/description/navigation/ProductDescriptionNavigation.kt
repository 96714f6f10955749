package pl.velvirix.feature.product.description.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.description.ProductDescriptionScreen
import pl.velvirix.feature.product.description.ProductDescriptionViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

/**
 * Only the product id travels in the route; everything else is loaded by the view model.
 */
fun NavController.navigateToProductDescription(
    productId: String,
    navOptions: NavOptions? = null,
) = navigate(
    route = ProductDescriptionRoute(productId = productId),
    navOptions = navOptions,
)

fun NavGraphBuilder.productDescriptionScreen(
    onNavigate: (NavigationCommand) -> Unit,
    handleWebUrl: @Composable (URLData) -> Unit,
) = composable<ProductDescriptionRoute> { backStackEntry ->
    val route = backStackEntry.toRoute<ProductDescriptionRoute>()
    val viewModel = koinViewModel<ProductDescriptionViewModel> {
        // The route's product id is handed to Koin, so each back stack entry builds its view model
        // for that product.
        parametersOf(route.productId)
    }
    // Collection pauses while the lifecycle is below STARTED, so background updates are not
    // rendered.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    ProductDescriptionScreen(
        uiState = state,
        onBack = viewModel::onBack,
        onClearUiMessage = viewModel::clearUIMessage,
        onCommandHandled = viewModel::onCommandHandled,
        onToolbarNavigation = viewModel::onToolbarNavigationIconClick,
        onHandleWebUrl = handleWebUrl,
        onWebUrlHandled = viewModel::onWebUrlHandled,
        onOpenUriError = viewModel::onOpenUriError,
        onWebViewError = viewModel::onWebViewError,
        onResume = viewModel::onResume,
    )

    // One-off navigation commands are forwarded to the caller here rather than kept in UI state.
    HandleNavigationCommand(commands = viewModel.commands, onNavigate = onNavigate)
}
