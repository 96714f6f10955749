/*
 * Registers the product description destination and the call that navigates to it, both keyed by
 * the serializable route type. When the destination is composed, it reads the product id from the
 * back stack entry and obtains a view model built with that id. It then renders the screen from
 * the view model's state. Screen events go to view model methods, while web URL handling comes
 * from the caller. The view model's command flow is passed on to the caller's navigation handler.
 */
package pl.velvirix.feature.product.description.navigation

import com.gojuno.koptional.Optional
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
import pl.velvirix.lib_common.util.ResponseResult

/**
 * Navigates with the route object itself, which composable<ProductDescriptionRoute> matches.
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
    handleWebUrl: suspend (String, Boolean) -> ResponseResult<Optional<NavigationCommand>>,
) = composable<ProductDescriptionRoute> { backStackEntry ->
    val route = backStackEntry.toRoute<ProductDescriptionRoute>()
    // The product id is passed to Koin as a parameter when it creates the view model, so each
    // destination gets a view model bound to its own product.
    val viewModel = koinViewModel<ProductDescriptionViewModel> {
        parametersOf(route.productId)
    }
    // Collection pauses while the lifecycle is below STARTED, so off-screen entries do not process
    // state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    ProductDescriptionScreen(
        uiState = state,
        onBack = viewModel::navigateBack,
        clearUIMessage = viewModel::clearUiState,
        onCommandHandled = viewModel::clearContentState,
        onToolbarNavigationIconClick = viewModel::onCloseClicked,
        handleWebUrl = handleWebUrl,
        onWebUrlHandled = viewModel::navigateTo,
        onOpenUriError = viewModel::onError,
        onWebViewError = viewModel::onWebViewError,
        onResume = viewModel::openProductScreen,
    )

    // Navigation commands emitted by the view model reach the caller's onNavigate here rather than
    // through the screen.
    HandleNavigationCommand(navigationCommandFlow = viewModel.commands, onNavigate = onNavigate)
}
