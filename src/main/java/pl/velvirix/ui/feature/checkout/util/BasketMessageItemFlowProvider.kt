/*
 * Turns the basket manager's messages into display items and drops those whose key is among the
 * dismissed ids. The two flows are combined, so the list is rebuilt whenever either one changes.
 * Each message's key joins the data-level identity hash with the message's own hash.
 */
package pl.velvirix.ui.feature.checkout.util

import kotlinx.coroutines.flow.Flow
import mappers.toDtoBasketMessageLevel
import pl.velvirix.lib_common.identityHash
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_service.model.BasketMessage
import pl.velvirix.ui.feature.checkout.composables.BasketMessageItem

class BasketMessageItemFlowProvider(
    private val basketManager: BasketManager,
) {

    /**
     * Provides a flow that emits [List] of [BasketMessageItem] for the messages that were not dismissed.
     * If there are no basket messages data or messages, it emits `null`.
     */
    fun createFlow(): Flow<List<BasketMessageItem>?> =
        Flows.combineLatest(
            basketManager.basketMessagesFlow,
            basketManager.dismissedMessageIdsFlow
        ) { basketMessagesData, messageIds ->
            basketMessagesData
                ?.messages
                ?.filter { basketMessage ->
                    !messageIds.contains(formatMessage(basketMessagesData, basketMessage))
                }
                ?.map {
                    // The tag is the same key the filter checks, so adding it to the dismissed ids
                    // removes this item.
                    BasketMessageItem(
                        message = it.message,
                        variant = it.messageLevel.toDtoBasketMessageLevel(),
                        tag = formatMessage(basketMessagesData, it)
                    )
                }
        }

    /**
     * Because the data-level hash is part of the key, a dismissal hides a message only while that
     * hash stays the same.
     */
    private fun formatMessage(
        basketMessagesData: BasketManager.BasketMessagesData,
        basketMessage: BasketMessage
    ) = basketMessagesData.basketMessageDataIdentityHash + basketMessage.identityHash()
}
