package pl.velvirix.ui.feature.box.box_items_to_draw_drawer

import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.w70.b
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class BoxItemsToDrawDrawerRouterHostFragment :
    BaseDrawerRouterHostFragment<BoxItemsToDrawDrawerRoute>() {

    private val navArgs: b by navArgs()
    /**
     * Built lazily so the navigation arguments are read only when the default route is first
     * requested; later calls return the same instance.
     */
    private val route: BoxItemsToDrawDrawerRoute.BoxItemsToDrawDrawerRouteData by lazy {
        BoxItemsToDrawDrawerRoute.BoxItemsToDrawDrawerRouteData(navArgs.e())
    }

    /**
     * Used as an expression without an else branch, so a new route subtype will not compile until
     * it gets a branch here.
     */
    override fun fragmentFor(route: BoxItemsToDrawDrawerRoute): BaseDrawerRouterHostFragment.Destination =
        when (route) {
            is BoxItemsToDrawDrawerRoute.BoxItemsToDrawDrawerRouteData -> BaseDrawerRouterHostFragment.FragmentDestination(
                BoxItemsToDrawDrawerFragment::class.java,
            ) { BoxItemsToDrawDrawerFragment.FACTORY.newInstance(route.drawerArgs) }
        }

    override fun defaultRoute(): BoxItemsToDrawDrawerRoute = route
}
