/*
 * Turns messenger transport messages into chat UI items. interpret walks the messages in order
 * and, for each one, builds a product card, an order card or a plain text bubble from its text,
 * then adds one photo item per visible attachment. Product and order cards come from fresh
 * repository lookups. When a lookup fails, or the user is logged out for an order, the message
 * falls back to a text bubble, and any error is reported. Sequence flags come from comparing each
 * message's direction with the next message's direction.
 */
package pl.velvirix.manager.util

import com.genesys.cloud.messenger.transport.core.Attachment
import com.genesys.cloud.messenger.transport.core.Message
import app.display.PriceFormatter
import java.net.URL
import java.time.ZoneId
import pl.velvirix.R
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_ui_common.orEmpty
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.extensions.getGiftCardStatusMessage
import pl.velvirix.lib_ui_common.extensions.toUiOrderStatus
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.chat.common.ChatItem
import pl.velvirix.ui.feature.chat.composable.ChatOrderMessageItem
import pl.velvirix.ui.feature.chat.composable.ChatPhotoItem
import pl.velvirix.ui.feature.chat.composable.ChatProductMessageItem
import pl.velvirix.ui.feature.chat.composable.ChatTextMessageItem

class GenesysMessagesInterpreter(
  private val productsRepository: ProductsRepository,
  private val ordersRepository: OrdersRepository,
  private val sessionManager: SessionManager,
  private val config: Config,
  private val errorReporter: ErrorHandler,
  private val productStringProvider: ProducerNameFormatter,
  private val priceFormatter: PriceFormatter,
) {
  /**
   * Built lazily, so config.shopBaseUrl is read on first use. Group 1 captures the digits after
   * /p/, so a link like base/p/123?ref=x gives product id 123.
   */
  private val productRegex by lazy { Regex("${config.shopBaseUrl}/p/(\\d+)\\S*") }
  private val orderRegex by lazy { Regex(ORDER_MESSAGE_REGEX) }

  /**
   * Output keeps the input order: for each message, at most one text, product or order item, then
   * its attachment photos. Messages are handled one at a time, and the function suspends while
   * each card's data is fetched.
   */
  suspend fun interpret(messages: List<Message>): List<ChatItem> {
    val items = mutableListOf<ChatItem>()
    messages.forEachIndexed { index, message ->
      val content = message.text
      val attachments = message.attachments
      val isInbound = message.isInbound
      val nextMessage = messages.getOrNull(index + 1)

      // For the final message nextMessage is null, so this comparison is always true and the final
      // message ends a sequence.
      val isSenderChanging = isInbound != nextMessage?.isInbound
      // Attachments follow the text, so the text closes the sequence only when there are none
      val isLastMessageInSequence = isSenderChanging &&
        attachments.isEmpty()

      // Product links are checked before order references, so text matching both becomes a product
      // card. Null or blank text that matches neither adds no text item, only the attachments.
      when {
        isProductMessage(content) -> items.add(handleProductMessage(message, isLastMessageInSequence))
        isOrderMessage(content) -> items.add(handleOrderMessage(message, isLastMessageInSequence))
        content?.isNotBlank() == true -> items.add(buildTextItem(message, isLastMessageInSequence))
      }
      // Attachments get isSenderChanging rather than isLastMessageInSequence, since they come
      // after the text and may themselves close the sequence.
      items.addAll(message.toChatItems(isSenderChanging))
    }
    return items
  }

  /**
   * Only called after isOrderMessage matched, so the text and the match are non-null. Group 2 is
   * the ID, not the displayed number: "ZAMÓWIENIE #55 (ID=901)" gives orderId 901.
   */
  private suspend fun handleOrderMessage(message: Message, isLastMessageInSequence: Boolean): ChatItem {
    val matchResult = orderRegex.find(message.text!!)
    val orderId = matchResult!!.groupValues[2]
    // Takes only the current auth state. A logged-out user gets a plain text bubble instead of an
    // order lookup.
    return sessionManager.observeAuthState().firstAsResult()
      .map { isUserLoggedIn ->
        if (isUserLoggedIn) {
          // allowCache = false forces a fresh read. mapCatching also turns exceptions thrown while
          // building the card, such as a malformed photo URL, into a failure.
          ordersRepository.getOrder(orderId, allowCache = false).mapCatching { order ->
            val isMine = message.isInbound
            val userName = if (isMine) {
              R.string.chat_you.resource()
            } else {
              message.from.name?.toDeferrableString()
            }
            val imageUrl = if (isMine) null else {
              message.from.imageUrl
            }

            // The mapped status is used both as the card's icon and as input to the status text.
            val orderIcon = order.status.id.toUiOrderStatus()
            val status = getGiftCardStatusMessage(
              orderIcon,
              order.cancellationState,
              order.status.name,
              null,
              order.paymentTransaction
            )
            ChatOrderMessageItem(
              messageId = message.id,
              timestamp = message.timeStamp,
              orderId = order.id,
              orderNumber = order.number,
              photo = order.photo?.thumbnailUrl?.let { URL(it) },
              productCount = order.basketHeader.productsCount,
              totalPrice = order.basketHeader.totalPrice.grossValue,
              date = order.createTime.atZone(ZoneId.systemDefault()).toLocalDate(),
              statusName = status.orEmpty,
              status = orderIcon,
              cancellationState = order.cancellationState,
              isOwnMessage = isMine,
              isLastInSequence = isLastMessageInSequence,
              state = message.state.toChatItemState(),
              senderName = userName,
              senderImageUrl = imageUrl,
              quickReplies = message.quickReplies,
              paymentTransaction = order.paymentTransaction,
              selectedPaymentMethodType = order.basket.selectedPaymentMethod?.id,
            )
          }
        } else {
          // Wrapped so both branches give the same Result type for recover.
          buildTextItem(message, isLastMessageInSequence).toSuccess()
        }
      }.recover { exception ->
        errorReporter.handleError(exception)
        // A failure from the auth check, the lookup or the mapping is reported and replaced by the
        // raw text, so the message is still shown.
        buildTextItem(message, isLastMessageInSequence).toSuccess()
      }.getOrThrow()
  }

  /**
   * Only called after isProductMessage matched. The explicit ChatItem type argument on mapCatching
   * lets recover return a text item in place of a product card.
   */
  private suspend fun handleProductMessage(message: Message, isLastMessageInSequence: Boolean): ChatItem  {
    val matchResult = productRegex.find(message.text!!)
    val productId = matchResult!!.groupValues[1]
    return productsRepository.getProduct(productId, allowCache = false).mapCatching<ChatItem> { product ->
      val isMine = message.isInbound
      val userName = if (isMine) R.string.chat_you.resource() else message.from.name?.toDeferrableString()
      val imageUrl = if (isMine) null else message.from.imageUrl

      // The description keeps at most the first four feature summary entries, or is empty when
      // there are none. A missing producer name is passed to the name formatter as an empty
      // string.
      ChatProductMessageItem(
        messageId = message.id,
        timestamp = message.timeStamp,
        productId = productId,
        photo = product.mainPhoto?.thumbnailUrl?.let { URL(it) },
        name = productStringProvider.formatFullProductName(product.producer.id, product.producer.name ?: "", product.name),
        producerName = product.producer.name,
        rate = product.commentsRating.toFloat(),
        rateCount = product.commentsCount,
        description = product.featureSummary?.take(4) ?: emptyList(),
        price = priceFormatter.formatPrice(product.priceInfo.price, product.priceInfo.isPriceVisible),
        priceValue = product.priceInfo.price,
        freeShipment = product.freeShipment,
        isOwnMessage = isMine,
        isLastInSequence = isLastMessageInSequence,
        state = message.state.toChatItemState(),
        senderName = userName,
        senderImageUrl = imageUrl,
        quickReplies = message.quickReplies,
      )
    }.recover { exception ->
      errorReporter.handleError(exception)
      // Lookup or mapping failures are reported, and the link text is shown as a plain bubble.
      buildTextItem(message, isLastMessageInSequence).toSuccess()
    }.getOrThrow()
  }

  /**
   * Requires non-null text. interpret calls it only for non-blank text, and the card handlers call
   * it only after a regex matched the text.
   */
  private fun buildTextItem(
    message: Message,
    isLastMessageInSequence: Boolean,
  ): ChatItem {
    // Inbound messages are treated as the user's own: they get the localized you label and no
    // avatar.
    val isMine = message.isInbound
    val userName = if (isMine) {
      R.string.chat_you.resource()
    } else {
      message.from.name?.toDeferrableString()
    }
    val imageUrl = if (isMine) null else {
      message.from.imageUrl
    }
    return ChatTextMessageItem(
      messageId = message.id,
      timestamp = message.timeStamp,
      message = message.text!!,
      isOwnMessage = isMine,
      isLastInSequence = isLastMessageInSequence,
      state = message.state.toChatItemState(),
      senderName = userName,
      senderImageUrl = imageUrl,
      quickReplies = message.quickReplies,
    )
  }

  /**
   * Receives whether the sender changes after this message, so only the last visible photo before
   * a sender change is marked as last.
   */
  private fun Message.toChatItems(
    isLastMessageInSequence: Boolean,
  ): List<ChatItem> {
    val attachments = this.attachments.toList()

    // Is -1 when every attachment is detaching or detached; those are all filtered out below
    // anyway.
    val lastVisibleIndex = attachments.indexOfLast { (_, attachment) ->
      attachment.state != Attachment.State.Detaching && attachment.state != Attachment.State.Detached
    }

    // Each item is paired with its attachment so the filter below can check the attachment's
    // state. isLastItem is taken from the last attachment that stays visible.
    return attachments.mapIndexedNotNull { index, (_, attachment) ->
      val isLastItem = index == lastVisibleIndex
      // Only Sent and Uploaded states carry a download URL. Other visible states give an empty
      // photoUrl.
      attachment to ChatPhotoItem(
        messageId = id,
        timestamp = timeStamp,
        isOwnMessage = isInbound,
        isLastInSequence = isLastItem && isLastMessageInSequence,
        photoUrl = when (val content = attachment.state) {
          is Attachment.State.Sent -> content.downloadUrl
          is Attachment.State.Uploaded -> content.downloadUrl
          else -> ""
        },
        state = state.toChatItemState(),
        senderName = if (isInbound)
          R.string.chat_you.resource()
        else from.name?.toDeferrableString(),
        senderImageUrl = if (isInbound) null else from.imageUrl,
        quickReplies = quickReplies,
      )
    }.filterNot { (attachment, _) ->
      // Attachments in these states are not shown
      listOf(
        Attachment.State.Detaching,
        Attachment.State.Detached
      ).contains(attachment.state)
    }.map { it.second }
  }

  /**
   * Direction alone decides ownership, labels and avatars everywhere in this class.
   */
  private val Message.isInbound: Boolean
    get() = direction == Message.Direction.Inbound

  /**
   * Null text becomes empty and cannot match.
   */
  private fun isOrderMessage(message: String?): Boolean {
    return orderRegex.containsMatchIn(message.orEmpty())
  }

  private fun isProductMessage(message: String?): Boolean {
    return message?.let { productRegex.containsMatchIn(it) } ?: false
  }

  /**
   * The when has no else, so a new state must be mapped here before this compiles. Error is
   * matched by type and the others as single instances.
   */
  private fun Message.State.toChatItemState(): ChatItem.State {
    return when (this) {
      Message.State.Sending -> ChatItem.State.Sending
      is Message.State.Error -> ChatItem.State.Error
      // Sent and Idle both map to Default, so the UI shows them the same way.
      Message.State.Sent -> ChatItem.State.Default
      Message.State.Idle -> ChatItem.State.Default
    }
  }

  /**
   * shopBaseUrl is placed into the product pattern as written, followed by /p/ and the digits.
   */
  data class Config(val shopBaseUrl: String)

  companion object {
    /**
     * Group 1 is the displayed order number; group 2 is the ID used for the lookup.
     */
    private const val ORDER_MESSAGE_REGEX = "ZAMÓWIENIE #(\\d+) \\(ID=(\\d+)\\)"
  }
}
