package pl.velvirix.ui.feature.shopping_lists.dialogs

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.ui.feature.shopping_lists.dialogs.add_list.AddShoppingListDialogFragment
import pl.velvirix.ui.feature.shopping_lists.dialogs.add_to_lists.AddToShoppingListsDialogFragment
import pl.velvirix.ui.feature.shopping_lists.dialogs.item_menu.ShoppingListsItemMenuDialogFragment
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate.ShoppingListDuplicateDialogFragment
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_menu.ShoppingListMenuDialogFragment
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameDialogFragment
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_sort.ShoppingListSortDialogFragment
import pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use.ShoppingListsHowToUseDialogFragment
import pl.velvirix.ui.feature.shopping_lists.dialogs.menu.ShoppingListsMenuDialogFragment
import pl.velvirix.ui.feature.shopping_lists.dialogs.options.ShoppingListsOptionsDialogFragment
import pl.velvirix.ui.feature.shopping_lists.dialogs.sort.ShoppingListsSortDialogFragment

/**
 * Hosts every shopping-list dialog and maps each route to the fragment that shows it.
 */
class ShoppingListsDialogRouterHostFragment : BaseDrawerRouterHostFragment<ShoppingListsDialogRoutes>() {
    
    private val args: ShoppingListsDialogRouterHostFragmentArgs by navArgs()
    
    /**
     * Read once on first access and then reused. navArgs throws if the fragment has no arguments,
     * so there is no fallback route.
     */
    private val routes: ShoppingListsDialogRoutes by lazy { args.initialRoute }
    
    override fun resolveDestination(route: ShoppingListsDialogRoutes): Destination {
        // This when is an expression with no else branch, so it must cover every
        // ShoppingListsDialogRoutes subtype. Adding a route fails to compile until a branch is
        // added here.
        return when (route) {
            is ShoppingListsDialogRoutes.AddList ->
                FactoryDestination(AddShoppingListDialogFragment::class.java) {
                    AddShoppingListDialogFragment.newInstance(route.args)
                }
            is ShoppingListsDialogRoutes.AddToLists ->
                FactoryDestination(AddToShoppingListsDialogFragment::class.java) {
                    AddToShoppingListsDialogFragment.newInstance(route.args)
                }
            is ShoppingListsDialogRoutes.Duplicate ->
                FactoryDestination(ShoppingListDuplicateDialogFragment::class.java) {
                    ShoppingListDuplicateDialogFragment.newInstance(route.list, route.withArticles)
                }
            is ShoppingListsDialogRoutes.HowToUse ->
                FactoryDestination(ShoppingListsHowToUseDialogFragment::class.java) {
                    // HowToUse, Options and SortLists carry no data, so their fragments are built
                    // directly without newInstance.
                    ShoppingListsHowToUseDialogFragment()
                }
            is ShoppingListsDialogRoutes.ItemMenu ->
                FactoryDestination(ShoppingListsItemMenuDialogFragment::class.java) {
                    ShoppingListsItemMenuDialogFragment.newInstance(route.args)
                }
            is ShoppingListsDialogRoutes.ListMenu ->
                FactoryDestination(ShoppingListMenuDialogFragment::class.java) {
                    ShoppingListMenuDialogFragment.newInstance(route.list)
                }
            is ShoppingListsDialogRoutes.ListsMenu ->
                FactoryDestination(ShoppingListsMenuDialogFragment::class.java) {
                    ShoppingListsMenuDialogFragment.newInstance(route.args)
                }
            is ShoppingListsDialogRoutes.Options ->
                FactoryDestination(ShoppingListsOptionsDialogFragment::class.java) {
                    ShoppingListsOptionsDialogFragment()
                }
            is ShoppingListsDialogRoutes.Rename ->
                FactoryDestination(ShoppingListRenameDialogFragment::class.java) {
                    ShoppingListRenameDialogFragment.newInstance(route.list, route.withArticles)
                }
            is ShoppingListsDialogRoutes.SortList ->
                FactoryDestination(ShoppingListSortDialogFragment::class.java) {
                    ShoppingListSortDialogFragment.newInstance(route.listId)
                }
            is ShoppingListsDialogRoutes.SortLists ->
                FactoryDestination(ShoppingListsSortDialogFragment::class.java) {
                    ShoppingListsSortDialogFragment()
                }
        }
    }
    
    /**
     * The host opens on the route it was navigated with. This reads the navigation arguments, so
     * it must not be called before the fragment has them.
     */
    override fun defaultRoute() = routes
}
