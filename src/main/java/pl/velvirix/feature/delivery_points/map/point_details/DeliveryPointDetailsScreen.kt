/*
 * Renders the delivery point details screen: a bottom-sheet scaffold with a toolbar, a map filling
 * the body and the point's details in the sheet. Layout callbacks store the measured scaffold,
 * drag-handle and peek heights in remembered state. Those values size the sheet and set the map's
 * bottom padding, so the map's visible area sits above the sheet. One-shot commands from uiState
 * are handled in a LaunchedEffect and then cleared; they either open the removal dialog or set a
 * fragment result. A BackCallback registered with the back dispatcher lets a back press collapse
 * an expanded sheet first.
 */
package pl.velvirix.feature.delivery_points.map.point_details

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.map.model.DeliveryPointDetailsData
import pl.velvirix.feature.delivery_points.R
import pl.velvirix.feature.delivery_points.map.composable.DeliveryPointDetails
import pl.velvirix.feature.delivery_points.map.platform.MapComposable
import pl.velvirix.feature.delivery_points.map.point_details.DeliveryPointDetailsViewModel.UiEvent
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_composables.BaseToolbar
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.DragHandle
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.util.floatPxToDp
import pl.velvirix.ui.util.intPxToDp

/**
 * The screen holds no state of its own beyond layout measurements, the open removal dialog and the
 * back callback, and every action goes out through the lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DeliveryPointDetailsScreen(
    uiState: DeliveryPointDetailsUiState,
    onBack: () -> Unit,
    onToolbarNavigationIconClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onMapLoaded: () -> Unit,
    clearUiMessage: () -> Unit,
    onRemoveConfirmed: () -> Unit,
    setFragmentResult: (requestKey: String, message: Any) -> Unit,
    onFragmentResultSet: () -> Unit,
    clearCommand: () -> Unit,
    onResume: () -> Unit
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // This is set by the scaffold's onGloballyPositioned and stays zero until the first layout;
    // both sheetMaxHeight and the map's bottom padding read it.
    var scaffoldHeight by remember { mutableIntStateOf(0) }
    // The sheet starts expanded, so the first back press collapses it instead of leaving the
    // screen.
    val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded)
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    val detailsData = uiState.deliveryPointDetailsData
    var dragHandleHeight by remember { mutableIntStateOf(0) }
    // This is the tallest the sheet may grow: scaffold height minus drag handle height, in dp,
    // less a 16dp margin. For example, a 2000px scaffold and a 48px handle give 1952px as dp,
    // minus 16dp.
    val sheetMaxHeight = (scaffoldHeight - dragHandleHeight).intPxToDp() - 16.dp
    var peekHeightPx by remember { mutableFloatStateOf(0f) }
    val useMeasuredPeekHeight = booleanResource(R.bool.use_measured_peek_height)
    var mapTop by remember { mutableIntStateOf(0) }
    // The peek height is the measured peek position in dp, never below 0dp, when the
    // use_measured_peek_height flag is set, and a fixed 56dp otherwise. With no details data,
    // takeIf yields null and orDefault gives 0dp.
    val sheetPeekHeight = (peekHeightPx.floatPxToDp().coerceAtLeast(0.dp).takeIf { useMeasuredPeekHeight } ?: 56.dp)
        .takeIf { detailsData != null }
        .orDefault(0.dp)
    // This is non-null while the removal confirmation dialog should be shown; a command sets it
    // and the dialog's onDismiss clears it.
    var removeDialog by remember { mutableStateOf<UiEvent.ShowRemoveConfirmationDialog?>(null) }
    val coroutineScope = rememberCoroutineScope()
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The remember is keyed on the sheet's current value, so a new BackCallback is created each
    // time the sheet settles in another state.
    val backCallback = remember(sheetState.currentValue) {
        BackCallback(sheetState, onBack, coroutineScope)
    }

    // The drag handle is measured so its height can be subtracted in sheetMaxHeight.
    val dragHandle: @Composable () -> Unit = {
        DragHandle(Modifier.onGloballyPositioned { dragHandleHeight = it.size.height })
    }

    BottomSheetScaffold(
        sheetContent = {
            if (detailsData != null) {
                // This caps the sheet content at sheetMaxHeight, so an expanded sheet stops short
                // of the top of the scaffold.
                Box(modifier = Modifier.sizeIn(maxHeight = sheetMaxHeight)) {
                    BottomSheetContent(
                        detailsData = detailsData,
                        onPeekHeightChanged = { peekHeightPx = it },
                        sheetState = sheetState
                    )
                }
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { scaffoldHeight = it.size.height },
        scaffoldState = scaffoldState,
        sheetPeekHeight = sheetPeekHeight,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        sheetContainerColor = XDTheme.colors.surface,
        sheetDragHandle = dragHandle.takeIf { detailsData != null },
        topBar = {
            val toolbarState = uiState.toolbarState
            BaseToolbar(
                title = toolbarState?.title?.resolve(context),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
                actions = listOfNotNull(
                    ToolbarActionIcon.Delete(onRemoveClick).takeIf { toolbarState?.enabled.booleanOrFalse() }
                )
            )
        },
        containerColor = XDTheme.colors.surface
    ) { paddingValues ->
        val layoutDirection = LocalLayoutDirection.current
        // Bottom padding is zero so the map runs under the sheet; the map's own content padding
        // keeps its visible area clear instead.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    PaddingValues(
                        paddingValues.calculateStartPadding(layoutDirection),
                        paddingValues.calculateTopPadding(),
                        paddingValues.calculateEndPadding(layoutDirection),
                        0.dp
                    )
                )
        ) {
            var sheetOffset = Float.NaN
            try {
                sheetOffset = sheetState.requireOffset()
            } catch (e: IllegalStateException) {
                // Offset is not available until the sheet has been laid out
            }
            // Keep the map's visible area above the sheet
            val mapBottomPadding = if (!sheetOffset.isNaN()) {
                (scaffoldHeight - sheetOffset).coerceAtLeast(0f).floatPxToDp()
            } else {
                // Before layout, this falls back to the peek height, such as 56dp, or 0dp when
                // there are no details.
                sheetPeekHeight
            }

            // Worked example: scaffoldHeight 2000px and sheetOffset 1400px give 600px of bottom
            // padding, converted to dp. A sheet lying below that point gives 0.
            MapComposable(
                uiState.mapData,
                {},
                {},
                {},
                {},
                onMapLoaded,
                PaddingValues(bottom = mapBottomPadding),
                Modifier
                    .fillMaxSize()
                    .onGloballyPositioned { mapTop = it.positionInRoot().y.toInt() }
            )
            LoadingBar(uiState.loading)
            // Dismissing clears the message held in uiState as well as hiding the current
            // snackbar.
            XDSnackbar(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    clearUiMessage()
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            )
            // This passes uiState.uiMessage with the same snackbarHostState that XDSnackbar uses,
            // and clearUiMessage as its callback.
            HandleMessage(uiState.uiMessage, snackbarHostState) {
                clearUiMessage()
            }

            // Open the delete confirmation dialog
            removeDialog?.let { dialog ->
                val message = dialog.dialogTitle.resolve(context)
                // Confirm runs onRemoveConfirmed and cancel has an empty action. onDismiss sets
                // removeDialog to null, which drops this block from composition.
                Dialog(
                    DialogData(
                        message = message,
                        primaryButtonData = DialogData.ButtonData(
                            stringResource(R.string.confirm),
                            onRemoveConfirmed
                        ),
                        secondaryButtonData = DialogData.ButtonData(
                            stringResource(R.string.cancel),
                            {}
                        ),
                        onDismiss = { removeDialog = null }
                    )
                )
            }
        }
    }

    // This restarts whenever uiState.command changes. Each non-null command is handled once here
    // and then cleared, including kinds that fall to the else branch.
    LaunchedEffect(uiState.command) {
        uiState.command?.let { command ->
            when (command) {
                is UiEvent.SetFragmentResultAfterRemoval -> {
                    setFragmentResult(command.key, command.result)
                    onFragmentResultSet()
                }

                is UiEvent.ShowRemoveConfirmationDialog -> {
                    // The command is only stored here; the dialog itself is drawn inside the
                    // scaffold body from removeDialog.
                    removeDialog = command
                }

                else -> Unit
            }
            clearCommand()
        }
    }

    // The back callback is registered when a dispatcher exists and removed on dispose or when the
    // dispatcher changes. With no dispatcher owner, nothing is registered.
    DisposableEffect(onBackPressedDispatcher) {
        onBackPressedDispatcher?.addCallback(backCallback)
        onDispose {
            backCallback.remove()
        }
    }

    ComposableLifecycle(onResume = onResume)
}

/**
 * The sheet body expands the sheet whenever new details arrive and shows them without back or
 * accept buttons. It reports the peek position through onPeekHeightChanged into peekHeightPx,
 * which the screen reads as pixels.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheetContent(
    detailsData: DeliveryPointDetailsData,
    onPeekHeightChanged: (Float) -> Unit,
    sheetState: SheetState
) {
    // The effect is keyed on detailsData, so each new point re-expands a sheet the user had
    // collapsed; an already expanded sheet is left alone.
    LaunchedEffect(detailsData) {
        if (sheetState.currentValue != SheetValue.Expanded) {
            sheetState.expand()
        }
    }

    // The back and accept callbacks are no-ops because both buttons are hidden, and the footer
    // title is an empty deferrable string.
    DeliveryPointDetails(
        data = detailsData,
        acceptDeliveryPointFooterTitle = emptyDeferrableString(),
        showBackButton = false,
        showAcceptButton = false,
        onBackClick = {},
        onPeekPositionAvailable = onPeekHeightChanged,
        onAcceptButtonClick = {}
    )
}
