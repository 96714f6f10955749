package pl.velvirix.ui.feature.chat

import analytics.AnalyticsScreen
import androidx.lifecycle.viewModelScope
import featureconfig.FeatureConfig
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.ChatRepository
import pl.velvirix.manager.ChatManager
import pl.velvirix.ui.feature.chat.composable.ChatVariant
import pl.velvirix.ui.feature.chat.screens.ChatAction
import pl.velvirix.ui.feature.chat.screens.ChatNavigator
import pl.velvirix.ui.feature.chat.screens.ChatScreen
import pl.velvirix.ui.feature.chat.screens.ChattingScreen
import pl.velvirix.ui.feature.chat.v2.NavigationDirections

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
     * flatMapLatest drops the previous screen's flows as soon as a new screen is set, so only the
     * current screen feeds uiState.
     */
    private val contentFlow = screenState.flatMapLatest { it.content }
    private val searchFlow = screenState.flatMapLatest { it.search }
    private val titleFlow = screenState.flatMapLatest { it.title }
    private val stateFlow = screenState.flatMapLatest { it.state }
    private val unreadFlow = screenState.flatMapLatest { it.unread }
    override val isLoading = screenState.flatMapLatest { it.isLoading }
    private val eventsFlow = screenState.flatMapLatest { it.events }
    private val sendingFlow = chatManager.sendingFlow
    private val attachmentsFlow = screenState.flatMapLatest { it.attachments }
    private val headerFlow = screenState.flatMapLatest { it.header }
    private val footerFlow = screenState.flatMapLatest { it.footer }
    private val messagesFlow = screenState.flatMapLatest { it.messages }
    private val panelState = MutableStateFlow<PanelState?>(null)
    /**
     * Wraps the type check in a fresh StateFlow so that flatMapLatest emits a new value each time
     * the screen is swapped.
     */
    private val isNotChattingFlow = screenState.flatMapLatest { MutableStateFlow(it !is ChattingScreen) }
    private val panelVisibleState = MutableStateFlow(true)

    val chatEvents = chatManager.chatEvents

    val uiState: StateFlow<ChatUIState> = Flows.combineLatest17(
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
        remoteConfigManager.observeChatVariantsEnabled(),
        chatRepository.chatState,
        panelVisibleState,
    ) { content, search, title, state, unread, loading, events, sending, attachments, header, footer, messages,
        panelCommand, isNotChatting, variantsEnabled, chatState, panelVisible ->
        val showVariantPicker = variantsEnabled && !chatState && panelVisible
        // This is never true together with showVariantPicker. Both are false when variants are off
        // or chatState is true.
        val pickerDismissed = variantsEnabled && !chatState && !panelVisible
        // The unread count is withheld while the variant picker is shown.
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
    }.stateInScope(ChatUIState.initial())

    sealed class PanelState {
        data object Collapse : PanelState()
    }

    init {
        viewModelScope.launch { chatNavigator.navigationEvents.collect { navigateTo(it) } }
        viewModelScope.launch { chatNavigator.inAppEvents.collect { forwardAction(it) } }
        viewModelScope.launch {
            // Each value is read once, so the rating-open event is logged at most once per
            // ViewModel, whatever later emissions bring.
            val variantsEnabled = remoteConfigManager.observeChatVariantsEnabled().first()
            val chatState = chatRepository.chatState.first()
            if (variantsEnabled && !chatState) {
                analyticsEvents.logRatingOpen()
            }
        }
        viewModelScope.launch {
            // Only true collapses the panel. A false value never expands it.
            remoteConfigManager.observePanelCollapse().collect { value ->
                if (value) {
                    collapsePanel()
                }
            }
        }
    }

    private fun navigateTo(screen: ChatNavigator.Screen) {
        // The next screen is resolved before the old one is destroyed, so a failed lookup leaves
        // the current screen alive and still set.
        val nextScreen = getKoin().get<ChatScreen>(named(screen.name)) {
            parametersOf(chatNavigator)
        }
        // The outgoing screen is destroyed here, while screenState still points to it.
        screenState.value.onDestroy()
        screenState.value = nextScreen
    }

    private fun forwardAction(action: ChatAction) = chatManager.setView(action)

    /**
     * navigateTo only destroys the screen it replaces, so the last active screen is released here.
     */
    override fun onCleared() {
        screenState.value.onDestroy()
        super.onCleared()
    }

    /**
     * Collapse is a single object, and StateFlow skips equal values, so the command must be reset
     * to null before a second Collapse can reach collectors.
     */
    fun clearCommand() {
        panelState.value = null
    }

    fun dismissCurrentScreen() {
        screenState.value.dismiss()
    }

    fun collapsePanel() {
        panelState.value = PanelState.Collapse
    }

    /**
     * The screen goes back to currentScreen when there is one. Otherwise a chatting screen
     * collapses the panel, and any other screen does nothing.
     */
    fun onBackPressed() {
        val currentScreen = screenState.value.currentScreen
        when {
            currentScreen != null -> navigateTo(currentScreen)
            screenState.value is ChattingScreen -> collapsePanel()
        }
    }

    fun selectVariant(chatVariant: ChatVariant) {
        when (chatVariant) {
            // Hiding the panel turns on pickerDismissed. Variants other than these two are
            // ignored.
            ChatVariant.XKOM -> panelVisibleState.value = false
            ChatVariant.CONSULTANT -> emitCommand(NavigationDirections.navigate().toNavArgs())
            else -> {}
        }
    }

    fun startChat() {
        chatManager.setInputEnabled(true)
        chatManager.start()
    }

    fun stopChatSession() {
        chatManager.setInputEnabled(false)
    }

    fun sendItem(item: Any) {
        screenState.value.send(item)
    }

    fun goBack() {
        screenState.value.reload()
    }

    fun expandPanel() {
        panelVisibleState.value = true
    }

    fun reconnect() = chatManager.stopSending()

    fun trackScreenView() {
        analyticsEvents.logScreenView(
            AnalyticsScreen(
                AnalyticsScreenName.Chat,
                ChatActivity::class.java.simpleName
            )
        )
    }

    fun setContentVisible(visible: Boolean) = screenState.value.setTyping(visible)

    fun refreshScreen() {
        screenState.value.clearHistory()
    }

    fun reportError(error: Throwable) = errorReporter.handleError(error)

    fun submitRating(rating: Int, comment: Int) {
        chatManager.setBubblePosition(ChatManager.ChatBubblePosition(rating, comment))
    }

    fun uploadFile(file: File, fileType: String, size: Long) {
        chatManager.attachPhoto(file, fileType, size)
    }
}
