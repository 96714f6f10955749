/*
 * Registers the contact destination in a navigation graph and adds a helper that opens it. Inside
 * the destination, a Koin view model supplies lifecycle-aware UI state and takes the screen's
 * callbacks, such as back, item clicks and dialog dismissal. Its command stream is passed to
 * onNavigate.
 */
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
import pl.velvirix.lib_navigation.NavigationCommand

fun NavGraphBuilder.contactScreen(
    onNavigate: (NavigationCommand) -> Unit,
) {
    composable<ContactRoute> {
        val viewModel = koinViewModel<ContactViewModel>()

        ContactScreen(
            uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
            onToolbarNavigationButtonClick = viewModel::onBackClicked,
            onProfileSectionItemClick = viewModel::onItemClick,
            clearUiMessage = viewModel::dismissDialog,
            onCommandHandled = viewModel::clearPendingEffect,
            onResume = viewModel::onPhoneVisibilityChanged
        )

        // This runs in the same composable as the screen, so it shares the view model instance
        // created above.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}

/**
 * Uses the same ContactRoute object as the destination registered in contactScreen.
 */
fun NavController.navigateToContact(
    navOptions: NavOptions? = null
) =
    navigate(ContactRoute, navOptions)
