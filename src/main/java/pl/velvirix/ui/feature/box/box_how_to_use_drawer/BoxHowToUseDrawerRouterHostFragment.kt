/*
 * Hosts the drawer routing for the box how-to-use flow. Its start route is BoxHowToUse, and
 * resolveDestination turns each route into a destination that builds the fragment for it.
 */
package pl.velvirix.ui.feature.box.box_how_to_use_drawer

import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment.Destination
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment.FactoryDestination

class BoxHowToUseDrawerRouterHostFragment :
    BaseDrawerRouterHostFragment<BoxHowToUseRoute>() {

    override val route: BoxHowToUseRoute by lazy { BoxHowToUseRoute.BoxHowToUse }

    override fun resolveDestination(route: BoxHowToUseRoute): Destination =
        when (route) {
            is BoxHowToUseRoute.BoxHowToUse -> {
                // Pairs the fragment class with a lambda that creates a new
                // BoxHowToUseDrawerFragment.
                FactoryDestination<BoxHowToUseRoute, BoxHowToUseDrawerFragment>(
                    BoxHowToUseDrawerFragment::class.java,
                    { BoxHowToUseDrawerFragment() },
                )
            }
        }
}
