/*
 * Renders an order's detail screen as a stateless composable: a Scaffold with a back toolbar hosts
 * a LazyColumn that draws each entry of uiState.items with the composable matching its type, puts
 * a gap after every item but the last based on the item and its neighbour, and draws a loading bar
 * over the list. Taps are passed straight up through the callback parameters. One-shot work
 * arrives as uiState.command, runs inside a LaunchedEffect and is then acknowledged with
 * clearCommand. Snackbar messages come from uiState.uiMessage and are cleared through
 * clearUIMessage, and a preview supplies a sample state.
 */
package pl.velvirix.ui.feature.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import pl.velvirix.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.SectionHeader
import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_service.model.Picture
import pl.velvirix.lib_ui_common.OrderData
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.pluralResource
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbarHost
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.feature.order.composables.CancelOrderButton
import pl.velvirix.ui.feature.order.composables.CancelOrderButtonItem
import pl.velvirix.ui.feature.order.composables.OrderBarcode
import pl.velvirix.ui.feature.order.composables.OrderBarcodeItem
import pl.velvirix.ui.feature.order.composables.OrderCancellationStatusAlert
import pl.velvirix.ui.feature.order.composables.OrderCancellationStatusAlertItem
import pl.velvirix.ui.feature.order.composables.OrderDetailsAlert
import pl.velvirix.ui.feature.order.composables.OrderDetailsAlertItem
import pl.velvirix.ui.feature.order.composables.OrderGiftCardPaymentFailureAlert
import pl.velvirix.ui.feature.order.composables.OrderGiftCardPaymentFailureAlertItem
import pl.velvirix.ui.feature.order.composables.OrderPrices
import pl.velvirix.ui.feature.order.composables.OrderPricesItem
import pl.velvirix.ui.feature.order.composables.OrderProducts
import pl.velvirix.ui.feature.order.composables.OrderProductsItem
import pl.velvirix.ui.feature.order.composables.OrderStatus
import pl.velvirix.ui.feature.order.composables.OrderStatusItem
import pl.velvirix.ui.feature.order.composables.OrderTransferPayment
import pl.velvirix.ui.feature.order.composables.OrderTransferPaymentItem
import pl.velvirix.ui.feature.order.composables.RoundedAction
import pl.velvirix.ui.feature.order.composables.RoundedActionItem
import pl.velvirix.ui.feature.order.composables.RoundedDeliveryDateInfo
import pl.velvirix.ui.feature.order.composables.RoundedDeliveryDateInfoItem
import pl.velvirix.ui.feature.order.composables.RoundedMultilineText
import pl.velvirix.ui.feature.order.composables.RoundedMultilineTextItem
import pl.velvirix.ui.feature.order.composables.RoundedMultilineTextWithInfo
import pl.velvirix.ui.feature.order.composables.RoundedMultilineTextWithInfoItem
import pl.velvirix.ui.feature.order.composables.RoundedText
import pl.velvirix.ui.feature.order.composables.RoundedTextItem
import pl.velvirix.ui.util.findActivity

/**
 * The opt-in is required by testTagsAsResourceId below. The only state held here is the scroll
 * position, the snackbar host and a coroutine scope; everything shown comes from uiState, and each
 * user action is forwarded to the caller without being handled locally. Item types not listed in
 * the when render nothing but still receive the spacing rules.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OrderScreen(
    uiState: OrderUIState,
    onBack: () -> Unit,
    onRoundedActionClick: (RoundedActionItem) -> Unit,
    onStatusButtonClick: (OrderStatusItem) -> Unit,
    onChangePaymentMethodClick: () -> Unit,
    onShowTransferPaymentDetailsClick: (OrderTransferPaymentItem) -> Unit,
    onOrderDetailsAlertItemClick: (OrderDetailsAlertItem) -> Unit,
    onCancelOrderButtonClick: () -> Unit,
    onOrderCancellationStatusAlertButtonClick: (OrderCancellationStatusAlertItem) -> Unit,
    onInfoTextClick: (RoundedMultilineTextWithInfoItem) -> Unit,
    onActionClick: (SectionHeaderItem) -> Unit,
    onTextClick: (RoundedMultilineTextItem) -> Unit,
    onProductClick: (OrderProductsItem.OrderProductsRow.Product) -> Unit,
    openTPayBlikPayment: () -> Unit,
    openTPayGooglePayPayment: () -> Unit,
    clearUIMessage: () -> Unit,
    onTextCopied: (OrderViewModel.Command.CopyTextToClipboard.TextType) -> Unit,
    setFragmentResult: (String, Any) -> Unit,
    onFragmentResultSet: () -> Unit,
    clearCommand: () -> Unit,
    onResume: () -> Unit,
) {
    // Resolved through Koin and used only when an OpenGooglePayPayment command arrives.
    val paymentsClient: PaymentsClient = koinInject()
    // Bound to this composition rather than to the command effect, so work launched here outlives
    // a restart of the LaunchedEffect.
    val coroutineScope = rememberCoroutineScope()
    // Shared by the LazyColumn and the ScrollToTop command, which is how the command moves the
    // list.
    val scrollState = rememberLazyListState()
    // Remembered so the same host survives recomposition; both XDSnackbarHost and HandleMessage
    // must use this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // Used to reach the clipboard service, resolve the clipboard label and find the hosting
    // activity for Google Pay.
    val context = LocalContext.current

    // testTagsAsResourceId exposes Compose test tags as resource IDs to UI automation tools
    // working outside the app.
    Scaffold(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.title_order),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onBack),
            )
        },
        containerColor = XDTheme.colors.background,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            state = scrollState,
            contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 28.dp),
        ) {
            // No keys are given, so items are identified by position. The index is needed to look
            // at the next item when choosing the gap.
            itemsIndexed(uiState.items) { index, item ->
                when (item) {
                    is OrderBarcodeItem -> OrderBarcode(item, Modifier.fillMaxWidth())
                    is RoundedActionItem -> RoundedAction(
                        item,
                        { onRoundedActionClick(item) },
                        Modifier.fillMaxWidth()
                    )
                    is OrderStatusItem -> OrderStatus(
                        item,
                        onStatusButtonClick,
                        onChangePaymentMethodClick,
                        Modifier.fillMaxWidth()
                    )
                    is OrderPricesItem -> OrderPrices(item, Modifier.fillMaxWidth())
                    is OrderTransferPaymentItem -> OrderTransferPayment(
                        item,
                        onShowTransferPaymentDetailsClick,
                        Modifier.fillMaxWidth()
                    )
                    is OrderDetailsAlertItem -> OrderDetailsAlert(
                        item,
                        onOrderDetailsAlertItemClick,
                        Modifier.fillMaxWidth()
                    )
                    // Matched by equality instead of a type check, so this item carries no data
                    // and the button receives only the callback.
                    CancelOrderButtonItem -> CancelOrderButton(onCancelOrderButtonClick, Modifier.fillMaxWidth())
                    is OrderCancellationStatusAlertItem -> OrderCancellationStatusAlert(
                        item,
                        onOrderCancellationStatusAlertButtonClick,
                        Modifier.fillMaxWidth()
                    )
                    is RoundedTextItem -> RoundedText(item, Modifier.fillMaxWidth())
                    is RoundedMultilineTextWithInfoItem -> RoundedMultilineTextWithInfo(
                        item,
                        onInfoTextClick,
                        Modifier.fillMaxWidth()
                    )
                    is SectionHeaderItem -> SectionHeader(item, Modifier.fillMaxWidth(), onActionClick)
                    is RoundedMultilineTextItem -> RoundedMultilineText(
                        item,
                        onTextClick,
                        Modifier.fillMaxWidth()
                    )
                    is OrderProductsItem -> OrderProducts(item, onProductClick, Modifier.fillMaxWidth())
                    is RoundedDeliveryDateInfoItem -> RoundedDeliveryDateInfo(item, Modifier.fillMaxWidth())
                    is OrderGiftCardPaymentFailureAlertItem -> OrderGiftCardPaymentFailureAlert(
                        item,
                        Modifier.fillMaxWidth()
                    )
                    else -> Unit
                }
                // Gap below every item except the last one
                val spacing: Dp? = if (index != uiState.items.lastIndex) {
                    // A barcode or cancellation alert is always followed by 16.dp, even when a
                    // section header comes next. For any other item, a following section header
                    // wins with 24.dp, and this applies to a products item as well. A products
                    // item followed by a non-products item gets 16.dp, and everything else gets
                    // 8.dp. In the preview, the barcode before the first header gets 16.dp, a
                    // RoundedTextItem before a header gets 24.dp, the two consecutive products
                    // items get 8.dp between them, and the second one gets 16.dp before the copy
                    // action.
                    if (item !is OrderBarcodeItem && item !is OrderCancellationStatusAlertItem) {
                        // Because the last index is excluded above, index + 1 is always within the
                        // list here.
                        if (uiState.items.getOrNull(index + 1) is SectionHeaderItem) {
                            24.dp
                        } else if (item is OrderProductsItem && uiState.items.getOrNull(index + 1) !is OrderProductsItem) {
                            16.dp
                        } else {
                            8.dp
                        }
                    } else {
                        16.dp
                    }
                } else {
                    // The last item gets no spacer; the 28.dp bottom content padding provides the
                    // space at the end of the list.
                    null
                }
                if (spacing != null) {
                    VerticalSpacer(spacing)
                }
            }
        }
        // Emitted after the list so it draws on top of it; the scaffold padding keeps it below the
        // toolbar.
        LoadingBar(uiState.loading, Modifier.padding(paddingValues))
    }

    // Placed outside the Scaffold. Dismissing clears the message in the state and also closes the
    // snackbar currently shown.
    XDSnackbarHost(
        snackbarHostState = snackbarHostState,
        onDismiss = {
            clearUIMessage()
            snackbarHostState.currentSnackbarData?.dismiss()
        }
    )

    // Shows uiState.uiMessage on the shared host, and the trailing lambda clears the message
    // through the caller.
    HandleMessage(uiState.uiMessage, snackbarHostState) {
        clearUIMessage()
    }

    // Keyed on the command, so the effect restarts whenever it changes. Because clearCommand sets
    // it back to null, and null does nothing, the same command issued again later still triggers
    // because its value passes through null first.
    LaunchedEffect(uiState.command) {
        // A local copy is used so that the null check and the smart casts in the when apply to one
        // read of the state.
        val command = uiState.command
        if (command != null) {
            when (command) {
                is OrderViewModel.Command.CopyTextToClipboard -> {
                    // The label is resolved against the context and the text is stored as plain
                    // text. The caller is then told which kind of text was copied.
                    val clipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(command.clipboardLabel.resolve(context), command.text)
                    )
                    onTextCopied(command.textType)
                }
                // Launched in the composition scope so clearCommand runs without waiting. The
                // scroll also keeps running when clearing the command restarts this effect.
                OrderViewModel.Command.ScrollToTop -> {
                    coroutineScope.launch {
                        scrollState.scrollToItem(0)
                    }
                }
                is OrderViewModel.Command.SetFragmentResult -> {
                    // The receiving side must listen for this exact key; the payload is the
                    // command's refresh flag. onFragmentResultSet is reported only after the
                    // result is set.
                    setFragmentResult("orderFragmentResultShouldRefreshOrders", command.shouldRefreshOrders)
                    onFragmentResultSet()
                }
                is OrderViewModel.Command.OpenGooglePayPayment -> {
                    // The request JSON from the command is parsed into a PaymentDataRequest.
                    // AutoResolveHelper opens the Google Pay sheet for the loadPaymentData task
                    // and delivers the outcome to the activity's result callback under request
                    // code 991, which the activity must match. If no activity is found, nothing is
                    // shown, but the command is still cleared.
                    val request = PaymentDataRequest.fromJson(command.paymentDataRequest)
                    val activity = context.findActivity()
                    if (activity != null) {
                        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), activity, 991)
                    }
                }
                // Both TPay payment flows are delegated to the caller with no data.
                OrderViewModel.Command.OpenTPayBlikPayment -> openTPayBlikPayment()
                OrderViewModel.Command.OpenTPayGooglePayPayment -> openTPayGooglePayPayment()
            }
            // Runs after every branch, including the Google Pay case with no activity, so each
            // command is handled once.
            clearCommand()
        }
    }

    // Hooks the caller's onResume into the lifecycle helper.
    ComposableLifecycle(onResume = onResume)
}

/**
 * Builds a sample order containing most item types, with every callback set to a no-op and the
 * trailing state arguments set to null and false. The two consecutive products items, one
 * clickable with an image and one not clickable with an empty source, exercise both the 8.dp and
 * 16.dp product gaps.
 */
@XDPreview
@Composable
private fun OrderScreenPreview() {
    OrderScreen(
        uiState = OrderUIState(
            listOf(
                OrderBarcodeItem("123456789"),
                SectionHeaderItem(resource(R.string.order_number)),
                RoundedActionItem(deferrableStringOf("123456789"), XDResources.Icon.Copy24),
                OrderStatusItem(
                    XDResources.Color.Success700,
                    deferrableStringOf("new"),
                    null,
                    "date",
                    OrderData.OrderStatus.NEW,
                    null,
                    false,
                    null,
                    null
                ),
                RoundedActionItem(
                    resource(R.string.label_delivery_tracking),
                    XDResources.Icon.Locate24
                ),
                OrderPricesItem(
                    deferrableStringOf("4,0 z\u0142"),
                    deferrableStringOf("-200,0 z\u0142"),
                    deferrableStringOf("0,0 z\u0142"),
                    deferrableStringOf("0,0 z\u0142"),
                    deferrableStringOf("-69,0 z\u0142"),
                    deferrableStringOf("1234,56 z\u0142")
                ),
                SectionHeaderItem(resource(R.string.label_documents_to_download)),
                RoundedActionItem(deferrableStringOf("Faktura VAT"), XDResources.Icon.DownloadFile24),
                SectionHeaderItem(resource(R.string.order_shipment_header)),
                RoundedTextItem(deferrableStringOf("Department"), Picture("", null), null),
                RoundedMultilineTextWithInfoItem(
                    deferrableStringOf("departmentName"),
                    "address",
                    resource(R.string.department_opening_hours_label)
                ),
                SectionHeaderItem(resource(R.string.order_payment_header)),
                RoundedTextItem(deferrableStringOf("Cash"), Picture("CashPicture", null), null),
                SectionHeaderItem(resource(R.string.order_comment_header)),
                RoundedMultilineTextItem("comment"),
                SectionHeaderItem(resource(R.string.label_order_products)),
                OrderProductsItem(
                    listOf(
                        OrderProductsItem.OrderProductsRow.Product(
                            ImageSource.Uri("http://server.com/img.jpg"),
                            name = deferrableStringOf("productName"),
                            productCount = pluralResource(R.plurals.summary_product_count, 1, intArg(1)),
                            price = deferrableStringOf("3.0"),
                            isClickable = true
                        )
                    )
                ),
                OrderProductsItem(
                    listOf(
                        OrderProductsItem.OrderProductsRow.Product(
                            ImageSource.EmptySource,
                            name = emptyDeferrableString(),
                            productCount = pluralResource(R.plurals.summary_product_count, 1, intArg(1)),
                            price = deferrableStringOf("1.0"),
                            isClickable = false
                        )
                    )
                ),
                RoundedActionItem(
                    resource(R.string.label_copy_products_to_basket),
                    XDResources.Icon.Copy24
                )
            ),
            null,
            null,
            false
        ),
        onBack = {},
        onRoundedActionClick = {},
        onStatusButtonClick = {},
        onChangePaymentMethodClick = {},
        onShowTransferPaymentDetailsClick = {},
        onOrderDetailsAlertItemClick = {},
        onCancelOrderButtonClick = {},
        onOrderCancellationStatusAlertButtonClick = {},
        onInfoTextClick = {},
        onActionClick = {},
        onTextClick = {},
        onProductClick = {},
        openTPayBlikPayment = {},
        openTPayGooglePayPayment = {},
        clearUIMessage = {},
        onTextCopied = {},
        setFragmentResult = { _, _ -> },
        onFragmentResultSet = {},
        clearCommand = {},
        onResume = {},
    )
}
