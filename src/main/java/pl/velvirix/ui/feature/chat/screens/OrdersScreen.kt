/*
 * Runs a chat screen where the user picks orders to attach to the conversation. Orders from
 * ordersSource are combined with the current selection and mapped into list items, which are
 * pushed into the orders flow that backs content. Tapping an item through send toggles it in
 * selectedOrders, and that change rebuilds both the list and the footer button. Clicking the
 * footer button sends the selection and returns to the chatting screen. All work runs in one scope
 * that is created at construction, started in init and cancelled in onDestroy.
 */
package pl.velvirix.ui.feature.chat.screens

import java.net.URL
import java.time.ZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import com.gojuno.koptional.Some
import pl.velvirix.lib_ui_common.extensions.getGiftCardStatusMessage
import pl.velvirix.lib_ui_common.extensions.toUiOrderStatus
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromUiErrorWithDefaults
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_composables.FooterButtonItem
import pl.velvirix.manager.ChatManager
import pl.velvirix.manager.ChatManager.OrderIdAndNumber
import pl.velvirix.ui.common.delegate.CenteredTextItem
import pl.velvirix.ui.feature.chat.composable.OrderChooseItem

/**
 * Every coroutine the screen starts runs on coroutineDispatcher, which is Dispatchers.Main unless
 * another dispatcher is passed.
 */
class OrdersScreen(
    private val chatManager: ChatManager,
    private val chatNavigator: ChatNavigator,
    private val ordersSource: OrdersSource,
    private val errorReporter: ErrorHandler,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ChatScreen {

    override val title = flowOf<ScreenTitle>(ScreenTitle.ChildScreenTitle(R.string.chat_add_order_title.resource()))
    override val state = flowOf<ScreenState>(ScreenState.Empty)
    /**
     * Typed as List<Any> because it holds either OrderChooseItem rows or a single
     * CenteredTextItem.
     */
    private val orders = MutableStateFlow<List<Any>>(emptyList())

    // Starts with an empty list until the orders have been mapped
    override val content = orders.onStart { emit(emptyList()) }
    private val isLoadingMore = flowOf(false)
    private val isRefreshing = flowOf(false)
    private val footerButtonState = MutableStateFlow<FooterButtonItem?>(null)
    private val footerButton = footerButtonState

    /**
     * Each loading emission becomes a snackbar message, or null when the emission carries no
     * error.
     */
    private val errors = ordersSource.observeLoading()
        .map { it.toNullable()?.let { error -> error.snackbarFromUiErrorWithDefaults() } }
    private val hasMore = ordersSource.observeState()
    private val isEmpty = flowOf(false)
    private val loadingState = flowOf(false)
    private val addEnabled = flowOf(false)

    /**
     * Holds the chosen orders in the order they were picked. Membership is checked with contains,
     * so toggling depends on OrderIdAndNumber equality.
     */
    private val selectedOrders = MutableStateFlow(emptyList<OrderIdAndNumber>())
    private val scope = CoroutineScope(coroutineDispatcher)

    /**
     * The collectors are set up first, then loadContent and refresh are launched as separate
     * coroutines, so this code does not fix which of them finishes first.
     */
    init {
        setupContentUpdates()
        setupFooterLogic()
        scope.launch {
            ordersSource.loadContent()
        }
        scope.launch {
            ordersSource.refresh()
        }
    }

    /**
     * Sends a snapshot of the selection and then navigates away. The selection is not cleared
     * here.
     */
    private fun onFooterButtonClicked() {
        val selectedOrderList = selectedOrders.value

        chatManager.sendOrders(selectedOrderList)
        chatNavigator.navigateTo(ChatNavigator.Screen.Chatting)
    }

    private fun setupContentUpdates() {
        // Any emission from either source re-maps the whole list. For example, with two orders and
        // one of them selected, the result is two items and only one has isSelected true.
        val contentUpdates = Flows.combineLatest(ordersSource.content, selectedOrders) { ordersResult, selectedOrders ->
            when(ordersResult) {
                is Some -> ordersResult.value.map {
                    OrderChooseItem(
                        orderId = it.id,
                        orderNumber = it.number,
                        photo = it.photo?.url?.let(::URL),
                        productCount = it.basketHeader.productsCount,
                        totalPrice = it.basketHeader.totalPrice.grossValue,
                        date = it.createTime.atZone(ZoneId.systemDefault()).toLocalDate(),
                        statusName = it.status.id.toUiOrderStatus().let { uiStatus ->
                            getGiftCardStatusMessage(uiStatus, it.cancellationState, it.status.name, null,
                                paymentTransaction = it.paymentTransaction)
                        } ?: it.status.name.toDeferrableString(),
                        status = it.status.id.toUiOrderStatus(),
                        cancellationState = it.cancellationState,
                        paymentTransaction = it.paymentTransaction,
                        selectedPaymentMethodType = null,
                        isSelected = selectedOrders.contains(OrderIdAndNumber(it.id, it.number)),
                    )
                }.ifEmpty {
                    // A loaded but empty order list still shows one centered message row instead
                    // of an empty list.
                    listOf(CenteredTextItem(R.string.chat_orders_empty.resource()))
                }
                else -> listOf(CenteredTextItem("".toDeferrableString()))
            }
        }
        scope.launch {
            // After an error is reported the flow completes, so orders keeps its last value and
            // receives no further updates.
            contentUpdates.catch {
                errorReporter.handleError(it)
            }.collect(orders)
        }
    }

    private fun setupFooterLogic() {
        // Filtering with distinctUntilChanged rebuilds the button only when the count changes. For
        // example, going from one to two selected orders turns (true, 1) into (true, 2), and the
        // label switches to the plural string.
        val newFooterButtonValue = selectedOrders.map { Pair(it.isNotEmpty(), it.size) }
            .distinctUntilChanged()
            .map { (showOrderButton, ordersCount) ->
                if (showOrderButton) {
                    FooterButtonItem(
                        label = if (ordersCount > 1) {
                            R.string.chat_footer_add_orders.resource()
                        } else {
                            R.string.chat_footer_add_order.resource()
                        },
                        onClick = {
                            onFooterButtonClicked()
                        }
                    )
                } else null
            }

        scope.launch {
            newFooterButtonValue.collect(footerButtonState)
        }
    }

    override val footer: Flow<Boolean> get() = isLoadingMore

    override val messages: Flow<UIMessage?> get() = errors

    override fun loadMore() {
        scope.launch {
            ordersSource.refresh()
        }
    }

    override val subtitle: Flow<Boolean> get() = hasMore

    override val unread: Flow<FooterButtonItem?> get() = footerButton

    override val header: Flow<Boolean> get() = addEnabled

    /**
     * The item must be an OrderChooseItem, or the cast throws. Assigning a new list rather than
     * changing the old one in place is what makes selectedOrders emit.
     */
    override fun send(item: Any) {
        item as OrderChooseItem

        val selectedOrderList = selectedOrders.value
        val newSelectedOrderList = selectedOrderList.toMutableList()
        val order = OrderIdAndNumber(item.orderId, item.orderNumber)

        if (newSelectedOrderList.contains(order)) {
            newSelectedOrderList.remove(order)
        } else {
            newSelectedOrderList.add(order)
        }

        selectedOrders.value = newSelectedOrderList
    }

    /**
     * Cancelling stops every collector and any load still running, so the screen stops updating
     * after this call.
     */
    override fun onDestroy() {
        scope.cancel()
    }

    override fun setTyping(typing: Boolean) {
        // no-op
    }

    override val search: Flow<Boolean> get() = isRefreshing

    override val events: Flow<Boolean> get() = isEmpty

    override fun dismiss() {
        ordersSource.resetLoadMoreState()
    }

    override fun clearHistory() {
    }

    /**
     * Always reports Chatting, whatever the selection or load state is.
     */
    override val currentScreen: ChatNavigator.Screen? get() = ChatNavigator.Screen.Chatting

    override val attachments: Flow<Boolean> get() = loadingState
}
