/*
 * Registers and opens the screen that describes a temporarily unavailable product. A caller
 * navigates with a typed route that holds the product id. The graph entry reads that route back
 * from its back stack entry and gets a Koin view model built with the id. It then collects the
 * view model's UI state and binds the screen's callbacks to view model methods. Navigation
 * commands from the view model go to the caller's onNavigate.
 */
package pl.velvirix.feature.product.availability.temporarily_unavailable.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.availability.temporarily_unavailable.ProductTemporarilyUnavailableDescriptionScreen
import pl.velvirix.feature.product.availability.temporarily_unavailable.ProductTemporarilyUnavailableDescriptionViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

/**
 * A null navOptions is passed to navigate unchanged.
 */
fun NavController.navigateToProductTemporarilyUnavailableDescription(
    productId: String,
    navOptions: NavOptions? = null,
) {
    // The route object is serialized into the destination, and the composable below decodes it
    // again with toRoute.
    navigate(
        route = ProductTemporarilyUnavailableDescriptionRoute(
            productId = productId,
        ),
        navOptions = navOptions,
    )
}

fun NavGraphBuilder.productTemporarilyUnavailableDescriptionScreen(
    onNavigate: (NavigationCommand) -> Unit,
) =
    composable<ProductTemporarilyUnavailableDescriptionRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<ProductTemporarilyUnavailableDescriptionRoute>()

        // The id reaches the view model only through this parameter block, and only when the view
        // model is first created.
        val viewModel = koinViewModel<ProductTemporarilyUnavailableDescriptionViewModel> {
            parametersOf(route.productId)
        }
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        ProductTemporarilyUnavailableDescriptionScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onCloseClicked,
            onNotifyButtonClick = viewModel::onSubmit,
            onCheckboxClickEvent = viewModel::onConsentToggled,
            onCheckboxInfoButtonClick = viewModel::onRegulationsClick,
            onNavigationItemClick = viewModel::onNavigationItemClicked,
            onEmailChange = viewModel::onEmailChanged,
            onEmailFocusChange = viewModel::onEmailFocusChanged,
            onPhoneNumberChange = viewModel::onPhoneChanged,
            onPhoneNumberFocusChange = viewModel::onPhoneFocusChanged,
            clearUIMessage = viewModel::dismissError,
            clearCommand = viewModel::dismissDialog,
            onDialogDismissed = viewModel::navigateBack,
            onResume = viewModel::onRequestCallback,
        )

        // Commands from the view model reach the navigation host only through this call.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
