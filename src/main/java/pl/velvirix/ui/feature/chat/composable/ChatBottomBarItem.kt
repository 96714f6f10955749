/*
 * Bundles what the chat bottom bar displays (quick replies, an optional attachment, the text field
 * value and two flags) with the callbacks it invokes for reply clicks, the three share actions,
 * text edits and sending a message.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.ui.text.input.TextFieldValue
import com.genesys.cloud.messenger.transport.core.ButtonResponse

data class ChatBottomBarItem(
    val quickReplies: List<ButtonResponse>,
    val attachment: ChatAttachment?,
    val textFieldValue: TextFieldValue,
    val canSendMessage: Boolean,
    val isUserLoggedIn: Boolean,
    val onReplyClick: (ButtonResponse) -> Unit,
    val onShareProductClick: () -> Unit,
    val onSharePhotoClick: () -> Unit,
    val onShareOrderClick: () -> Unit,
    val onMessageChanged: (TextFieldValue) -> Unit,
    val onSendMessage: (TextFieldValue) -> Unit
)
