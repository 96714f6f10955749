/*
 * Connects the availability description screen to Compose navigation. One extension navigates
 * using a typed route that carries the product id, text and tooltip. The other extension registers
 * the destination. On entry, the destination decodes the route and gets the view model from Koin
 * with those three values. It then collects the view model's state with lifecycle awareness and
 * passes that state and the view model's callbacks to the screen. Commands emitted by the view
 * model are forwarded to the caller's onNavigate.
 */
package pl.velvirix.feature.product.availability.description.navigation

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.availability.ProductAvailabilityDescriptionScreen
import pl.velvirix.feature.product.availability.description.ProductAvailabilityDescriptionViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_common.util.ResponseResult
import com.gojuno.koptional.Optional

/**
 * When navOptions is null, navigation uses the default options.
 */
fun NavController.navigateToProductAvailabilityDescription(
    productId: String,
    availabilityText: String,
    availabilityTooltip: String,
    navOptions: NavOptions? = null
) {
    navigate(
        route = ProductAvailabilityDescriptionRoute(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip
        ),
        navOptions = navOptions
    )
}

/**
 * handleWebUrl is passed to the screen unchanged, and onNavigate receives the commands the view
 * model emits.
 */
fun NavGraphBuilder.addProductAvailabilityDescriptionScreen(
    handleWebUrl: suspend (String, Boolean) -> ResponseResult<Optional<NavigationCommand>>,
    onNavigate: (NavigationCommand) -> Unit
) {
    composable<ProductAvailabilityDescriptionRoute> { backStackEntry ->
        val navArgs = backStackEntry.toRoute<ProductAvailabilityDescriptionRoute>()

        val viewModel = koinViewModel<ProductAvailabilityDescriptionViewModel> {
            // The values are positional and follow the order of the first three constructor
            // parameters. Reordering them would swap productId, text and tooltip unless the Koin
            // definition changes to match.
            parametersOf(
                navArgs.productId,
                navArgs.availabilityText,
                navArgs.availabilityTooltip
            )
        }

        // By default, collection pauses while the lifecycle is below STARTED.
        val availabilityState = viewModel.availabilityState.collectAsStateWithLifecycle()

        ProductAvailabilityDescriptionScreen(
            uiState = availabilityState.value,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            handleWebUrl = handleWebUrl,
            onWebUrlHandled = viewModel::onWebUrlHandled,
            onResume = viewModel::onResume,
            reportWebViewError = viewModel::reportWebViewError
        )

        // This runs alongside the screen so that commands from back presses and handled web URLs
        // reach onNavigate.
        HandleNavigationCommand(
            navigationCommandFlow = viewModel.commands,
            onNavigate = onNavigate
        )
    }
}
