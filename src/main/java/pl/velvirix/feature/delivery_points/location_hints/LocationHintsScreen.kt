/*
 * Renders the location hints screen as a stateless Compose view: a toolbar with a back action, a
 * search bar and a list of hints, all read from LocationHintsUiState. User input goes out through
 * the callback parameters. The screen also reacts to a one-shot command in the state by sending a
 * fragment result under one of the two key constants at the bottom of the file. It then reports
 * that through onFragmentResultSet and clearCommand. Snackbar messages, the loading bar and the
 * resume event are handed to shared helpers.
 */
package pl.velvirix.feature.delivery_points.location_hints

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.feature.delivery_points.map.composable.DeliveryPointsMapSearchBar
import pl.velvirix.feature.delivery_points.location_hints.composables.LocationHint
import pl.velvirix.feature.delivery_points.location_hints.composables.LocationHintItem
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.util.toAnnotatedString

@Composable
fun LocationHintsScreen(
    uiState: LocationHintsUiState,
    onToolbarNavigationIconClick: () -> Unit,
    onQueryChange: (TextFieldValue) -> Unit,
    onLocateClick: () -> Unit,
    onSearchClick: () -> Unit,
    onLocationHintClick: (LocationHintItem) -> Unit,
    clearUIMessage: () -> Unit,
    setFragmentResult: (String, Any) -> Unit,
    onFragmentResultSet: () -> Unit,
    clearCommand: () -> Unit,
    onResume: () -> Unit,
) {
    // Remembered so the same host survives recomposition; XDSnackbar and HandleMessage share it,
    // so messages handled below appear in that snackbar.
    val snackbarHostState = remember { SnackbarHostState() }
    // Attached to the search field through fieldModifier and requested in the LaunchedEffect
    // inside the content, so the field can take focus without a tap.
    val focusRequester = remember { FocusRequester() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                TitledToolbar(
                    title = uiState.toolbarTitle.resolve(LocalContext.current),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
                )
                DeliveryPointsMapSearchBar(
                    query = uiState.query,
                    onQueryChange = onQueryChange,
                    onLocateClick = onLocateClick,
                    onSearchImeOptionClick = onSearchClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp,
                            bottom = 8.dp,
                        ),
                    fieldModifier = Modifier.focusRequester(focusRequester),
                    icon = uiState.searchBarLeftIcon,
                    clear = uiState.searchBarLeftIconOnClick,
                )
                XDDivider()
            }
        },
        containerColor = XDTheme.colors.background,
    ) { contentPadding: PaddingValues ->
        val layoutDirection = LocalLayoutDirection.current
        // Start, end and top come from the Scaffold padding so the list sits below the toolbar,
        // search bar and divider; bottom is fixed at zero. consumeWindowInsets marks that padding
        // as used, so inset-aware children inside do not add it a second time.
        LazyColumn(
            modifier = Modifier
                .padding(
                    start = contentPadding.calculateStartPadding(layoutDirection),
                    top = contentPadding.calculateTopPadding(),
                    end = contentPadding.calculateEndPadding(layoutDirection),
                    bottom = 0.dp,
                )
                .consumeWindowInsets(contentPadding),
            contentPadding = PaddingValues(vertical = 16.dp),
        ) {
            // Each LocationHintItem becomes one full-width row, and a click passes that item back
            // to onLocationHintClick.
            items(
                items = uiState.locationHints,
            ) { locationHint: LocationHintItem ->
                LocationHint(
                    item = locationHint,
                    onClick = onLocationHintClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

        // Given the same content padding so it also starts below the top bar instead of under it.
        LoadingBar(uiState.loading, Modifier.padding(contentPadding))
        // Dismissing clears the message in the state and also closes the snackbar currently shown,
        // if there is one.
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            modifier = Modifier.padding(contentPadding),
            onDismiss = {
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )

        // The message is cleared through clearUIMessage as soon as it is handled.
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState,
            onMessage = { clearUIMessage() },
        )

        // The Unit key launches this once, when the content first enters composition, so
        // recomposition does not move focus back to the search field.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    // Restarts whenever the command changes; a null command does nothing. For example,
    // SetLocationOnMapFragmentResult carrying min/max latitude and longitude is copied field by
    // field into LocationHintResult and sent under SHOW_LOCATION_ON_MAP.
    LaunchedEffect(uiState.command) {
        uiState.command?.let { command ->
            when (command) {
                is LocationHintsViewModel.MapBoundsState.SetLocationOnMapFragmentResult -> {
                    setFragmentResult(
                        SHOW_LOCATION_ON_MAP,
                        LocationHintResult(
                            minLatitude = command.minLatitude,
                            maxLatitude = command.maxLatitude,
                            minLongitude = command.minLongitude,
                            maxLongitude = command.maxLongitude
                        ),
                    )
                    onFragmentResultSet()
                }

                // This command has no data, so the result is simply true under REQUEST_LOCATION.
                LocationHintsViewModel.MapBoundsState.SetRequestLocationOnMapFragmentResult -> {
                    setFragmentResult(
                        REQUEST_LOCATION,
                        true,
                    )
                    onFragmentResultSet()
                }
            }
            // Runs after either branch, so the command is cleared only once its result has been
            // sent and onFragmentResultSet has been called.
            clearCommand()
        }
    }

    // Forwards the resume event so the caller can react each time the screen comes back to the
    // foreground.
    ComposableLifecycle(onResume = onResume)
}

/**
 * Preview with three fixed hints, no message or command, and callbacks that do nothing.
 */
@MethodMarkerSecondary
@Composable
private fun LocationHintsScreenPreview() {
    LocationHintsScreen(
        uiState = LocationHintsUiState(
            loading = false,
            uiMessage = null,
            toolbarTitle = "LocationHints".toDeferrableString(),
            query = TextFieldValue("LocationHint"),
            searchBarLeftIcon = XDResources.Icon.Loupe20,
            searchBarLeftIconOnClick = null,
            locationHints = listOf(
                LocationHintItem("LocationHint 1"),
                LocationHintItem("LocationHint 2"),
                LocationHintItem("LocationHint 3"),
            ),
            command = null
        ),
        onToolbarNavigationIconClick = {},
        onQueryChange = {},
        onLocateClick = {},
        onSearchClick = {},
        onLocationHintClick = {},
        clearUIMessage = {},
        setFragmentResult = { _, _ -> },
        onFragmentResultSet = {},
        clearCommand = {},
        onResume = {},
    )
}

/**
 * Result keys passed to setFragmentResult; whoever listens for these results must use the same
 * strings.
 */
const val SHOW_LOCATION_ON_MAP = "showLocationOnMap"
const val REQUEST_LOCATION = "requestLocation"
