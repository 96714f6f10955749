/*
 * Renders the product shipments screen from a ProductShipmentsUIState: a toolbar with a back
 * action, a scrolling list of product info, shipment cost rows and a cost-details entry, a loading
 * bar, and a snackbar for one-off messages. Every user action and lifecycle event leaves the
 * screen only through the callbacks passed in, so the caller makes all state changes. One
 * remembered SnackbarHostState is shared by XDSnackbar, which shows messages, and HandleMessage,
 * which feeds uiState.uiMessage into it.
 */
package pl.velvirix.feature.product.shipment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.shipment.composables.ProductShipmentCost
import pl.velvirix.feature.product.shipment.composables.ProductShipmentCostDetails
import pl.velvirix.feature.product.shipment.composables.ShipmentInfoItem
import pl.velvirix.feature.product.shipment.composables.ProductShipmentCostItem
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer

@Composable
fun ProductShipmentsScreen(
    uiState: ProductShipmentsUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onShipmentCostDetailsClick: () -> Unit,
    clearUiMessage: () -> Unit,
    onResume: () -> Unit,
) {
    // Remembered so the same host survives recomposition. The dismiss lambda and HandleMessage
    // below both use this one instance, which lets them act on the same shown snackbar.
    var snackbarReleasable = remember { SnackbarHostState() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.product_shipments_title),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
            )
        },
        containerColor = XDTheme.colors.background,
    ) { paddingValues ->

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            contentPadding = PaddingValues(16.dp),
        ) {
            // Items are drawn in list order, and each branch sets the gap after itself. getOrNull
            // returns null past the end, so the last item never matches the cost-row check. For
            // example, with [header, cost A, cost B, details], A is followed by 2dp and B by 16dp.
            itemsIndexed(uiState.items) { index, item ->
                val nextItem = uiState.items.getOrNull(index + 1)
                // Item types not handled here fall into the empty else branch and take up no space
                // in the list.
                when (item) {
                    is BasicProductInfoItem -> {
                        BasicProductInfo(
                            item,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        // Fixed 16dp gap after the product header.
                        16.dp.spacer()
                    }

                    is ProductShipmentCostItem -> {
                        ProductShipmentCost(
                            item,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        // Consecutive cost rows are spaced tighter than other items
                        (if (nextItem is ProductShipmentCostItem) 2 else 16).dp.spacer()
                    }
                    // Matched by equality rather than type because ShipmentInfoItem is used as a
                    // single value; no spacer is added after it.
                    ShipmentInfoItem -> {
                        ProductShipmentCostDetails(
                            onShipmentCostDetailsClick,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }

                    else -> {}
                }
            }
        }
        // Uses the Scaffold padding like the list, so it is offset from the top bar. Its
        // visibility follows uiState.loading.
        LoadingBar(visible = uiState.loading, modifier = Modifier.padding(paddingValues))

        // Keyed on clearUiMessage, so the lambda is rebuilt only when that callback changes. It
        // first clears the message in state, then dismisses whatever snackbar the shared host is
        // showing; if none is showing, it does nothing.
        val onDismiss: () -> Unit = remember(clearUiMessage) {
            {
                clearUiMessage()
                snackbarReleasable.currentSnackbarData?.dismiss()
            }
        }

        XDSnackbar(snackbarHostState = snackbarReleasable, onDismiss = onDismiss)

        // Ignores the message it receives and only calls clearUiMessage, so once HandleMessage
        // reports a message, the caller's state no longer holds it.
        val onShow = remember(clearUiMessage) {
            { _: UIMessage -> clearUiMessage() }
        }
        HandleMessage(message = uiState.uiMessage, snackbarHostState = snackbarReleasable, onMessage = onShow)
    }
    // Placed outside the Scaffold, it hands the caller's onResume to the lifecycle handling.
    ComposableLifecycle(onResume = onResume)
}

@MethodMarkerSecondary
@Composable
private fun ProductShipmentsScreenPreview() {
    // Sample state with four consecutive cost rows, two of them with additional info, showing the
    // 2dp gaps between them, the 16dp gap before ShipmentInfoItem, and a header with an empty
    // photo URL.
    ProductShipmentsScreen(
        uiState = ProductShipmentsUIState(
            items = listOf(
                BasicProductInfoItem(
                    productName = "Szamszung S69",
                    productPhotoUrl = "",
                    productPrice = "21,37 zł".toDeferrableString(),
                ),
                ProductShipmentCostItem(
                    shipmentName = "Item 1",
                    shipmentPrice = "10,00 zł".toDeferrableString(),
                    additionalInfo = null,
                ),
                ProductShipmentCostItem(
                    shipmentName = "Item 2",
                    shipmentPrice = "20,00 zł".toDeferrableString(),
                    additionalInfo = null,
                ),
                ProductShipmentCostItem(
                    shipmentName = "Item 3",
                    shipmentPrice = "30,00 zł".toDeferrableString(),
                    additionalInfo = "Additional Info".toDeferrableString(),
                ),
                ProductShipmentCostItem(
                    shipmentName = "Item 4",
                    shipmentPrice = "40,00 zł".toDeferrableString(),
                    additionalInfo = "Additional Info".toDeferrableString(),
                ),
                ShipmentInfoItem,
            ),
            uiMessage = null,
            loading = false,
        ),
        onToolbarNavigationIconClick = {},
        onShipmentCostDetailsClick = {},
        clearUiMessage = {},
        onResume = {},
    )
}
