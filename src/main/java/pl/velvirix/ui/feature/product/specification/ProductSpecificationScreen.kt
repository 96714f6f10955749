/*
 * Shows a product's specification as a scrolling list of feature rows, under a title whose click
 * calls onToolbarNavigationIconClick. The caller supplies all state and callbacks, and each row
 * passes name and value clicks back with its ProductUiState. One SnackbarHostState is shared by
 * the bottom sheet and the footer, and both paths end in clearUIMessage.
 */
package pl.velvirix.ui.feature.product.specification

import androidx.compose.foundation.background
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
import pl.velvirix.lib_composables.LoadingOverlay
import pl.velvirix.lib_composables.ProductSpecificationFooter
import pl.velvirix.lib_composables.ScreenScaffold
import pl.velvirix.lib_composables.TextLink
import pl.velvirix.lib_composables.TextLinkStyle
import pl.velvirix.lib_ui_common.ProductUiState
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.DismissibleBottomSheet
import pl.velvirix.ui.Divider
import pl.velvirix.ui.feature.product.specification.composables.ProductSpecificationItemView

@Composable
fun ProductSpecificationScreen(
    uiState: ProductSpecificationUiState,
    onToolbarNavigationIconClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onFeatureNameClick: (ProductUiState) -> Unit,
    onFeatureValueClick: (ProductUiState) -> Unit,
    onResume: () -> Unit
) {
    // Remembered so the same host survives recomposition, letting the sheet and footer work on one
    // current message.
    val sheetState = remember { SnackbarHostState() }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TextLink(
                text = uiState.title,
                modifier = Modifier.fillMaxWidth(),
                style = TextLinkStyle(onClick = onToolbarNavigationIconClick),
            )
        },
        containerColor = AppTheme.colors.background
    ) {
        // Padding from the Scaffold keeps the rows clear of the top bar.
        LazyColumn(
            Modifier
                .padding(it)
                .fillMaxWidth(),
            content = {
                itemsIndexed(
                    uiState.features
                ) { index, item ->
                    // Rows alternate their background colour
                    val backgroundColor =
                        if (index % 2 == 0) AppTheme.colors.background else AppTheme.colors.surfaceVariant
                    // Even indices get background and odd ones surfaceVariant, so rows 0 and 2
                    // match and row 1 differs.
                    ProductSpecificationItemView(
                        item = item,
                        onFeatureNameClick = onFeatureNameClick,
                        onFeatureValueClick = onFeatureValueClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(backgroundColor)
                    )
                    // A divider follows every row, the last one included.
                    Divider()
                }
            }
        )
        // Shown only while isLoading is true, with the same inner padding as the list.
        LoadingOverlay(
            isVisible = uiState.isLoading,
            modifier = Modifier.padding(it)
        )
        // Keyed on clearUIMessage, so the lambda is rebuilt only when that callback changes; it
        // clears the message first, then dismisses any snackbar still showing.
        val onDismiss = remember(clearUIMessage){
            {
                clearUIMessage()
                sheetState.currentSnackbarData?.dismiss()
            }
        }
        DismissibleBottomSheet(state = sheetState, onDismiss = onDismiss)

        // The ProductUiState argument is ignored; any footer action only clears the message.
        val onAction = remember(clearUIMessage) {
            { _: ProductUiState -> clearUIMessage() }
        }
        ProductSpecificationFooter(
            product = uiState.product,
            sheetState = sheetState,
            onAction = onAction
        )
    }
    // Placed outside the Scaffold and receives onResume.
    ScreenScaffold(
        onResume = onResume
    )
}
