/*
 * Renders the promotions screen from a PromotionsUIState. It draws a scaffold with a back toolbar
 * and a lazy list that turns each item into an error-retry row, a header or a promotion card. It
 * also shows a loading bar and a snackbar for one-off messages. Every user action goes out through
 * a callback, so the screen keeps no state of its own beyond the snackbar host. A preview builds a
 * stub state from the initial state and fills it with sample items.
 */
package pl.velvirix.ui.feature.promotions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState

import pl.velvirix.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.delegate.ErrorRetry
import pl.velvirix.lib_ui_common.delegate.ErrorRetryItem
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.delegate.NavigationHeader
import pl.velvirix.lib_ui_common.link.LinkTextData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.feature.promotions.composables.Promotion
import pl.velvirix.ui.feature.promotions.composables.PromotionItem

import androidx.compose.ui.res.stringResource

@Composable
fun
PromotionsScreen(
    uiState: PromotionsUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onErrorRetry: (item: ErrorRetryItem) -> Unit,
    onPromotionClick: (item: PromotionItem) -> Unit,
    onPromotionButtonClick: (item: PromotionItem.Button) -> Unit,
    clearUIMessage: () -> Unit,
    onResume: () -> Unit,
) {
    // The host is remembered so the same instance survives recomposition. XDSnackbar and
    // HandleMessage both use it, so messages posted by one appear in the other.
    val snackbarReleasableSource = remember { SnackbarHostState() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbar(
                title = stringResource(R.string.label_menu_promotions),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = { onToolbarNavigationIconClick() })
            )
        },
        containerColor = XDTheme.colors.backgroundSecondary,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth(),
        ) {
            // Rows are chosen by type in the when. An element that matches none of the three types
            // draws nothing, but it still gets a divider below it.
            items(
                items = uiState.items,
            ) { item ->
                when (item) {
                    is ErrorRetryItem -> {
                        // ErrorRetry passes the item back to onErrorRetry, so the handler can tell
                        // which row asked for a retry.
                        ErrorRetry(
                            item = item,
                            onRefreshClick = { onErrorRetry(it) },
                        )
                    }

                    is NavigationHeaderItem -> {
                        NavigationHeader(
                            item = item,
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }

                    is PromotionItem -> {
                        // Clicks on the card and clicks on its button go to separate callbacks.
                        // The button callback receives the PromotionItem.Button rather than the
                        // whole item.
                        Promotion(
                            item = item,
                            onClick = { onPromotionClick(it) },
                            onButtonClick = { onPromotionButtonClick(it) },
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }
                }

                // A divider follows every item, including the last one.
                XDDivider()
            }
        }

        // The loading bar uses the same scaffold padding as the list, so it starts below the
        // toolbar. Its visibility follows uiState.loading.
        LoadingBar(
            visible = uiState.loading,
            modifier = Modifier
                .padding(paddingValues)
        )

        // Dismissing clears the message in the state and then closes the snackbar currently shown.
        // When nothing is shown, currentSnackbarData is null and only the state is cleared.
        XDSnackbar(
            snackbarHostState = snackbarReleasableSource,
            onDismiss = {
                clearUIMessage()
                snackbarReleasableSource.currentSnackbarData?.dismiss()
            }
        )

        // HandleMessage receives the current uiMessage and the shared host. Its onMessage callback
        // clears the message from the state through clearUIMessage.
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarReleasableSource,
            onMessage = { clearUIMessage() }
        )
    }

    // Sits outside the Scaffold and forwards resume events to onResume.
    ComposableLifecycle(
        onResume = onResume
    )
}

@MethodMarkerSecondary
@Composable
private fun PromotionsScreenPreview() {
    // The list is typed as Any so the different row types can share it, as in uiState.items. It
    // holds a header, a resource-based promotion with an empty description, and an expanded,
    // expandable promotion with a tagged link segment and a button.
    val itemsStub = listOf<Any>(
        NavigationHeaderItem(
            resource(R.string.label_promotions_header)
        ),
        PromotionItem(
            imageResource = ImageSource.Resource(R.drawable.ic_sale_40),
            title = resource(R.string.label_promotions_products),
            descriptionWithLinks = listOf(),
            imageColorFilter = XDResources.Color.Brand700
        ),
        PromotionItem(
            imageResource = ImageSource.EmptySource,
            title = "Wyprzedaż Szamszunga S69".toDeferrableString(),
            descriptionWithLinks = listOf(
                LinkTextData(
                    text = "Wybierz wariant smartfona z ".toDeferrableString()
                ),
                LinkTextData(
                    text = "listy".toDeferrableString(),
                    tag = "test"

                ),
                LinkTextData(
                    text = " i kup coś.".toDeferrableString()
                )
            ),
            isExpandable = true,
            isExpanded = true,
            button = PromotionItem.Button(
                "Lista wariantów"
            )
        ),
    )

    // Only items is replaced, so loading and uiMessage keep their values from
    // PromotionsUIState.initial.
    val uiStateStub = PromotionsUIState.initial.copy(
        items = itemsStub
    )

    // Every callback is a no-op, since the preview only renders the screen.
    PromotionsScreen(
        uiState = uiStateStub,
        onToolbarNavigationIconClick = {},
        onErrorRetry = {},
        onPromotionClick = {},
        onPromotionButtonClick = {},
        clearUIMessage = {},
        onResume = {},
    )
}
