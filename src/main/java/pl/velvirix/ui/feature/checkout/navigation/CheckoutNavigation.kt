/*
 * Registers the checkout destination in a navigation graph and offers a helper to open it. The
 * destination binds a Koin-supplied CheckoutViewModel to CheckoutScreen. The screen renders the
 * model's checkoutSteps state and routes each user action or acknowledgement back to a model
 * method. The model's commands flow goes to HandleNavigationCommand.
 */
package pl.velvirix.ui.feature.checkout.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.ui.feature.checkout.CheckoutScreen
import pl.velvirix.ui.feature.checkout.CheckoutViewModel

/**
 * onNavigate is never called here directly; it receives the commands the model emits, so the host
 * graph decides how each command moves between destinations.
 */
fun NavGraphBuilder.checkoutScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<CheckoutRoute> {
        val model: CheckoutViewModel = koinViewModel()
        // collectAsStateWithLifecycle pauses collection while the back stack entry is below
        // STARTED, so uiState keeps its last value until it resumes.
        val uiState by model.checkoutSteps.collectAsStateWithLifecycle()
        CheckoutScreen(
            screenState = uiState,
            changeCurrentStep = { model.navigateToStep(it) },
            onToolbarActionClick = model::showRemoveAllProductsPopupMenu,
            onToolbarNavigationClick = model::handleNavigationCommand,
            onBasketScreenRedirect = model::showProductRemovedMessage,
            onScrollToReceived = model::dispatchClearShipmentItemToChange,
            onItemKeyToScrollToReceived = model::dispatchClearItemKeyToScrollTo,
            onPlaceOrder = model::dispatchPlacingOrder,
            onDeleteAllClick = model::dispatchRemoveAllProducts,
            onPopupMenuNavigationItemClick = model::onPopupMenuItemClicked,
            clearCommand = model::dispatchClearCommand,
            clearUIMessage = { model.dismissUiMessage() },
            onStart = model::startBoxPromotionFlow,
            onStop = model::stopBoxPromotionTimer,
            shipmentEvents = MutableStateFlow(null),
            basketEvents = MutableStateFlow(null),
            summaryEvents = MutableStateFlow(null),
        )
        HandleNavigationCommand(
            navigationCommandFlow = model.commands,
            onNavigate = onNavigate
        )
    }
}

/**
 * CheckoutRoute takes no arguments, so navOptions is the only input; null uses default navigation
 * behaviour.
 */
fun NavController.navigateToCheckout(navOptions: NavOptions? = null) {
    navigate(CheckoutRoute, navOptions)
}
