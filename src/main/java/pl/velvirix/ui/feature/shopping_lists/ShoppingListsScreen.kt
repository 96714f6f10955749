/*
 * Renders the shopping lists screen entirely from a ShoppingListsUiState and reports user actions
 * through callbacks. The toolbar's actions depend on the state's view mode, and the lazy list
 * shows either an empty-state placeholder or shopping list cards whose photo row is sized by
 * createPhotoGridConfig. UI messages go to a snackbar, and a one-shot command in the state can
 * scroll the list to a newly added shopping list. Messages and commands are cleared through
 * callbacks once they have been handled.
 */
package pl.velvirix.ui.feature.shopping_lists

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.XDEmpty
import pl.velvirix.lib_composables.XDEmptyItem
import pl.velvirix.lib_ui_common.util.ItemWidthCalculator
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.common.util.getScreenWidth
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingList
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListItem

@Composable
internal fun ShoppingListsScreen(
    uiState: ShoppingListsUiState,
    onInfoClick: () -> Unit,
    onActionMoreOptionsClick: () -> Unit,
    onEmptyButtonClick: (XDEmptyItem) -> Unit,
    onShoppingListClick: (ShoppingListItem) -> Unit,
    onShoppingListToggleButtonClick: (ShoppingListItem) -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit,
) {
    // The list state is remembered across recompositions so the scroll command below can animate
    // the same list shown on screen.
    val listState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }

    val scope = rememberCoroutineScope()

    val context = LocalContext.current
    // Called on every recomposition and returns pixel sizes derived from resources and the current
    // screen width.
    val photoGridConfig = createPhotoGridConfig(context)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            val actions = when (uiState.toolbarMenu) {
                // Info mode shows only the info icon, MoreOptions only the menu icon, and any
                // other mode shows no toolbar actions.
                ShoppingListsViewModel.ViewMode.Info -> listOf(ToolbarActionIcon.Info(onClick = onInfoClick))
                ShoppingListsViewModel.ViewMode.MoreOptions -> listOf(ToolbarActionIcon.Menu(onClick = onActionMoreOptionsClick))
                else -> emptyList()
            }

            TitledToolbarDefault(
                title = stringResource(id = R.string.label_shopping_lists),
                actions = actions,
                showDivider = true,
            )
        },
        containerColor = XDThemeValues.colors.background,
    ) {
        // When an empty placeholder is present, vertical content padding drops from 24dp to 0dp so
        // the placeholder is not inset.
        val hasEmptyItem = uiState.items.any { it is XDEmptyItem }

        LazyColumn(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = if (hasEmptyItem) 0.dp else 24.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Items that are neither XDEmptyItem nor ShoppingListItem render nothing but still get
            // the 16dp spacing.
            items(uiState.items) { item ->
                when (item) {
                    is XDEmptyItem -> XDEmpty(
                        item = item,
                        onClick = { onEmptyButtonClick.invoke(item) },
                    )
                    is ShoppingListItem -> ShoppingList(
                        item = item,
                        photoWidth = photoGridConfig.itemWidth,
                        photoHeight = photoGridConfig.itemWidth,
                        maxPhotos = photoGridConfig.maxVisibleItemsCount,
                        onShoppingListToggleButtonClick = onShoppingListToggleButtonClick,
                        onShoppingListClick = onShoppingListClick,
                    )
                    else -> { }
                }
            }
        }

        // Dismissing clears the message in state and also dismisses the snackbar currently shown,
        // if any.
        XDSnackbar(snackbarHostState = snackbarHostState, onDismiss = {
            clearUIMessage()
            snackbarHostState.currentSnackbarData?.dismiss()
        })

        // clearUIMessage is passed as onMessage, so the message is removed from state through the
        // same callback used on dismiss.
        HandleMessage(message = uiState.uiMessage, snackbarHostState = snackbarHostState, onMessage = { clearUIMessage() })
    }

    // The command is read during composition, and clearCommand runs for every command type, so
    // commands other than ScrollToAddedList are dropped without effect.
    uiState.command?.let {
        // For example, if the added list's id matches the item at index 3, the list scrolls to
        // index 3; with no match, indexOfFirst gives -1 and the scroll goes to index 0.
        if (it is ShoppingListsViewModel.ShoppingListsMessage.ScrollToAddedList) {
            // Falls back to the top of the list when the added list is not found
            val index = uiState.items.indexOfFirst { item -> item is ShoppingListItem && item.id == it.id }
                .takeIf { found -> found >= 0 }
                .intOrZero()

            // Keyed on Unit, the effect starts when it enters composition and does not restart
            // while it stays there; the scroll runs in the screen's scope, so it continues after
            // clearCommand removes the command and this effect leaves composition.
            LaunchedEffect(key1 = Unit, block = {
                scope.launch {
                    listState.animateScrollToItem(index)
                }
            })
        }

        clearCommand()
    }
}

/**
 * Preview with no items and null toolbar mode, message and command, so it shows only the titled
 * toolbar and an empty list.
 */
@MethodMarkerSecondary
@Composable
private fun ShoppingListsScreenPreview() {
    ShoppingListsScreen(
        uiState = ShoppingListsUiState(listOf(), null, null, null),
        onInfoClick = {},
        onActionMoreOptionsClick = {},
        onEmptyButtonClick = {},
        onShoppingListClick = {},
        onShoppingListToggleButtonClick = {},
        clearUIMessage = {},
        clearCommand = {},
    )
}

/**
 * Side spacing is the photo margin plus the list's horizontal padding, all as pixel sizes, and
 * photos are capped at the max width resource. The result's itemWidth is used as both width and
 * height, giving square photos, and maxVisibleItemsCount limits how many photos a card shows.
 */
private fun createPhotoGridConfig(context: Context): ItemWidthCalculator.ItemWidthDimensionData.Data {
    val productPhotosHorizontalMargin = context.resources.getDimensionPixelSize(R.dimen.shopping_list_product_photos_horizontal_margin) +
            context.resources.getDimensionPixelSize(R.dimen.shopping_lists_recycler_view_horizontal_padding)
    val photoSpacing = context.resources.getDimensionPixelSize(R.dimen.shopping_list_product_photo_spacing)
    val maxWidth = context.resources.getDimensionPixelSize(R.dimen.shopping_list_product_photo_max_width)
    return ItemWidthCalculator.calculate(
        widthPixels = context.getScreenWidth(),
        maxItemWidth = maxWidth,
        sideSpacing = productPhotosHorizontalMargin,
        itemSpacing = photoSpacing,
    ).resolveForItemCount()
}
