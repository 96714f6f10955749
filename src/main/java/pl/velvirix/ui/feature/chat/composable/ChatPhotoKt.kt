/*
 * Renders a chat message that carries a photo: a full-width bubble holding a 250 dp square image
 * loaded asynchronously from the item's URL, with the sender and state row stacked underneath. The
 * bubble's side and tail come from the item's ownership and sequence flags, and tapping the image
 * hands the same item back through onItemClick.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.chat.common.ChatItem

@Composable
fun ChatPhoto(
    item: ChatPhotoItem,
    onItemClick: (ChatPhotoItem) -> Unit
) = with(item) {
    // The image request builder needs an Android context, which is read here from the composition.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        ChatBubble(
            modifier = Modifier.fillMaxWidth(),
            isOutgoing = item.isOwnMessage,
            hasTail = item.isLastInSequence,
            showAvatar = false,
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(item.photoUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(250.dp).run { clickableWithRipple(onClick = { onItemClick(item) }) }
            )
        }

        ChatSenderState(
            isOwnMessage = item.isOwnMessage,
            isLastInSequence = item.isLastInSequence,
            state = item.state,
            senderName = item.senderName,
            timestamp = item.timestamp
        )
    }
}

@MethodMarker
@Composable
private fun ChatPhotoPreview(isOwnMessage: Boolean) {
    // Sample item built from null, empty and constant values, where only the ownership flag comes
    // from the parameter; the click callback does nothing.
    ChatPhoto(
        ChatPhotoItem(
            "42",
            null,
            isOwnMessage,
            true,
            "",
            ChatItem.State.Default,
            null,
            null,
            emptyList()
        )
    ) {
    }
}
