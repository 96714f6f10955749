/*
 * Hosts a drawer whose only route is built from the boxId navigation argument. It resolves that
 * route to a factory destination that creates BoxItemsToDrawDrawerFragment from the route's
 * drawerArgs.
 */
package pl.velvirix.ui.feature.box.box_items_to_draw_drawer

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class BoxItemsToDrawDrawerRouterHostFragment :
    BaseDrawerRouterHostFragment<BoxItemsToDrawDrawerRoute>() {

    private val navArgs: BoxItemsToDrawDrawerRouterHostFragmentArgs by navArgs()
    /**
     * Lazy so the navigation arguments are read only on first access, after the fragment's
     * arguments exist, and one route instance is reused afterwards.
     */
    override val route: BoxItemsToDrawDrawerRoute by lazy {
        BoxItemsToDrawDrawerRoute.BoxItemsToDrawDrawerRouteData(navArgs.boxId)
    }

    override fun resolveDestination(route: BoxItemsToDrawDrawerRoute): BaseDrawerRouterHostFragment.Destination =
        when (route) {
            is BoxItemsToDrawDrawerRoute.BoxItemsToDrawDrawerRouteData -> BaseDrawerRouterHostFragment.FactoryDestination<BoxItemsToDrawDrawerRoute, BoxItemsToDrawDrawerFragment>(
                BoxItemsToDrawDrawerFragment::class.java,
            ) { BoxItemsToDrawDrawerFragment.create(route.drawerArgs) }
        }

    /**
     * Returns the same lazily built route, so it triggers the navArgs read if that has not
     * happened yet.
     */
    fun defaultRoute(): BoxItemsToDrawDrawerRoute = route
}
