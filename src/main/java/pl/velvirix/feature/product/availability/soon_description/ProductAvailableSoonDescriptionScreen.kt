/*
 * Renders a product's "available soon" screen: a description row followed by contact navigation
 * rows, all read from a UI state, with user actions sent out through callbacks. The screen
 * composable puts a titled toolbar above a lazy list that picks a row composable by each item's
 * runtime type, and draws a loading bar over the list. One SnackbarHostState is shared by the
 * snackbar host and the message handler, so a shown message can be both cleared and dismissed. A
 * resume callback goes to a lifecycle helper, and a preview feeds the screen a sample state.
 */
package pl.velvirix.feature.product.availability.soon_description

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.availability.soon_description.composables.AvailableSoonDescription
import pl.velvirix.feature.product.availability.soon_description.composables.AvailableSoonDescriptionItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.delegate.NavigationHeader
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
internal fun ProductAvailableSoonDescriptionScreen(
    uiState: ProductAvailableSoonDescriptionUIState,
    onToolbarNavigationIconClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onNavigationItemClick: (NavigationItem) -> Unit,
    onResume: () -> Unit,
) {
    // Remembered so the same host state survives recomposition; both XDSnackbar and HandleMessage
    // below work on this instance.
    val snackbarReleasableSource = remember { SnackbarHostState() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.product_available_soon_title),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Exit(onClick = onToolbarNavigationIconClick),
            )
        },
        containerColor = XDThemeValues.colors.background,
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
        ) {
            // Items of any type not matched below fall into the empty branch, so they render
            // nothing and get no divider either.
            itemsIndexed(uiState.items) { itemIndex, item ->
                when (item) {
                    is AvailableSoonDescriptionItem -> {
                        AvailableSoonDescription(
                            item,
                            modifier = Modifier.fillMaxWidth(),
                        )

                        XDDivider()
                    }
                    is NavigationHeaderItem -> {
                        NavigationHeader(
                            item,
                            Modifier.fillMaxWidth(),
                        )

                        XDDivider()
                    }
                    is NavigationItem -> {
                        Navigation(
                            item,
                            onClick = onNavigationItemClick,
                            modifier = Modifier.fillMaxWidth(),
                        )

                        // Every navigation row except the final list entry gets a divider inset 52
                        // dp from the start, while the last gets a full-width one. With four items
                        // (lastIndex 3), index 2 is inset and index 3 is not. The check is against
                        // the whole list's lastIndex, not the last navigation item.
                        XDDivider(
                            modifier = when (itemIndex < uiState.items.lastIndex) {
                                true -> Modifier.padding(start = 52.dp)
                                false -> Modifier
                            },
                        )
                    }

                    else -> {}
                }
            }
        }

        // Declared after the list inside the Scaffold content, so it is drawn on top of the list
        // and uses the same inner padding to sit below the toolbar.
        LoadingBar(
            visible = uiState.loading,
            modifier = Modifier.padding(innerPadding),
        )
    }

    // Keyed on clearUIMessage, so the lambda is rebuilt only when that callback changes; it serves
    // as the snackbar's dismiss handler.
    val onDismissedSnackbarOrViewModelAction: () -> Unit = remember(clearUIMessage) {
        {
            // Clears the message and dismisses the snackbar shown at this moment, if any
            clearUIMessage()
            snackbarReleasableSource.currentSnackbarData?.dismiss()
        }
    }

    XDSnackbar(
        snackbarHostState = snackbarReleasableSource,
        onDismiss = onDismissedSnackbarOrViewModelAction,
    )

    // The onMessage lambda ignores the message it receives and only asks for the state's message
    // to be cleared.
    HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = snackbarReleasableSource,
        onMessage = remember(clearUIMessage) { { _: UIMessage -> clearUIMessage() } },
    )

    // onResume is only forwarded here; the screen itself does nothing on resume.
    ComposableLifecycle(onResume = onResume)
}

@MethodMarkerSecondary
@Composable
private fun ProductAvailableSoonDescriptionScreenPreview() {
    // One item of each handled kind, with two navigation rows, so the preview shows both the inset
    // divider and the full-width last divider.
    val itemList = listOf(
        AvailableSoonDescriptionItem(
            productPhotoUrl = null,
            productName = "Szamszung S69",
        ),
        NavigationHeaderItem(
            text = resource(R.string.product_available_soon_contact_header),
        ),
        NavigationItem(
            text = "123 456 789".toDeferrableString(),
            imageResource = ImageSource.Resource(R.drawable.ic_phone),
        ),
        NavigationItem(
            text = resource(R.string.product_available_soon_email),
            imageResource = ImageSource.Resource(R.drawable.ic_mail),
        ),
    )

    ProductAvailableSoonDescriptionScreen(
        uiState = ProductAvailableSoonDescriptionUIState(
            items = itemList,
            uiMessage = null,
            loading = false,
        ),
        onToolbarNavigationIconClick = {},
        clearUIMessage = {},
        onNavigationItemClick = {},
        onResume = {},
    )
}
