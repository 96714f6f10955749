/*
 * Hosts the order-cancellation drawer flow. The starting route is built from the navigation
 * arguments, and each route the base router asks for becomes a destination that pairs a fragment
 * class with a factory for it. The flow starts on the cancellation drawer for the given order.
 */
package pl.velvirix.feature.order_cancellation

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment.Destination
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment.FactoryDestination
import pl.velvirix.lib_ui_common.order_cancellation.OrderCancellationRoutes

class OrderCancellationRouterHostFragment :
    BaseDrawerRouterHostFragment<OrderCancellationRoutes>() {
    private val args: OrderCancellationRouterHostFragmentArgs by navArgs()

    /**
     * Lazy, so the navigation arguments are read only when the route is first accessed, not while
     * the fragment is being constructed.
     */
    override val route: OrderCancellationRoutes by lazy {
        OrderCancellationRoutes.OrderCancellationDrawer(
            args.orderId,
            args.orderNumber,
        )
    }

    override fun resolveDestination(route: OrderCancellationRoutes): Destination =
        when (route) {
            is OrderCancellationRoutes.OrderCancellationDrawer -> FactoryDestination<OrderCancellationRoutes, OrderCancellationDrawerFragment>(
                OrderCancellationDrawerFragment::class.java
            ) {
                OrderCancellationDrawerFragment.newInstance(route.orderId, route.orderNumber)
            }
            is OrderCancellationRoutes.OrderCancelled -> FactoryDestination<OrderCancellationRoutes, OrderCancelledDrawerFragment>(
                OrderCancelledDrawerFragment::class.java
            ) {
                // Unlike the cancellation drawer, this screen receives only the order number and
                // not the order id.
                OrderCancelledDrawerFragment.newInstance(route.orderNumber)
            }
        }
}
