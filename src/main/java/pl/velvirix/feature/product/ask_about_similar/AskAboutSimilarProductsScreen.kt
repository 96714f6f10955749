/*
 * Renders a screen that shows a list of rows built from the UI state, inside a scaffold whose
 * toolbar has an exit icon. Data flows in one direction: `uiState` supplies the items, the loading
 * flag and an optional message, and every user action and the resume event go back out through
 * callbacks. A single remembered `SnackbarHostState` is shared by `HandleMessage`, which receives
 * the message, and `XDSnackbar`, whose dismissal clears it. A preview builds sample state with two
 * sections.
 */
package pl.velvirix.feature.product.ask_about_similar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.ask_about_similar.composables.AskAboutSimilarProductsHeader
import pl.velvirix.feature.product.ask_about_similar.composables.ComposablesConstants
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.delegate.NavigationHeader
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
internal fun AskAboutSimilarProductsScreen(
    uiState: AskAboutSimilarProductsUIState,
    onToolbarNavigationIconClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onNavigationItemClick: (NavigationItem) -> Unit,
    onResume: () -> Unit
) {
    // `remember` keeps the same host across recompositions, so `HandleMessage` and `XDSnackbar`
    // keep working with one shared object.
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.ask_about_similar_title),
                navigationIcon = ToolbarNavigationIcon.Exit { onToolbarNavigationIconClick() },
                modifier = Modifier.fillMaxWidth()
            )
        },
        containerColor = XDThemeValues.colors.background
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // Every item is followed by a divider, whatever its type, including items that fall
            // into the empty branch and draw nothing themselves.
            items(uiState.items) { item ->
                when (item) {
                    // `ComposablesConstants` is matched by equality as a single value, not by
                    // type, so only that object draws the header.
                    ComposablesConstants -> AskAboutSimilarProductsHeader(modifier = Modifier.fillMaxWidth())
                    is NavigationHeaderItem -> NavigationHeader(
                        item = item,
                        modifier = Modifier.fillMaxWidth()
                    )
                    is NavigationItem -> Navigation(item, onNavigationItemClick)
                    else -> {}
                }
                XDDivider()
            }
        }
        // It is placed after the list in the scaffold content and uses the same padding, so it is
        // positioned within the area below the toolbar.
        LoadingBar(
            visible = uiState.loading,
            modifier = Modifier.padding(paddingValues)
        )
    }
    // On dismiss, the message is first cleared from state, and then the snackbar currently
    // showing, if there is one, is closed.
    XDSnackbar(
        snackbarHostState = snackbarHostState,
        onDismiss = {
            clearUIMessage()
            snackbarHostState.currentSnackbarData?.dismiss()
        },
    )
    // `HandleMessage` gets the shared host, and its `onMessage` callback clears the message from
    // state through `clearUIMessage`.
    HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = snackbarHostState,
        onMessage = { clearUIMessage() }
    )
    // Forwards the resume event to `onResume`.
    ComposableLifecycle(onResume = onResume)
}

@MethodMarkerSecondary
@Composable
private fun AskAboutSimilarProductsScreenPreview() {
    // The sample has five items (the header constant, then two sections each made of a header and
    // one row), so five dividers are drawn. One row uses a literal string and the others use
    // resources.
    AskAboutSimilarProductsScreen(
        uiState = AskAboutSimilarProductsUIState(
            items = listOf(
                ComposablesConstants,
                NavigationHeaderItem(
                    text = resource(R.string.ask_about_similar_call_header)
                ),
                NavigationItem(text = "123 456 789".toDeferrableString()),
                NavigationHeaderItem(
                    text = resource(R.string.ask_about_similar_other_header)
                ),
                NavigationItem(text = resource(R.string.ask_about_similar_other_option))
            ),
            uiMessage = null,
            loading = false
        ),
        onToolbarNavigationIconClick = {},
        clearUIMessage = {},
        onNavigationItemClick = {},
        onResume = {}
    )
}
