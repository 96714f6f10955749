/*
 * Renders the product availability screen from a ProductAvailabilityUiState: a clickable top-bar
 * link that calls onToolbarNavigationIconClick, a lazy list of availability entries, and a loading
 * overlay. Each entry is drawn as an info row or a navigation row, and each is followed by a
 * divider. One remembered SnackbarHostState is shared by AppSnackbarHost and UiMessageSnackbar, so
 * the message shown from uiState.uiMessage is the one the host later dismisses. Both snackbar
 * paths report dismissal through clearUIMessage.
 */
package pl.velvirix.ui.feature.product.availability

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
import pl.velvirix.lib_composables.LoadingOverlay
import pl.velvirix.lib_composables.TextLink
import pl.velvirix.lib_composables.TextLinkStyle
import pl.velvirix.lib_composables.UiMessageSnackbar
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.deferrableStringRes
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.NavigationItemRow
import pl.velvirix.ui.AppSnackbarHost
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.Divider
import pl.velvirix.ui.common.IconSource
import pl.velvirix.ui.common.ScreenPreview
import pl.velvirix.ui.feature.product.availability.composables.ProductAvailabilityInfoRow
import pl.velvirix.ui.feature.product.availability.composables.ProductAvailabilityItem

@Composable
internal fun ProductAvailabilityScreen(
    uiState: ProductAvailabilityUiState,
    onToolbarNavigationIconClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onNavigationItemClick: (NavigationItem) -> Unit,
) {
    // Remembered so the same host state survives recomposition; creating it inline would hand each
    // recomposition a fresh host and lose the snackbar currently showing.
    val snackbarHostState = remember { SnackbarHostState() }

    // The list and the overlay both take paddingValues, so neither is laid out under the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TextLink(
                text = stringResource(id = R.string.label_product_availability),
                modifier = Modifier.fillMaxWidth(),
                style = TextLinkStyle.Clickable(onClick = onToolbarNavigationIconClick)
            )
        },
        containerColor = AppTheme.current.interactiveSecondary,
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier.padding(paddingValues).fillMaxSize()
            ) {

                // The index is used only to look one entry ahead when choosing a divider. Entries
                // of any other type fall into the empty else branch, so they draw nothing and get
                // no divider.
                itemsIndexed(uiState.availabilities) { index, item ->
                    when (item) {
                        is ProductAvailabilityItem -> {
                            // Info rows always get a full-width divider, whatever follows them.
                            ProductAvailabilityInfoRow(
                                item,
                                modifier = Modifier.fillMaxWidth()
                            )
                            Divider()
                        }

                        is NavigationItem -> {
                            // The row hands the clicked NavigationItem back through
                            // onNavigationItemClick, so the caller decides where to go.
                            NavigationItemRow(
                                item,
                                onClick = onNavigationItemClick,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // Dividers between consecutive navigation items are indented
                            Divider(
                                modifier = if (uiState.availabilities.getOrNull(index + 1) is NavigationItem) {
                                    // getOrNull yields null past the end, so the last entry never
                                    // gets the indent. With the preview list, index 1 is followed
                                    // by a NavigationItem and is indented 52dp; index 2 has
                                    // nothing after it and stays full width.
                                    Modifier.padding(start = 52.dp)
                                } else {
                                    Modifier
                                }
                            )
                        }

                        else -> {
                        }
                    }
                }
            }

            LoadingOverlay(
                isLoading = uiState.isLoading,
                modifier = Modifier.padding(paddingValues)
            )
        }
    )

    // The message is cleared from the state before the visible snackbar is dismissed. This keeps
    // the state from re-posting a message the user already closed.
    AppSnackbarHost(
        snackbarHost = snackbarHostState,
        onDismiss = {
            clearUIMessage()
            snackbarHostState.currentSnackbarData?.dismiss()
        },
    )

    // Posts uiState.uiMessage into the shared host and clears it from the state through the same
    // callback.
    UiMessageSnackbar(
        uiMessage = uiState.uiMessage,
        snackbarHostState = snackbarHostState,
        clearUIMessage = { clearUIMessage() }
    )
}

@ScreenPreview
@Composable
private fun ProductAvailabilityScreenPreview() {
    // The sample list holds one info item followed by two navigation items. This shows both
    // divider styles: the indented one between the navigation rows and the full-width one after
    // the last row.
    ProductAvailabilityScreen(
        uiState = ProductAvailabilityUiState(
            availabilities = listOf(
                ProductAvailabilityItem(
                    null,
                    name = "Szamszung S69",
                    availabilityInfo = deferrableStringOf("Dostępny"),
                    description = deferrableStringOf("Po zakupie tego produktu zostanie on wysłany na podstawie wybranego przez Ciebie sposobu dostawy.")
                ),
                NavigationItem(
                    description = deferrableStringRes(R.string.product_check_delivery_date),
                    icon = IconSource.Resource(R.drawable.ic_clock_24),
                ),
                NavigationItem(
                    description = deferrableStringRes(R.string.product_check_availability_in_departments),
                    icon = IconSource.Resource(R.drawable.ic_salon_24),
                )
            ),
            uiMessage = null,
            isLoading = false
        ),
        onToolbarNavigationIconClick = {},
        clearUIMessage = {},
        onNavigationItemClick = {}
    )
}
