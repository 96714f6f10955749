/*
 * Picks which shopping-list dialog to show from a route value handed in through navigation
 * arguments. The host reads its starting route from those arguments once and exposes it through
 * route. resolveDestination turns any route into a destination. Each destination pairs a dialog
 * fragment class with a factory lambda that builds the fragment from the data that route carries.
 * Resolving a route only creates the lambda; the fragment itself is built when the lambda is
 * called.
 */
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

class ShoppingListsDialogRouterHostFragment : BaseDrawerRouterHostFragment<ShoppingListsDialogRoutes>() {
    
    /**
     * navArgs reads the fragment's arguments lazily on first access, so touching args before the
     * arguments bundle is set throws.
     */
    private val args: ShoppingListsDialogRouterHostFragmentArgs by navArgs()
    
    /**
     * Cached on first read, so the starting route is taken from the arguments once and every later
     * read returns the same value for this fragment instance.
     */
    private val routes: ShoppingListsDialogRoutes by lazy { args.initialRoute }
    
    /**
     * The when is a return expression with no else branch, so it compiles only because every
     * subtype of ShoppingListsDialogRoutes is matched; a new route subtype must get its own branch
     * here before the code builds.
     */
    override fun resolveDestination(route: ShoppingListsDialogRoutes): Destination {
        return when (route) {
            is ShoppingListsDialogRoutes.AddList ->
                FactoryDestination<ShoppingListsDialogRoutes, AddShoppingListDialogFragment>(AddShoppingListDialogFragment::class.java) {
                    // Each lambda reads fields from the smart-cast route it closes over, so the
                    // dialog gets the values of the route being resolved, for example an AddList
                    // route's requestingScreen.
                    AddShoppingListDialogFragment.newInstance(route.requestingScreen)
                }
            is ShoppingListsDialogRoutes.AddToLists ->
                FactoryDestination<ShoppingListsDialogRoutes, AddToShoppingListsDialogFragment>(AddToShoppingListsDialogFragment::class.java) {
                    AddToShoppingListsDialogFragment.createInstance(route.requestingScreen)
                }
            is ShoppingListsDialogRoutes.Duplicate ->
                FactoryDestination<ShoppingListsDialogRoutes, ShoppingListDuplicateDialogFragment>(ShoppingListDuplicateDialogFragment::class.java) {
                    // Duplicate and Rename pass both the list menu data and the requesting screen,
                    // in that order, while ListMenu and SortList pass only the menu data.
                    ShoppingListDuplicateDialogFragment.newInstance(route.shoppingListMenuData, route.requestingScreen)
                }
            is ShoppingListsDialogRoutes.HowToUse ->
                FactoryDestination<ShoppingListsDialogRoutes, ShoppingListsHowToUseDialogFragment>(ShoppingListsHowToUseDialogFragment::class.java) {
                    // HowToUse, Options and SortLists pass no route data, so their dialogs are
                    // built with plain no-argument constructors.
                    ShoppingListsHowToUseDialogFragment()
                }
            is ShoppingListsDialogRoutes.ItemMenu ->
                FactoryDestination<ShoppingListsDialogRoutes, ShoppingListsItemMenuDialogFragment>(ShoppingListsItemMenuDialogFragment::class.java) {
                    // ItemMenu hands over shoppingListData rather than the menu data used by the
                    // single-list branches.
                    ShoppingListsItemMenuDialogFragment.create(route.shoppingListData)
                }
            is ShoppingListsDialogRoutes.ListMenu ->
                FactoryDestination<ShoppingListsDialogRoutes, ShoppingListMenuDialogFragment>(ShoppingListMenuDialogFragment::class.java) {
                    ShoppingListMenuDialogFragment.newInstance(route.shoppingListMenuData)
                }
            is ShoppingListsDialogRoutes.ListsMenu ->
                FactoryDestination<ShoppingListsDialogRoutes, ShoppingListsMenuDialogFragment>(ShoppingListsMenuDialogFragment::class.java) {
                    // ListsMenu is driven by a shoppingListsOption value instead of list data.
                    ShoppingListsMenuDialogFragment.newInstance(route.shoppingListsOption)
                }
            is ShoppingListsDialogRoutes.Options ->
                FactoryDestination<ShoppingListsDialogRoutes, ShoppingListsOptionsDialogFragment>(ShoppingListsOptionsDialogFragment::class.java) {
                    ShoppingListsOptionsDialogFragment()
                }
            is ShoppingListsDialogRoutes.Rename ->
                FactoryDestination<ShoppingListsDialogRoutes, ShoppingListRenameDialogFragment>(ShoppingListRenameDialogFragment::class.java) {
                    ShoppingListRenameDialogFragment.create(route.shoppingListMenuData, route.requestingScreen)
                }
            is ShoppingListsDialogRoutes.SortList ->
                FactoryDestination<ShoppingListsDialogRoutes, ShoppingListSortDialogFragment>(ShoppingListSortDialogFragment::class.java) {
                    ShoppingListSortDialogFragment.newInstance(route.shoppingListMenuData)
                }
            is ShoppingListsDialogRoutes.SortLists ->
                FactoryDestination<ShoppingListsDialogRoutes, ShoppingListsSortDialogFragment>(ShoppingListsSortDialogFragment::class.java) {
                    ShoppingListsSortDialogFragment()
                }
        }
    }
    
    /**
     * Returns the cached starting route instead of reading the arguments again on each access.
     */
    override val route: ShoppingListsDialogRoutes get() = routes
}
