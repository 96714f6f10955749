/*
 * Renders a shopping list screen entirely from one ShoppingListUiState and passes each user action
 * to a callback supplied by the caller. Beyond layout, it keeps only a few remembered values of
 * its own. The toolbar and footer each switch between a default form and a selecting form based on
 * sealed states in uiState. The body is a lazy list of product rows or an empty placeholder.
 * One-shot commands in uiState.command are handled during composition and acknowledged through
 * clearCommand. A product-menu command is copied into local state that keeps a popup open. A
 * snapshotFlow over the list layout feeds the product counter shown at the bottom.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import pl.velvirix.R
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_composables.EmptyImageType
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.PopupMenuNavigation
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.XDEmptyItem
import pl.velvirix.lib_composables.XDEmpty
import pl.velvirix.lib_composables.BaseToolbar
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDCheckboxIcon
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDPopupMenu
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDStatusBox
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListProduct
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListProductItem
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * Callers own all state except the snackbar host, list scroll state, counter and open product
 * menu. Each command must be dropped from uiState once clearCommand is called, because the command
 * block runs again on every composition while a command is present.
 */
@Composable
internal fun ShoppingListScreen(
    uiState: ShoppingListUiState,
    onCheckModeToolbarCheckboxClick: () -> Unit,
    onCheckModeToolbarCancelClick: () -> Unit,
    onToolbarNavigationIconClick: () -> Unit,
    onMoreOptionsClick: () -> Unit,
    onNonCheckModeFooterButtonClick: () -> Unit,
    onCheckModeFooterDeleteClick: () -> Unit,
    onCheckModeFooterCopyClick: () -> Unit,
    onCheckModeFooterAddToBasketClick: () -> Unit,
    onEmptyButtonClick: (XDEmptyItem) -> Unit,
    onProductClick: (ShoppingListProductItem) -> Unit,
    onLongShoppingListProductClick: (ShoppingListProductItem) -> Unit,
    onShoppingListProductCheckboxClick: (ShoppingListProductItem) -> Unit,
    onMenuButtonClick: (ShoppingListProductItem, PopupMenuCoordinates) -> Unit,
    onShoppingListProductCountDropdownClick: (ShoppingListProductItem) -> Unit,
    clearUIMessage: () -> Unit,
    onListRemovedMessageShown: () -> Unit,
    clearCommand: () -> Unit,
    dismissProductMenu: () -> Unit,
    onPopupMenuNavigationItemClick: (PopupMenuNavigationItem) -> Unit,
) {
    // Needed outside composable text calls, both to resolve deferrable strings in the toolbar and
    // footer and to build the list-removed Toast.
    val context = LocalContext.current
    // May be null when no keyboard controller is available, hence the safe call where the count
    // dropdown hides the keyboard before its callback runs.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Remembered so the same host survives recomposition; XDSnackbar shows from it and
    // HandleMessage posts to it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Shared by the LazyColumn and the snapshotFlow in the LaunchedEffect below, which reads its
    // layout info to compute the counter.
    val lazyListState = rememberLazyListState()

    // Stays null until the flow first emits, and becomes null again whenever no row is laid out;
    // while null, no counter box is drawn.
    var visibleItemsCount by remember { mutableStateOf<Int?>(null) }
    // Holds the last ShowProductMenu command after clearCommand removes it from uiState, so the
    // popup stays open across recompositions. Only a DismissProductMenu command sets it back to
    // null.
    var productMenu by remember { mutableStateOf<ShoppingListViewModel.MenuState.ShowProductMenu?>(null) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
          Column {
            BaseToolbar(
                content = {
                    when (val toolbarState = uiState.toolbarState) {
                        is ShoppingListUiState.ToolbarState.Default -> Column {
                            Text(
                                text = toolbarState.title,
                                color = XDTheme.colors.onSurface,
                                style = XDTheme.typography.label,
                            )
                            Text(
                                text = toolbarState.subtitle.resolve(context),
                                color = XDTheme.colors.onSurface,
                                style = XDTheme.typography.label,
                            )
                        }

                        is ShoppingListUiState.ToolbarState.Selecting -> Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Shows the aggregate selection state from the toolbar state, for
                            // example Indeterminate when only some rows are selected. Taps are
                            // forwarded without any local toggling.
                            XDCheckboxIcon(
                                state = toolbarState.checkboxState,
                                modifier = Modifier.clickableWithRipple(onCheckModeToolbarCheckboxClick),
                            )
                            XDIcon(
                                modifier = Modifier.clickableWithRipple(onCheckModeToolbarCancelClick),
                                icon = XDResources.Icon.Close24,
                                tint = XDTheme.colors.onSurface,
                            )
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = if (uiState.toolbarState is ShoppingListUiState.ToolbarState.Default) {
                    ToolbarNavigationIcon.Back(onClick = { onToolbarNavigationIconClick() })
                } else {
                    ToolbarNavigationIcon.None
                },
                actions = if (uiState.toolbarState is ShoppingListUiState.ToolbarState.Default) {
                    listOf(ToolbarActionIcon.Menu(onClick = { onMoreOptionsClick() }))
                } else {
                    emptyList()
                },
            )
            XDDivider()
          }
        },
        bottomBar = {
            if (uiState.footerState !is ShoppingListUiState.FooterState.None) {
                // The footer column is composed only for Default or Selecting. The None branch of
                // the inner when exists only to make the when exhaustive.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(XDTheme.colors.surface),
                ) {
                    XDDivider()
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 8.dp),
                    ) {
                        when (val footerState = uiState.footerState) {
                            is ShoppingListUiState.FooterState.Default -> {
                                Row(modifier = Modifier.fillMaxWidth()) {
                                    // The weight makes the label take the remaining width, so the
                                    // resolved total price sits at the end of the row.
                                    Text(
                                        text = stringResource(R.string.shopping_list_total_price),
                                        modifier = Modifier.weight(1f),
                                        color = XDTheme.colors.onSurface,
                                        style = XDTheme.typography.label,
                                    )
                                    XDSpacer(8.dp)
                                    Text(
                                        text = footerState.totalPrice.resolve(context),
                                        color = XDTheme.colors.onSurface,
                                        style = XDTheme.typography.label,
                                    )
                                }
                                XDSpacer(8.dp)
                                // In Default mode, one full-width button covers the whole list,
                                // and it reflects the footer's loading flag.
                                XDButton(
                                    text = stringResource(R.string.shopping_list_add_everything_to_basket),
                                    onClick = { onNonCheckModeFooterButtonClick() },
                                    modifier = Modifier.fillMaxWidth(),
                                    variant = XDButton.Variant.Primary,
                                    iconPosition = XDButton.IconPosition.Left,
                                    icon = XDResources.Icon.BasketAdd24,
                                    isLoading = footerState.isLoading,
                                )
                            }

                            ShoppingListUiState.FooterState.None -> Unit

                            is ShoppingListUiState.FooterState.Selecting -> {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceEvenly,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Delete appears only when the state allows it. Copy and
                                    // add-to-cart are always present in Selecting mode, and all
                                    // three share the same isLoading flag.
                                    if (footerState.isDeleteVisible) {
                                        FooterActionButton(
                                            footerState.isLoading,
                                            { onCheckModeFooterDeleteClick() },
                                            XDResources.Icon.Bin24,
                                            stringResource(R.string.label_delete),
                                        )
                                    }
                                    // Arguments are positional in FooterActionButton's order:
                                    // isLoading, onClick, icon, then label.
                                    FooterActionButton(
                                        footerState.isLoading,
                                        { onCheckModeFooterCopyClick() },
                                        XDResources.Icon.Copy24,
                                        stringResource(R.string.label_copy),
                                    )
                                    XDButton(
                                        text = stringResource(R.string.label_add_to_cart),
                                        onClick = { onCheckModeFooterAddToBasketClick() },
                                        variant = XDButton.Variant.Primary,
                                        iconPosition = XDButton.IconPosition.Left,
                                        icon = XDResources.Icon.BasketAdd24,
                                        isLoading = footerState.isLoading,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        },
        containerColor = XDTheme.colors.background,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            state = lazyListState,
        ) {
            // Items have no key, so rows are tracked by position. Each row is chosen by runtime
            // type, and its lambdas capture that row's item, so callbacks receive the tapped item
            // rather than an index.
            items(uiState.items) { item ->
                when (item) {
                    is ShoppingListProductItem -> ShoppingListProduct(
                        item = item,
                        onClick = { onProductClick(item) },
                        onLongClick = { onLongShoppingListProductClick(item) },
                        onCheckboxClick = { onShoppingListProductCheckboxClick(item) },
                        onMenuButtonClick = { coordinates -> onMenuButtonClick(item, coordinates) },
                        onCountDropdownClick = {
                            keyboardController?.hide()
                            onShoppingListProductCountDropdownClick(item)
                        },
                    )

                    is XDEmptyItem -> XDEmpty(
                        item = item,
                        onClick = { onEmptyButtonClick(item) },
                    )
                }
            }
        }
        // The count is the index of the last laid-out row plus one, not the number of visible
        // rows. With 20 products and rows 5 to 12 on screen, the box receives 13 and 20. The
        // string resource is formatted with both numbers.
        visibleItemsCount?.let { count ->
            // The counter is shown only for a non-empty list of products
            if (uiState.items.isNotEmpty() && uiState.items.first() !is XDEmptyItem) {
                // Drawn after the LazyColumn in the same content slot, so it overlays the list at
                // the bottom start, inside the scaffold padding.
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                    contentAlignment = Alignment.BottomStart,
                ) {
                    XDStatusBox(
                        stringResource(R.string.products_count_on_listing_label, count, uiState.items.size),
                        Modifier.padding(start = 16.dp, bottom = 16.dp),
                    )
                }
            }
        }
        // Composed after the list and the counter, so the bar is drawn over them within the same
        // padded area.
        LoadingBar(uiState.isLoading, Modifier.padding(paddingValues))
        // Dismissal does two things: it closes the snackbar that is currently shown, and it clears
        // the message in the state.
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                snackbarHostState.currentSnackbarData?.dismiss()
                clearUIMessage()
            },
        )
        // The message is cleared through clearUIMessage both here and on snackbar dismissal.
        HandleMessage(uiState.uiMessage, snackbarHostState) { clearUIMessage() }
    }

    // This block runs in the composition body, not in an effect. clearCommand is called after
    // whichever branch ran, so each command is handled once only if the state drops it after that
    // call.
    uiState.command?.let { command ->
        when (command) {
            is ShoppingListViewModel.MenuState.ShowListRemovedMessage -> {
                // stringResource is a composable call, which is allowed here because the block
                // runs during composition. The removed list's name is formatted into the message.
                val message = stringResource(R.string.shopping_list_removed, command.listName)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                // The caller is told the Toast was shown, separately from the generic clearCommand
                // that follows.
                onListRemovedMessageShown()
            }

            is ShoppingListViewModel.MenuState.ShowProductMenu -> productMenu = command
            // The ShowProductMenu branch above opens the popup by storing the command locally.
            // This branch closes it by clearing productMenu.
            ShoppingListViewModel.MenuState.DismissProductMenu -> productMenu = null
        }
        clearCommand()
    }

    productMenu?.let { menu ->
        // Places the menu under the clicked button, aligned to its end
        val positionProvider = object : PopupPositionProvider {
            // Ignores anchorBounds and windowSize and works only from the stored coordinates. For
            // example, menuX 900, menuWidth 48 and a 600 px wide popup give x = 900 + 48 − 600 =
            // 348. With menuY 400 and menuHeight 48, y is 448. If coordinates is null, orDefault
            // falls back to IntOffset.Zero.
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                val coordinates = menu.coordinates
                return coordinates?.let {
                    IntOffset(it.menuX - popupContentSize.width + it.menuWidth, it.menuY + it.menuHeight)
                }.orDefault(IntOffset.Zero)
            }
        }
        // The popup's dismiss request goes only to dismissProductMenu. The popup itself disappears
        // only after a DismissProductMenu command clears productMenu.
        XDPopupMenu(positionProvider, { dismissProductMenu() }, 242.dp) {
            Column {
                // One navigation row is built per menu item, in list order, and each tap forwards
                // that row's item.
                for (item in menu.items) {
                    PopupMenuNavigation(item, { onPopupMenuNavigationItemClick(item) })
                }
            }
        }
    }

    // Keyed on Unit, so one collector runs for as long as the screen is in composition.
    // snapshotFlow emits only when the computed value changes, so scrolling within the same last
    // row does not reset the counter. The value is null when nothing is laid out.
    LaunchedEffect(Unit) {
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.plus(1) }
            .collect { visibleItemsCount = it }
    }
}

/**
 * Draws an icon above a label, in the same rounded shape used for the background and the clip.
 */
@Composable
private fun FooterActionButton(
    isLoading: Boolean,
    onClick: () -> Unit,
    icon: XDResources.Icon,
    text: String,
) {
    val shape = RoundedCornerShape(XDTheme.radius.regular)
    Column(
        modifier = Modifier
            .background(XDTheme.colors.surface, shape)
            .then(if (!isLoading) Modifier.clickableWithRipple(onClick) else Modifier)
            .clip(shape)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        XDIcon(icon = icon, tint = XDTheme.colors.onSurface)
        Text(
            text = text,
            color = XDTheme.colors.onSurface,
            style = XDTheme.typography.label,
        )
    }
}

/**
 * Shows the delete variant in its enabled, non-loading state.
 */
@XDPreview
@Composable
private fun FooterActionButtonPreview() {
    FooterActionButton(false, {}, XDResources.Icon.Bin24, stringResource(R.string.label_delete))
}

/**
 * Because the only item is an XDEmptyItem and the footer is None, this preview shows the
 * placeholder with no footer and no counter.
 */
@XDPreview
@Composable
private fun ShoppingListScreenEmptyPreview() {
    // The callback lambdas are positional. The two-parameter lambda sits in onMenuButtonClick's
    // slot, the thirteenth, so adding or reordering a screen parameter means editing both screen
    // previews.
    ShoppingListScreen(
        ShoppingListUiState(
            ShoppingListUiState.ToolbarState.Default(
                "Moja lista zakupowa",
                resource(R.string.shopping_list_last_change, stringArg("przedwczoraj")),
            ),
            listOf(
                XDEmptyItem(
                    EmptyImageType.SHOPPING_LISTS,
                    resource(R.string.shopping_list_empty_title),
                    resource(R.string.shopping_list_empty_subtitle),
                    resource(R.string.shopping_list_empty_button_text),
                    XDResources.Icon.Plus24,
                ),
            ),
            ShoppingListUiState.FooterState.None,
            null,
            null,
            false,
        ),
        {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, {}, {}, {},
    )
}

/**
 * Supplies false and true, so ShoppingListScreenPreview renders once in default mode and once in
 * selecting mode.
 */
private class CheckedPreviewParameterProvider : CollectionPreviewParameterProvider<Boolean>(listOf(false, true))

/**
 * One flag switches the toolbar, each row's selection state and the footer together, keeping the
 * three consistent.
 */
@XDPreview
@Composable
private fun ShoppingListScreenPreview(
    @PreviewParameter(CheckedPreviewParameterProvider::class) checked: Boolean,
) {
    ShoppingListScreen(
        ShoppingListUiState(
            if (checked) {
                // Indeterminate matches the rows below, where one product is Selectable(true) and
                // the other Selectable(false).
                ShoppingListUiState.ToolbarState.Selecting(XDCheckboxIcon.State.Indeterminate)
            } else {
                ShoppingListUiState.ToolbarState.Default(
                    "Moja lista zakupowa",
                    resource(R.string.shopping_list_last_change, stringArg("przedwczoraj")),
                )
            },
            listOf(
                ShoppingListProductItem(
                    "id", null, "Szamszung S69", "S69", null, null, "21,37 zł".toDeferrableString(), 21.37, true,
                    null, true, 69, false, true,
                    if (checked) {
                        ShoppingListProductItem.SelectionState.Selectable(true)
                    } else {
                        ShoppingListProductItem.SelectionState.Default
                    },
                ),
                ShoppingListProductItem(
                    "id", null, "Szamszung S2137", "S2137", null, null, "za darmo".toDeferrableString(), 21.37, true,
                    null, false, 1, false, false,
                    if (checked) {
                        ShoppingListProductItem.SelectionState.Selectable(false)
                    } else {
                        ShoppingListProductItem.SelectionState.Default
                    },
                ),
            ),
            if (checked) {
                // Arguments are positional, matching the Selecting footer's constructor order.
                ShoppingListUiState.FooterState.Selecting(false, true)
            } else {
                // The total shown matches the first product's price text.
                ShoppingListUiState.FooterState.Default(false, "21,37 zł".toDeferrableString())
            },
            null,
            null,
            false,
        ),
        {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, {}, {}, {},
    )
}
