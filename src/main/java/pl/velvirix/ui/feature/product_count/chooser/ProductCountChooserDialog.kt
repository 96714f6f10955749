/*
 * Renders a drawer listing product-count choices and turns one-shot commands from the view model
 * into a result hand-back, navigation to an input screen, or a removal confirmation dialog. The
 * list comes from uiState.items: the holder entry draws a header with a close button, and each
 * option entry draws a clickable row. A command arrives in uiState.command, is handled inside a
 * LaunchedEffect, and is then reported through clearCommand. The confirmation dialog is kept in
 * local state, so it stays on screen after its command has been cleared, until it is dismissed.
 */
package pl.velvirix.ui.feature.product_count.chooser

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.Composables
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductCountRoutes
import pl.velvirix.ui.feature.product_count.ProductData
import pl.velvirix.ui.feature.product_count.chooser.items.Header
import pl.velvirix.ui.feature.product_count.chooser.items.ProductCountItemsHolder
import pl.velvirix.ui.feature.product_count.chooser.items.ProductCountOption
import pl.velvirix.ui.feature.product_count.chooser.items.ProductCountOptionItem
import pl.velvirix.ui.feature.product_count.composables.RemoveProductConfirmationDialog

/**
 * Key passed to closeWithResult together with the chosen product data when a CloseWithResult
 * command arrives.
 */
const val RESULT_KEY = "ProductCountChooserDrawerFragmentResult"

@Composable
fun ProductCountChooserDialog(
    uiState: ProductCountChooserUIState,
    close: () -> Unit,
    onProductCountOptionItemClick: (ProductCountOptionItem) -> Unit,
    closeWithResult: (String, Any?) -> Unit,
    navigateTo: (ProductCountRoutes) -> Unit,
    onRemoveProductConfirmed: (ProductData) -> Unit,
    clearCommand: () -> Unit
) {
    // The pending removal request, where null means no dialog is shown. It is copied out of the
    // command because the command is cleared right after it is read.
    var showRemoveProductConfirmationDialog: ProductCountChooserViewModel.Effect.ShowRemoveProductConfirmationDialog? by remember { mutableStateOf(null) }

    DrawerContent {
        LazyColumn(
            modifier = Modifier
                .testTag("select_quantity")
                .fillMaxWidth()
                .padding(start = 24.dp, top = 4.dp, end = 12.dp, bottom = 12.dp)
        ) {
            // The index is used only to decide spacing between rows. Items of any other type
            // render nothing.
            itemsIndexed(uiState.items) { index, product ->
                when (product) {
                    is ProductCountItemsHolder -> {
                        Header(
                            onCloseClick = close,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        Composables.spacer(size = 20.dp)
                    }

                    is ProductCountOptionItem -> {
                        ProductCountOption(
                            item = product,
                            onClick = onProductCountOptionItemClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 12.dp)
                        )

                        // Adds a gap only when another item follows. In the preview list of five
                        // items (header plus four options), the options at indices 1 to 3 get a
                        // spacer and the one at index 4 does not.
                        if (index < uiState.items.lastIndex) {
                            Composables.spacer(size = 8.dp)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    // Keyed on the command, so the block runs again whenever the command value changes. A null
    // command does nothing.
    LaunchedEffect(uiState.command) {
        uiState.command?.let { command ->
            when (command) {
                is ProductCountChooserViewModel.Effect.CloseWithResult -> {
                    closeWithResult(RESULT_KEY, command.productData)
                }

                is ProductCountChooserViewModel.Effect.OpenInputDrawer -> {
                    navigateTo(
                        ProductCountRoutes.Input(
                            productData = command.productData,
                            requestingFragment = command.requestingFragment
                        )
                    )
                }

                is ProductCountChooserViewModel.Effect.ShowRemoveProductConfirmationDialog -> {
                    showRemoveProductConfirmationDialog = command
                }
            }

            // Called after every non-null command, whichever branch handled it.
            clearCommand()
        }
    }

    // Dismissing sets the state back to null, which hides the dialog. Confirming only forwards the
    // product data and does not reset this state itself.
    showRemoveProductConfirmationDialog?.let { dialog ->
        RemoveProductConfirmationDialog(
            requestingFragment = dialog.requestingFragment,
            onConfirm = { onRemoveProductConfirmed(dialog.productData) },
            onDismiss = { showRemoveProductConfirmationDialog = null }
        )
    }
}

@Composable
@MethodMarker
private fun ProductCountChooserDialogPreview() {
    // Sample state with the header, three numeric options where the second is selected, and a
    // bordered free-input option. With a null command, the effect does nothing.
    ProductCountChooserDialog(
        uiState = ProductCountChooserUIState(
            items = listOf(
                ProductCountItemsHolder,
                ProductCountOptionItem(
                    text = "1".toDeferrableString(),
                    selected = false,
                    withBorder = false
                ),
                ProductCountOptionItem(
                    text = "2".toDeferrableString(),
                    selected = true,
                    withBorder = false
                ),
                ProductCountOptionItem(
                    text = "3".toDeferrableString(),
                    selected = false,
                    withBorder = false
                ),
                ProductCountOptionItem(
                    text = "Wpisz coś".toDeferrableString(),
                    selected = false,
                    withBorder = true
                )
            ),
            command = null
        ),
        close = { },
        onProductCountOptionItemClick = { },
        closeWithResult = { _, _ -> },
        navigateTo = { },
        onRemoveProductConfirmed = { },
        clearCommand = { }
    )
}
