/*
 * Registers the consents destination in a navigation graph and gives a helper for navigating to
 * it. Inside the destination, the view model comes from Koin and its UI state is collected with
 * lifecycle awareness. Screen callbacks are bound to view model methods, while the finish
 * callbacks report results to the caller through onCloseWithResult under fixed keys. The view
 * model's commands are passed, together with onNavigate, to HandleNavigationCommand.
 */
package pl.velvirix.feature.profile.consents.core.navigation

import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.consents.core.ConsentsScreen
import pl.velvirix.feature.profile.consents.core.ConsentsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavGraphBuilder.consentsScreen(
    onCloseWithResult: (key: String, value: Any?) -> Unit,
    onNavigate: (NavigationCommand) -> Unit,
) {
    composable<ConsentsRoute> {
        val viewModel = koinViewModel<ConsentsViewModel>()
        val state = viewModel.uiState.collectAsStateWithLifecycle().value
        // The finish lambdas are remembered per onCloseWithResult, so recompositions reuse them
        // until that callback changes. Success sends true under one key, and waiting sends the
        // message under another.
        ConsentsScreen(
            state = state,
            onToolbarNavigationIconClick = viewModel::navigateBack,
            updateConsents = viewModel::updateConsents,
            onPrivacyPolicyClick = viewModel::openWebsite,
            onSelectAllConsentsClick = viewModel::setAllConsents,
            onConsentClick = viewModel::toggleConsent,
            onLinkClick = viewModel::openLink,
            onRegulationClick = viewModel::openRegulations,
            finishWithSuccess = remember(onCloseWithResult) {
                { onCloseWithResult("consentsUpdated", true) }
            },
            finishWithWaiting = remember(onCloseWithResult) {
                { message: String -> onCloseWithResult("consentsUpdatedWithWaiting", message) }
            },
            clearUIMessage = viewModel::clearErrorState,
            clearCommand = viewModel::clearPendingEvent,
            onResume = viewModel::closeScreen,
        )
        // This receives the caller's onNavigate directly rather than a view model method.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}

fun NavController.navigateToConsents(navOptions: NavOptions? = null) {
    navigate(ConsentsRoute, navOptions)
}
