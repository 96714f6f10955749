/*
 * Renders the screen shown after a product is added to the basket: a toolbar, an optional footer,
 * a lazy list of mixed items drawn by type, a loading bar, a snackbar, a promotion-code dialog and
 * a popup menu. Data comes in only through uiState and leaves only through callbacks. One-shot
 * commands in uiState.command become local state (the dialog's code or the popup command) or a
 * toast, and are then acknowledged through onCommandHandled. The insurance header records its
 * window position and size, which become PopupMenuCoordinates; these go up on the header's button
 * click and come back inside a ShowPopupMenu command to place the menu. Items that are fully
 * visible are reported back through onVisibleItemsChange whenever the visible set changes.
 */
package pl.velvirix.feature.add_to_basket_recommendations

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import pl.velvirix.feature.add_to_basket_recommendations.AddToBasketRecommendationsViewModel.Command
import pl.velvirix.feature.add_to_basket_recommendations.composables.AddToBasketFooter
import pl.velvirix.feature.add_to_basket_recommendations.composables.RecommendedProduct
import pl.velvirix.feature.add_to_basket_recommendations.composables.RecommendedProductItem
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_composables.Chooser
import pl.velvirix.lib_composables.ChooserItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.PopupMenuNavigation
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_composables.SectionHeader
import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.insurance.InsuranceDefaultVariant
import pl.velvirix.lib_composables.insurance.InsuranceDefaultVariantItem
import pl.velvirix.lib_composables.insurance.InsuranceVariantDetails
import pl.velvirix.lib_composables.insurance.InsuranceVariantDetailsItem
import pl.velvirix.lib_composables.insurance.InsuranceVariantsHeader
import pl.velvirix.lib_composables.insurance.InsuranceVariantsHeaderItem
import pl.velvirix.lib_ui_common.extensions.isItemFullyVisible
import pl.velvirix.lib_ui_common.deferrableString
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDPopupMenu
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.ThemePreviews
import pl.velvirix.ui.util.PopupMenuCoordinates
import pl.velvirix.ui.util.dpToComposePx
import pl.velvirix.ui.util.intPxToDp

/**
 * Holds only UI-local state: the snackbar host, the pending promotion code, the anchor geometry
 * and the popup command. Commands are read during composition, so a command that stays in uiState
 * is acted on again at each recomposition until the caller clears it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddToBasketRecommendationsScreen(
    uiState: AddToBasketRecommendationsUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onGoBackClick: () -> Unit,
    onActionClick: (AddToBasketRecommendationsUIState.ButtonsState) -> Unit,
    onBasicProductInfoClick: ((BasicProductInfoItem) -> Unit)?,
    onChooserItemClick: (ChooserItem.Item) -> Unit,
    onProductClick: (RecommendedProductItem) -> Unit,
    onAddToBasketClick: (RecommendedProductItem) -> Unit,
    onInsuranceVariantClick: (InsuranceVariantDetailsItem) -> Unit,
    onInsuranceVariantAdditionalInfoClick: (InsuranceVariantDetailsItem) -> Unit,
    onInsuranceVariantExtraCoverageOptionClick: (InsuranceVariantDetailsItem.ExtraCoverage) -> Unit,
    onInsuranceDefaultVariantClick: () -> Unit,
    onInsuranceVariantsHeaderButtonClick: (PopupMenuCoordinates?) -> Unit,
    clearUIMessage: () -> Unit,
    onCommandHandled: () -> Unit,
    onLeaveCurrentPromotionCodeClick: () -> Unit,
    onReplacePromotionCodeClick: (String) -> Unit,
    onVisibleItemsChange: (List<Any>) -> Unit,
    onResume: () -> Unit,
    onBack: () -> Unit,
    onPopupMenuNavigationItemClick: (PopupMenuNavigationItem) -> Unit,
) {
    // Remembered so one host survives recomposition; XDSnackbar and HandleMessage both use it.
    val snackbarHostState = remember { SnackbarHostState() }
    // When non-null, ReplacePromotionCodeDialog is shown with this code.
    // ShowReplacePromotionCodeDialog sets it and the dialog's onDismiss clears it.
    var promotionCode by remember { mutableStateOf<String?>(null) }
    val lazyListState = rememberLazyListState()
    val buttonsState = uiState.buttonsState
    val isLoading = uiState.isLoading
    val items = uiState.items
    // Both anchor values stay null until an InsuranceVariantsHeaderItem has been laid out, so a
    // list without that header never yields coordinates.
    var anchorPosition by remember { mutableStateOf<Offset?>(null) }
    var anchorSize by remember { mutableStateOf<IntSize?>(null) }
    // Extra vertical distance between the anchor and the popup menu.
    val popupOffsetPx = 4.dp.dpToComposePx().toInt()
    // Recomputed only when anchorPosition or anchorSize changes. popupOffsetPx is taken from the
    // composition that first ran this block, because remember has no key. Example at density 2:
    // position (100.4, 500.9), size 200x48 and an offset of 8px give PopupMenuCoordinates(100,
    // 508, 200, 48).
    val popupMenuCoordinates by remember {
        derivedStateOf {
            val position = anchorPosition
            val size = anchorSize
            if (position != null && size != null) {
                PopupMenuCoordinates(
                    position.x.toInt(),
                    position.y.toInt() + popupOffsetPx,
                    size.width,
                    size.height
                )
            } else {
                // If either part is unknown the result is null, and the header button then sends
                // null upward.
                null
            }
        }
    }
    // When non-null, the popup menu is shown. ShowPopupMenu sets it; DismissPopupMenu or the
    // menu's own dismiss request clears it.
    var popupMenuCommand by remember { mutableStateOf<Command.ShowPopupMenu?>(null) }

    // Sends system back presses to onBack instead of the default back handling.
    BackHandler { onBack() }

    // testTagsAsResourceId exposes the testTag values below as resource ids to UI automation
    // tools.
    Scaffold(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxSize(),
        topBar = {
            TitledToolbar(
                stringResource(R.string.header_added_to_basket),
                Modifier.fillMaxWidth(),
                Modifier.testTag("header_added_to_basket"),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick)
            )
        },
        bottomBar = {
            buttonsState?.let {
                // The footer appears only when buttonsState is non-null; isLoading is passed so
                // the buttons can reflect the loading state.
                AddToBasketFooter(it, isLoading, onGoBackClick, onActionClick)
            }
        },
        containerColor = XDTheme.colors.background,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Content padding insets the whole list by 16dp; the gap between items comes from the
            // VerticalSpacer at the start of each item, not from arrangement.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                contentPadding = PaddingValues(16.dp)
            ) {
                // Each element becomes its own lazy item. previousItem is null for index 0 and
                // decides the top gap of some types.
                items.forEachIndexed { index, listItem ->
                    val previousItem = items.getOrNull(index - 1)
                    // Keyed by position so that visible keys can be mapped back to list items.
                    item(key = index) {
                        // Types not listed here render nothing but still occupy an index key.
                        when (listItem) {
                            is BasicProductInfoItem ->
                                BasicProductInfo(
                                    listItem,
                                    Modifier.fillMaxWidth(),
                                    onItemClick = onBasicProductInfoClick
                                )

                            is ChooserItem -> {
                                // The chooser always gets a 16dp gap above it, whatever precedes
                                // it.
                                VerticalSpacer(16.dp)
                                Chooser(
                                    listItem,
                                    onChooserItemClick,
                                    Modifier.fillMaxWidth(),
                                    XDTheme.colors.backgroundSecondary
                                )
                            }

                            is SectionHeaderItem -> {
                                // Section headers always start with a 16dp gap.
                                VerticalSpacer(16.dp)
                                SectionHeader(listItem)
                            }

                            is RecommendedProductItem -> {
                                // Consecutive recommended products sit 12dp apart; the first one
                                // after any other type gets 16dp. Example: [header, product,
                                // product] gives 16dp and then 12dp.
                                if (previousItem is RecommendedProductItem) {
                                    VerticalSpacer(12.dp)
                                } else {
                                    VerticalSpacer(16.dp)
                                }
                                RecommendedProduct(
                                    listItem,
                                    onProductClick,
                                    onAddToBasketClick,
                                    Modifier.fillMaxWidth()
                                )
                            }

                            is InsuranceVariantDetailsItem -> {
                                // A details item that follows another details item or a default
                                // variant gets 8dp, otherwise 16dp. Example: [variants header,
                                // details, details, default, details] gives 16, 8 and, after the
                                // default's own 12, another 8.
                                if (previousItem !is InsuranceVariantDetailsItem &&
                                    previousItem !is InsuranceDefaultVariantItem
                                ) {
                                    VerticalSpacer(16.dp)
                                } else {
                                    VerticalSpacer(8.dp)
                                }
                                InsuranceVariantDetails(
                                    listItem,
                                    onInsuranceVariantClick,
                                    onInsuranceVariantAdditionalInfoClick,
                                    onInsuranceVariantExtraCoverageOptionClick
                                )
                            }

                            is InsuranceDefaultVariantItem -> {
                                // The default variant always gets 12dp, regardless of its
                                // neighbour.
                                VerticalSpacer(12.dp)
                                InsuranceDefaultVariant(
                                    listItem,
                                    onInsuranceDefaultVariantClick,
                                    Modifier.fillMaxWidth()
                                )
                            }

                            is InsuranceVariantsHeaderItem -> {
                                // The variants header is the only item that feeds the popup
                                // anchor.
                                VerticalSpacer(12.dp)
                                // popupMenuCoordinates is a delegated local, so the lambda reads
                                // the current derived value when clicked, not the value present
                                // when it was remembered.
                                val onButtonClick = remember(onInsuranceVariantsHeaderButtonClick) {
                                    { onInsuranceVariantsHeaderButtonClick(popupMenuCoordinates) }
                                }
                                // Remembered without keys because it writes only to remembered
                                // state holders, so one lambda stays correct for the screen's
                                // lifetime. The position is in window coordinates, the space the
                                // popup is later placed in.
                                val onPositioned = remember {
                                    { coordinates: LayoutCoordinates ->
                                        anchorPosition = coordinates.positionInWindow()
                                        anchorSize = coordinates.size
                                    }
                                }
                                InsuranceVariantsHeader(
                                    listItem,
                                    onButtonClick,
                                    onPositioned,
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(top = 8.dp, bottom = 4.dp)
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }

            // Placed after the list inside the Box, so it draws on top of it.
            LoadingBar(isLoading)

            // Clears the message in state first so HandleMessage does not show it again, then
            // dismisses the snackbar currently on screen.
            XDSnackbar(
                snackbarHostState = snackbarHostState,
                onDismiss = remember(clearUIMessage) {
                    {
                        clearUIMessage()
                        snackbarHostState.currentSnackbarData?.dismiss()
                    }
                }
            )

            // Shows uiState.uiMessage in the shared host; the lambda clears it from state.
            HandleMessage(uiState.uiMessage, snackbarHostState) { clearUIMessage() }

            // The dialog exists only while a code is pending; its onDismiss resets promotionCode
            // to null, which removes it.
            promotionCode?.let { code ->
                ReplacePromotionCodeDialog(
                    promotionCode = code,
                    onDismiss = remember { { promotionCode = null } },
                    onLeaveCurrentPromotionCodeClick = onLeaveCurrentPromotionCodeClick,
                    onReplacePromotionCodeClick = onReplacePromotionCodeClick
                )
            }
        }
    }

    // Drawn outside the Scaffold and shown only while a ShowPopupMenu command is held.
    popupMenuCommand?.let { popupMenu ->
        val positionProvider = object : PopupPositionProvider {
            // Ignores anchorBounds and places the menu from the command's coordinates, aligning
            // right edges just below the anchor. Example: menuX 100, menuWidth 200, popup width
            // 170, menuY 508, menuHeight 48 give IntOffset(130, 556). Null coordinates put the
            // menu at (0, 0).
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                // Right edge aligned with the anchor's right edge, just below the anchor.
                val coordinates = popupMenu.coordinates
                return (coordinates?.let {
                    IntOffset(it.menuX - popupContentSize.width + it.menuWidth, it.menuY + it.menuHeight)
                }).orDefault(IntOffset.Zero)
            }
        }
        // Clears only local state; the view model is not told about this dismissal.
        val onDismissRequest = remember { { popupMenuCommand = null } }
        // The anchor's pixel width converted to dp, or null without coordinates. Example at
        // density 2: 200px becomes 100dp, and the Column below becomes 132dp wide; without
        // coordinates it uses 170dp.
        val anchorWidth = popupMenu.coordinates?.menuWidth?.intPxToDp()
        XDPopupMenu(
            positionProvider = positionProvider,
            onDismiss = onDismissRequest,
            offset = 12.dp
        ) {
            // As wide as the anchor plus a margin, or a fixed width when the anchor is unknown.
            Column(Modifier.width((anchorWidth?.let { it + 32.dp }).orDefault(170.dp))) {
                // One row per item, in command order. A click only forwards the item; closing the
                // menu is left to a DismissPopupMenu command or to the dismiss request.
                for (menuItem in popupMenu.items) {
                    PopupMenuNavigation(menuItem, { onPopupMenuNavigationItemClick(menuItem) }, 6.dp)
                }
            }
        }
    }

    // Commands are handled during composition rather than in an effect, so each recomposition that
    // still sees this command runs its branch again, for example showing the toast again.
    val command = uiState.command
    if (command != null) {
        when (command) {
            is Command.ShowReplacePromotionCodeDialog -> {
                // Setting the code makes the next recomposition show ReplacePromotionCodeDialog.
                promotionCode = command.newPromotionCode
            }

            is Command.ShowPromotionCodeSetMessage -> {
                // LocalContext is readable here because this branch runs inside the composable
                // body.
                Toast.makeText(LocalContext.current, R.string.promotion_code_set, Toast.LENGTH_SHORT).show()
            }

            is Command.ShowPopupMenu -> {
                popupMenuCommand = command
            }

            // Removes the popup without waiting for the user to dismiss it.
            Command.DismissPopupMenu -> {
                popupMenuCommand = null
            }
        }
        // Runs after every branch, so each command type is acknowledged the same way.
        onCommandHandled()
    }

    // Keyed on items so that a new list restarts collection and the index lookup below never uses
    // a stale list. collectLatest cancels work for an older visible set when a newer one arrives.
    LaunchedEffect(lazyListState, items) {
        // snapshotFlow emits when the layout's visible items change; distinctUntilChanged drops
        // lists equal to the previous one.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo }
            .distinctUntilChanged()
            .collectLatest { visibleItemsInfo ->
                val visibleKeys = visibleItemsInfo
                    .filter { lazyListState.isItemFullyVisible(it.key) }
                    .map { it.key }
                // Keys are list indices, set by item(key = index), so they map straight back to
                // elements. Partly visible items are filtered out. Example: keys 1 and 2 fully
                // visible and key 3 cut off give [items[1], items[2]].
                onVisibleItemsChange(items.filterIndexed { index, _ -> visibleKeys.contains(index) })
            }
    }

    ComposableLifecycle(onResume = onResume)
}

/**
 * Sample data covers product info, a chooser and one recommended product in each basket state; it
 * has no insurance items, so the popup anchor stays unset.
 */
@ThemePreviews
@Composable
private fun AddToBasketRecommendationsScreenPreview() {
    AddToBasketRecommendationsScreen(
        uiState = AddToBasketRecommendationsUIState(
            items = listOf(
                BasicProductInfoItem(
                    "",
                    "HP OfficeJet 8012e Duplex ADF Instant Ink HP+",
                    deferrableString("21,37 zł")
                ),
                ChooserItem(
                    listOf(
                        ChooserItem.Item(deferrableString(R.string.item_one), true, "tag"),
                        ChooserItem.Item(deferrableString(R.string.item_two), false, "tag"),
                    )
                ),
                RecommendedProductItem(
                    "",
                    "Recommended product1",
                    deferrableString("2 137 zł"),
                    3.0,
                    21,
                    RecommendedProductItem.AddedToBasketState.NotAdded,
                ),
                RecommendedProductItem(
                    "",
                    "Recommended product2",
                    deferrableString("2 137 zł"),
                    3.0,
                    21,
                    RecommendedProductItem.AddedToBasketState.Added,
                ),
                RecommendedProductItem(
                    "",
                    "Recommended product3",
                    deferrableString("2 137 zł"),
                    3.0,
                    21,
                    RecommendedProductItem.AddedToBasketState.Adding,
                ),
            ),
            isLoading = false,
            uiMessage = null,
            command = null,
            buttonsState = AddToBasketRecommendationsUIState.ButtonsState.GoToBasketFromInsurance,
        ),
        onToolbarNavigationIconClick = {},
        onGoBackClick = {},
        onActionClick = {},
        onBasicProductInfoClick = {},
        onChooserItemClick = {},
        onProductClick = {},
        onAddToBasketClick = {},
        onInsuranceVariantClick = {},
        onInsuranceVariantAdditionalInfoClick = {},
        onInsuranceVariantExtraCoverageOptionClick = {},
        onInsuranceDefaultVariantClick = {},
        onInsuranceVariantsHeaderButtonClick = {},
        clearUIMessage = {},
        onCommandHandled = {},
        onLeaveCurrentPromotionCodeClick = {},
        onReplacePromotionCodeClick = {},
        onVisibleItemsChange = {},
        onResume = {},
        onBack = {},
        onPopupMenuNavigationItemClick = {},
    )
}

/**
 * Each button runs its action and then onDismiss, so either choice closes the dialog. Dismissing
 * without a button only closes it. Only the primary button passes the new code on.
 */
@Composable
private fun ReplacePromotionCodeDialog(
    promotionCode: String,
    onDismiss: () -> Unit,
    onLeaveCurrentPromotionCodeClick: () -> Unit,
    onReplacePromotionCodeClick: (String) -> Unit,
) {
    Dialog(
        DialogData(
            title = stringResource(R.string.replace_title),
            message = stringResource(R.string.replace_message),
            secondaryButtonData = DialogData.ButtonData(
                stringResource(R.string.replace_secondary),
                {
                    onLeaveCurrentPromotionCodeClick()
                    onDismiss()
                }
            ),
            primaryButtonData = DialogData.ButtonData(
                stringResource(R.string.replace_primary),
                {
                    onReplacePromotionCodeClick(promotionCode)
                    onDismiss()
                }
            ),
            onDismiss = onDismiss
        )
    )
}

/**
 * Uses an empty code, which shows only the fixed title, message and button texts.
 */
@ThemePreviews
@Composable
private fun ReplacePromotionCodeDialogPreview() {
    ReplacePromotionCodeDialog(
        promotionCode = "",
        onDismiss = {},
        onLeaveCurrentPromotionCodeClick = {},
        onReplacePromotionCodeClick = {}
    )
}
