/*
 * Supplies fixed sample order messages to Compose previews through the tooling parameter provider,
 * so a preview using it is drawn once per sample.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.time.LocalDate
import pl.velvirix.lib_ui_common.OrderData
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.chat.common.ChatItem

/**
 * Kept private because the preview tooling only needs the class reference, not a call site.
 */
private class ChatItemsPreviewProvider : PreviewParameterProvider<ChatOrderMessageItem> {
    /**
     * The two samples cover both sides of the chat: an own message still in Sending state with
     * quantity 1337 and no sender name, and an incoming Default message with a sender name; the
     * four unnamed trailing arguments fill the constructor parameters after senderName by
     * position.
     */
    override val values: Sequence<ChatOrderMessageItem> = sequenceOf(
        ChatOrderMessageItem(
            id = "42",
            timestamp = null,
            orderId = "24",
            orderNumber = "0",
            photoUrl = null,
            quantity = 1337,
            totalPrice = null,
            date = LocalDate.now(),
            statusName = "Nowe".toDeferrableString(),
            status = OrderData.OrderStatus.NEW,
            cancellationState = null,
            own = true,
            showTime = true,
            state = ChatItem.State.Sending,
            senderName = null,
            null,
            emptyList(),
            null,
            null,
        ),
        ChatOrderMessageItem(
            id = "0",
            timestamp = null,
            orderId = "0",
            orderNumber = "0",
            photoUrl = null,
            quantity = null,
            totalPrice = null,
            date = LocalDate.now(),
            statusName = "Nowe".toDeferrableString(),
            status = OrderData.OrderStatus.NEW,
            cancellationState = null,
            own = false,
            showTime = true,
            state = ChatItem.State.Default,
            senderName = "Jan N.".toDeferrableString(),
            null,
            emptyList(),
            null,
            null,
        ),
    )
}
