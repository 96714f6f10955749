/*
 * Hosts the charger info drawer by building its single ChargerInfo route from the navigation
 * arguments and mapping that route to a fragment entry that creates ChargerInfoScreen.
 */
package pl.velvirix.ui.feature.product.charger_info

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class ChargerInfoDrawerRouterHostFragment :
    BaseDrawerRouterHostFragment<ChargerInfoRoute>() {

    private val args by navArgs<ChargerInfoFragmentArgs>()

    /**
     * Lazy, so the navigation arguments are read on first access; the two wattage arguments are
     * converted to Double here.
     */
    override val route: ChargerInfoRoute by lazy {
        ChargerInfoRoute.ChargerInfo(
            minWattage = args.minWattage.toDouble(),
            maxWattage = args.maxWattage.toDouble(),
            isChargerIncluded = args.isChargerIncluded,
            isPowerDelivery = args.isPowerDelivery
        )
    }

    /**
     * The when is exhaustive over the sealed route type, so each new ChargerInfoRoute subtype
     * needs its own branch here.
     */
    override fun createDrawerEntry(route: ChargerInfoRoute): BaseDrawerRouterHostFragment.Entry =
        when (route) {
            is ChargerInfoRoute.ChargerInfo -> BaseDrawerRouterHostFragment.FragmentEntry(ChargerInfoScreen::class.java) {
                ChargerInfoScreen.newInstance(route = route)
            }
        }
}
