/*
 * Fills a lazy column with one row per entry of uiState.items and picks the composable by each
 * entry's runtime type. Empty-state entries become a full-width XDEmpty. Product entries become a
 * ShoppingListProduct followed by a divider. Each row action is passed with its item to the
 * matching constructor callback, so the caller handles every state change.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.k3_2
import pl.velvirix.lib_composables.XDEmpty
import pl.velvirix.lib_composables.XDEmptyItem
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListProduct
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListProductItem
import pl.velvirix.ui.util.PopupMenuCoordinates

internal class ShoppingListLazyColumnLambda(
    private val uiState: ShoppingListUiState,
    private val keyboardController: k3_2?,
    private val onItemClicked: (ShoppingListProductItem) -> Unit,
    private val onItemSelected: (ShoppingListProductItem) -> Unit,
    private val onItemForward: (ShoppingListProductItem) -> Unit,
    private val onProductAction: (ShoppingListProductItem, PopupMenuCoordinates?) -> Unit,
    private val onItemAction: (ShoppingListProductItem) -> Unit,
    private val onEmptyAction: (XDEmptyItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The list is read once, so the row count and every index lookup use the same list
        // reference.
        val list = uiState.items
        // A null key makes rows identified by position. The contentType is null for every row,
        // because ItemKeyNullLambda discards the element. Entries of any other type render
        // nothing, since this when has no else branch.
        lazyColumn.items(
            count = list.size,
            key = null,
            contentType = ItemAtIndexLambda(ItemKeyNullLambda, list),
        ) { index ->
            when (val item = list[index]) {
                is XDEmptyItem -> {
                    // Spans the full width, and its action passes this same entry back.
                    XDEmpty(
                        item = item,
                        action = { onEmptyAction(item) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                is ShoppingListProductItem -> {
                    // On a product click, b is called on the keyboard controller first, if one was
                    // given, and then the click is reported.
                    ShoppingListProduct(
                        item = item,
                        onProductClicked = {
                            keyboardController?.b()
                            onItemClicked(it)
                        },
                        onProductSelected = {
                            onItemSelected(it)
                        },
                        onProductForward = {
                            onItemForward(it)
                        },
                        onProductMenuClicked = { product, coordinates ->
                            onProductAction(product, coordinates)
                        },
                        onProductAction = { product ->
                            onItemAction(product)
                        },
                    )

                    // Drawn after product rows only, so the items [product, product, empty] show
                    // two dividers.
                    XDDivider()
                }
            }
        }
    }
}
