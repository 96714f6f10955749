/*
 * Holds one photo message for the chat list: the shared ChatItem metadata plus photoUrl.
 */
package pl.velvirix.ui.feature.chat.composable

import com.genesys.cloud.messenger.transport.core.ButtonResponse
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.feature.chat.common.ChatItem

data class ChatPhotoItem(
    override val messageId: String,
    override val timestamp: Long?,
    override val isOwnMessage: Boolean,
    override val isLastInSequence: Boolean,
    val photoUrl: String,
    override val state: ChatItem.State,
    override val senderName: DeferrableString?,
    override val senderImageUrl: String?,
    override val quickReplies: List<ButtonResponse>
) : ChatItem
