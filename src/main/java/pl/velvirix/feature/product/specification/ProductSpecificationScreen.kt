/*
 * Renders the product specification as a scaffold with a titled toolbar, a lazy list of feature
 * rows, a loading bar and a snackbar, all driven by one ProductSpecificationUIState. User actions
 * are not handled here but passed out through the callback parameters. When a message has been
 * shown or dismissed, the screen calls clearUIMessage so the state holder can reset uiMessage.
 */
package pl.velvirix.feature.product.specification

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
import pl.velvirix.feature.product.specification.composables.Feature
import pl.velvirix.feature.product.specification.composables.FeatureItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues

@Composable
internal fun ProductSpecificationScreen(
    uiState: ProductSpecificationUIState,
    onToolbarNavigationIconClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onFeatureNameClick: (FeatureItem) -> Unit,
    onFeatureValueClick: (FeatureItem.FeatureValue) -> Unit,
    onResume: () -> Unit
) {
    // Remembered so the same host state instance survives recomposition and is shared by
    // XDSnackbar and HandleMessage below.
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = uiState.toolbarTitle,
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Exit { onToolbarNavigationIconClick() }
            )
        },
        containerColor = XDThemeValues.colors.backgroundPrimary
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
        ) {
            // itemsIndexed supplies the position used for striping: row 0 gets backgroundPrimary,
            // row 1 gets backgroundSecondary, and row 2 gets primary again.
            itemsIndexed(uiState.items) { index, featureItem ->
                // Rows alternate between two background colors
                val backgroundColor =
                    if (index % 2 == 0) {
                        XDThemeValues.colors.backgroundPrimary
                    } else {
                        XDThemeValues.colors.backgroundSecondary
                    }
                Feature(
                    item = featureItem,
                    onFeatureNameClick = onFeatureNameClick,
                    onFeatureValueClick = onFeatureValueClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = backgroundColor)
                )
                // A divider follows every row, including the last one.
                XDDivider()
            }
        }

        // Emitted next to the list with the same padding, not instead of it, and shown only while
        // uiState.loading is true.
        LoadingBar(
            visible = uiState.loading,
            modifier = Modifier.padding(paddingValues)
        )

        XDSnackbar(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            }
        )
        // HandleMessage gets the current uiMessage and the shared host state, and its onMessage
        // callback clears the message through clearUIMessage.
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarHostState,
            onMessage = { clearUIMessage() }
        )
    }

    // Forwards the resume lifecycle event to the caller's onResume through ComposableLifecycle,
    // outside the Scaffold.
    ComposableLifecycle(onResume = { onResume() })
}
