/*
 * Builds the order history screen state by merging paged order headers from OrdersSource with a
 * count of orders whose payment failed, and then with the loading and error flows, into one
 * OrdersListUIState. Orders are grouped by the calendar month of their creation time in the system
 * zone, and each group gets a month header row. An alert row goes above the orders when a failed
 * count is set, and a placeholder row replaces the list when there are no orders. Construction
 * starts the first load, error observation and the counter fetch, while a refresh clears the
 * source before reloading pages and counters.
 */
package pl.velvirix.ui.feature.order.list

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import com.gojuno.koptional.Optional
import app.text.empty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.TemporalAdjusters
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.CountersRepository
import pl.velvirix.lib_service.model.OrderHeader
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.pluralResource
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromUiError
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.extensions.getGiftCardStatusMessage
import pl.velvirix.lib_ui_common.extensions.getOrderStatusColor
import pl.velvirix.lib_ui_common.extensions.toUiOrderStatus
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.order.list.composables.AlertItem
import pl.velvirix.ui.feature.order.list.composables.EmptyItem
import pl.velvirix.ui.feature.order.list.composables.MonthItem
import pl.velvirix.ui.feature.order.list.composables.OrderItem

class OrdersListViewModel(
    private val ordersSource: OrdersSource,
    private val countersRepository: CountersRepository,
    private val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    private val currentScreenManager: ScreenTracker,
    private val priceFormatter: PriceFormatter,
) : NavigationViewModel() {

    /**
     * Null means no alert row. It is set only from the counters response when the count is above
     * zero, and cleared by clearPaymentFailedCount.
     */
    private val paymentFailedCount = MutableStateFlow<Int?>(null)
    /**
     * Fed only by ErrorStateCollector and cleared by clearErrorState; null means no snackbar.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)

    /**
     * Rebuilds the whole row list whenever either the page content or the failed count changes.
     * Rows are of several unrelated item types, which is why the list is typed as Any.
     */
    private val itemsFlow = Flows.combineLatest(
        ordersSource.content,
        paymentFailedCount
    ) { lastOrdersResponse, failedPaymentCount ->
        val content: MutableList<Any> = mutableListOf()
        // An absent Optional is treated the same as an empty order list.
        val orders = lastOrdersResponse.toNullable().orEmpty()

        // With no orders only the placeholder is shown, so a set failed count produces no alert
        // row here.
        if (orders.isEmpty()) {
            content.add(EmptyItem)
        } else {
            if (failedPaymentCount != null) {
                content.add(
                    AlertItem(
                        pluralResource(
                            R.plurals.payment_failed_status_alert_text,
                            failedPaymentCount,
                            intArg(failedPaymentCount)
                        )
                    )
                )
            }

            // Each key is the first day of its month, so orders created on the 3rd and the 28th of
            // the same month share one header. groupBy keeps keys in the order they first appear,
            // so month headers follow the source order and are not sorted.
            orders
                .groupBy { it.createTime.atZone(ZoneId.systemDefault()).toLocalDate().with(TemporalAdjusters.firstDayOfMonth()) }
                .forEach { (localDate: LocalDate, ordersHeaders: List<OrderHeader>) ->
                    content.add(
                        MonthItem(
                            DateTextFormatter.formatMonthYear(localDate)
                        )
                    )
                    ordersHeaders.forEach { orderHeader ->
                        val zoneId = ZoneId.systemDefault()
                        // Uses the same system-zone conversion as the grouping key, so the
                        // displayed date falls inside its month group.
                        val localDate = orderHeader.createTime.atZone(zoneId).toLocalDate()

                        // If formatting throws, the row shows an empty date instead of failing the
                        // whole list, and the error is reported with the instant, zone and derived
                        // date.
                        val formattedCreateDate = try {
                            localDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
                        } catch (e: Exception) {
                            empty().also {
                                errorReporter.handleError(
                                    e,
                                    "instant=${orderHeader.createTime}, zone=$zoneId, localDate=$localDate"
                                )
                            }
                        }

                        val status = orderHeader.status.id.toUiOrderStatus()

                        content.add(
                            OrderItem(
                                orderNumber = resource(R.string.chat_order_item_order_number, stringArg(orderHeader.number)) ,
                                photoUrl = orderHeader.photo?.thumbnailUrl ,
                                productCount = if (orderHeader.basketHeader.productsCount > 1) {
                                    // Counts only the products beyond the first. A basket of 3
                                    // shows 2, and a basket of 1 or fewer shows nothing.
                                    resource(R.string.order_additional_products, intArg(orderHeader.basketHeader.productsCount - 1))
                                } else {
                                    null
                                },
                                totalPrice = priceFormatter.formatBigPrice(orderHeader.basketHeader.totalPrice.grossValue.toBigDecimal()),
                                date = formattedCreateDate,
                                statusColor = getOrderStatusColor(
                                    status,
                                    orderHeader.cancellationState,
                                    null,
                                    orderHeader.paymentTransaction
                                ),
                                statusName = getGiftCardStatusMessage(
                                    status,
                                    orderHeader.cancellationState,
                                    orderHeader.status.name,
                                    null,
                                    orderHeader.paymentTransaction
                                ) ?: orderHeader.status.name.toDeferrableString(),
                                tag = orderHeader.id
                            )
                        )
                    }
                }
        }
        content
    }

    /**
     * Holds OrdersListUIState.EMPTY until the combined flow emits.
     */
    val uiState = Flows.combineLatest(
        itemsFlow,
        ordersSource.observeState(),
        errorState
    ) { items, loading, errorState ->
        OrdersListUIState(
            items = items,
            loading = loading,
            uiMessage = errorState
        )
    }.stateInScope(OrdersListUIState.EMPTY)

    /**
     * Order of setup: analytics event, the initial page load, collection of load errors into
     * errorState, then the counter fetch. Each coroutine runs in viewModelScope and is cancelled
     * with the ViewModel.
     */
    init {
        analyticsEvents.logFavoritesOpen()
        viewModelScope.launch { ordersSource.loadContent() }
        viewModelScope.launch {
            // observeLoading() is the source's load-more error state (Optional<UIError>).
            ordersSource.observeLoading().collect(ErrorStateCollector())
        }

        fetchCounters()
    }

    private fun fetchCounters() {
        viewModelScope.launchWithLoading(loadingCounter) {
            val countersResult = countersRepository.getCounters()
            try {
                when (countersResult) {
                    is ResponseResult.Failure -> errorReporter.handleError(countersResult.exception)
                    is ResponseResult.Success -> {
                        // A count of 0 or below clears the alert. For example, 0 becomes null, and
                        // 2 shows the plural alert text for 2.
                        countersResult.value.counters.ordersPossibleToRepaymentViaDotpay.let {
                            paymentFailedCount.value = if (it > 0) it else null
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions raised while handling a returned result. A failed result
                // itself is reported through the Failure branch.
                errorReporter.handleError(e)
            }.exhaustive
        }
    }

    fun clearErrorState() {
        errorState.value = null
    }

    /**
     * Removes the alert row until the next counter fetch sets a positive count.
     */
    fun clearPaymentFailedCount() {
        paymentFailedCount.value = null
    }

    fun onOrderClick(orderItem: OrderItem) {
        // The tag is the order header id set when the row was built; a tag of any other type makes
        // this cast throw.
        val orderId = orderItem.tag as String
        emitCommand(NavigationRoutes.dotpayRequest(orderId).toNavArgs())
    }

    /**
     * A false flag does nothing.
     */
    fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            // Clearing first makes the following reload start from an empty source rather than
            // append to old pages.
            ordersSource.clear()
            loadMore()
            fetchCounters()
        }
    }

    fun onBackClick() {
        currentScreenManager.showMyOrders()
    }

    fun onNavigateHomeClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * Calls are not deduplicated here, so each call launches its own coroutine.
     */
    fun loadMore() {
        viewModelScope.launch {
            ordersSource.refresh()
        }
    }

    /**
     * Maps each load error emission onto errorState, so a later empty emission hides a snackbar
     * shown earlier.
     */
    private inner class ErrorStateCollector : FlowCollector<Optional<UIError>> {
        override suspend fun emit(value: Optional<UIError>) {
            // An empty value clears the error. Any other value becomes a snackbar message.
            errorState.value = value.toNullable()?.snackbarFromUiError()
        }
    }
}
