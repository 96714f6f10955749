/*
 * Shows a product shared in a chat as a product card inside a chat bubble, with the message's
 * state and sender lines underneath. ChatProductMessage reads every value from one
 * ChatProductMessageItem and needs the current context so that the item's DeferrableString price
 * can become display text. The bubble's side and tail come from the item's own-message and
 * last-in-sequence flags. ChatSenderState gets the same flags, so the labels line up with the
 * bubble.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.ProductCardDefaults
import pl.velvirix.ui.XDProduct
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.chat.common.ChatItem

/**
 * A tap anywhere on the full-width column, labels included, calls onItemClick with the same item
 * instance.
 */
@Composable
fun ChatProductMessage(
    item: ChatProductMessageItem,
    onItemClick: (ChatProductMessageItem) -> Unit,
) {
    // The context is read once per composition and is used only to resolve the price string.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithRipple(onClick = { onItemClick(item) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The side and tail follow the item's flags, and showAvatar is false, so no avatar is
        // drawn for product messages.
        ChatBubble(
            modifier = Modifier.fillMaxWidth(),
            isOutgoing = item.isOwnMessage,
            hasTail = item.isLastInSequence,
            showAvatar = false,
        ) {
            // The card data is positional: a missing photo passes null instead of a string, the
            // Float rate is widened to Double, and the price is already resolved text. The card
            // gets the default callbacks, not onItemClick.
            XDProduct(
                ProductCardDefaults.ProductCardData(
                    item.photo?.toString(),
                    null,
                    emptyList(),
                    item.name,
                    item.rate.toDouble(),
                    item.rateCount,
                    item.description,
                    null,
                    item.price.resolve(context),
                    null,
                    null,
                    null,
                    false
                ),
                listener = ProductCardDefaults.defaultCallbacks,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // The state and sender lines sit below the bubble, inside the same clickable column.
        ChatSenderState(
            isOwnMessage = item.isOwnMessage,
            isLastInSequence = item.isLastInSequence,
            senderName = item.senderName,
            timestamp = item.timestamp,
            state = item.state,
        )
    }
}

@MethodMarker
@Composable
private fun ChatProductMessagePreview(isFromUser: Boolean) {
    // The preview uses fixed sample values, such as rate 4.2 from 1337 ratings and a price of 420.
    // isFromUser goes into one of the item's boolean fields.
    ChatProductMessage(
        item = ChatProductMessageItem(
            "42",
            null,
            "42",
            null,
            "Product name",
            "Producer",
            4.2f,
            1337,
            emptyList(),
            "420 zł".toDeferrableString(),
            420.0,
            true,
            isFromUser,
            true,
            ChatItem.State.Default,
            null,
            null,
            emptyList()
        ),
        onItemClick = {}
    )
}
