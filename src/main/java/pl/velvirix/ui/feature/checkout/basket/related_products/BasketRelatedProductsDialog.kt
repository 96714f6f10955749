/*
 * Renders a drawer with a title, a scrollable list of related products with checkboxes and a
 * full-width ready button. Checkbox clicks and the ready button are passed up through callbacks,
 * and the composable keeps no state of its own beyond uiState. A command in uiState drives
 * closing: FinishWithResult closes with a BasketRelatedProductsResult under RESULT_KEY, Close
 * closes without one, and clearCommand is called after either.
 */
package pl.velvirix.ui.feature.checkout.basket.related_products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.basket.related_products.composables.RelatedProduct
import pl.velvirix.ui.feature.checkout.basket.related_products.composables.RelatedProductItem
import pl.velvirix.ui.feature.checkout.basket.related_products.model.BasketRelatedProductsResult
import pl.velvirix.ui.xdButton

/**
 * Key under which the selected result is handed to onCloseWithResult, so whoever reads the result
 * must use the same string.
 */
const val RESULT_KEY = "BasketRelatedProductsDialogFragmentResult"

@Composable
fun BasketRelatedProductsDialog(
    uiState: BasketRelatedProductsUIState,
    onRelatedProductCheckboxClicked: (RelatedProductItem) -> Unit,
    onReadyButtonClick: () -> Unit,
    onCloseWithResult: (key: String, result: Any) -> Unit,
    onClose: () -> Unit,
    clearCommand: () -> Unit,
) {
    DrawerContent {
        Column(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.related_products),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = XDThemeValues.color.titleText,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.title
            )
            // A weight with fill = false lets the list shrink to its content but never grow past
            // the space left in the column, so a long list scrolls while the title and button stay
            // visible.
            LazyColumn(
                modifier = Modifier.weight(1f, fill = false)
            ) {
                // The index is needed only to decide whether a divider follows the item.
                itemsIndexed(uiState.relatedProducts) { index, relatedProduct ->
                    RelatedProduct(
                        item = relatedProduct,
                        onCheckboxClick = onRelatedProductCheckboxClicked,
                        modifier = Modifier.fillMaxSize()
                    )
                    // Divider between items, none after the last one
                    if (index < uiState.relatedProducts.lastIndex) {
                        XDDivider(Modifier.padding(horizontal = 24.dp))
                    }
                }
            }
            Composables.spacer(size = 12.dp)
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp), contentAlignment = Alignment.Center) {
                xdButton(
                    text = stringResource(id = R.string.action_ready),
                    onClick = onReadyButtonClick,
                    modifier = Modifier.fillMaxWidth(),
                    palette = XDThemeValues.colorPalette.primary,
                )
            }
        }
    }

    // The effect restarts whenever the command value changes; an equal command set again would not
    // restart it.
    LaunchedEffect(key1 = uiState.command) {
        // A null command means nothing to do, as in the preview, so the effect returns at once.
        val commandState = uiState.command ?: return@LaunchedEffect
        // Both branches close the dialog; only FinishWithResult carries the product id and
        // selected options out as a result.
        when (commandState) {
            is BasketRelatedProductsViewModel.Event2.FinishWithResult -> onCloseWithResult(
                RESULT_KEY,
                BasketRelatedProductsResult(
                    commandState.productId,
                    commandState.selectedOptions
                )
            )

            BasketRelatedProductsViewModel.Event2.Close -> onClose()
        }
        // Runs after either branch, so each command is acted on once and the view model can clear
        // it.
        clearCommand()
    }
}

@Composable
@MethodMarker
private fun BasketRelatedProductsDialogPreview() {
    // Preview with two items, one checked and one not, and a null command so no close callback
    // fires.
    BasketRelatedProductsDialog(
        uiState = BasketRelatedProductsUIState(
            relatedProducts = listOf(
                RelatedProductItem(title = "RelatedProduct 1", subtitle = "Related product 1 subtitle", null, isChecked = false, code = "code", false),
                RelatedProductItem(title = "RelatedProduct 2", subtitle = "Related product 2 subtitle", null, isChecked = true, code = "code", false)
            ),
            command = null
        ),
        onRelatedProductCheckboxClicked = {},
        onReadyButtonClick = {},
        onCloseWithResult = { _, _ -> },
        onClose = {},
        clearCommand = {}
    )
}
