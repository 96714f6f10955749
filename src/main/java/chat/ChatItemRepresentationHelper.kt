package chat

import android.content.Context
import pl.velvirix.ui.feature.chat.common.ChatItem

/**
 * Text of a chat item in the chat notification. The notification shows every message under the
 * app's name, so each line starts with the sender, e.g. "Anna: Hello".
 */
class ChatItemRepresentationHelper(private val context: Context) {

    fun represent(item: ChatItem): CharSequence = "${item.senderName.resolve(context)}: ${item.text}"
}
