/*
 * Hosts the add gift card drawer and maps each route to where it is shown. The entry form opens
 * inside the drawer, while the usage conditions leave it as an open URL command. The regulations
 * URL comes from StaticPageUrls, injected lazily by Koin, so it is only resolved when the
 * conditions route is chosen.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card

import org.koin.android.ext.android.inject
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment.Destination
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment.FactoryDestination
import pl.velvirix.lib_common.StaticPageUrls
import pl.velvirix.lib_navigation.NavigationCommand

class AddGiftCardDrawerRouterHostFragment :
    BaseDrawerRouterHostFragment<AddGiftCardRoute>() {
    private val common: StaticPageUrls by inject()

    /**
     * The drawer opens on the entry form.
     */
    override val route: AddGiftCardRoute = AddGiftCardRoute.AddGiftCard

    /**
     * The when is exhaustive over the sealed routes, so a new route without a branch stops
     * compilation.
     */
    override fun resolveDestination(route: AddGiftCardRoute): Destination =
        when (route) {
            AddGiftCardRoute.AddGiftCard ->
                FactoryDestination<AddGiftCardRoute, AddGiftCardDrawerFragment>(AddGiftCardDrawerFragment::class.java) {
                    AddGiftCardDrawerFragment()
                }
            AddGiftCardRoute.GiftCardUsageConditions ->
                Destination.OutsideDrawer(
                    listOf(NavigationCommand.OpenUrl(common.giftCardRegulationsUrl))
                )
        }
}
