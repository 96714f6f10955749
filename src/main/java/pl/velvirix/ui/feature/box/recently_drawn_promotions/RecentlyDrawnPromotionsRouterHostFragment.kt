package pl.velvirix.ui.feature.box.recently_drawn_promotions

import androidx.navigation.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class RecentlyDrawnPromotionsRouterHostFragment : BaseDrawerRouterHostFragment<RecentlyDrawnPromotionsRoute>() {
    private val args: RecentlyDrawnPromotionsArgs by navArgs()

    /**
     * Lazy because navArgs can only be read once the fragment's arguments are attached; the route
     * is then built once and reused.
     */
    private val route by lazy { RecentlyDrawnPromotionsRoute.RecentlyDrawnPromotions(args.boxRarityType) }

    override val initialRoute: RecentlyDrawnPromotionsRoute get() = route

    override fun resolveDestination(route: RecentlyDrawnPromotionsRoute): Destination = when (route) {
        is RecentlyDrawnPromotionsRoute.RecentlyDrawnPromotions ->
            FactoryDestination(
                delegateClass = RecentlyDrawnPromotionsDrawerFragment::class.java,
                newInstance = { RecentlyDrawnPromotionsDrawerFragment.newInstance(route.boxRarityType) }
            )
    }
}
