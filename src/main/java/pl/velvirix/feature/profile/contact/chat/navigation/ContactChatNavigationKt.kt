/*
 * Registers the chat destination in a navigation graph and adds a helper that opens it. The
 * destination gets its view model from Koin, renders the collected UI state and forwards the view
 * model's commands to the caller's onNavigate callback.
 */
package pl.velvirix.feature.profile.contact.chat.navigation

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.contact.chat.ContactChatScreen
import pl.velvirix.feature.profile.contact.chat.ContactChatViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavGraphBuilder.contactChatScreen(
    onNavigate: (NavigationCommand) -> Unit
) {
    composable<ContactChatRoute> {
        // Koin ties the view model to this back stack entry, so it lives as long as the
        // destination does.
        val viewModel = koinViewModel<ContactChatViewModel>()
        ContactChatScreen(
            uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
            onToolbarNavigationIconClick = viewModel::onHomeClick,
            onProfileSectionItemClick = viewModel::onProfileSectionItemClick,
            onResume = viewModel::onBackClick,
        )

        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}

/**
 * The route must match the composable type registered above, or navigate throws because no
 * destination matches.
 */
fun NavController.navigateToContactChat(
    navOptions: NavOptions? = null
) = navigate(ContactChatRoute, navOptions)
