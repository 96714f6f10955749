package pl.velvirix.ui.feature.chat.navigation

import android.graphics.Point
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.ui.feature.chat.ChatScreen
import pl.velvirix.ui.feature.chat.ChatViewModel

internal fun NavGraphBuilder.chatScreen(
    onNavigateUp: () -> Unit,
    onNavigate: (Any) -> Unit,
) {
    // The route is rebuilt from the back stack entry's arguments, so startFrom outlives
    // recreation. A null pair gives ChatScreen a null start point.
    composable<ChatRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<ChatRoute>()
        // Resolved per back stack entry, so the same ChatViewModel is kept while this destination
        // stays on the stack.
        val viewModel = koinViewModel<ChatViewModel>()
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        ChatScreen(
            state = uiState,
            startFrom = route.startFrom?.let { Point(it.first, it.second) },
            openChat = viewModel::startChat,
            sendGreetings = viewModel::onBack,
            onDismiss = viewModel::collapse,
            onNavigateUp = viewModel::collapse,
            onBack = onNavigateUp,
            refresh = viewModel::onScrolledToTheTop,
            setPanelVisibility = viewModel::onScrolledToTheBottom,
            sendInputMessage = viewModel::onItemClick,
            sendPickedFile = viewModel::sharePhoto,
            connect = viewModel::onPhotoChooserOpened,
            goBack = viewModel::loadMore,
            handleError = viewModel::reportError,
            trackScreenView = viewModel::onResume,
            stopChatSession = viewModel::onDestroy,
            dismissCurrentScreen = viewModel::clearUIMessage,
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
