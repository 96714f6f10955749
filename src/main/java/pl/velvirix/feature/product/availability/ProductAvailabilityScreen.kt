/*
 * Renders a product availability screen in Compose from a caller-owned UI state. A scaffold holds
 * a titled exit toolbar, a lazy list of description and navigation rows, and a loading bar. A
 * snackbar shows any pending message. The screen keeps only its snackbar host state and reports
 * toolbar clicks, navigation clicks and message clearing back through callbacks. A preview
 * function renders it with sample rows.
 */
package pl.velvirix.feature.product.availability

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
import pl.velvirix.feature.product.availability.composables.AvailabilityDescription
import pl.velvirix.feature.product.availability.composables.AvailabilityDescriptionItem
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun ProductAvailabilityScreen(
    uiState: ProductAvailabilityUIState,
    onToolbarNavigationIconClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onNavigationItemClick: (NavigationItem) -> Unit
) {
    // Remembered so the same host state survives recomposition; both XDSnackbar and HandleMessage
    // receive this instance, so messages posted by one are the ones the other shows and dismisses.
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbar(
                title = stringResource(R.string.product_availability_title),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Exit(onClick = onToolbarNavigationIconClick)
            )
        },
        containerColor = XDThemeValues.colors.background
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            val itemList = uiState.items
            // Items that are neither an AvailabilityDescriptionItem nor a NavigationItem render
            // nothing, not even a divider.
            itemsIndexed(
                items = itemList,
                itemContent = { index, item ->
                    when (item) {
                        is AvailabilityDescriptionItem -> {
                            AvailabilityDescription(
                                item = item,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // Every description row is followed by a divider with no extra
                            // modifier.
                            XDDivider()
                        }

                        is NavigationItem -> {
                            Navigation(
                                item = item,
                                onClick = onNavigationItemClick,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // Indent the divider when another navigation item follows
                            XDDivider(
                                modifier = if (uiState.items.getOrNull(index + 1) is NavigationItem) {
                                    // With the preview list of one description and two navigation
                                    // items, index 1 sees a navigation item at index 2 and gets
                                    // the 52.dp start inset. Index 2 is last, so getOrNull(3)
                                    // returns null instead of throwing, and its divider has no
                                    // inset.
                                    Modifier.padding(start = 52.dp)
                                } else {
                                    Modifier
                                }
                            )
                        }
                    }
                }
            )
        }
        // Placed after the LazyColumn inside the same content block with the same padding, so it
        // is laid out below the toolbar and drawn on top of the list. It shows only while
        // uiState.loading is true.
        LoadingBar(visible = uiState.loading, modifier = Modifier.padding(paddingValues))
    }
    // The dismiss lambda is remembered with clearUIMessage as its key, so a new lambda is built
    // only when that callback changes.
    XDSnackbar(
        snackbarHostState = snackbarHostState,
        onDismiss = remember(clearUIMessage) {
            {
                // The message is cleared in the state first, then the visible snackbar is
                // dismissed; the safe call does nothing when no snackbar is currently showing.
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            }
        }
    )
    // The explicit lambda type lets the inner lambda accept the UIMessage through an implicit
    // parameter. It ignores that message and only asks the caller to clear it from the state.
    HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = snackbarHostState,
        onMessage = remember<(UIMessage) -> Unit>(clearUIMessage) { { clearUIMessage() } }
    )
}

@MethodMarkerSecondary
@Composable
private fun ProductAvailabilityScreenPreview() {
    // The sample list has one description row followed by two navigation rows, so the preview
    // shows both the plain divider and the inset divider between navigation rows.
    ProductAvailabilityScreen(
        uiState = ProductAvailabilityUIState(
            listOf(
                AvailabilityDescriptionItem(
                    null,
                    productName = "Szamszung S69",
                    availabilityTitle = "Dostępny".toDeferrableString(),
                    availabilityDescription = ("Po zakupie tego produktu zostanie on wysłany na " +
                            "podstawie wybranego przez Ciebie sposobu dostawy.").toDeferrableString()
                ),
                NavigationItem(
                    text = R.string.product_availability_nav_primary.resource(),
                    imageResource = ImageSource.Resource(R.drawable.ic_product_availability_nav_primary)
                ),
                NavigationItem(
                    text = R.string.product_availability_nav_secondary.resource(),
                    imageResource = ImageSource.Resource(R.drawable.ic_product_availability_nav_secondary)
                )
            ),
            null,
            false
        ),
        onToolbarNavigationIconClick = {},
        clearUIMessage = {},
        onNavigationItemClick = {}
    )
}
