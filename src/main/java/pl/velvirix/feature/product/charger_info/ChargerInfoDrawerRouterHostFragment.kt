package pl.velvirix.feature.product.charger_info

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class ChargerInfoDrawerRouterHostFragment: BaseDrawerRouterHostFragment<ChargerInfoRoute>() {

    private val args: ChargerInfoDrawerRouterHostFragmentArgs by navArgs<ChargerInfoDrawerRouterHostFragmentArgs>()

    /**
     * Lazy, so the arguments are read only when the route is first used.
     */
    override val route: ChargerInfoRoute by lazy {
        ChargerInfoRoute.ChargerInfo(args.minWattage.toDouble(), args.maxWattage.toDouble(), args.isChargerIncluded, args.isPowerDelivery)
    }

    override fun resolveDestination(route: ChargerInfoRoute): Destination {
        // The when covers every sealed route, so a new route type must add its destination here.
        return when(route) {
            is ChargerInfoRoute.ChargerInfo -> FactoryDestination<ChargerInfoRoute, ChargerInfoDrawerFragment>(ChargerInfoDrawerFragment::class.java) {
                ChargerInfoDrawerFragment.newInstance(route)
            }
        }
    }
}
