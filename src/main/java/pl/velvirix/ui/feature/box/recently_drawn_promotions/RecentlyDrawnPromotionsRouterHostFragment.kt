/*
 * Router host for the recently drawn promotions drawer: it builds its starting route from
 * navigation arguments and maps routes to fragment factories.
 */
package pl.velvirix.ui.feature.box.recently_drawn_promotions

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class RecentlyDrawnPromotionsRouterHostFragment : BaseDrawerRouterHostFragment<RecentlyDrawnPromotionsRoute>() {
    private val args: RecentlyDrawnPromotionsArgs by navArgs()

    override val route: RecentlyDrawnPromotionsRoute by lazy { RecentlyDrawnPromotionsRoute.RecentlyDrawnPromotions(args.boxRarityType) }

    /**
     * The when must stay exhaustive over the sealed route, so each new route case needs a branch
     * here; the factory passes the route's rarity type into newInstance.
     */
    override fun resolveDestination(route: RecentlyDrawnPromotionsRoute): Destination = when (route) {
        is RecentlyDrawnPromotionsRoute.RecentlyDrawnPromotions ->
            FactoryDestination<RecentlyDrawnPromotionsRoute, RecentlyDrawnPromotionsDrawerFragment>(
                fragmentClass = RecentlyDrawnPromotionsDrawerFragment::class.java,
                fragmentFactory = { RecentlyDrawnPromotionsDrawerFragment.newInstance(route.boxRarityType) }
            )
    }
}
