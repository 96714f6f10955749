package pl.velvirix.feature.profile.contact.navigation

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.contact.ContactScreen
import pl.velvirix.feature.profile.contact.ContactViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

fun NavGraphBuilder.contactScreen(
    onNavigate: (Any) -> Unit,
) {
    composable<ContactRoute> {
        // Tied to this back stack entry: recomposition reuses it, and popping the destination
        // clears it.
        val viewModel = koinViewModel<ContactViewModel>()

        // Collection pauses below STARTED, so no state updates reach the screen while it is in the
        // background.
        ContactScreen(
            state = viewModel.uiState.collectAsStateWithLifecycle().value,
            onBackClick = viewModel::onToolbarNavigationButtonClick,
            onProfileSectionItemClick = viewModel::onProfileSectionItemClick,
            clearUiMessage = viewModel::clearUiMessage,
            onCommandHandled = viewModel::onCommandHandled,
            onResume = viewModel::onResume
        )

        HandleNavigationCommand(viewModel.navigationCommand, onNavigate)
    }
}

fun NavController.navigateToContact(
    navOptions: NavOptions? = null
) =
    navigate(ContactRoute, navOptions)
