package pl.velvirix.ui.feature.chat.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.ui.feature.chat.v2.ChatScreenV2
import pl.velvirix.ui.feature.chat.ChatViewModel

internal fun NavGraphBuilder.chatScreen(
    onNavigateUp: () -> Unit,
    onNavigate: (NavigationCommand) -> Unit,
) {
    composable<ChatRoute> {
        // Resolved per back stack entry, so the same ChatViewModel is kept while this destination
        // stays on the stack.
        val viewModel = koinViewModel<ChatViewModel>()
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The v2 screen is the one in the build; it has no reveal animation, so startFrom is
        // kept in the route but not used here.
        ChatScreenV2(
            uiState = uiState,
            onNavigationActionBackClick = viewModel::onNavigationActionBackClick,
            onChatVariantClick = viewModel::onChatVariantClick,
            startChat = viewModel::startChat,
            closeShareScreen = viewModel::onBack,
            onScrolledToTheTop = viewModel::onScrolledToTheTop,
            onScrolledToTheBottom = viewModel::onScrolledToTheBottom,
            onItemClick = viewModel::onItemClick,
            sharePhoto = viewModel::sharePhoto,
            onPhotoChooserOpened = viewModel::onPhotoChooserOpened,
            loadMore = viewModel::loadMore,
            reportError = viewModel::reportError,
            onResume = viewModel::onResume,
            onDestroy = viewModel::onDestroy,
            clearUiMessage = viewModel::clearUIMessage,
            clearCommand = viewModel::clearCommand
        )
        // Commands from the view model are handed to onNavigate.
        HandleNavigationCommand(
            viewModel.commands, onNavigate
        )
    }
}

fun NavController.addChatDestination(
    startFrom: Pair<Int, Int>? = null,
    navOptions: NavOptions? = null,
) {
    navigate(ChatRoute(startFrom), navOptions)
}
