/*
 * Navigates to and registers the screen that describes a product's availability time. The
 * NavController extension builds a typed route from the product id and the two availability
 * strings. The graph extension decodes that route from the back stack entry and passes its three
 * fields to the view model created by Koin. It then maps the view model's state onto the shared
 * availability description screen and wires the screen's callbacks to the view model. Navigation
 * commands emitted by the view model are forwarded to the caller's onNavigate.
 */
package pl.velvirix.feature.product.availability.time_description.navigation

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.availability.ProductAvailabilityDescriptionScreen
import pl.velvirix.feature.product.availability.description.ProductAvailabilityDescriptionUIState
import pl.velvirix.feature.product.availability.time_description.ProductAvailabilityTimeDescriptionViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_common.util.ResponseResult
import com.gojuno.koptional.Optional

fun NavController.addProductAvailabilityTimeDescriptionRoute(
    productId: String,
    availabilityText: String,
    availabilityTooltip: String,
    navOptions: NavOptions? = null,
) {
    // With navOptions left null, the navigation library's default behaviour applies.
    navigate(
        ProductAvailabilityTimeDescriptionRoute(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip
        ),
        navOptions
    )
}

fun NavGraphBuilder.productAvailabilityTimeDescriptionScreen(
    handleWebUrl: suspend (String, Boolean) -> ResponseResult<Optional<NavigationCommand>>,
    onNavigate: (NavigationCommand) -> Unit,
) {
    composable<ProductAvailabilityTimeDescriptionRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<ProductAvailabilityTimeDescriptionRoute>()

        val viewModel = koinViewModel<ProductAvailabilityTimeDescriptionViewModel> {
            // The three values are resolved when Koin creates the view model, which is scoped to
            // this back stack entry.
            parametersOf(route.productId, route.availabilityText, route.availabilityTooltip)
        }

        // Collection pauses while the lifecycle is below STARTED, and reading value during
        // composition recomposes the screen when the state changes.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        ProductAvailabilityDescriptionScreen(
            uiState = ProductAvailabilityDescriptionUIState(
                toolbarTitle = uiState.value.toolbarTitle.toDeferrableString(),
                contentHtml = uiState.value.contentHtml,
            ),
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            handleWebUrl = handleWebUrl,
            onWebUrlHandled = viewModel::onWebUrlHandled,
            onResume = viewModel::onResume,
            reportWebViewError = viewModel::reportWebViewError,
        )
        // The caller decides how each command is carried out.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
