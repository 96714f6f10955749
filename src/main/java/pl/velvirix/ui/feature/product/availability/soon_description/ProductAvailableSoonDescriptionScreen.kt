/*
 * Renders a scrollable screen of product, title and contact rows with a footer, and shows snackbar
 * messages drawn from the same UI state. The caller owns all state and passes it in as
 * ProductAvailableSoonDescriptionUiState plus callbacks; the only state held here is a remembered
 * SnackbarHostState. Rows come from uiState.items in order, each picked by its runtime type.
 * Messages in uiState.productUiState reach the shared snackbar host, and dismissing one reports
 * back through clearUIMessage. The preview builds a sample state with one row of each kind.
 */
package pl.velvirix.ui.feature.product.availability.soon_description

import androidx.compose.foundation.layout.Column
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
import pl.velvirix.lib_composables.ContentFooter
import pl.velvirix.lib_composables.ScreenScaffold
import pl.velvirix.lib_composables.TextLink
import pl.velvirix.lib_composables.TextLinkStyle
import pl.velvirix.lib_composables.UiMessageHost
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.lib_ui_common.delegate.ContactItem
import pl.velvirix.lib_ui_common.delegate.ContactItemView
import pl.velvirix.lib_ui_common.delegate.TitleItem
import pl.velvirix.lib_ui_common.delegate.TitleItemView
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.Divider
import pl.velvirix.ui.SnackbarMessageHost
import pl.velvirix.ui.common.DrawableIcon
import pl.velvirix.ui.common.ScreenPreview
import pl.velvirix.ui.feature.product.availability.soon_description.composables.ProductHeaderItem
import pl.velvirix.ui.feature.product.availability.soon_description.composables.ProductHeaderItemView

@Composable
fun ProductAvailableSoonDescriptionScreen(
    uiState: ProductAvailableSoonDescriptionUiState,
    onToolbarNavigationIconClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onNavigationItemClick: (item: ContactItem) -> Unit,
    onResume: () -> Unit
) {
    // Remembered so the same host survives recomposition; both SnackbarMessageHost and
    // UiMessageHost receive this one instance.
    val snackbarHostState = remember { SnackbarHostState() }

    // The top bar is a clickable TextLink titled from a string resource; tapping it calls
    // onToolbarNavigationIconClick.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TextLink(
                text = stringResource(R.string.product_available_soon),
                modifier = Modifier.fillMaxWidth(),
                style = TextLinkStyle(
                    onClick = onToolbarNavigationIconClick,
                ),
            )
        },
        containerColor = AppTheme.colors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
        // weight(1f) gives the list all height left over in the column, so the footer sits below
        // it rather than being pushed off-screen.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // The when has no else branch, so an item of any other type renders nothing and gets
            // no divider.
            itemsIndexed(uiState.items) { index, item ->
                when (item) {
                    is ProductHeaderItem -> {
                        ProductHeaderItemView(
                            item = item,
                            modifier = Modifier.fillMaxWidth()
                        )
                        Divider()
                    }

                    is TitleItem -> {
                        TitleItemView(
                            item = item,
                            modifier = Modifier.fillMaxWidth()
                        )
                        Divider()
                    }

                    is ContactItem -> {
                        // With the preview's four items, lastIndex is 3: the contact at index 2
                        // gets a divider inset by 52 dp, and the contact at index 3 gets a
                        // full-width one.
                        ContactItemView(
                            item = item,
                            onClick = onNavigationItemClick,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        // Every contact divider except the last one is inset from the start
                        Divider(
                            modifier = if (index < uiState.items.lastIndex) Modifier.padding(start = 52.dp)
                            else Modifier
                        )
                    }
                }
            }
        }

        // Drawn below the list in the same padded column, so both use one content area.
        ContentFooter(
            item = uiState.footer,
            modifier = Modifier
        )
        }
    }

    // Dismissal first clears the message through the caller, then closes whatever snackbar is
    // showing; the ?. skips the dismiss call when no snackbar is shown.
    SnackbarMessageHost(
        snackbarHostState = snackbarHostState,
        onDismiss = {
            clearUIMessage.invoke()
            snackbarHostState.currentSnackbarData?.dismiss()
        }
    )

    // The message comes from uiState.productUiState. Dismissing it here calls clearUIMessage, as
    // SnackbarMessageHost does, but does not dismiss the snackbar.
    UiMessageHost(
        uiMessage = uiState.productUiState,
        snackbarHostState = snackbarHostState,
        onDismiss = { clearUIMessage.invoke() }
    )

    // Only onResume is forwarded, so any resume handling is left to the caller.
    ScreenScaffold(
        onResume = onResume,
    )
}

@ScreenPreview
@Composable
private fun ProductAvailableSoonDescriptionScreenPreview() {
    // No footer is passed, so the state class's default footer is used; productUiState is null, so
    // the preview starts with no message.
    ProductAvailableSoonDescriptionScreen(
        uiState = ProductAvailableSoonDescriptionUiState(
            items = listOf(
                ProductHeaderItem(
                    imageUrl = null,
                    name = "Szamszung S69"
                ),
                TitleItem(
                    title = DeferrableStrings.resource(
                        stringResId = R.string.label_contact_us
                    )
                ),
                ContactItem(
                    text = DeferrableStrings.text(text = "123 456 789"),
                    icon = DrawableIcon(R.drawable.ic_headphones_24),
                ),
                ContactItem(
                    text = DeferrableStrings.resource(R.string.contact_email),
                    icon = DrawableIcon(R.drawable.ic_email_24),
                ),
            ),
            productUiState = null,
            isError = false
        ),
        onToolbarNavigationIconClick = {},
        clearUIMessage = {},
        onNavigationItemClick = {},
        onResume = {}
    )
}
