/*
 * Hosts the chat screen in a fragment. The view model, obtained through Koin, exposes a UI state
 * flow that drives the Compose screen. The screen's callbacks are bound to view model methods. The
 * view model's command flow is handed to the base fragment as its default flow.
 */
package pl.velvirix.ui.feature.chat.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.ui.feature.chat.ChatViewModel

class ChatFragment : BaseComposeFragment() {

    /**
     * A custom getter reads the lazily delegated view model only when accessed, so declaring it
     * above that property is fine.
     */
    override val defaultFlow get() = viewModel.commands

    private val viewModel: ChatViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes this content each time the view model emits a new state.
        val state by viewModel.uiState.collectAsState()

        // The screen receives only state and function references, and closing the share screen is
        // routed to the general onBack handler.
        ChatScreenV2(
            uiState = state,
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
    }
}
