/*
 * Renders one order message in the chat as a full-width clickable column: a tailed bubble holding
 * the order card, then the sender status row beneath it. Taps anywhere in the column pass the same
 * item back through onItemClick.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker

@Composable
fun ChatOrderMessage(item: ChatOrderMessageItem, onItemClick: (ChatOrderMessageItem) -> Unit) {
    // The ripple click is on the full-width Column, not the bubble, so taps on the status row
    // below also fire onItemClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithRipple({ onItemClick(item) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ChatBubble(
            modifier = Modifier.fillMaxWidth(),
            isOutgoing = item.isOwnMessage,
            hasTail = true,
            avatarUrl = item.senderImageUrl,
        ) {
            ChatOrder(
                modifier = Modifier.padding(5.dp),
                item = item,
            )
        }
        // Arguments are positional, so their order must match ChatSenderState's parameters;
        // isOwnMessage and isLastInSequence are both Booleans and would still compile if swapped.
        ChatSenderState(
            item.isOwnMessage,
            item.isLastInSequence,
            item.state,
            item.senderName,
            item.timestamp
        )
    }
}

@MethodMarker
@Composable
private fun ChatOrderMessagePreview(item: ChatOrderMessageItem) {
    // The preview passes an empty lambda, so clicks do nothing.
    ChatOrderMessage(item) {}
}
