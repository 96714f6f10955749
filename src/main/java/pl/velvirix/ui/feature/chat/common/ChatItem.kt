package pl.velvirix.ui.feature.chat.common

import androidx.compose.runtime.Stable
import com.genesys.cloud.messenger.transport.core.ButtonResponse
import pl.velvirix.lib_ui_common.DeferrableString

@Stable
/**
 * Abstraction over a chat message with only the fields the UI depends on.
 */
interface ChatItem {

    val quickReplies: List<ButtonResponse>
    val senderName: DeferrableString?
    /**
     * Null when unknown; the label then falls back to the sender name alone.
     */
    val timestamp: Long?
    val senderImageUrl: String?
    val messageId: String
    val isLastInSequence: Boolean
    val isOwnMessage: Boolean
    /**
     * Sending and Error produce a status label; Default produces none.
     */
    val state: State

    enum class State {
        Sending, Default, Error
    }
}
