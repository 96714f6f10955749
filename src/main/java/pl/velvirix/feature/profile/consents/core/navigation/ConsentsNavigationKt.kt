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

/**
 * Callers read two result keys: "consentsUpdated" always carries true, and
 * "consentsUpdatedWithWaiting" carries the message string from the screen.
 */
fun NavGraphBuilder.consentsScreen(
    onCloseWithResult: (key: String, value: Any?) -> Unit,
    onNavigate: (key: String) -> Unit,
) {
    composable<ConsentsRoute> {
        val viewModel = koinViewModel<ConsentsViewModel>()
        // Collection pauses while the lifecycle is below STARTED, so the screen shows the latest
        // state again on return rather than updating in the background.
        val state = viewModel.uiState.collectAsStateWithLifecycle().value
        // The two result lambdas are remembered on onCloseWithResult, so recomposition passes the
        // same instances unless that callback changes.
        ConsentsScreen(
            model = state,
            onNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onSaveClick = viewModel::updateConsents,
            onPrivacyPolicyClick = viewModel::onPrivacyPolicyClick,
            onSelectAllConsentsClick = viewModel::onSelectAllConsentsClick,
            onConsentClick = viewModel::onConsentClick,
            onLinkClick = viewModel::onLinkClick,
            onRegulationClick = viewModel::onRegulationClick,
            onConsentsUpdated = remember(onCloseWithResult) {
                { onCloseWithResult("consentsUpdated", true) }
            },
            onConsentsUpdatedWithWaiting = remember(onCloseWithResult) {
                { message: String -> onCloseWithResult("consentsUpdatedWithWaiting", message) }
            },
            clearUiMessage = viewModel::clearUIMessage,
            clearCommand = viewModel::clearCommand,
            onResume = viewModel::onResume,
        )
        HandleNavigationCommand(viewModel.command, onNavigate)
    }
}

fun NavController.navigateToConsents(navOptions: NavOptions? = null) {
    navigate(ConsentsRoute, navOptions)
}
