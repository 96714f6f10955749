package chat

import android.content.Context
import pl.velvirix.R
import pl.velvirix.ui.feature.chat.common.ChatItem
import pl.velvirix.ui.feature.chat.composable.ChatOrderMessageItem
import pl.velvirix.ui.feature.chat.composable.ChatPhotoItem
import pl.velvirix.ui.feature.chat.composable.ChatProductMessageItem
import pl.velvirix.ui.feature.chat.composable.ChatTextMessageItem

/**
 * Text of a chat item in the chat notification. The notification shows every message under the
 * app's name, so a line starts with the sender when it is known, e.g. "Anna: Hello".
 */
class ChatItemRepresentationHelper(private val context: Context) {

    fun represent(item: ChatItem): CharSequence {
        val content = when (item) {
            is ChatTextMessageItem -> item.message
            is ChatProductMessageItem -> item.name
            is ChatOrderMessageItem -> context.getString(R.string.chat_order_item_order_number, item.orderNumber)
            is ChatPhotoItem -> item.photoUrl
            else -> ""
        }
        val sender = item.senderName?.resolve(context)
        return if (sender.isNullOrEmpty()) content else "$sender: $content"
    }
}
