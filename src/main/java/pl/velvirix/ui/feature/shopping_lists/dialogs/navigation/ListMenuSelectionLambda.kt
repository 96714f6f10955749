package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import pl.velvirix.lib_ui_common.delegate.NavigationItem2
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_menu.ShoppingListMenuViewModel

/**
 * Same shape as ItemMenuSelectionLambda but targets ShoppingListMenuViewModel. Swapping them would
 * route clicks to the wrong menu.
 */
internal class ListMenuSelectionLambda(
    private val viewModel: ShoppingListMenuViewModel
) : Lambda<Unit>(1), Function1<NavigationItem2, Unit> {
    override fun invoke(p1: NavigationItem2) {
        this.onListMenuAction(p1)
    }

    internal fun onListMenuAction(item: NavigationItem2) {
        this.viewModel.onNavigationItemClick(item)
    }

}
