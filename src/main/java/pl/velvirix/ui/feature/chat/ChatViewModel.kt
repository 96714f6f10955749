/*
 * Keeps the current chat screen in a state flow and builds one ChatUIState from it by switching to
 * that screen's flows and combining them with ChatManager sending state, remote config flags, the
 * repository chat state and two local panel flags. Navigator events swap the screen. The next
 * screen is resolved from Koin by name, and the old one is destroyed before it is replaced. Most
 * UI callbacks delegate to the current screen or to ChatManager. Collectors started in init live
 * for the view model's scope.
 */
package pl.velvirix.ui.feature.chat

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import featureconfig.FeatureConfig
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.ChatRepository
import pl.velvirix.manager.ChatManager
import pl.velvirix.ui.feature.chat.composable.ChatVariant
import pl.velvirix.ui.feature.chat.screens.ChatScreenConstants
import pl.velvirix.ui.feature.chat.screens.ChatNavigator
import pl.velvirix.ui.feature.chat.screens.ChatScreen
import pl.velvirix.ui.feature.chat.screens.ChattingScreen

class ChatViewModel(
    private val chatManager: ChatManager,
    private val chatNavigator: ChatNavigator,
    private val chatRepository: ChatRepository,
    private val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    private val remoteConfigManager: FeatureConfig,
    initialChatScreen: ChatScreen,
) : NavigationViewModel(), KoinComponent {
    private val screenState = MutableStateFlow<ChatScreen>(initialChatScreen)

    /**
     * flatMapLatest cancels the old screen's flow when screenState changes, so each derived flow
     * follows only the current screen.
     */
    private val contentFlow = screenState.flatMapLatest { it.content }
    private val searchFlow = screenState.flatMapLatest { it.search }
    private val titleFlow = screenState.flatMapLatest { it.title }
    private val stateFlow = screenState.flatMapLatest { it.state }
    private val unreadFlow = screenState.flatMapLatest { it.unread }
    /**
     * Although it overrides isLoading, this value comes from the screen's subtitle flow.
     */
    override val isLoading = screenState.flatMapLatest { it.subtitle }
    private val eventsFlow = screenState.flatMapLatest { it.events }
    private val sendingFlow = chatManager.sendingFlow
    private val attachmentsFlow = screenState.flatMapLatest { it.attachments }
    private val headerFlow = screenState.flatMapLatest { it.header }
    private val footerFlow = screenState.flatMapLatest { it.footer }
    private val messagesFlow = screenState.flatMapLatest { it.messages }
    /**
     * Holds a one-shot panel command. Null means nothing is pending, collapse sets it and
     * clearCommand resets it.
     */
    private val panelState = MutableStateFlow<PanelState?>(null)
    /**
     * A fresh MutableStateFlow is made for each screen, so this emits one value per screen change:
     * false for a ChattingScreen, true otherwise.
     */
    private val isNotChattingFlow = screenState.flatMapLatest { MutableStateFlow(it !is ChattingScreen) }
    private val panelVisibleState = MutableStateFlow(true)

    val chatEvents = chatManager.viewFlow

    val uiState: StateFlow<ChatUIState> = Flows.combineLatest(
        contentFlow,
        searchFlow,
        titleFlow,
        stateFlow,
        unreadFlow,
        isLoading,
        eventsFlow,
        sendingFlow,
        attachmentsFlow,
        headerFlow,
        footerFlow,
        messagesFlow,
        panelState,
        isNotChattingFlow,
        remoteConfigManager.observeChatPickerAvailable(),
        chatRepository.chatState,
        panelVisibleState,
    ) { content, search, title, state, unread, loading, events, sending, attachments, header, footer, messages,
        panelCommand, isNotChatting, variantsEnabled, chatState, panelVisible ->
        val showVariantPicker = variantsEnabled && !chatState && panelVisible
        // Example: variantsEnabled is true and chatState is false. With panelVisible true, the
        // picker is shown and unread becomes null. With panelVisible false, pickerDismissed is
        // true and unread passes through. If chatState is true, both flags are false.
        val pickerDismissed = variantsEnabled && !chatState && !panelVisible
        // The arguments are positional, so their order must match the ChatUIState constructor.
        ChatUIState(
            content,
            search,
            title,
            state,
            if (!showVariantPicker) unread else null,
            loading,
            events,
            sending,
            attachments,
            header,
            footer,
            messages,
            panelCommand,
            isNotChatting,
            !chatState,
            showVariantPicker,
            pickerDismissed,
        )
    }.stateInScope(ChatUIState.EMPTY)

    sealed class PanelState {
        data object Collapse : PanelState()
    }

    init {
        viewModelScope.launch { chatNavigator.navigationEvents.collect { navigateTo(it) } }
        viewModelScope.launch { chatNavigator.inAppEvents.collect { forwardAction(it) } }
        viewModelScope.launch {
            // Only the first value of each flow is read, so the rating-open event is logged at
            // most once, when the view model is created.
            val variantsEnabled = remoteConfigManager.observeChatPickerAvailable().first()
            val chatState = chatRepository.chatState.first()
            if (variantsEnabled && !chatState) {
                analyticsEvents.logRatingOpen()
            }
        }
        viewModelScope.launch {
            // The panel collapses when the chat stops being available. Becoming available again
            // never expands it.
            remoteConfigManager.observeChatAvailable().map { available -> !available }.collect { value ->
                if (value) {
                    // Collapsing only sets a command, so a repeated unavailable value sets the
                    // same command again.
                    collapse()
                }
            }
        }
    }

    private fun navigateTo(screen: ChatNavigator.Screen) {
        // The navigator screen's name is the Koin qualifier and the navigator is injected as a
        // parameter. A name with no matching definition makes this lookup fail.
        val nextScreen = getKoin().get<ChatScreen>(named(screen.name)) {
            parametersOf(chatNavigator)
        }
        // The outgoing screen is destroyed before the new one is published, so the two are never
        // both active here.
        screenState.value.onDestroy()
        screenState.value = nextScreen
    }

    private fun forwardAction(action: ChatScreenConstants) = chatManager.setView(action)

    override fun onCleared() {
        // The screen still showing when the view model is cleared is released as well.
        screenState.value.onDestroy()
        super.onCleared()
    }

    fun clearCommand() {
        panelState.value = null
    }

    fun clearUIMessage() {
        screenState.value.dismiss()
    }

    fun collapse() {
        panelState.value = PanelState.Collapse
    }

    fun onBack() {
        // If the screen names a screen to go back to, that screen is used. Otherwise a chatting
        // screen collapses the panel, and any other screen does nothing.
        val currentScreen = screenState.value.currentScreen
        when {
            currentScreen != null -> navigateTo(currentScreen)
            screenState.value is ChattingScreen -> collapse()
        }
    }

    fun onChatVariantClick(chatVariant: ChatVariant) {
        when (chatVariant) {
            // Hiding the panel turns the picker into its dismissed state.
            // onNavigationActionBackClick makes it visible again. Other variants are ignored.
            ChatVariant.XKOM -> panelVisibleState.value = false
            ChatVariant.CONSULTANT -> emitCommand(ActionOnlyNavDirections(R.id.openConsultantFakeDoorFragment).toNavArgs())
            else -> {}
        }
    }

    fun startChat() {
        // Input is enabled before the chat starts. onDestroy turns it off again without stopping
        // the manager.
        chatManager.setInputEnabled(true)
        chatManager.start()
    }

    fun onDestroy() {
        chatManager.setInputEnabled(false)
    }

    fun onItemClick(item: Any) {
        screenState.value.send(item)
    }

    fun loadMore() {
        screenState.value.loadMore()
    }

    fun onNavigationActionBackClick() {
        panelVisibleState.value = true
    }

    fun onPhotoChooserOpened() = chatManager.stopSending()

    fun onResume() {
        analyticsEvents.logChatOpen()
    }

    /**
     * The bottom-visibility flag is passed straight to the screen as its typing state.
     */
    fun onScrolledToTheBottom(visible: Boolean) = screenState.value.setTyping(visible)

    fun onScrolledToTheTop() {
        screenState.value.clearHistory()
    }

    fun reportError(error: Throwable) = errorReporter.handleError(error)

    fun submitRating(rating: Int, comment: Int) {
        // The two values are packed into a ChatBubblePosition in the given order.
        chatManager.setBubblePosition(ChatManager.ChatBubblePosition(rating, comment))
    }

    fun sharePhoto(file: File, fileType: String, size: Long) {
        chatManager.attachPhoto(file, fileType, size)
    }
}
