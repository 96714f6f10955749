/*
 * Fills a LazyColumn with the chat items from uiState. For each index it first checks the
 * neighbouring items to decide on extra spacing. Then it picks the composable for the item's type
 * and passes onAction to the clickable ones. Finally it draws a divider below any item whose type
 * is not in the no-divider set.
 */
package pl.velvirix.ui.feature.chat.v2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.delegate.NavigationHeader
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.delegate.CenteredTextItem
import pl.velvirix.ui.common.delegate.CenteredText
import pl.velvirix.ui.feature.chat.ChatUIState
import pl.velvirix.ui.feature.chat.composable.ChatBottomBarDefaults
import pl.velvirix.ui.feature.chat.composable.ChatIndicators
import pl.velvirix.ui.feature.chat.composable.ChatIndicatorsItem
import pl.velvirix.ui.feature.chat.composable.ChatOrderChoose
import pl.velvirix.ui.feature.chat.composable.OrderChooseItem
import pl.velvirix.ui.feature.chat.composable.ChatOrderMessage
import pl.velvirix.ui.feature.chat.composable.ChatOrderMessageItem
import pl.velvirix.ui.feature.chat.composable.ChatPhoto
import pl.velvirix.ui.feature.chat.composable.ChatPhotoItem
import pl.velvirix.ui.feature.chat.composable.ChatProductChoose
import pl.velvirix.ui.feature.chat.composable.ChatProductChooseItem
import pl.velvirix.ui.feature.chat.composable.ChatProductMessage
import pl.velvirix.ui.feature.chat.composable.ChatProductMessageItem
import pl.velvirix.ui.feature.chat.composable.ChatTextMessage
import pl.velvirix.ui.feature.chat.composable.ChatTextMessageItem
import pl.velvirix.ui.feature.chat.composable.ChatWelcomeMessage
import pl.velvirix.ui.spacer
import pl.velvirix.ui.XDDivider

/**
 * Because it is a Function1<LazyListScope, Unit>, an instance can be passed wherever a
 * LazyListScope content block is expected.
 */
internal class ChatMessageListContent(
    private val uiState: ChatUIState,
    private val onAction: (Any) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        LazyColumn: LazyListScope
    ) {
        // The index math below works on this one list, so items, previous and next lookups all
        // agree.
        val chatItems = uiState.items

        // With key = null, items are identified by position. The contentType lambda returns null
        // for every index, so all rows share one content type.
        LazyColumn.items(chatItems.size, key = null, contentType = { index ->
            chatItems[index]
            null
        }) { index ->
            val currentChatMessage = chatItems[index]?.takeIf { it is ChatTextMessageItem }
                ?.let { it as? ChatTextMessageItem }
            // This is null whenever the current item is not a text message, and that turns off the
            // sender-change gap.
            val isOwnMessage = currentChatMessage?.isOwnMessage
            if (index > 0) {
                val previousChatMessage = chatItems[index - 1]?.takeIf { it is ChatTextMessageItem }
                    ?.let { it as? ChatTextMessageItem }

                // Extra space only where two text messages come from different senders
                val previousIsOwnMessage = previousChatMessage?.isOwnMessage
                // For example, previous own = true and current own = false gives a 12dp gap above
                // the current message. With the sequence text, photo, text, no gap appears because
                // the previous item is not a text message.
                val hasOwnershipChanged = isOwnMessage != null && previousIsOwnMessage != null &&
                    isOwnMessage != previousIsOwnMessage
                // The spacer is emitted inside the same item before the content, so the gap sits
                // above the message.
                if (hasOwnershipChanged) spacer(12.dp)
            }
            // Types with no branch here draw nothing. They still fall to else in the check below,
            // so they get a divider on their own.
            when (val chatItem = chatItems[index]) {
                is NavigationHeaderItem -> NavigationHeader(
                    item = chatItem,
                    color = XDResources.Color.Neutral100
                )
                is NavigationItem -> Navigation(item = chatItem, onClick = onAction)
                is ChatTextMessageItem -> ChatTextMessage(item = chatItem)
                is ChatProductMessageItem -> {
                    ChatProductMessage(
                        item = chatItem,
                        onItemClick = onAction
                    )
                    // getOrNull returns null at the last index. For product, product, text, only
                    // the first product gets the 4dp gap after it.
                    val nextChatMessage = chatItems.getOrNull(index + 1)
                        ?.takeIf { it is ChatProductMessageItem }
                        ?.let { it as? ChatProductMessageItem }
                    nextChatMessage?.takeIf { true }
                        ?.let { spacer(4.dp) }
                }

                is ChatProductChooseItem -> ChatProductChoose(
                    item = chatItem,
                    onItemClick = onAction
                )

                is ChatPhotoItem -> ChatPhoto(item = chatItem, onItemClick = onAction)

                is OrderChooseItem -> ChatOrderChoose(
                    item = chatItem,
                    onItemClick = onAction
                )

                is ChatOrderMessageItem -> {
                    ChatOrderMessage(item = chatItem, onItemClick = onAction)
                    // Same rule as for products: order, order, order gives 4dp after the first two
                    // only.
                    val nextChatMessage = chatItems.getOrNull(index + 1)
                        ?.takeIf { it is ChatOrderMessageItem }
                        ?.let { it as? ChatOrderMessageItem }
                    nextChatMessage?.takeIf { true }
                        ?.let { spacer(4.dp) }
                }
                is ChatIndicatorsItem -> ChatIndicators(item = chatItem)
                is CenteredTextItem -> CenteredText(item = chatItem)
                is ChatBottomBarDefaults -> ChatWelcomeMessage()
            }
            // These items are drawn without a divider below them
            val isSpecialMessage = when (chatItems[index]) {
                is ChatBottomBarDefaults -> true
                is ChatTextMessageItem -> true
                is ChatPhotoItem -> true
                is ChatOrderMessageItem -> true
                is ChatProductMessageItem -> true
                is ChatIndicatorsItem -> true
                is CenteredTextItem -> true
                else -> false
            }
            // A divider follows navigation headers, navigation items, product and order choosers,
            // and any type not listed in the check above.
            if (!isSpecialMessage) {
                // Inside items, index is always below size, so the last qualifying item gets a
                // divider too.
                if (index < chatItems.size) {
                    XDDivider()
                }
            }
        }
    }
}
