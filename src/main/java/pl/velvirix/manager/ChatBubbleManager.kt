package pl.velvirix.manager

import app.bubble.BubblePlacement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * State of the floating chat bubble: where it is, whether it shows, the trash target it can be
 * dropped on, and the typing and unread indicators it carries. The live position is kept in
 * [ChatManager], so the chat screen and the bubble agree on it.
 */
class ChatBubbleManager(
    private val chatManager: ChatManager,
) {

    data class BubblePosition(val positionX: Int, val positionY: Int)

    /**
     * Where the finger is relative to the bottom middle of the screen, as fractions of its size.
     */
    data class BoundsOffset(val offsetX: Float, val offsetY: Float)

    private val savedPositionState = MutableStateFlow<BubblePosition?>(null)
    private val trashVisibleState = MutableStateFlow(false)
    private val dismissedState = MutableStateFlow(false)
    private val offsetState = MutableStateFlow(BoundsOffset(0f, 0f))
    private val exclusionAreasState = MutableStateFlow<List<BubblePlacement>>(emptyList())

    /**
     * The bubble's current position; nothing is emitted until a position is known.
     */
    val bubblePosition: Flow<BubblePosition> = chatManager.bubblePositionFlow
        .filterNotNull()
        .map { BubblePosition(it.x, it.y) }

    /**
     * The position saved when the user started to drag the bubble.
     */
    val positionFlow: Flow<BubblePosition?> = savedPositionState

    /**
     * The bubble shows while a chat session takes input and the user has not dropped the bubble on
     * the trash.
     */
    val showBubble: Flow<Boolean> = combine(chatManager.inputEnabledFlow, dismissedState) { inputEnabled, dismissed ->
        inputEnabled && !dismissed
    }.distinctUntilChanged()

    /**
     * Whether the trash target shows.
     */
    val visible: Flow<Boolean> = trashVisibleState

    val dismissed: Flow<Boolean> = dismissedState

    val offset: Flow<BoundsOffset> = offsetState

    val exclusionAreas: Flow<List<BubblePlacement>> = exclusionAreasState

    /**
     * True while the consultant is typing.
     */
    val unreadCount: Flow<Boolean> = chatManager.agentTypingFlow

    /**
     * Messages that arrived while the chat screen was closed. Opening the chat screen marks them
     * all as read.
     */
    val unreadCountFlow: Flow<Int> = run {
        var seenCount = 0
        combine(chatManager.messagesFlow, chatManager.viewFlow) { messages, view ->
            if (view != null || messages.size < seenCount) seenCount = messages.size
            messages.size - seenCount
        }.distinctUntilChanged()
    }

    private var lastPosition: ChatManager.ChatBubblePosition? = null

    /**
     * A null axis keeps the bubble's last coordinate on that axis.
     */
    fun updatePosition(x: Int?, y: Int?) {
        val position = ChatManager.ChatBubblePosition(
            x ?: lastPosition?.x ?: 0,
            y ?: lastPosition?.y ?: 0,
        )
        lastPosition = position
        chatManager.setBubblePosition(position)
    }

    fun setPosition(x: Int, y: Int) {
        savedPositionState.value = BubblePosition(x, y)
    }

    fun setVisible(visible: Boolean) {
        trashVisibleState.value = visible
    }

    fun setDismissed(dismissed: Boolean) {
        dismissedState.value = dismissed
    }

    fun setOffset(offsetX: Float, offsetY: Float) {
        offsetState.value = BoundsOffset(offsetX, offsetY)
    }

    /**
     * Ends the chat the bubble stands for; the bubble hides with the session.
     */
    fun disconnect() {
        chatManager.setInputEnabled(false)
        chatManager.resetSession()
        dismissedState.value = false
    }

    fun setExclusionAreas(areas: List<BubblePlacement>) {
        exclusionAreasState.value = areas
    }
}
