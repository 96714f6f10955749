/*
 * Adapts ShoppingListMenuViewModel.onNavigationItemClick to a one-argument function value: each
 * NavigationItem passed to invoke goes to the view model held in viewModel, with nothing filtered.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_menu.ShoppingListMenuViewModel

internal class ListMenuSelectionLambda(
    private val viewModel: ShoppingListMenuViewModel
) : Lambda<Unit>(1), Function1<NavigationItem, Unit> {
    override fun invoke(p1: NavigationItem) {
        this.onListMenuAction(p1)
    }

    internal fun onListMenuAction(item: NavigationItem) {
        this.viewModel.onNavigationItemClick(item)
    }

}
