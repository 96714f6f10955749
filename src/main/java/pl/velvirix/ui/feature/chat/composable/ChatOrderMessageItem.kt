/*
 * Holds one order message as a flat value object. It satisfies ChatItem for the chat metadata and
 * OrderData for the order card, so one instance feeds both the bubble and status row and
 * ChatOrder.
 */
package pl.velvirix.ui.feature.chat.composable

import com.genesys.cloud.messenger.transport.core.ButtonResponse
import java.net.URL
import java.time.LocalDate
import pl.velvirix.lib_service.model.CancellationState
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.PaymentTransaction
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.OrderData
import pl.velvirix.ui.feature.chat.common.ChatItem

/**
 * Every property overrides ChatItem or OrderData, and none is added here. As a data class, equals,
 * hashCode and copy use all of them, so two items that differ only in quickReplies or
 * paymentTransaction are not equal.
 */
data class ChatOrderMessageItem(
    override val messageId: String,
    override val timestamp: Long?,
    override val orderId: String,
    override val orderNumber: String,
    override val photo: URL?,
    override val productCount: Int?,
    override val totalPrice: Double?,
    override val date: LocalDate,
    override val statusName: DeferrableString,
    override val status: OrderData.OrderStatus?,
    override val cancellationState: CancellationState?,
    override val isOwnMessage: Boolean,
    override val isLastInSequence: Boolean,
    override val state: ChatItem.State,
    override val senderName: DeferrableString?,
    override val senderImageUrl: String?,
    override val quickReplies: List<ButtonResponse>,
    override val paymentTransaction: PaymentTransaction?,
    override val selectedPaymentMethodType: PaymentMethodType?,
) : ChatItem, OrderData
