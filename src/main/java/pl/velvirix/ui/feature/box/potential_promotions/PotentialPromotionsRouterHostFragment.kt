/*
 * Drawer router host for the potential promotions feature. Its route is PotentialPromotionsRoute,
 * used as a value without construction, and resolveDestination maps that route to a factory
 * destination whose lambda creates a new PotentialPromotionsDrawerFragment.
 */
package pl.velvirix.ui.feature.box.potential_promotions

import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.ui.feature.box.potential_promotions.navigation.PotentialPromotionsRoute

class PotentialPromotionsRouterHostFragment :
    BaseDrawerRouterHostFragment<PotentialPromotionsRoute>() {

    override val route: PotentialPromotionsRoute = PotentialPromotionsRoute

    override fun resolveDestination(route: PotentialPromotionsRoute): Destination =
        FactoryDestination<PotentialPromotionsRoute, PotentialPromotionsDrawerFragment>(
            PotentialPromotionsDrawerFragment::class.java,
            { PotentialPromotionsDrawerFragment() },
        )
}
