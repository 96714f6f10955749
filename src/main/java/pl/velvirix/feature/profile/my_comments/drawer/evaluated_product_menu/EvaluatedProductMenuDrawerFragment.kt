/*
 * Hosts a drawer menu for one evaluated product, combining an XML-bound header (title and close
 * button) with Compose content. newInstance packs the product and order details into the fragment
 * arguments, and the lazy properties read them back on first use and hand them to the Koin-created
 * view model. The Compose dialog renders the view model's uiState and sends item clicks and
 * command clearing back to it, while closing and pushing routes go through drawerRouter. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import databinding.FragmentEvaluatedProductMenuDrawerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.feature.profile.R
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources

class EvaluatedProductMenuDrawerFragment : BaseDrawerFragment<EvaluatedProductMenuRoutes>(), DrawerContentProvider {

    private var viewBinding: FragmentEvaluatedProductMenuDrawerBinding? = null
    /**
     * Read lazily so the arguments are touched only once the fragment has them; productId and
     * orderId may be null, while a missing product name fails with a NullPointerException from the
     * !! below.
     */
    private val productIdArg by lazy { requireArguments().getString(PRODUCT_ID_KEY) }
    private val productNameArg by lazy { requireArguments().getString(PRODUCT_NAME_KEY)!! }
    /**
     * getDouble yields 0.0 when the key is absent, so a missing price is not detected here.
     */
    private val productPriceArg by lazy { requireArguments().getDouble(PRODUCT_PRICE_KEY) }
    private val orderIdArg by lazy { requireArguments().getString(ORDER_ID_KEY) }

    /**
     * Koin passes the four argument values positionally, so their order must match the view
     * model's constructor parameters.
     */
    private val viewModel: EvaluatedProductMenuViewModel by viewModel {
        parametersOf(productIdArg, productNameArg, productPriceArg, orderIdArg)
    }

    @Composable
    override fun FragmentContent() {
        EvaluatedProductMenuDialog(
            uiState = viewModel.uiState.collectAsState().value,
            onNavigationItemClick = viewModel::onItemClick,
            close = { drawerRouter.close() },
            navigateTo = { route -> drawerRouter.push(route) },
            clearCommand = viewModel::clearCommand,
        )
    }

    override fun getContentView(): View = requireBinding().root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigned before delegating to super, so any getContentView call from then on finds a
        // binding instead of reaching failViewAccess.
        viewBinding = FragmentEvaluatedProductMenuDrawerBinding.inflate(layoutInflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold on to the destroyed view hierarchy; any later
        // requireBinding call fails.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitle()
        setupCloseButton()
    }

    private fun requireBinding(): FragmentEvaluatedProductMenuDrawerBinding =
        viewBinding ?: failViewAccess()

    private fun setupTitle() {
        requireBinding().titleText.apply {
            applyTypography(XDResources.Typography.FontSizeL)
            setTextColorRes(XDResources.Color.Black)
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    private fun setupCloseButton() {
        requireBinding().closeButton.apply {
            variant = XDIconButton.Variant.Invisible
            palette = XDResources.ColorPalette.Neutral
            iconName = XDResources.Icon.Exit24
            accessibilityLabel = requireContext().getString(R.string.close)
            // The close button reports to the view model rather than calling drawerRouter itself.
            setOnClickListener { viewModel.close() }
        }
    }

    companion object {
        private const val PRODUCT_ID_KEY = "productId"
        private const val PRODUCT_NAME_KEY = "productName"
        private const val PRODUCT_PRICE_KEY = "productPrice"
        private const val ORDER_ID_KEY = "orderId"

        fun newInstance(
            productId: String?,
            productName: String,
            productPrice: Double,
            orderId: String?,
        ) = EvaluatedProductMenuDrawerFragment().apply {
            // These keys must stay identical to the ones the lazy argument properties read back.
            arguments = bundleOf(
                PRODUCT_ID_KEY to productId,
                PRODUCT_NAME_KEY to productName,
                PRODUCT_PRICE_KEY to productPrice,
                ORDER_ID_KEY to orderId,
            )
        }
    }
}
