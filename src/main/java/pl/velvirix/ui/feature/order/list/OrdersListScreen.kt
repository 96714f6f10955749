/*
 * Draws the orders list screen as a stateless composable: a scaffold with a back-arrow toolbar
 * hosts a lazy list that picks a composable for each item in the UI state by its type, with a
 * loading bar, a snackbar and a message handler placed in the same content. The caller owns the
 * state, so every change goes back out through a callback: scrolling toward the end through
 * loadMore, screen resume through onResume, and a shown or dismissed message through
 * clearUIMessage. The snackbar and the message handler share one remembered SnackbarHostState. Two
 * previews show a mixed list and the empty-state list.
 */
package pl.velvirix.ui.feature.order.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.extensions.EndlessScrollListener
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.pluralResource
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.order.list.composables.Alert
import pl.velvirix.ui.feature.order.list.composables.EmptyList
import pl.velvirix.ui.feature.order.list.composables.Month
import pl.velvirix.ui.feature.order.list.composables.Order
import pl.velvirix.ui.feature.order.list.composables.AlertItem
import pl.velvirix.ui.feature.order.list.composables.EmptyItem
import pl.velvirix.ui.feature.order.list.composables.MonthItem
import pl.velvirix.ui.feature.order.list.composables.OrderItem
import pl.velvirix.ui.spacer

/**
 * The screen only reads items, loading and uiMessage from uiState and never changes them; each
 * user or lifecycle event leaves through one of the lambdas, so the caller decides what the new
 * state is.
 */
@Composable
fun OrdersListScreen(
    uiState: OrdersListUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onAlertCloseClick: () -> Unit,
    onOrderClick: (orderItem: OrderItem) -> Unit,
    clearUIMessage: () -> Unit,
    loadMore: () -> Unit,
    onResume: () -> Unit
) {
    // Remembered so the same host survives recomposition; XDSnackbar and HandleMessage are both
    // handed this one instance, and that shared host is the only link between them.
    val messageHandleSource = remember { SnackbarHostState() }

    Scaffold(
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.label_menu_my_orders),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(
                    onClick = onToolbarNavigationIconClick
                )
            )
        },
        containerColor = XDThemeValues.colors.background
    ) { paddingValues ->
        val listState = rememberLazyListState()
        // listState is passed both here and to EndlessScrollListener, so the listener watches the
        // same scroll position the list uses; the scaffold padding comes before fillMaxSize so the
        // list keeps clear of the toolbar.
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .fillMaxSize(),
            state = listState
        ) {
            // The index is used only to look one item ahead for the spacer rule. An
            // EmptyItem entry stands for the empty state and fills the list's visible area.
            itemsIndexed(uiState.items) { index, listItem ->
                when (listItem) {
                    is AlertItem -> Alert(
                        item = listItem,
                        onCloseClick = onAlertCloseClick,
                        modifier = Modifier.fillMaxWidth()
                    )

                    is MonthItem -> Month(
                        item = listItem,
                        modifier = Modifier.fillMaxWidth()
                    )

                    is OrderItem -> {
                        // Only order cards get the 16 dp horizontal inset; alerts, month headers
                        // and the empty state span the full width.
                        Order(
                            item = listItem,
                            onClick = onOrderClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                        )
                        // Gap only between two consecutive orders
                        if (uiState.items.getOrNull(index + 1) is OrderItem) {
                            // For items [Month, Order A, Order B, Month, Order C], a spacer
                            // follows only A: B is followed by a month header, and after C
                            // getOrNull returns null because the index is past the end.
                            spacer(height = 12.dp)
                        }
                    }

                    is EmptyItem -> EmptyList(
                        modifier = Modifier.fillParentMaxSize()
                    )
                }
            }
        }
        // Gets the same scaffold padding as the list, so it sits below the toolbar; its visibility
        // follows uiState.loading alone.
        LoadingBar(
            visible = uiState.loading,
            modifier = Modifier.padding(paddingValues)
        )
        // The trailing action first clears the message in state, then dismisses the current
        // snackbar; the safe call makes the dismiss a no-op when no snackbar is showing.
        XDSnackbar(
            snackbarHostState = messageHandleSource
        ) {
            clearUIMessage()
            messageHandleSource.currentSnackbarData?.dismiss()
        }
        // Takes uiState.uiMessage, which may be null, and the shared host; its callback only
        // clears the message and does not touch the snackbar itself.
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = messageHandleSource
        ) {
            clearUIMessage()
        }
        // Pagination is tied to listState here, but whether more items actually load is left
        // entirely to the caller's loadMore.
        listState.EndlessScrollListener(
            onLoadMore = loadMore
        )
    }
    // Placed outside the Scaffold content, so the resume hook does not depend on anything inside
    // the scaffold.
    ComposableLifecycle(
        onResume = onResume
    )
}

/**
 * Uses three of the four item types: one alert, two month headers and four orders, of which one
 * carries a product count. With the spacer rule, gaps appear between the first two orders and
 * between the last two, but not before the second month header.
 */
@Composable
@MethodMarker
private fun OrdersListScreenWithOrdersPreview() {
    // Every callback is an empty lambda, so clicks, scrolling and resume do nothing in the
    // preview; loading is false and uiMessage is null, so neither the bar nor a message shows.
    OrdersListScreen(
        uiState = OrdersListUIState(
            items = listOf(
                AlertItem(
                    message = pluralResource(R.plurals.payment_failed_status_alert_text, 69, intArg(69))
                ),
                MonthItem(
                    text = "W tym miesiącu".toDeferrableString()
                ),
                OrderItem(
                    orderNumber = resource(R.string.chat_order_item_order_number, stringArg("2137")),
                    photoUrl = null,
                    productCount = resource(R.string.order_additional_products, intArg(70)),
                    totalPrice = "2 137,69 zł".toDeferrableString(),
                    date = "Wczoraj",
                    statusColor = XDResources.Color.Success800,
                    statusName = "W realizacji".toDeferrableString()
                ),
                OrderItem(
                    orderNumber = resource(R.string.chat_order_item_order_number, stringArg("1337")),
                    photoUrl = null,
                    productCount = null,
                    totalPrice = "13,37 zł".toDeferrableString(),
                    date = "Przedwczoraj",
                    statusColor = XDResources.Color.Info800,
                    statusName = "Wysłane".toDeferrableString()
                ),
                MonthItem(
                    text = "2 miesiące temu".toDeferrableString()
                ),
                OrderItem(
                    orderNumber = resource(R.string.chat_order_item_order_number, stringArg("69420")),
                    photoUrl = null,
                    productCount = null,
                    totalPrice = "694,20 zł".toDeferrableString(),
                    date = "Dawno temu",
                    statusColor = XDResources.Color.Neutral600,
                    statusName = "Anulowane".toDeferrableString()
                ),
                OrderItem(
                    orderNumber = resource(R.string.chat_order_item_order_number, stringArg("1")),
                    photoUrl = null,
                    productCount = null,
                    totalPrice = "0,01 zł".toDeferrableString(),
                    date = "Jeszcze dawniej temu",
                    statusColor = XDResources.Color.Danger800,
                    statusName = "Płatność nieudana".toDeferrableString()
                )
            ),
            loading = false,
            uiMessage = null
        ),
        onToolbarNavigationIconClick = {},
        onAlertCloseClick = {},
        onOrderClick = {},
        clearUIMessage = {},
        loadMore = {},
        onResume = {}
    )
}

/**
 * A list holding only EmptyItem shows the empty state in place of any orders.
 */
@Composable
@MethodMarker
private fun OrdersListScreenWithoutOrdersPreview() {
    // Fed the single EmptyItem with loading off and no message, so only the toolbar and the empty
    // state, which fills the list's visible area, are drawn.
    OrdersListScreen(
        uiState = OrdersListUIState(
            items = listOf(
                EmptyItem
            ),
            loading = false,
            uiMessage = null
        ),
        onToolbarNavigationIconClick = {},
        onAlertCloseClick = {},
        onOrderClick = {},
        clearUIMessage = {},
        loadMore = {},
        onResume = {}
    )
}
