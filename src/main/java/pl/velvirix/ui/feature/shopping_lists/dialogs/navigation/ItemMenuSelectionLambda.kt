/*
 * Adapts ShoppingListsItemMenuViewModel.onMenuItemClick to a one-argument function value: each
 * NavigationItem passed to invoke goes to the stored view model, with nothing filtered or changed.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.ui.feature.shopping_lists.dialogs.item_menu.ShoppingListsItemMenuViewModel

internal class ItemMenuSelectionLambda(
    private val viewModel: ShoppingListsItemMenuViewModel
) : Lambda<Unit>(1), Function1<NavigationItem, Unit> {
    override fun invoke(p1: NavigationItem) {
        this.onItemMenuAction(p1)
    }

    internal fun onItemMenuAction(item: NavigationItem) {
        this.viewModel.onMenuItemClick(item)
    }

}
