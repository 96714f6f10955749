/*
 * One-argument function value tied to a ShoppingListsMenuViewModel: every NavigationItem passed to
 * invoke is handed to onItemClicked, and the view model stays referenced for as long as this
 * object does.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.ui.feature.shopping_lists.dialogs.menu.ShoppingListsMenuViewModel

internal class MenuSelectionLambda(
    private val viewModel: ShoppingListsMenuViewModel
) : Lambda<Unit>(1), Function1<NavigationItem, Unit> {
    override fun invoke(p1: NavigationItem) {
        this.onMenuAction(p1)
    }

    internal fun onMenuAction(item: NavigationItem) {
        this.viewModel.onItemClicked(item)
    }

}
