package pl.velvirix.ui.feature.chat.composable

import androidx.compose.ui.text.input.TextFieldValue
import com.genesys.cloud.messenger.transport.core.d_2

/**
 * Equality includes the callback lambdas, so items built with fresh lambda instances compare
 * unequal even when their state matches.
 */
data class ChatBottomBarItem(
    val quickReplies: List<d_2>,
    val attachment: ChatAttachment?,
    val textFieldValue: TextFieldValue,
    val canSendMessage: Boolean,
    val isUserLoggedIn: Boolean,
    val onReplyClick: (d_2) -> Unit,
    val onShareProductClick: () -> Unit,
    val onSharePhotoClick: () -> Unit,
    val onShareOrderClick: () -> Unit,
    val onMessageChanged: (TextFieldValue) -> Unit,
    val onSendMessage: (TextFieldValue) -> Unit
)
