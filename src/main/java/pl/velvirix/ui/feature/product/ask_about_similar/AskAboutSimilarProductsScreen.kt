/*
 * Shows a contact screen for asking about similar products: a scrolling list under a top bar with
 * a back icon, built entirely from an AskAboutSimilarUiState and callbacks supplied by the caller.
 * Each list entry is matched on its type to a header, label or navigation row, and every entry
 * gets a divider after it. A loading overlay, a snackbar host and a message effect read the same
 * state. Clearing the message always goes back through clearUIMessage, so the caller's state
 * decides whether a message is still pending.
 */
package pl.velvirix.ui.feature.product.ask_about_similar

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

import pl.velvirix.R
import pl.velvirix.lib_composables.AppTopAppBar
import pl.velvirix.lib_composables.LifecycleEffects
import pl.velvirix.lib_composables.LoadingOverlay
import pl.velvirix.lib_composables.TopAppBarNavigationIcon
import pl.velvirix.lib_composables.UiMessageEffect
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.deferrableStringResource
import pl.velvirix.lib_ui_common.delegate.LabelDelegate
import pl.velvirix.lib_ui_common.delegate.LabelDelegateItem
import pl.velvirix.lib_ui_common.delegate.NavigationDelegate
import pl.velvirix.lib_ui_common.delegate.NavigationDelegateItem
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.Divider
import pl.velvirix.ui.DsSnackbarHost
import pl.velvirix.ui.common.ScreenPreview
import pl.velvirix.ui.feature.product.ask_about_similar.composables.AskAboutSimilarHeader
import pl.velvirix.ui.feature.product.ask_about_similar.composables.AskAboutSimilarHeaderItem

@Composable
fun AskAboutSimilarProductsScreen(
    uiState: AskAboutSimilarUiState,
    onToolbarNavigationIconClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onNavigationItemClick: (NavigationDelegate) -> Unit,
    onResume: () -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions, so DsSnackbarHost and
    // UiMessageEffect below act on the same host instance.
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopAppBar(
                stringResource(id = R.string.ask_about_similar_products),
                Modifier
                    .fillMaxWidth(),
                navigationIcon = TopAppBarNavigationIcon.Back(
                    onClick = { onToolbarNavigationIconClick() }
                )
            )
        },
        containerColor = AppTheme.colors.background
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // Entries of any other type hit the empty else branch and draw nothing, but Divider
            // still runs for them, so they leave a bare divider in the list.
            items(uiState.items) { item ->
                when (item) {
                    // Compared by equality rather than with is, so only that exact value selects
                    // the header row.
                    AskAboutSimilarHeaderItem -> AskAboutSimilarHeader(modifier = Modifier.fillMaxWidth())

                    is LabelDelegate -> LabelDelegateItem(
                        item,
                        Modifier.fillMaxWidth()
                    )

                    is NavigationDelegate -> NavigationDelegateItem(
                        item,
                        onNavigationItemClick
                    )

                    else -> {}
                }
                Divider()
            }
        }
        // Uses the same paddingValues as the list, so the overlay is kept out of the top bar's
        // area.
        LoadingOverlay(
            uiState.isLoading,
            Modifier.padding(paddingValues)
        )
    }

    // Sits outside the Scaffold's snackbarHost slot.
    DsSnackbarHost(
        hostState = snackbarHostState,
        onDismiss = {
            // Clears the message and hides the snackbar currently shown
            clearUIMessage()
            snackbarHostState.currentSnackbarData?.dismiss()
        }
    )

    // The trailing lambda clears the message through the same callback used for manual dismissal.
    UiMessageEffect(uiState.uiMessage, snackbarHostState) {
        clearUIMessage()
    }

    // onResume is only handed to LifecycleEffects and is not called directly here.
    LifecycleEffects(onResume = onResume)
}

/**
 * The sample state is a header followed by two label and navigation pairs, one for phone and one
 * for email. uiMessage is null, isLoading is false and every callback is a no-op.
 */
@ScreenPreview
@Composable
private fun AskAboutSimilarProductsScreenPreview() = AskAboutSimilarProductsScreen(
    uiState = AskAboutSimilarUiState(
        items = listOf(
            AskAboutSimilarHeaderItem,
            LabelDelegate(
                deferrableStringResource(R.string.simmilar_products_call_us)
            ),
            NavigationDelegate(
                deferrableStringOf("123 456 789")
            ),
            LabelDelegate(
                deferrableStringResource(R.string.simmilar_products_mail_us)
            ),
            NavigationDelegate(
                deferrableStringResource(R.string.contact_email)
            )
        ),
        uiMessage = null,
        isLoading = false
    ),
    onToolbarNavigationIconClick = { },
    clearUIMessage = { },
    onNavigationItemClick = { },
    onResume = { }
)
