/*
 * A base chat screen that lists products the user can pick and share into the conversation.
 * Subclasses supply the products through loadProducts and start loading with the protected
 * loadData. Content starts as a single header item and is then replaced by the products, by an
 * empty-list placeholder, or kept as is while an error snackbar is posted. Each send toggles one
 * item's selection in content, and a collector started in init turns the selected count into the
 * footer button. Clicking that button sends the selected product ids and opens the chatting
 * screen, and all of this work runs on one scope that onDestroy cancels.
 */
package pl.velvirix.ui.feature.chat.screens

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_composables.FooterButtonItem
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.manager.ChatManager
import pl.velvirix.ui.common.delegate.CenteredTextItem
import pl.velvirix.ui.feature.chat.composable.ChatProductChooseItem

abstract class BaseProductShareScreen(
    private val chatManager: ChatManager,
    private val chatNavigator: ChatNavigator,
    private val headerText: DeferrableString,
    coroutineDispatcher: CoroutineDispatcher,
    private val errorReporter: ErrorHandler
) : ChatScreen {

    override val currentScreen: ChatNavigator.Screen
        get() = ChatNavigator.Screen.ShareProduct

    /**
     * Every coroutine of this screen runs here, so cancelling it in onDestroy stops loading, the
     * footer collector and pending toggles together.
     */
    private val scope = CoroutineScope(coroutineDispatcher)

    override val title: Flow<ScreenTitle> =
        flowOf(ScreenTitle.ChildScreenTitle(resource(R.string.chat_add_title)))
    override val state: Flow<ScreenState> = flowOf(ScreenState.Empty)

    private val _content = MutableStateFlow<List<Any>>(emptyList())
    override val content: Flow<List<Any>> = _content

    private val _unread = MutableStateFlow<FooterButtonItem?>(null)
    override val unread: Flow<FooterButtonItem?> = _unread

    private val _messages = MutableStateFlow<UIMessage?>(null)
    override val messages: Flow<UIMessage?> = _messages

    /**
     * Counts loads in flight, so subtitle stays true while any load runs; a retry started during
     * another load moves it from 1 to 2, then back down as each finishes.
     */
    private val _subtitle: MutableStateFlow<Int> = MutableStateFlow(0)
    override val subtitle: Flow<Boolean> = _subtitle.map { it != 0 }

    override val header: Flow<Boolean> = flowOf(false)
    override val footer: Flow<Boolean> = flowOf(false)
    override val search: Flow<Boolean> = flowOf(false)
    override val attachments: Flow<Boolean> = flowOf(false)
    override val events: Flow<Boolean> = flowOf(false)

    init {
        setupFooterLogic()
    }

    protected fun loadData() {
        // This header-only list shows while loading and stays after a failure; on success the
        // loaded items replace it entirely.
        _content.value = listOf(NavigationHeaderItem(text = headerText))
        scope.launch {
            _subtitle.value++
            loadProducts()
                .mapCatching {
                    // An empty result becomes one placeholder item, so the footer collector finds
                    // nothing selectable and keeps the button hidden.
                    it.ifEmpty {
                        listOf<Any>(CenteredTextItem(resource(R.string.chat_products_empty)))
                    }
                }
                .onSuccess {
                    _content.value = it
                }.onFailure {
                    errorReporter.handleError(it)
                    // The snackbar's retry action calls loadData again, which resets content to
                    // the header and loads from scratch.
                    _messages.value = it.snackbarFromThrowable(resource(R.string.unknown_error), { loadData() })
                }.exhaustive
            _subtitle.value--
        }
    }

    private fun setupFooterLogic() {
        scope.launch {
            // Reduces content to (any selected, count) and rebuilds the footer only when that pair
            // changes; selecting a second item turns (true, 1) into (true, 2) and switches to the
            // plural label.
            _content.map { items ->
                items.filterIsInstance<ChatProductChooseItem>().filter { it.isSelected }.let {
                    it.isNotEmpty() to it.size
                }
            }.distinctUntilChanged().collect { (show, count) ->
                _unread.value = if (!show) null else FooterButtonItem(
                    label = if (count > 1) {
                        resource(R.string.chat_footer_add_product_plural)
                    } else {
                        resource(R.string.chat_footer_add_product)
                    },
                    onClick = ::onFooterButtonClicked
                )
            }
        }
    }

    abstract suspend fun loadProducts(): ResponseResult<List<ChatProductChooseItem>>

    private fun List<Any>.toggleItemSelection(item: ChatProductChooseItem): List<Any> {
        // Matching is by equality; an item that no longer equals an element of the current list
        // (already toggled or reloaded) leaves the list as it is.
        val index = indexOf(item)
        if (index == -1) return this
        return toMutableList().apply {
            set(index, item.copy(isSelected = !item.isSelected))
        }
    }

    private fun onFooterButtonClicked() {
        scope.launch {
            // Reads the current snapshot of content and sends only the selected products' ids, in
            // list order.
            content.first().filterIsInstance<ChatProductChooseItem>().filter { it.isSelected }.also {
                chatManager.sendProductIds(it.map(ChatProductChooseItem::productId))
                chatNavigator.navigateTo(ChatNavigator.Screen.Chatting)
            }
        }
    }

    override fun dismiss() {
        _messages.value = null
    }

    override fun send(item: Any) {
        // Any other item type throws IllegalStateException.
        check(item is ChatProductChooseItem)

        scope.launch {
            // update applies the toggle to the latest list, so two quick taps on different items
            // both take effect.
            _content.update { it.toggleItemSelection(item) }
        }
    }

    override fun setTyping(isTyping: Boolean) {
        // Do nothing
    }

    override fun clearHistory() {
        // Do nothing
    }

    override fun onDestroy() {
        scope.cancel()
    }
}
