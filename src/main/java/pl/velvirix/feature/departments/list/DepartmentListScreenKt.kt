/*
 * Renders a stateless department list screen: a top bar with a back toolbar, a filter field and a
 * divider sits above a lazy list built from uiState.items. Every user action goes out through the
 * callback parameters, so the caller holds the state and passes in a new DepartmentListUIState.
 * One remembered SnackbarHostState is shared by the snackbar host and the message handler, and
 * both paths call clearUIMessage. Two previews render the list with results and with the
 * empty-result layout.
 */
package pl.velvirix.feature.departments.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.input.TextFieldValue

import pl.velvirix.feature.departments.R
import pl.velvirix.feature.departments.list.composables.FilterBarHeader
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.GalleryDefaults
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.SeeAll
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.departments.NoResults
import pl.velvirix.lib_composables.departments.NoResultsItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.toAnnotatedString

@Composable
fun DepartmentListScreen(
    uiState: DepartmentListUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onFilterQueryChanged: (TextFieldValue) -> Unit,
    onNavigationItemClick: (NavigationItem) -> Unit,
    onFilterSeeAllClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onResume: () -> Unit
) {
    // Remembered so the same host state survives recomposition; XDSnackbar and HandleMessage must
    // both get this one instance, or a shown message would not reach the visible snackbar.
    val fabAction = remember { SnackbarHostState() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                TitledToolbarDefault(
                    title = stringResource(R.string.departments_screen_title),
                    navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick)
                )

                // Shows uiState.filterBarQuery and reports each edit through onFilterQueryChanged;
                // the text only changes when the caller sends back a new state.
                FilterBarHeader(
                    text = uiState.filterBarQuery,
                    onTextChange = onFilterQueryChanged
                )

                XDDivider()
            }
        },
        containerColor = XDThemeValues.color.background
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .background(XDThemeValues.color.background)
        ) {
            // The branch is picked by each item's runtime type, and an item that matches none of
            // the three branches draws nothing.
            items(uiState.items) { item ->
                when(item) {
                    is NavigationItem -> {
                        Navigation(
                            item = item,
                            onClick = onNavigationItemClick,
                            modifier = Modifier
                                .fillMaxWidth()
                        )

                        // A divider follows each navigation row, including the last one.
                        XDDivider()
                    }
                    is NoResultsItem -> {
                        NoResults(
                            item = item,
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }
                    // GalleryDefaults is matched by equality, not by type, so only that exact
                    // value shows the see-all button.
                    GalleryDefaults -> SeeAll(
                        onButtonClick = onFilterSeeAllClick,
                        modifier = Modifier
                            .fillMaxWidth()
                    )
                }
            }
        }

        // Keyed on clearUIMessage, so the dismiss lambda is only rebuilt when the caller passes a
        // different callback.
        XDSnackbar(
            onDismiss = remember(clearUIMessage) {
                {
                    // The message is cleared in the state first, then the snackbar currently shown
                    // is closed; with no snackbar showing, the safe call does nothing.
                    clearUIMessage()
                    fabAction.currentSnackbarData?.dismiss()
                }
            },
            snackbarHostState = fabAction
        )

        // Receives the same host as XDSnackbar, and its onMessage callback also only calls
        // clearUIMessage, keyed the same way.
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = fabAction,
            onMessage = remember(clearUIMessage) {
                { clearUIMessage() }
            }
        )

    }

    // Placed outside the Scaffold, so onResume is tied to the whole screen rather than to the list
    // content.
    ComposableLifecycle(onResume = onResume)

}

@MethodMarker
@Composable
private fun DepartmentListScreenWithResultsPreview() {
    // Two rows, with a secondary address line only on the second, show how a row looks with and
    // without secondaryText.
    DepartmentListScreen(
        uiState = DepartmentListUIState(
            filterBarQuery = "Nordmart Kraków".toAnnotatedString(),
            items = listOf(
                NavigationItem(
                    text = "Nordmart Kraków Bonarka".toDeferrableString()
                ),
                NavigationItem(
                    text = "Nordmart Kraków Bronowice".toDeferrableString(),
                    secondaryText = resource(R.string.address)
                )
            ),
            uiMessage = null
        ),
        onToolbarNavigationIconClick = {},
        onFilterQueryChanged = {},
        onNavigationItemClick = {},
        onFilterSeeAllClick = {},
        clearUIMessage = {},
        onResume = {}
    )
}

@MethodMarker
@Composable
private fun DepartmentListScreenWithoutResultsPreview() {
    // The filter query text is passed again as the string argument of the no-results title, and
    // GalleryDefaults follows it, matching the layout for an empty result.
    DepartmentListScreen(
        uiState = DepartmentListUIState(
            filterBarQuery = "com.bat salon".toAnnotatedString(),
            items = listOf(
                NoResultsItem(
                    title = resource(R.string.no_results_for_s, stringArg("com.bat salon"))
                ),
                GalleryDefaults
            ),
            uiMessage = null
        ),
        onToolbarNavigationIconClick = {},
        onFilterQueryChanged = {},
        onNavigationItemClick = {},
        onFilterSeeAllClick = {},
        clearUIMessage = {},
        onResume = {}
    )
}
