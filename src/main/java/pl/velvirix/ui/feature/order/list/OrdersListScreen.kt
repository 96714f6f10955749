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
import pl.velvirix.lib_ui_common.extensions.endlessScrollListener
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
import pl.velvirix.ui.feature.order.list.composables.XDAlertItem
import pl.velvirix.ui.feature.order.list.composables.XDListComposable
import pl.velvirix.ui.feature.order.list.composables.XDMonthItem
import pl.velvirix.ui.feature.order.list.composables.XDOrderItem
import pl.velvirix.ui.spacer

@Composable
fun OrdersListScreen(
    uiState: XDOrdersListState,
    onToolbarNavigationIconClick: () -> Unit,
    onAlertCloseClick: () -> Unit,
    onOrderClick: (orderItem: XDOrderItem) -> Unit,
    clearUIMessage: () -> Unit,
    loadMore: () -> Unit,
    onResume: () -> Unit
) {
    // remember keeps one host state across recompositions, so the snackbar and HandleMessage keep
    // working with the same instance.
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
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .fillMaxSize(),
            state = listState
        ) {
            // The index is used only to look one item ahead for the spacer rule. An
            // XDListComposable entry stands for the empty state and fills the list's visible area.
            itemsIndexed(uiState.itemsList) { index, listItem ->
                when (listItem) {
                    is XDAlertItem -> Alert(
                        alert = listItem,
                        onCloseClick = onAlertCloseClick,
                        modifier = Modifier.fillMaxWidth()
                    )

                    is XDMonthItem -> Month(
                        monthItem = listItem,
                        modifier = Modifier.fillMaxWidth()
                    )

                    is XDOrderItem -> {
                        Order(
                            orderItem = listItem,
                            onOrderClick = onOrderClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                        )
                        // Gap only between two consecutive orders
                        if (uiState.itemsList.getOrNull(index + 1) is XDOrderItem) {
                            // getOrNull yields null past the end, so the last order never gets a
                            // gap. An order followed by a month header or alert gets none either.
                            spacer(height = 12.dp)
                        }
                    }

                    is XDListComposable -> EmptyList(
                        modifier = Modifier.fillParentMaxSize()
                    )
                }
            }
        }
        // This is emitted after the list in the same content, so it is drawn over it. The padding
        // keeps it below the top bar.
        LoadingBar(
            loading = uiState.loading,
            modifier = Modifier.padding(paddingValues)
        )
        // The snackbar is placed in the content rather than a Scaffold slot. It shares
        // messageHandleSource with HandleMessage, which shows uiState.uiMessage through it.
        XDSnackbar(
            hostState = messageHandleSource
        ) {
            clearUIMessage()
            // Closing the snackbar clears the message from the state and dismisses the snackbar
            // being shown, so neither is left behind.
            messageHandleSource.currentSnackbarData?.dismiss()
        }
        HandleMessage(
            message = uiState.uiMessage,
            messageHandleSource = messageHandleSource
        ) {
            // The message is cleared from the state here as well as on a manual close.
            clearUIMessage()
        }
        // This must observe the same listState given to the LazyColumn, or loadMore would not
        // follow what the user scrolls.
        listState.endlessScrollListener(
            loadMore = loadMore
        )
    }
    // onResume is tied to the screen's lifecycle, not to the Scaffold content.
    ComposableLifecycle(
        onResume = onResume
    )
}

/**
 * The item order exercises the gap rule. There is a gap after the first order, since an order
 * follows it, and none after the second, since a month follows it. There is a gap after the third
 * and none after the last.
 */
@Composable
@MethodMarker
private fun OrdersListScreenWithOrdersPreview() {
    OrdersListScreen(
        uiState = XDOrdersListState(
            itemsList = listOf(
                XDAlertItem(
                    alertMessage = pluralResource(R.plurals.payment_failed_status_alert_text, 69, intArg(69))
                ),
                XDMonthItem(
                    monthName = "W tym miesiącu".toDeferrableString()
                ),
                XDOrderItem(
                    orderId = resource(R.string.chat_order_item_order_number, stringArg("2137")),
                    products = null,
                    additionalProducts = resource(R.string.order_additional_products, intArg(70)),
                    price = "2 137,69 zł".toDeferrableString(),
                    orderDate = "Wczoraj",
                    status = XDResources.Color.Success800,
                    statusText = "W realizacji".toDeferrableString()
                ),
                XDOrderItem(
                    orderId = resource(R.string.chat_order_item_order_number, stringArg("1337")),
                    products = null,
                    additionalProducts = null,
                    price = "13,37 zł".toDeferrableString(),
                    orderDate = "Przedwczoraj",
                    status = XDResources.Color.Info800,
                    statusText = "Wysłane".toDeferrableString()
                ),
                XDMonthItem(
                    monthName = "2 miesiące temu".toDeferrableString()
                ),
                XDOrderItem(
                    orderId = resource(R.string.chat_order_item_order_number, stringArg("69420")),
                    products = null,
                    additionalProducts = null,
                    price = "694,20 zł".toDeferrableString(),
                    orderDate = "Dawno temu",
                    status = XDResources.Color.Neutral600,
                    statusText = "Anulowane".toDeferrableString()
                ),
                XDOrderItem(
                    orderId = resource(R.string.chat_order_item_order_number, stringArg("1")),
                    products = null,
                    additionalProducts = null,
                    price = "0,01 zł".toDeferrableString(),
                    orderDate = "Jeszcze dawniej temu",
                    status = XDResources.Color.Danger800,
                    statusText = "Płatność nieudana".toDeferrableString()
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
 * A list holding only XDListComposable shows the empty state in place of any orders.
 */
@Composable
@MethodMarker
private fun OrdersListScreenWithoutOrdersPreview() {
    OrdersListScreen(
        uiState = XDOrdersListState(
            itemsList = listOf(
                XDListComposable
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
