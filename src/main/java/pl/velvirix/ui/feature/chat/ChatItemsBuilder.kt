/*
 * Turns the chat's UI items into lazy-list rows, and the class is itself a (LazyListScope) ->
 * Unit, so it can be passed wherever such a content lambda is accepted. For each item it may add a
 * gap above it, then picks a composable by the item's runtime type. It may then add a gap below
 * certain repeated types and decides whether a divider follows. All reads go through
 * chatState.items, and onMessageAction is handed unchanged to every row that reports user actions.
 */
package pl.velvirix.ui.feature.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.navigation
import pl.velvirix.lib_ui_common.delegate.navigationHeader
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.delegate.CenteredTextItem
import pl.velvirix.ui.common.delegate.render
import pl.velvirix.ui.feature.chat.composable.ChatBottomBarDefaults
import pl.velvirix.ui.feature.chat.composable.ChatIndicators
import pl.velvirix.ui.feature.chat.composable.ChatIndicatorsItem
import pl.velvirix.ui.feature.chat.composable.ChatOrderChoose
import pl.velvirix.ui.feature.chat.composable.ChatOrderChooseItem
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

internal class ChatItemsBuilder(
    private val chatState: ChatUIState,
    private val onMessageAction: (message: UIMessage) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        with(chatState) {
            lazyListScope.itemsIndexed(
                items = items
            ) { index, item ->
                val isOwnMessage = (items[index] as? ChatTextMessageItem)?.isOwnMessage
                if (index > 0) {
                    val prevMessageIsOwn = (items[index - 1] as? ChatTextMessageItem)?.isOwnMessage
                    // A 12 dp gap goes above the item only when it and the item before it are both
                    // text messages with different ownership. For example, previous own = true and
                    // current own = false gives the gap, while a photo before a text gives none
                    // because its value is null. Index 0 is never checked.
                    if (isOwnMessage != null && prevMessageIsOwn != null && isOwnMessage != prevMessageIsOwn) {
                        spacer(12.dp)
                    }
                }
                // This when is a statement without else, so an item of any other type adds no
                // content here, yet it still reaches the divider check below.
                when (item) {
                    is NavigationHeaderItem -> navigationHeader(
                        item = item,
                        iconColor = XDResources.Color.Neutral100
                    )
                    is NavigationItem -> navigation(
                            item = item,
                            onRouteNavigation = onMessageAction
                        )

                    is ChatTextMessageItem -> ChatTextMessage(message = item)
                    is ChatProductMessageItem -> {
                        ChatProductMessage(
                            message = item,
                            onMessageAction = onMessageAction
                        )
                        // getOrNull returns null past the end, so the last item gets no trailing
                        // gap. In a run of product messages, each one except the last is followed
                        // by a 4 dp gap.
                        if (items.getOrNull(index = index + 1) is ChatProductMessageItem) {
                            spacer(space = 4.dp)
                        }
                    }
                    is ChatProductChooseItem -> ChatProductChoose(
                        message = item,
                        onMessageAction = onMessageAction
                    )
                    is ChatPhotoItem -> ChatPhoto(
                        message = item,
                        onMessageAction = onMessageAction
                    )
                    is ChatOrderChooseItem -> ChatOrderChoose(
                        message = item,
                        onMessageAction = onMessageAction
                    )
                    is ChatOrderMessageItem -> {
                        ChatOrderMessage(
                            message = item,
                            onMessageAction = onMessageAction
                        )
                        if (items.getOrNull(index = index + 1) is ChatOrderMessageItem) {
                            spacer(space = 4.dp)
                        }
                    }
                    is ChatIndicatorsItem -> ChatIndicators(item)
                    is CenteredTextItem -> render(
                        item = item
                    )
                    is ChatBottomBarDefaults -> ChatWelcomeMessage()
                }
                // True for header, navigation, product-choose, order-choose and centered-text
                // items, and for any type not listed in the when above.
                val isSeparated = with(item) {
                    (
                        this !is ChatBottomBarDefaults &&
                            this !is ChatTextMessageItem &&
                            this !is ChatPhotoItem &&
                            this !is ChatOrderMessageItem &&
                            this !is ChatProductMessageItem &&
                            this !is ChatIndicatorsItem
                        )
                }
                // Despite its name, this tests the current item, not the following one, and is
                // false only for CenteredTextItem.
                val isNextItemSeparated = with(item) {
                    this !is CenteredTextItem
                }
                // Together the flags put a divider below header, navigation, product-choose and
                // order-choose rows and unlisted types, but never below centered text.
                if (isSeparated && isNextItemSeparated && index < items.size) {
                    XDDivider()
                }
            }
        }
    }
}
