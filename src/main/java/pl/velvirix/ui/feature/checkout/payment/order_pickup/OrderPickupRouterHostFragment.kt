/*
 * Builds the one OrderPickupRoute from the navigation argument orderPickupType. It then resolves
 * that route to a factory that creates OrderPickupFragment with the same type, so the value
 * travels from nav args into the fragment's bundle.
 */
package pl.velvirix.ui.feature.checkout.payment.order_pickup

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

internal class OrderPickupRouterHostFragment : BaseDrawerRouterHostFragment<OrderPickupRoute>() {

    private val navArgs: OrderPickupRouterHostFragmentArgs by navArgs()

    /**
     * The route is built lazily, so navArgs is read only when the base class first asks for it.
     */
    override val route: OrderPickupRoute by lazy {
        OrderPickupRoute.OrderPickup(navArgs.orderPickupType)
    }

    /**
     * Matching on the sealed route type needs no else branch.
     */
    override fun resolveDestination(route: OrderPickupRoute): BaseDrawerRouterHostFragment.Destination {
        return when (route) {
            is OrderPickupRoute.OrderPickup -> BaseDrawerRouterHostFragment.FactoryDestination<OrderPickupRoute, OrderPickupFragment>(
                fragmentClass = OrderPickupFragment::class.java,
                fragmentFactory = { OrderPickupFragment.newInstance(route.orderPickupType) }
            )
        }
    }

}
