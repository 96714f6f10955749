/*
 * Shows one delivery point's details: a full-screen map sits under a bottom sheet holding the
 * point's details, with a toolbar, loading overlay, snackbars and a removal confirmation dialog. A
 * view model injected with Koin supplies a single UI state flow, and user actions and lifecycle
 * callbacks go back to it as method calls. One-shot events carried in the state are handled during
 * composition and then acknowledged, so each acts once. Sizes measured with onGloballyPositioned
 * drive the sheet's maximum and peek heights and the map's bottom padding, and back presses are
 * intercepted so the sheet is collapsed first.
 */
package pl.velvirix.feature.delivery_points.map

import androidx.activity.OnBackPressedCallback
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
import androidx.compose.runtime.collectAsState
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
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.components.AppToolbar
import com.microsoft.clarity.components.BottomSheetDragHandle
import com.microsoft.clarity.components.LoadingOverlay
import com.microsoft.clarity.components.ToolbarAction
import com.microsoft.clarity.components.ToolbarNavigation
import com.microsoft.clarity.compose.floatPxToDp
import com.microsoft.clarity.compose.pxToDp
import com.microsoft.clarity.deliverypoints.R
import com.microsoft.clarity.map.DeliveryPointsMap
import com.microsoft.clarity.model.DeliveryPointDetails
import com.microsoft.clarity.navigation.DeliveryPointDetailsFragmentArgs
import com.microsoft.clarity.screen.ScreenConfig
import com.microsoft.clarity.sheet.DeliveryPointBottomSheet
import com.microsoft.clarity.theme.AppTheme
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.orFalse
import pl.velvirix.lib_ui_common.defaultUiConfig
import pl.velvirix.ui.AppDialog
import pl.velvirix.ui.AppSnackbarHost
import pl.velvirix.ui.DialogState

@OptIn(ExperimentalMaterial3Api::class)
class DeliveryPointDetailsFragment : BaseComposeFragment() {

    private val navArgs: DeliveryPointDetailsFragmentArgs by navArgs()

    /**
     * The view model is built with three navigation arguments in a fixed order (provider, delivery
     * point id, pack station id), which the injection definition must match.
     */
    private val viewModel: DeliveryPointDetailsViewModel by viewModel {
        parametersOf(navArgs.provider, navArgs.deliveryPointId, navArgs.packStationId)
    }

    @Composable
    override fun FragmentContent() {
        // Every new state emitted by the view model recomposes the whole content.
        val uiState by viewModel.uiState.collectAsState()
        DeliveryPointDetailsContent(uiState)
    }

    @Composable
    private fun DeliveryPointDetailsContent(state: DeliveryPointDetailsUiState) {
        val snackbarHostState = remember { SnackbarHostState() }
        // Pixel sizes measured after layout; each is 0 until the first layout pass reports it.
        var scaffoldHeight by remember { mutableIntStateOf(0) }
        val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded)
        val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
        val details = state.details
        var dragHandleHeight by remember { mutableIntStateOf(0) }
        // For example, a 2000px scaffold with a 100px drag handle gives 1900px converted to dp,
        // minus 16dp, so the sheet never reaches the toolbar.
        val sheetMaxHeight = pxToDp(scaffoldHeight - dragHandleHeight) - 16.dp
        var sheetContentHeight by remember { mutableFloatStateOf(0f) }
        val useMeasuredPeekHeight = booleanResource(R.bool.measured_sheet_peek_height)
        var mapTopOffset by remember { mutableIntStateOf(0) }

        // Without details the sheet is fully collapsed; otherwise it peeks with its measured height or a fixed one.
        val measuredPeekHeight = floatPxToDp(sheetContentHeight).coerceAtLeast(0.dp)
            .takeIf { useMeasuredPeekHeight } ?: 56.dp
        // With details present and the measured flag off the peek is 56dp; with the flag on it
        // follows the content height reported by the sheet, 0dp until that is first measured.
        val sheetPeekHeight = (if (details == null) null else measuredPeekHeight).orDefault(0.dp)

        var showDialog by remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

        // The callback is recreated whenever the sheet's settled value changes, but it reads
        // currentValue again at the moment back is pressed.
        val backCallback = remember(sheetState.currentValue) {
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When the sheet is expanded, back only collapses it; in any other state back
                    // is also forwarded to the view model.
                    if (sheetState.currentValue != SheetValue.Expanded) {
                        viewModel.onBackClicked()
                    }
                    // Partial expansion is requested on every back press, including when the view
                    // model is handling the back action.
                    coroutineScope.launch { sheetState.partialExpand() }
                }
            }
        }

        val dragHandle = @Composable {
            BottomSheetDragHandle(Modifier.onGloballyPositioned { dragHandleHeight = it.size.height })
        }

        // The drag handle and sheet content are only supplied when details exist, so with no
        // details the sheet shows nothing and peeks at 0dp.
        BottomSheetScaffold(
            sheetContent = {
                if (details != null) {
                    Box(modifier = Modifier.sizeIn(maxHeight = sheetMaxHeight)) {
                        BottomSheetContent(
                            details = details,
                            onContentHeightChanged = { sheetContentHeight = it },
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
            sheetContainerColor = AppTheme.colors.surface,
            sheetDragHandle = if (details != null) dragHandle else null,
            topBar = {
                val toolbar = state.toolbar
                val title = toolbar?.titleText?.toString(LocalContext.current)
                AppToolbar(
                    title = title,
                    navigation = ToolbarNavigation.Close(onClick = { viewModel.onCloseClicked() }),
                    actions = listOfNotNull(
                        if (toolbar?.isEnabled.orFalse()) ToolbarAction.Delete(viewModel::onRemoveClick) else null
                    )
                )
            },
            containerColor = AppTheme.colors.surface
        ) { paddingValues ->
            val direction = LocalLayoutDirection.current
            // The bottom inset is dropped so the map extends under the sheet; its visible area is
            // kept clear through the map's own content padding instead.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        PaddingValues(
                            start = paddingValues.calculateStartPadding(direction),
                            top = paddingValues.calculateTopPadding(),
                            end = paddingValues.calculateEndPadding(direction),
                            bottom = 0.dp
                        )
                    )
            ) {
                // Keeps the map content above the part covered by the bottom sheet.
                val sheetOffset = sheetState.requireOffset()
                // For example, with a 2000px scaffold and the sheet offset at 1400px, the padding
                // is 600px converted to dp.
                val mapBottomPadding = floatPxToDp(scaffoldHeight - sheetOffset)
                // Only the map-loaded callback reaches the view model; the other four callbacks
                // passed here do nothing.
                DeliveryPointsMap(
                    state.mapState,
                    {},
                    {},
                    {},
                    {},
                    viewModel::onMapLoaded,
                    PaddingValues(bottom = mapBottomPadding),
                    Modifier
                        .fillMaxSize()
                        .onGloballyPositioned { mapTopOffset = it.positionInRoot().y.toInt() }
                )
                // The overlay is drawn after the map so it covers it while loading.
                LoadingOverlay(state.isLoading)
                // An action click both clears the message in the view model and dismisses the
                // snackbar currently shown, so it is not shown again from state.
                AppSnackbarHost(
                    hostState = snackbarHostState,
                    onActionClick = {
                        viewModel.onMessageDismissed()
                        snackbarHostState.currentSnackbarData?.dismiss()
                    }
                )
                // The current state message is shown through the snackbar host, and its dismissal
                // is reported so the view model can clear it.
                HandleMessage(state.message, snackbarHostState) {
                    viewModel.onMessageDismissed()
                }

                // The dialog is opened by the remove-confirmation event below and closed through
                // its dismiss request.
                if (showDialog) {
                    // Each provider has its own confirmation text; the when must cover every
                    // provider value.
                    val message = stringResource(
                        when (navArgs.provider) {
                            DeliveryPointsProvider.InPost -> R.string.delivery_points_in_post_message
                            DeliveryPointsProvider.PolishPost -> R.string.delivery_points_polish_post_message
                        }
                    )
                    // Only the confirm button starts the removal; the dismiss button's own handler
                    // does nothing.
                    AppDialog(
                        DialogState(
                            message = message,
                            confirmButton = DialogState.Button(
                                stringResource(R.string.delivery_points_confirm),
                                { viewModel.removeDeliveryPoint() }
                            ),
                            dismissButton = DialogState.Button(
                                stringResource(R.string.delivery_points_dismiss),
                                {}
                            ),
                            onDismissRequest = { showDialog = false }
                        )
                    )
                }
            }
        }

        // Events are one-shot: each is handled here once and then acknowledged with
        // onEventConsumed, so a recomposition with the same state does not repeat it.
        val event = state.event
        if (event != null) {
            if (event == DeliveryPointDetailsViewModel.Event.DeliveryPointRemoved) {
                // A result for the basket is only set when the basket is the previous destination;
                // the key and value depend on the provider, the pack station id for one and true
                // for the other.
                if (isPreviousDestination(R.id.basketFragment)) {
                    when (navArgs.provider) {
                        DeliveryPointsProvider.InPost ->
                            setNavigationResult("removeInPostPackStationFromBasket", navArgs.packStationId)
                        DeliveryPointsProvider.PolishPost ->
                            setNavigationResult("removePolishPostDeliveryPointFromBasket", true)
                    }
                }
                // Navigation back happens after the result is set, so the previous screen can read
                // it.
                viewModel.navigateBack()
            } else if (event == DeliveryPointDetailsViewModel.Event.RemoveConfirmationRequested) {
                showDialog = true
            }
            viewModel.onEventConsumed()
        }

        // The callback is registered with the current dispatcher and removed when this effect
        // leaves composition or the dispatcher changes.
        DisposableEffect(onBackPressedDispatcher) {
            onBackPressedDispatcher?.addCallback(backCallback)
            onDispose { backCallback.remove() }
        }
    }

    @Composable
    private fun BottomSheetContent(
        details: DeliveryPointDetails,
        onContentHeightChanged: (Float) -> Unit,
        sheetState: SheetState
    ) {
        // Each time new details arrive the sheet is expanded if it is not already, so a changed
        // point is shown in full.
        LaunchedEffect(details) {
            if (sheetState.currentValue != SheetValue.Expanded) {
                sheetState.expand()
            }
        }
        // Select and close buttons are hidden and their handlers are no-ops; the reported content
        // height feeds the measured peek height.
        DeliveryPointBottomSheet(
            details = details,
            uiConfig = defaultUiConfig(),
            showSelectButton = false,
            showCloseButton = false,
            onSelectClick = {},
            onContentHeightChanged = onContentHeightChanged,
            onCloseClick = {}
        )
    }

    override fun onResume() {
        super.onResume()
        // Resume, start and stop are each forwarded to the view model so it can react to screen
        // visibility.
        viewModel.onScreenResumed()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onScreenStarted()
    }

    override fun onStop() {
        // The stop is reported before the fragment's own onStop runs.
        viewModel.onScreenStopped()
        super.onStop()
    }

    /**
     * The base fragment takes the screen flow straight from the view model.
     */
    override fun getScreenFlow() = viewModel.screenFlow()

    /**
     * Tracking uses a single fixed configuration with both flags false rather than a value from
     * the view model.
     */
    override fun getTrackingFlow() = flowOf(ScreenConfig(false, false))
}
