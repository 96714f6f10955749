/*
 * Renders a delivery-point map screen: a bottom-sheet scaffold whose sheet shows either one
 * point's details or a list of points, with a toolbar and search bar on top and a map underneath.
 * All screen data arrives in uiState and user and system events leave through callbacks, so the
 * composable keeps only layout measurements, sheet bookkeeping and the permission-dialog flag.
 * One-shot commands in uiState run inside a LaunchedEffect and are acknowledged with
 * onCommandReceived. The view model's drawer position and the Material sheet state are synced both
 * ways: BottomSheetContent moves the sheet to match the drawer position, and settled sheet values
 * are reported back through onDrawerPositionChanged. Measured heights of the root, the drag handle
 * and the details peek area set the sheet's maximum height, its peek height and the map's bottom
 * padding.
 */
package pl.velvirix.feature.delivery_points.map

import android.Manifest
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import pl.velvirix.feature.delivery_points.R
import pl.velvirix.feature.delivery_points.map.composable.DeliveryPointDetails
import pl.velvirix.feature.delivery_points.map.composable.DeliveryPointsList
import pl.velvirix.feature.delivery_points.map.composable.DeliveryPointsMapSearchBar
import pl.velvirix.feature.delivery_points.map.composable.DeliveryPointItem
import pl.velvirix.feature.delivery_points.map.platform.MapComposable
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.DragHandle
import pl.velvirix.lib_ui_common.rememberPermissionsHandler
import pl.velvirix.lib_ui_common.comparator.PermissionRationaleDialog
import app.map.model.MapViewport
import app.map.model.XDMapMarker
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.util.openAppDetailsSettings
import pl.velvirix.ui.util.floatPxToDp
import pl.velvirix.ui.util.intPxToDp

@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
internal fun DeliveryPointsMapScreen(
    uiState: DeliveryPointsMapUiState,
    onBack: () -> Unit,
    onDeliveryPointDetailsBackClick: () -> Unit,
    onAcceptButtonClick: () -> Unit,
    onDeliveryPointItemClick: (DeliveryPointItem) -> Unit,
    onToolbarNavigationIconClick: () -> Unit,
    onMapButtonClick: () -> Unit,
    onListButtonClick: () -> Unit,
    onLocateClick: () -> Unit,
    onSearchInputClick: () -> Unit,
    onClusterClick: (List<XDMapMarker>) -> Unit,
    onMarkerClick: (marker: XDMapMarker) -> Unit,
    onMapStateChanged: (position: MapViewport?) -> Unit,
    onMapClick: () -> Unit,
    onMapLoaded: () -> Unit,
    clearUiMessage: () -> Unit,
    setFragmentResult: (key: String, value: Any?) -> Unit,
    onDeliveryPointAddedFragmentResultSet: () -> Unit,
    onLocationPermissionGranted: () -> Unit,
    onLocationPermissionDenied: () -> Unit,
    onCommandReceived: () -> Unit,
    onDeliveryPointDetailsDrawerExpanded: () -> Unit,
    onDrawerPositionChanged: (DeliveryPointsMapViewModel.DrawerState.Position) -> Unit,
    onResume: () -> Unit,
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val drawerState = uiState.drawerState
    // Chooses whether the details peek height comes from the measured details layout or a fixed
    // 56.dp; being a resource, the choice can vary by configuration qualifier.
    val useMeasuredPeekHeight = booleanResource(R.bool.delivery_points_measured_peek_height)
    // Lets the sheet-value effect below skip its first run, so the initial sheet value is not
    // reported as a user drag.
    val didSetBottomSheetState = remember { mutableStateOf(false) }

    val bottomSheetState = rememberStandardBottomSheetState()
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)
    val systemBackDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Rebuilt whenever drawerState or the sheet value changes so handleOnBackPressed reads current
    // values; the DisposableEffect keyed on this object then swaps the registered callback.
    val onSystemBackPressed =
        remember(drawerState, bottomSheetState.currentValue) {
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The sheet is always partial-expanded first. The launch only schedules the
                    // animation, so the check below still sees the value from before back was
                    // pressed. Example: list expanded, back moves it to peek and stays; list at
                    // peek or details shown, back also calls onBack.
                    coroutineScope.launch { bottomSheetState.partialExpand() }
                    if (drawerState is DeliveryPointsMapViewModel.DrawerState.PointDetailsState ||
                        bottomSheetState.currentValue != SheetValue.Expanded
                    ) {
                        onBack()
                    }
                }
            }
        }
    // Pixel height reported by DeliveryPointDetails through onPeekPositionAvailable; it stays 0
    // until the details content reports one.
    var detailsPeekHeightPx by remember { mutableFloatStateOf(0f) }
    // A null drawer state or a Collapsed position means no sheet at all: zero peek height, no drag
    // handle and no content.
    val sheetCollapsed = uiState.drawerState == null ||
            uiState.drawerState.position == DeliveryPointsMapViewModel.DrawerState.Position.Collapsed
    val pointDetailsState =
        drawerState is DeliveryPointsMapViewModel.DrawerState.PointDetailsState

    // Negative reported heights are clamped to 0.dp.
    val detailsPeekHeight = detailsPeekHeightPx.floatPxToDp().coerceAtLeast(0.dp)
    // Details use the measured height or 56.dp depending on the resource flag; the list state
    // always peeks at 70.dp.
    val expandedPeekHeight = if (pointDetailsState) {
        if (useMeasuredPeekHeight) detailsPeekHeight else 56.dp
    } else {
        70.dp
    }
    // A collapsed sheet gets no peek height and falls back to 0.dp.
    val sheetPeekHeight = (if (sheetCollapsed) null else expandedPeekHeight).orDefault(0.dp)

    var screenHeightPx by remember { mutableIntStateOf(0) }
    var mapTopPx by remember { mutableIntStateOf(0) }
    var dragHandleHeightPx by remember { mutableIntStateOf(0) }
    // Keeps the sheet below the top of the screen by the drag handle height plus 16.dp. Example at
    // density 2: a 2000 px root and a 48 px handle give 976.dp minus 16.dp, so 960.dp.
    val sheetMaxHeight = (screenHeightPx - dragHandleHeightPx).intPxToDp() - 16.dp

    // True only for the points list in the Expanded position; this picks which toolbar action is
    // shown.
    val isExpandedListState = (drawerState as? DeliveryPointsMapViewModel.DrawerState.PointsListState)
        ?.position == DeliveryPointsMapViewModel.DrawerState.Position.Expanded
    val isListEmpty = uiState.deliveryPointsList.isEmpty()

    // Set by the rationale callback and cleared by the dialog's dismiss lambda.
    val isShowPermissionDialog = remember { mutableStateOf(false) }
    val permissionsHandler = rememberPermissionsHandler(
        permissions = listOf(Manifest.permission.ACCESS_COARSE_LOCATION),
        onGranted = onLocationPermissionGranted,
        onDenied = {
            onLocationPermissionDenied()
        },
        onShowRationale = {
            isShowPermissionDialog.value = true
        }
    )

    // Keyed on the command, so it runs once per distinct command value and then calls
    // onCommandReceived so the view model can drop it.
    LaunchedEffect(uiState.command) {
        val effect = uiState.command
        if (effect != null) {
            when (effect) {
                is DeliveryPointsMapViewModel.MapEffect.SetDeliveryPointAddedFragmentResult -> {
                    // Each listed provider sends the chosen point id under its own result key.
                    // Other providers send no result, but onDeliveryPointAddedFragmentResultSet is
                    // still called below.
                    when (effect.deliveryPointsProvider) {
                        DeliveryPointsProvider.InPost -> {
                            setFragmentResult("inPost", effect.deliveryPoint.id)
                        }

                        DeliveryPointsProvider.PolishPost -> {
                            setFragmentResult("polishPost", effect.deliveryPoint.id)
                        }


                        DeliveryPointsProvider.Neonet -> {
                            setFragmentResult("neonet", effect.deliveryPoint.id)
                        }

                        else -> {}
                    }
                    onDeliveryPointAddedFragmentResultSet()
                }

                is DeliveryPointsMapViewModel.MapEffect.RequestLocationPermissions -> {
                    // Asks for coarse location; the result comes back through the onGranted,
                    // onDenied or onShowRationale handlers above.
                    permissionsHandler.request()
                }

                else -> {}
            }
            onCommandReceived()
        }
    }

    // Registers the current back callback. onDispose removes it, and the effect runs again
    // whenever the callback object is rebuilt, so only one copy stays registered.
    DisposableEffect(systemBackDispatcher, onSystemBackPressed) {
        systemBackDispatcher?.addCallback(onSystemBackPressed)
        onDispose {
            onSystemBackPressed.remove()
        }
    }

    // Runs each time the sheet settles on a new value. Expanded maps to the Expanded position, and
    // every other value, including hidden, maps to Peek. For details, an expansion is also
    // reported through onDeliveryPointDetailsDrawerExpanded before the position.
    LaunchedEffect(bottomSheetState.currentValue) {
        // The first value is the initial sheet state, not a user change
        if (didSetBottomSheetState.value) {
            if (bottomSheetState.currentValue == SheetValue.Expanded && pointDetailsState) {
                onDeliveryPointDetailsDrawerExpanded()
            }
            onDrawerPositionChanged(
                if (bottomSheetState.currentValue == SheetValue.Expanded) {
                    DeliveryPointsMapViewModel.DrawerState.Position.Expanded
                } else {
                    DeliveryPointsMapViewModel.DrawerState.Position.Peek
                }
            )
        } else {
            didSetBottomSheetState.value = true
        }
    }

    BottomSheetScaffold(
        sheetContent = {
            if (!sheetCollapsed) {
                // Caps content height so a tall list cannot push the sheet over the toolbar area.
                Box(Modifier.sizeIn(maxHeight = sheetMaxHeight)) {
                    BottomSheetContent(
                        uiState,
                        bottomSheetState,
                        onDeliveryPointDetailsBackClick,
                        { detailsPeekHeightPx = it },
                        onAcceptButtonClick,
                        onDeliveryPointItemClick
                    )
                }
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { screenHeightPx = it.size.height },
        scaffoldState = scaffoldState,
        sheetPeekHeight = sheetPeekHeight,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        sheetContainerColor = XDTheme.colors.surface,
        sheetDragHandle = if (!sheetCollapsed) {
            {
                // Measuring the handle feeds dragHandleHeightPx and, through it, sheetMaxHeight.
                DragHandle(
                    modifier = Modifier.onGloballyPositioned { dragHandleHeightPx = it.size.height }
                )
            }
        } else {
            null
        },
        topBar = {
            Column {
                val title = uiState.strings?.title?.resolve(context)
                // An expanded list offers a switch back to the map. Otherwise a non-empty list
                // offers the list. With no points there is no action. Both actions use the Map
                // icon type with different callbacks and labels.
                val actions = if (isExpandedListState) {
                    listOf(
                        ToolbarActionIcon.Map(
                            onMapButtonClick,
                            stringResource(R.string.delivery_points_show_map)
                        )
                    )
                } else if (!isListEmpty) {
                    listOf(
                        ToolbarActionIcon.Map(
                            onListButtonClick,
                            stringResource(R.string.delivery_points_show_list)
                        )
                    )
                } else {
                    emptyList()
                }
                TitledToolbar(
                    title = title.orEmpty(),
                    navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
                    actions = actions,
                )
                // The search bar is display only: an empty query and no-op handlers. Tapping its
                // trailing area calls onSearchInputClick, and the locate button calls
                // onLocateClick.
                DeliveryPointsMapSearchBar(
                    query = TextFieldValue(),
                    onQueryChange = {},
                    onLocateClick = onLocateClick,
                    onSearchImeOptionClick = {},
                    clear = {},
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    trailingClick = onSearchInputClick,
                )
            }
        },
        containerColor = XDTheme.colors.surface,
    ) { scaffoldPadding ->
        val layoutDirection = LocalLayoutDirection.current
        // Bottom padding is forced to zero so the map runs under the sheet. The map's
        // contentPadding below keeps its content clear of the sheet instead.
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(
                PaddingValues(
                    start = scaffoldPadding.calculateStartPadding(layoutDirection),
                    top = scaffoldPadding.calculateTopPadding(),
                    end = scaffoldPadding.calculateEndPadding(layoutDirection),
                    bottom = 0.dp
                )
            )) {

            // The sheet offset is not available before the first layout pass
            val sheetOffset = try {
                // requireOffset throws IllegalStateException before the sheet has been laid out;
                // NaN records that case.
                bottomSheetState.requireOffset()
            } catch (e: IllegalStateException) {
                Float.NaN
            }
            val mapBottomPadding = if (sheetOffset.isNaN()) {
                // Before the first layout the peek height is the best estimate of the visible
                // sheet height.
                sheetPeekHeight
            } else {
                // Visible sheet height, used so map content stays clear of the sheet. For
                // example, a 2000 px screen and a sheet offset of 1800 px give 200 px of padding,
                // converted to dp. Negative results are clamped to zero.
                (screenHeightPx - sheetOffset).coerceAtLeast(0f).floatPxToDp()
            }

            // Marker and cluster clicks pass the clicked markers straight to the view model
            // callbacks.
            MapComposable(
                mapData = uiState.mapData,
                onClusterClick = {
                    onClusterClick(it)
                },
                onMarkerClick = {
                    onMarkerClick(it)
                },
                onMapStateChanged = onMapStateChanged,
                onMapClick = {
                    coroutineScope.launch { bottomSheetState.partialExpand() }
                    onMapClick()
                },
                onMapLoaded = onMapLoaded,
                contentPadding = PaddingValues(bottom = mapBottomPadding),
                modifier = Modifier
                    .fillMaxSize()
                    .onGloballyPositioned { mapTopPx = it.positionInRoot().y.toInt() }
            )

            val mapMessage = uiState.header
            if (mapMessage != null) {
                // The when has no else branch, so each availability value has to map to a message
                // resource: too far away asks the user to zoom in, and no points shows a
                // no-results message.
                val messageRes = when (mapMessage) {
                    DeliveryPointsMapViewModel.DeliveryPointsAvailability.TooFarAway -> R.string.delivery_points_map_zoom_in
                    DeliveryPointsMapViewModel.DeliveryPointsAvailability.NoDeliveryPointsAvailable -> R.string.delivery_points_map_no_results
                }
                Text(
                    text = stringResource(messageRes),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .padding(16.dp)
                        .background(XDTheme.colors.inverseSurface, RoundedCornerShape(8.dp))
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    color = XDTheme.colors.surface,
                    style = XDTheme.typography.bodyMedium,
                )
            }

            // Shown or hidden by uiState.loading on every recomposition.
            LoadingBar(uiState.loading)

            // On dismiss the message is cleared from state first, then the current snackbar is
            // closed.
            XDSnackbar(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    clearUiMessage()
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            )

            // uiState.uiMessage goes to the shared snackbar host, and clearUiMessage is passed as
            // the onMessage callback.
            HandleMessage(
                message = uiState.uiMessage,
                snackbarHostState = snackbarHostState,
                onMessage = { clearUiMessage() }
            )

            if (isShowPermissionDialog.value) {
                // The three lambdas report a denial, open this app's system settings page, and
                // hide the dialog.
                PermissionRationaleDialog(
                    stringResource(R.string.delivery_points_location_permission_denied),
                    { onLocationPermissionDenied() },
                    { context.openAppDetailsSettings() },
                    { isShowPermissionDialog.value = false },
                )
            }
        }
    }

    // Forwards the resume lifecycle event to onResume.
    ComposableLifecycle(
        onResume = onResume
    )
}

/**
 * Shows the drawer's content and drives the sheet from the view model's drawer position; it draws
 * nothing when the drawer state is null. Expanded and Peek animate the sheet only if it is not
 * already there, so a position that came from the sheet itself through onDrawerPositionChanged
 * does not restart an animation. Any other position, such as Collapsed, leaves the sheet alone.
 * The details branch shows a back button only when the details were opened from the list. It shows
 * the accept button only when the point can be chosen, and it passes its measured peek height up
 * through onDetailsPeekHeightChanged. The list branch gets the whole drawer state together with
 * the points list from uiState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheetContent(
    uiState: DeliveryPointsMapUiState,
    bottomSheetState: SheetState,
    onDeliveryPointDetailsBackClick: () -> Unit,
    onDetailsPeekHeightChanged: (Float) -> Unit,
    onAcceptButtonClick: () -> Unit,
    onDeliveryPointItemClick: (DeliveryPointItem) -> Unit,
) {
    val drawerState = uiState.drawerState ?: return
    val list = uiState.deliveryPointsList
    val drawerPosition = drawerState.position
    LaunchedEffect(drawerPosition) {
        when (drawerPosition) {
            DeliveryPointsMapViewModel.DrawerState.Position.Expanded -> {
                if (bottomSheetState.currentValue != SheetValue.Expanded) {
                    bottomSheetState.expand()
                }
            }

            DeliveryPointsMapViewModel.DrawerState.Position.Peek -> {
                if (bottomSheetState.currentValue != SheetValue.PartiallyExpanded) {
                    bottomSheetState.partialExpand()
                }
            }

            else -> {}
        }
    }
    when (drawerState) {
        is DeliveryPointsMapViewModel.DrawerState.PointDetailsState -> {
            DeliveryPointDetails(
                modifier = Modifier.fillMaxWidth(),
                data = drawerState.data,
                acceptDeliveryPointFooterTitle = drawerState.acceptDeliveryPointFooterTitle,
                showAcceptButton = drawerState.canBeChosen,
                showBackButton = drawerState.cameFromList,
                onBackClick = onDeliveryPointDetailsBackClick,
                onPeekPositionAvailable = onDetailsPeekHeightChanged,
                onAcceptButtonClick = onAcceptButtonClick,
            )
        }

        is DeliveryPointsMapViewModel.DrawerState.PointsListState -> {
            DeliveryPointsList(
                modifier = Modifier.fillMaxWidth(),
                state = drawerState,
                deliveryPointsList = list,
                onDeliveryPointItemClick = onDeliveryPointItemClick
            )
        }

        else -> {}
    }
}
