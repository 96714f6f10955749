/*
 * Models a plain text chat message as a ChatItem, adding only the message text.
 */
package pl.velvirix.ui.feature.chat.composable

import com.genesys.cloud.messenger.transport.core.ButtonResponse
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.feature.chat.common.ChatItem

/**
 * Being a data class, its equality, hashCode and copy cover every field listed here, including
 * quickReplies.
 */
data class ChatTextMessageItem(
    override val messageId: String,
    override val timestamp: Long?,
    val message: String,
    override val isOwnMessage: Boolean,
    override val isLastInSequence: Boolean,
    override val state: ChatItem.State,
    override val senderName: DeferrableString?,
    override val senderImageUrl: String?,
    override val quickReplies: List<ButtonResponse>,
) : ChatItem
