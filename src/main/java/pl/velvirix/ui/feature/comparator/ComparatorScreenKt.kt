/*
 * Renders the comparator screen: a toolbar, a loading bar and the comparison grid, with an empty
 * state, popup menus and confirmation dialogs drawn over them. Data arrives in uiState, and user
 * actions leave through the callbacks, with each grid item's tag cast to String and passed on as
 * the product id. The view model requests a dialog by setting uiState.command, which HandleCommand
 * copies into local remembered state and then clears through clearCommand. Dismiss handlers reset
 * that local state and call onPopupMenuDismissed. The toolbar's window position and size are
 * recorded on layout so the toolbar menu can be anchored below it.
 */
package pl.velvirix.ui.feature.comparator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import pl.velvirix.R
import grid.GridState
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.EmptyImageType
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.NavigationSwitch
import pl.velvirix.lib_composables.NavigationSwitchItem
import pl.velvirix.lib_composables.PopupMenuNavigation
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.XDEmpty
import pl.velvirix.lib_composables.XDEmptyItem
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDPopupMenu
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.feature.comparator.composables.ComparatorGrid
import pl.velvirix.ui.feature.comparator.composables.ComparatorCategoryItem
import pl.velvirix.ui.feature.comparator.composables.ComparatorHeaderProductItem
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * Stateless apart from dialog visibility and toolbar geometry. Everything else comes from uiState,
 * and every action is reported through a callback, so the caller owns all business logic.
 */
@Composable
internal fun ComparatorScreen(
    uiState: ComparatorViewModel.State,

    onCloseButtonClick: () -> Unit,
    onToolbarMenuClick: (PopupMenuCoordinates?) -> Unit,
    onComparatorCategoryClick: (item: ComparatorCategoryItem) -> Unit,
    onComparatorProductClick: (productId: String) -> Unit,
    onComparatorProductMenuClick: (productId: String, coordinates: PopupMenuCoordinates?) -> Unit,
    onComparatorAddProductClick: () -> Unit,
    onComparatorHeaderProductClick: (productId: String) -> Unit,
    onComparatorHeaderProductMenuClick: (productId: String, coordinates: PopupMenuCoordinates?) -> Unit,
    onComparatorHeaderAddProductClick: () -> Unit,
    onComparatorProductDepartmentAvailabilityClick: (productId: String) -> Unit,
    onComparatorProductInstallmentClick: (productId: String) -> Unit,
    onComparatorProductShipmentClick: (productId: String) -> Unit,
    onComparatorProductShipmentAvailabilityClick: (productId: String) -> Unit,
    onPopupMenuDismissed: () -> Unit,
    onPopupMenuNavigationItemClick: (item: PopupMenuNavigationItem) -> Unit,
    onNavigationSwitchClick: (item: NavigationSwitchItem) -> Unit,
    onRemoveAllClickConfirmed: () -> Unit,
    onRemoveProductConfirmed: (productId: String) -> Unit,
    onRemoveProductsFromSelectedCategoryClickConfirmed: () -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit,
    onResume: () -> Unit,
) {
    // Remembered so the same host survives recomposition. XDSnackbar shows messages from this host
    // and HandleMessage posts to it, so both must get this one instance.
    val snackbarState: SnackbarHostState = remember { SnackbarHostState() }

    // Toolbar menu data; while it is non-null, MenuPopup is shown. Only HandleCommand sets it, and
    // it is cleared when the menu or the remove-all dialog is dismissed.
    var menuDialog by remember { mutableStateOf<ComparatorViewModel.ComparatorDialog.ComparatorMenuDialog?>(null) }
    // Menu data for a single product. It works like menuDialog but is also cleared when either the
    // remove-product dialog or the remove-from-category dialog is dismissed.
    var productMenuDialog by remember {
        mutableStateOf<ComparatorViewModel.ComparatorDialog.ComparatorProductMenuDialog?>(
            null
        )
    }
    // Set to true only by a RemoveAllProductsDialog command, and reset only in that dialog's
    // onDismiss.
    var showRemoveAllProductsDialog by remember {
        mutableStateOf(
            false
        )
    }
    // Holds the command that carries the id of the product awaiting removal; null means no dialog
    // is shown.
    var removeProductDialog by remember {
        mutableStateOf<ComparatorViewModel.ComparatorDialog.RemoveProductDialog?>(
            null
        )
    }
    // Set to true by a RemoveCategoryProductsDialog command, and reset in that dialog's onDismiss.
    var showRemoveProductsFromSelectedCategoryDialog by remember {
        mutableStateOf(
            false
        )
    }

    // menuX stores the toolbar's full window position (both x and y), and menuY stores its
    // measured size. Both stay null until the first layout pass.
    var menuX by remember { mutableStateOf<Offset?>(null) }
    var menuY by remember { mutableStateOf<IntSize?>(null) }
    // Recomputed only when menuX or menuY changes. For example, an offset of (0.0, 24.6) and a
    // size of 1080x168 give PopupMenuCoordinates(0, 24, 1080, 168), because toInt truncates toward
    // zero.
    val menuCoordinates: PopupMenuCoordinates? by remember {
        derivedStateOf {
            val offset = menuX
            val size = menuY
            if (offset != null && size != null) {
                PopupMenuCoordinates(
                    menuX = offset.x.toInt(),
                    menuY = offset.y.toInt(),
                    menuWidth = size.width,
                    menuHeight = size.height
                )
            } else {
                // Before the toolbar is laid out, a menu tap passes null, and MenuPopup then falls
                // back to IntOffset.Zero.
                null
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.label_comparator_title),
                navigationIcon = ToolbarNavigationIcon.Exit(onClick = onCloseButtonClick),
                actions = if (uiState.headerItems.any { it is ComparatorHeaderProductItem }) {
                    // The menu action appears only when at least one header item is a
                    // ComparatorHeaderProductItem. The lambda reads menuCoordinates at click time,
                    // so it always sends the latest measured position.
                    listOf(ToolbarActionIcon.Menu(onClick = { onToolbarMenuClick(menuCoordinates) }))
                } else {
                    emptyList()
                },
                // Remember where the toolbar is so the menu popup can be anchored to it
                modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                    menuX = layoutCoordinates.positionInWindow()
                    // The size is in pixels. It is refreshed each time the toolbar is placed, so a
                    // change in width or position updates the menu anchor.
                    menuY = layoutCoordinates.size
                },
                showDivider = true,
            )
        },
        contentColor = XDTheme.colors.background,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(XDTheme.colors.background)
                .padding(paddingValues)
        ) {
            // Sits above the grid inside the Column, so showing it pushes the grid down rather
            // than overlaying it.
            LoadingBar(visible = uiState.isLoading)

            // The Box stacks the empty state on top of the grid instead of placing it below.
            Box {
                // The grid always has two columns, with rows taken from uiState.rowItems. Each
                // callback unwraps item.tag as String, so every item's tag must be a String
                // product id; any other value, null included, makes the cast throw.
                ComparatorGrid(
                    categories = uiState.categories,
                    headerItems = uiState.headerItems,
                    gridState = GridState(columns = 2, rows = uiState.rowItems),
                    onComparatorCategoryClick = { onComparatorCategoryClick(it) },
                    onComparatorProductClick = { onComparatorProductClick(it.tag as String) },
                    onComparatorProductMenuClick = { item, coordinates -> onComparatorProductMenuClick(item.tag as String, coordinates) },
                    onComparatorAddProductClick = onComparatorAddProductClick,
                    onComparatorHeaderProductClick = { onComparatorHeaderProductClick(it.tag as String) },
                    onComparatorHeaderProductMenuClick = { item, coordinates -> onComparatorHeaderProductMenuClick(item.tag as String, coordinates) },
                    onComparatorHeaderAddProductClick = onComparatorHeaderAddProductClick,
                    onComparatorProductDepartmentAvailabilityClick = { onComparatorProductDepartmentAvailabilityClick(it.tag as String) },
                    onComparatorProductInstallmentClick = { onComparatorProductInstallmentClick(it.tag as String) },
                    onComparatorProductShipmentClick = { onComparatorProductShipmentClick(it.tag as String) },
                    onComparatorProductShipmentAvailabilityClick = { onComparatorProductShipmentAvailabilityClick(it.tag as String) },
                )

                // The empty state shows only when there are no rows and loading has finished, so
                // it does not flash during a load. Its button calls onCloseButtonClick, the same
                // action as the toolbar exit icon.
                if (uiState.rowItems.isEmpty() && !uiState.isLoading) {
                    XDEmpty(
                        item = XDEmptyItem(
                            topImageType = EmptyImageType.COMPARATOR,
                            title = resource(R.string.comparator_empty_title),
                            subtitle = resource(R.string.comparator_empty_subtitle),
                            buttonText = resource(R.string.comparator_empty_button)
                        ),
                        onClick = onCloseButtonClick,
                    )
                }
            }
        }
    }

    ComposableLifecycle(onResume = onResume)

    // filterNotNull drops null entries before rendering. Dismissing clears the local state first
    // and then tells the caller.
    menuDialog?.let { data ->
        MenuPopup(
            items = data.items.filterNotNull(),
            coordinates = data.menuCoordinates,
            onDismiss = {
                menuDialog = null
                onPopupMenuDismissed()
            },
            onNavigationItemClick = onPopupMenuNavigationItemClick,
            onNavigationSwitchClick = onNavigationSwitchClick,
        )
    }

    // Same popup as the toolbar menu, fed from the product menu command. It shares the navigation
    // and switch handlers.
    productMenuDialog?.let { data ->
        MenuPopup(
            items = data.items.filterNotNull(),
            coordinates = data.menuCoordinates,
            onDismiss = {
                productMenuDialog = null
                onPopupMenuDismissed()
            },
            onNavigationItemClick = onPopupMenuNavigationItemClick,
            onNavigationSwitchClick = onNavigationSwitchClick,
        )
    }

    // Dismissing closes the dialog, also clears menuDialog, and reports the menu as dismissed.
    // Confirming calls onRemoveAllClickConfirmed directly and leaves the local flags to that
    // callback's outcome.
    if (showRemoveAllProductsDialog) {
        RemoveAllProductsConfirmationDialog(
            onDismiss = {
                showRemoveAllProductsDialog = false
                menuDialog = null
                onPopupMenuDismissed()
            },
            onConfirm = onRemoveAllClickConfirmed,
        )
    }

    // The lambda parameter is the whole RemoveProductDialog; only its productId field is passed
    // on.
    removeProductDialog?.let { productId ->
        RemoveProductConfirmationDialog(
            productId = productId.productId,
            onDismiss = {
                removeProductDialog = null
                productMenuDialog = null
                onPopupMenuDismissed()
            },
            onConfirm = onRemoveProductConfirmed,
        )
    }

    // Dismissing also clears productMenuDialog, in the same way the remove-product dialog does.
    if (showRemoveProductsFromSelectedCategoryDialog) {
        RemoveProductsFromSelectedCategoryConfirmationDialog(
            onDismiss = {
                showRemoveProductsFromSelectedCategoryDialog = false
                productMenuDialog = null
                onPopupMenuDismissed()
            },
            onConfirm = onRemoveProductsFromSelectedCategoryClickConfirmed,
        )
    }

    // On dismiss, the message is cleared in the state first, and then the visible snackbar, if
    // any, is closed.
    XDSnackbar(
        snackbarHostState = snackbarState,
        onDismiss = {
            clearUIMessage()
            snackbarState.currentSnackbarData?.dismiss()
        },
    )

    // Shows uiState.uiMessage through the shared host, and clears it through onMessage so the same
    // message is not shown again.
    HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = snackbarState,
        onMessage = { clearUIMessage() }
    )

    // Runs during composition whenever a command is present. HandleCommand clears it afterwards,
    // so each command opens its dialog once.
    uiState.command?.let { dialogTrigger: ComparatorViewModel.ComparatorDialog ->
        HandleCommand(
            command = dialogTrigger,
            onMenuDialog = { menuDialog = it },
            onProductMenuDialog = { productMenuDialog = it },
            onRemoveAllDialog = { showRemoveAllProductsDialog = true },
            onRemoveProductDialog = { removeProductDialog = it },
            onRemoveCategoryDialog = { showRemoveProductsFromSelectedCategoryDialog = true },
            onCommandRendered = clearCommand,
        )
    }
}

/**
 * Routes each dialog command to the matching setter and then calls onCommandRendered. Without that
 * final call the command would stay in uiState and be dispatched again on every recomposition.
 */
@Composable
private fun HandleCommand(
    command: ComparatorViewModel.ComparatorDialog,
    onMenuDialog: (ComparatorViewModel.ComparatorDialog.ComparatorMenuDialog) -> Unit,
    onProductMenuDialog: (ComparatorViewModel.ComparatorDialog.ComparatorProductMenuDialog) -> Unit,
    onRemoveAllDialog: () -> Unit,
    onRemoveProductDialog: (ComparatorViewModel.ComparatorDialog.RemoveProductDialog) -> Unit,
    onRemoveCategoryDialog: () -> Unit,
    onCommandRendered: () -> Unit,
) {
    when (command) {
        is ComparatorViewModel.ComparatorDialog.ComparatorMenuDialog -> onMenuDialog(command)
        is ComparatorViewModel.ComparatorDialog.ComparatorProductMenuDialog -> onProductMenuDialog(
            command
        )

        // RemoveAllProductsDialog and RemoveCategoryProductsDialog are matched by value, without
        // `is`, because they carry no data and only trigger a flag.
        ComparatorViewModel.ComparatorDialog.RemoveAllProductsDialog -> onRemoveAllDialog()
        is ComparatorViewModel.ComparatorDialog.RemoveProductDialog -> onRemoveProductDialog(command)
        ComparatorViewModel.ComparatorDialog.RemoveCategoryProductsDialog -> onRemoveCategoryDialog()
    }
    onCommandRendered()
}

/**
 * The opt-in is needed for testTagsAsResourceId, which is used on the menu column.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun MenuPopup(
    items: List<Any>,
    coordinates: PopupMenuCoordinates?,
    onDismiss: () -> Unit,
    onNavigationItemClick: (item: PopupMenuNavigationItem) -> Unit,
    onNavigationSwitchClick: (item: NavigationSwitchItem) -> Unit,
) {
    XDPopupMenu(
        positionProvider = object : PopupPositionProvider {
            // Right-aligns the popup with the anchor and places it just below the anchor;
            // anchorBounds is ignored. For example, menuX=0, menuWidth=1080 and a popup width of
            // 600 give x = 0 - 600 + 1080 = 480, and menuY=24 with menuHeight=168 gives y=192.
            // With null coordinates the popup opens at the window's top-left corner.
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset =
                coordinates?.let {
                    IntOffset(
                        x = it.menuX - popupContentSize.width + it.menuWidth,
                        y = it.menuY + it.menuHeight
                    )
                } ?: IntOffset.Zero
        },
        onDismiss = onDismiss,
    ) {
        // testTagsAsResourceId exposes the children's test tags as resource ids, so UI automation
        // tools can find the menu entries.
        Column(modifier = Modifier.semantics { testTagsAsResourceId = true }) {
            // Items that are neither NavigationSwitchItem nor PopupMenuNavigationItem are skipped
            // and render nothing.
            items.forEachIndexed { i, item ->
                when (item) {
                    is NavigationSwitchItem -> {
                        NavigationSwitch(
                            item = item,
                            onClick = { onNavigationSwitchClick(item) }
                        )

                        // A divider follows every switch entry.
                        XDDivider()
                    }

                    is PopupMenuNavigationItem -> {
                        // Clicking dismisses the popup before forwarding the item, so the menu
                        // state is cleared even if the handler opens another dialog.
                        PopupMenuNavigation(
                            item = item,
                            onClick = {
                                onDismiss()
                                onNavigationItemClick(item)
                            },
                        )

                        // Separate the move actions from the rest by a divider after the last of them
                        items.indexOfLast { item ->
                            (item as? PopupMenuNavigationItem)
                                ?.icon
                                .let {
                                    (it is ComparatorViewModel.ProductMenuAction.MoveLeftAction) || (it is ComparatorViewModel.ProductMenuAction.MoveRightAction)
                                }
                        }
                            .let {
                                // indexOfLast finds the last move-left or move-right entry; items
                                // without that icon, including a null icon, do not match. For
                                // example, with [switch, move left, move right, remove] it returns
                                // 2, so the divider follows the entry at i=2. With no move entry
                                // it returns -1, which never equals i, so no divider is drawn.
                                if (i == it) {
                                    XDDivider()
                                }
                            }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * The No button and dismissing outside the dialog both call onDismiss. Only Yes triggers
 * onConfirm, which receives no arguments.
 */
@Composable
private fun RemoveAllProductsConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Dialog(
        dialogData = DialogData(
            title = stringResource(R.string.comparator_remove_all_products_dialog_title),
            message = stringResource(R.string.comparator_remove_all_products_dialog_message),
            primaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.yes),
                onClick = onConfirm
            ),
            secondaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.no),
                onClick = onDismiss
            ),
            onDismiss = onDismiss,
            stackedButtons = true
        )
    )
}

/**
 * The product id is captured here, so Yes confirms removal of that exact product. The "dialog"
 * test tag lets UI tests find this dialog.
 */
@Composable
private fun RemoveProductConfirmationDialog(
    productId: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    Dialog(
        dialogData = DialogData(
            title = stringResource(R.string.comparator_product_remove_dialog_title),
            message = stringResource(R.string.comparator_product_remove_dialog_message),
            primaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.yes),
                onClick = { onConfirm(productId) }
            ),
            secondaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.no),
                onClick = onDismiss
            ),
            onDismiss = onDismiss,
            stackedButtons = true,
            testTag = "dialog",
        )
    )
}

/**
 * Same layout as the remove-all dialog but with category-specific text. The caller decides which
 * category the confirmation applies to.
 */
@Composable
private fun RemoveProductsFromSelectedCategoryConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Dialog(
        dialogData = DialogData(
            title = stringResource(R.string.comparator_remove_from_current_category_dialog_title),
            message = stringResource(R.string.comparator_remove_from_current_category_dialog_message),
            primaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.yes),
                onClick = onConfirm
            ),
            secondaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.no),
                onClick = onDismiss
            ),
            onDismiss = onDismiss,
            stackedButtons = true
        )
    )
}
