/*
 * Renders a product's shipment cost screen from a ProductShipmentsUiState and reports every user
 * action through callbacks, so it holds no data of its own. The list walks uiState.items in order
 * and picks the composable and the spacing for each item by its type. One remembered
 * SnackbarHostState is shared by ModalSheet and ProductInfoSection, and its dismiss path clears
 * the UI message before it dismisses the snackbar that is showing. A preview builds a sample list
 * with a header, four cost rows and a divider.
 */
package pl.velvirix.ui.feature.product.shipment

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

import pl.velvirix.R
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_composables.BasicProductInfoHeader
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_composables.OnLifecycleEvent
import pl.velvirix.lib_composables.ProductInfoSection
import pl.velvirix.lib_composables.TextLink
import pl.velvirix.lib_composables.TextLinkStyle
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.ModalSheet
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.common.ScreenPreview
import pl.velvirix.ui.feature.product.shipment.composables.ShipmentCostDetails
import pl.velvirix.ui.feature.product.shipment.composables.ShipmentCostItem
import pl.velvirix.ui.feature.product.shipment.composables.ShipmentCostRow
import pl.velvirix.ui.feature.product.shipment.composables.ShipmentDivider

import kotlin.collections.listOf

/**
 * Stateless screen: the caller owns uiState and handles navigation, the details click, clearing
 * messages and resume through the lambdas passed in.
 */
@Composable
fun ProductShipmentsScreen(
    uiState: ProductShipmentsUiState,
    onToolbarNavigationIconClick: () -> Unit,
    onShipmentCostDetailsClick: () -> Unit,
    clearUiMessage: () -> Unit,
    onResume: () -> Unit,
) {

    // Remembered so the same host survives recomposition; both ModalSheet and ProductInfoSection
    // receive this one instance.
    val sheetState = remember { SnackbarHostState() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TextLink(
                text = stringResource(R.string.title_shipment_costs),
                style = TextLinkStyle(onClick = onToolbarNavigationIconClick)
            )
        },
        containerColor = AppTheme.colors.background,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            contentPadding = PaddingValues(16.dp)
        ) {
            // Uses the indexed variant so each item can look one position ahead; getOrNull returns
            // null past the end, so the last item sees no next item.
            itemsIndexed(uiState.items) { index, item ->
                val nextItem = uiState.items.getOrNull(index + 1)

                // An item that matches none of these branches emits nothing and adds no spacer.
                when {
                    item is BasicProductInfo -> {
                        BasicProductInfoItem(
                            item = item,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        // A fixed 16.dp gap follows a product info item, whatever comes next.
                        VerticalSpacer(16.dp)
                    }

                    // With three cost rows followed by the divider, the first two get 2.dp below
                    // them and the third gets 16.dp, because its next item is not a cost row.
                    item is ShipmentCostItem -> {
                        ShipmentCostRow(
                            item = item,
                            modifier = Modifier.fillMaxWidth()
                        )
                        // Consecutive cost rows are packed tighter than the gap after the last one
                        VerticalSpacer(if (nextItem is ShipmentCostItem) 2.dp else 16.dp)
                    }

                    // Matched by equality rather than by type, so ShipmentDivider works as a
                    // marker value; it renders the cost details link and adds no spacer.
                    item == ShipmentDivider -> {
                        ShipmentCostDetails(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onShipmentCostDetailsClick
                        )
                    }
                }
            }
        }
        // Uses the same Scaffold padding as the list so it clears the top bar.
        BasicProductInfoHeader(
            info = uiState.header,
            modifier = Modifier.padding(paddingValues)
        )
        // The message is cleared in state first; the safe call skips the snackbar dismiss when no
        // snackbar is currently shown.
        ModalSheet(
            sheetState = sheetState,
            dismissAction = {
                clearUiMessage()
                sheetState.currentSnackbarData?.dismiss()
            }
        )
        // Clicking an item in this section only clears the current UI message.
        ProductInfoSection(
            product = uiState.product,
            sheetState = sheetState,
            itemClick = { clearUiMessage() },
        )
    }
    // Placed outside the Scaffold and given the caller's onResume callback.
    OnLifecycleEvent(onResume = onResume)
}

@ScreenPreview
@Composable
private fun ProductShipmentsScreenPreview() {
    val header = BasicProductInfo(
        id = "",
        name = "Szamszung S69",
        price = DeferrableStrings.of("21,37 zł")
    )

    // Traced through the spacing rule, Items 1 to 3 get 2.dp below them, Item 4 gets 16.dp, and
    // the divider then shows the details link.
    val items = listOf(
        header,
        ShipmentCostItem(
            shipmentCost = "Item 1",
            costPrice = DeferrableStrings.of("10,00 zł"),
            additionalInfo = null
        ),
        ShipmentCostItem(
            shipmentCost = "Item 2",
            costPrice = DeferrableStrings.of("20,00 zł"),
            additionalInfo = null
        ),
        ShipmentCostItem(
            shipmentCost = "Item 3",
            costPrice = DeferrableStrings.of("30,00 zł"),
            additionalInfo = DeferrableStrings.of("Additional Info")
        ),
        ShipmentCostItem(
            shipmentCost = "Item 4",
            costPrice = DeferrableStrings.of("40,00 zł"),
            additionalInfo = DeferrableStrings.of("Additional Info")
        ),
        ShipmentDivider
    )

    // The preview gives every callback an empty lambda, so nothing happens on interaction.
    ProductShipmentsScreen(
        uiState = ProductShipmentsUiState(items, null, false),
        onToolbarNavigationIconClick = {},
        onShipmentCostDetailsClick = {},
        clearUiMessage = {},
        onResume = {}
    )
}
