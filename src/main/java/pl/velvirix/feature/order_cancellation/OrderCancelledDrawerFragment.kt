/*
 * Hosts the cancellation dialog in a drawer fragment: newInstance stores the order number in the
 * arguments, and onCreateView inflates a header binding before handing off to the base class.
 * getContentView returns that header's root, onViewCreated configures it, and FragmentContent
 * renders the Compose dialog. The header binding lives only between onCreateView and
 * onDestroyView. The header close icon and the dialog button both dismiss the drawer through
 * drawerRouter.
 */
package pl.velvirix.feature.order_cancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import databinding.PromotionCodeDrawerBinding
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.lib_ui_common.order_cancellation.OrderCancellationRoutes
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import resources.R

class OrderCancelledDrawerFragment : BaseDrawerFragment<OrderCancellationRoutes>(), DrawerContentProvider {

    companion object {
        private const val ARG_ORDER_NUMBER = "orderNumber"

        /**
         * The number goes into the arguments bundle rather than a field, so it is still there when
         * the fragment is recreated.
         */
        fun newInstance(orderNumber: String): OrderCancelledDrawerFragment {
            return OrderCancelledDrawerFragment().apply {
                arguments = bundleOf(ARG_ORDER_NUMBER to orderNumber)
            }
        }
    }

    /**
     * This is read lazily on the first composition. The !! throws if the fragment was built
     * without newInstance or was given a null number.
     */
    private val orderNumber by lazy {
        requireArguments().getString(ARG_ORDER_NUMBER)!!
    }

    private var headerBinding: PromotionCodeDrawerBinding? = null
    /**
     * Outside the view lifecycle, headerBinding is null and any access goes through failViewAccess
     * instead of returning a stale view.
     */
    private val requireBinding: PromotionCodeDrawerBinding get() = headerBinding ?: failViewAccess()

    override fun getContentView(): View {
        return requireBinding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is assigned before super.onCreateView, so it already exists if the base
        // class calls getContentView while building the view.
        headerBinding = PromotionCodeDrawerBinding.inflate(layoutInflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Releasing the binding here means views from a destroyed hierarchy are not kept alive by
        // the fragment.
        headerBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    @Composable
    override fun FragmentContent() {
        OrderCancelledDialog(
            orderNumber = orderNumber
        ) {
            // The header close button and the dialog button both end in drawerRouter.close().
            drawerRouter.close()
        }
    }

    /**
     * The header reuses a layout from another feature, so its back button is hidden and its title
     * is restyled and retitled for this drawer.
     */
    private fun setupViews() {
        with(requireBinding) {
            back.visibility = View.GONE
            title.applyTypography(XDResources.Typography.FontSizeL)
            title.setTextColorRes(XDResources.Color.Neutral900)
            title.text = getString(R.string.order_cancelled_title)
            closeButton.apply {
                iconName = XDResources.Icon.Exit24
                variant = XDIconButton.Variant.Invisible
                palette = XDResources.ColorPalette.Neutral
                setOnClickListener {
                    drawerRouter.close()
                }
            }
        }
    }
}
