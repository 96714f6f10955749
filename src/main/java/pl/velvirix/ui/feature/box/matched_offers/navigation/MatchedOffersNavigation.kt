/*
 * Registers a bottom-sheet destination for the matched-offers dialog and a helper that opens it.
 * The MatchedOffersRoutes value given to the helper is serialized into the route, decoded when the
 * sheet opens and passed to the ViewModel. The sheet renders the ViewModel's state and forwards
 * user actions and emitted navigation commands out through the supplied callbacks.
 */
package pl.velvirix.ui.feature.box.matched_offers.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.ui.feature.box.matched_offers.MatchedOffersDialog
import pl.velvirix.ui.feature.box.matched_offers.MatchedOffersRoutes
import pl.velvirix.ui.feature.box.matched_offers.MatchedOffersViewModel

fun NavGraphBuilder.matchedOffersDialog(
    onNavigate: (NavigationCommand) -> Unit,
    close: () -> Unit,
    closeWithResult: (CommandResult, Any?) -> Unit,
    navigateTo: (Any) -> Unit,
) {
    // The destination is keyed by the MatchedOffersRoute type, so addMatchedOffersRoute below must
    // navigate with that same type for this sheet to be found.
    bottomSheet<MatchedOffersRoute> {
        val route = it.toRoute<MatchedOffersRoute>()
        val viewModel: MatchedOffersViewModel = koinViewModel { parametersOf(route.route) }
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        MatchedOffersDialog(
            uiState = state,
            dismiss = viewModel::onCloseButtonClick,
            openPrivacyPolicy = viewModel::onPrivacyPolicyButtonClick,
            onSignUpForMatchedOffersButtonClick = viewModel::onSignUpForMatchedOffersButtonClick,
            clearMessage = viewModel::clearUIMessage,
            close = close,
            closeWithResult = closeWithResult,
            navigateTo = navigateTo,
            clearEffect = viewModel::clearCommand
        )
        // Commands emitted by the ViewModel are forwarded to onNavigate, separately from the
        // callbacks handed to the dialog itself.
        HandleNavigationCommand(commandsFlow = viewModel.commands, onNavigate = onNavigate)
    }
}

fun NavController.addMatchedOffersRoute(
    route: MatchedOffersRoutes,
    navOptions: NavOptions? = null
) {
    return navigate(MatchedOffersRoute(route), navOptions)
}
