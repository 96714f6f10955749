/*
 * Holds the data for one product message in the chat list, combining the message fields required
 * by ChatItem with product details.
 */
package pl.velvirix.ui.feature.chat.composable

import com.genesys.cloud.messenger.transport.core.ButtonResponse
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.feature.chat.common.ChatItem
import java.net.URL

/**
 * The price is held twice: price is display text that is resolved later, while priceValue is a
 * plain number; photo and producerName may be null.
 */
data class ChatProductMessageItem(
    override val messageId: String,
    override val timestamp: Long?,
    val productId: String,
    val photo: URL?,
    val name: String,
    val producerName: String?,
    val rate: Float,
    val rateCount: Int,
    val description: List<String>,
    val price: DeferrableString,
    val priceValue: Double,
    val freeShipment: Boolean,
    override val isOwnMessage: Boolean,
    override val isLastInSequence: Boolean,
    override val state: ChatItem.State,
    override val senderName: DeferrableString?,
    override val senderImageUrl: String?,
    override val quickReplies: List<ButtonResponse>,
) : ChatItem
