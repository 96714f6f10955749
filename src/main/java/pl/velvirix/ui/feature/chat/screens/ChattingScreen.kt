package pl.velvirix.ui.feature.chat.screens

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import com.genesys.cloud.messenger.transport.core.Attachment
import pl.velvirix.manager.ChatManager
import pl.velvirix.ui.feature.chat.composable.ChatAttachment
import pl.velvirix.ui.feature.chat.composable.ChatBottomBarItem
import pl.velvirix.ui.feature.chat.composable.ChatBottomBarDefaults
import pl.velvirix.ui.feature.chat.composable.ChatIndicatorsItem
import pl.velvirix.ui.feature.chat.composable.ChatOrderMessageItem
import pl.velvirix.ui.feature.chat.composable.ChatPhotoItem
import pl.velvirix.ui.feature.chat.composable.ChatProductMessageItem

/**
 * The conversation itself: the welcome item, the messages held by [ChatManager] and the typing
 * indicator. It is the root chat screen, so it has no screen to go back to.
 */
class ChattingScreen(
    private val navigator: ChatNavigator,
    private val chatManager: ChatManager,
    accountChangeMessageFlow: Flow<Any?>,
    private val config: Config,
    private val analyticsEvents: AnalyticsEvents,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ChatScreen {

    /**
     * @param typingTimeout how long, in milliseconds, the user counts as typing after the last
     * keystroke.
     */
    data class Config(val typingTimeout: Long)

    private val scope = CoroutineScope(coroutineDispatcher)
    private var typingJob: Job? = null
    private val userTyping = MutableStateFlow(false)

    override val currentScreen: ChatNavigator.Screen? = null

    override val title: Flow<ScreenTitle> =
        flowOf(ScreenTitle.ChattingScreenTitle(resource(R.string.chat_conversation_with_agent)))

    override val state: Flow<ScreenState> = chatManager.messagesFlow
        .map { if (it.isEmpty()) ScreenState.Empty else ScreenState.Content }

    override val subtitle: Flow<Boolean> = chatManager.loadingFlow

    override val messages: Flow<UIMessage?> = chatManager.errorFlow

    // What the screen shows as its footer: the message input with the draft, the photo being
    // attached and the share actions.
    override val unread: Flow<Any?> = Flows.combineLatest(
        chatManager.draftFlow,
        chatManager.pendingAttachmentFlow,
        accountChangeMessageFlow,
    ) { draft, pending, account ->
        val attachment = pending?.attachment
        ChatBottomBarItem(
            quickReplies = emptyList(),
            attachment = attachment?.let { pendingAttachment ->
                ChatAttachment(
                    photoUrl = (pendingAttachment.state as? Attachment.State.Uploaded)?.downloadUrl.orEmpty(),
                    fileName = pendingAttachment.fileName.orEmpty(),
                    uploadProgress = pending.uploadProgress?.times(100),
                    error = (pendingAttachment.state as? Attachment.State.Error)?.let { resource(R.string.unknown_error) },
                    actionLabel = null,
                    onActionClick = {},
                    onRemoveButtonClick = { chatManager.detachPhoto(pendingAttachment.id) },
                )
            },
            textFieldValue = draft,
            canSendMessage = draft.text.isNotBlank() || attachment?.state is Attachment.State.Uploaded,
            isUserLoggedIn = account != null,
            onReplyClick = { send(it.text) },
            onShareProductClick = { navigator.navigateTo(ChatNavigator.Screen.ShareProduct) },
            onSharePhotoClick = { chatManager.startSending() },
            onShareOrderClick = { navigator.navigateTo(ChatNavigator.Screen.ShareOrders) },
            onMessageChanged = { chatManager.updateDraft(it) },
            onSendMessage = { send(it.text) },
        )
    }

    // The welcome message leads the conversation and the typing indicator, when shown, closes it.
    // The list is laid out from the bottom (search below), so it goes newest first.
    override val content: Flow<List<Any>> =
        Flows.combineLatest(chatManager.messagesFlow, chatManager.agentTypingFlow) { items, agentTyping ->
            buildList {
                add(ChatBottomBarDefaults)
                addAll(items)
                if (agentTyping) add(ChatIndicatorsItem(typing = true))
            }.asReversed()
        }

    // The conversation is laid out from the bottom, on a white background, and follows new
    // messages.
    override val search: Flow<Boolean> = flowOf(true)
    override val events: Flow<Boolean> = flowOf(true)
    override val attachments: Flow<Boolean> = flowOf(false)
    override val header: Flow<Boolean> = flowOf(false)
    override val footer: Flow<Boolean> = flowOf(true)

    init {
        // A login or logout while the chat is open ends the old session, whose history belongs
        // to the previous account. The first value is the account the chat started with.
        scope.launch {
            accountChangeMessageFlow.distinctUntilChanged().drop(1).collect {
                chatManager.resetSession()
            }
        }
    }

    override fun send(item: Any) {
        when (item) {
            is String -> {
                analyticsEvents.logChatMessage(item)
                chatManager.sendMessage(item)
            }
            is ChatProductMessageItem -> navigator.openInApp(ProductView(item.productId))
            is ChatOrderMessageItem -> navigator.openInApp(OrderView(item.orderId))
            is ChatPhotoItem -> navigator.openInApp(PhotoView(item.photoUrl))
            is ChatNavigator.Screen -> navigator.navigateTo(item)
            else -> Unit
        }
    }

    override fun setTyping(isTyping: Boolean) {
        typingJob?.cancel()
        userTyping.value = isTyping
        if (isTyping) {
            // Typing ends by itself once no keystroke came for the configured time.
            typingJob = scope.launch {
                delay(config.typingTimeout)
                userTyping.value = false
            }
        }
    }

    override fun dismiss() {
        chatManager.clearError()
    }

    override fun clearHistory() {
        chatManager.fetchMessageHistoryIfNeeded()
    }

    override fun onDestroy() {
        scope.cancel()
    }
}
