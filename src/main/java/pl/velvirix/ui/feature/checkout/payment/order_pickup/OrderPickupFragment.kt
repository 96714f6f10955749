/*
 * Shows OrderPickupDialog as drawer content, reading the pickup type from the fragment's
 * arguments. Pressing done closes the drawer through drawerRouter.
 */
package pl.velvirix.ui.feature.checkout.payment.order_pickup

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

class OrderPickupFragment : BaseDrawerFragment<OrderPickupRoute>() {

    /**
     * The type is read lazily on first composition, after newInstance has set the arguments;
     * requireArguments throws if those arguments are missing.
     */
    private val orderPickupType: OrderPickupType by lazy {
        requireArguments().getSerializable(ARGS_KEY) as OrderPickupType
    }

    @Composable
    override fun FragmentContent() {
        OrderPickupDialog(
            orderPickupType = orderPickupType,
            onClose = {
                drawerRouter.close()
            }
        )
    }

    companion object {
        private const val ARGS_KEY = "argsKey"

        /**
         * The enum is stored in the bundle as a Serializable, which is why the cast on read is
         * needed.
         */
        fun newInstance(orderPickupType: OrderPickupType): OrderPickupFragment {
            return OrderPickupFragment().apply {
                arguments = bundleOf(
                    ARGS_KEY to orderPickupType
                )
            }
        }
    }
}
