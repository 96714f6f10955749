/*
 * Works out which screen this drawer host shows and how to build it. The route is built from the
 * navigation arguments, and resolveDestination turns it into a factory that creates the details
 * dialog fragment from the route's price and transfer title.
 */
package pl.velvirix.ui.feature.transfer_payment_details

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class TransferPaymentDetailsDrawerRouterHostFragment : BaseDrawerRouterHostFragment<TransferPaymentDetailsRoutes>() {
    private val args: TransferPaymentDetailsDrawerRouterHostFragmentArgs by navArgs()

    override fun resolveDestination(route: TransferPaymentDetailsRoutes): Destination =
        when (route) {
            is TransferPaymentDetailsRoutes.TransferPaymentDetails ->
                FactoryDestination<TransferPaymentDetailsRoutes, TransferPaymentDetailsDialogFragment>(TransferPaymentDetailsDialogFragment::class.java) {
                    TransferPaymentDetailsDialogFragment.newInstance(
                        orderPrice = route.orderPrice,
                        orderTransferTitle = route.orderTransferTitle
                    )
                }
        }

    /**
     * The route is lazy, so navArgs is read on first use rather than during construction. The
     * price argument is converted to a Double here, because the route requires a Double.
     */
    override val route: TransferPaymentDetailsRoutes by lazy {
        TransferPaymentDetailsRoutes.TransferPaymentDetails(
            orderPrice = args.orderPrice.toDouble(),
            orderTransferTitle = args.orderTransferTitle,
        )
    }
}
