/*
 * Shows a drawer menu for a product awaiting a comment. newInstance packs the product id, name,
 * price and order id into the arguments bundle, and those values are read back lazily and handed
 * to the Koin-provided view model. The view layer inflates a layout with a styled title and a
 * close button whose click goes to the view model. FragmentContent renders the Compose dialog from
 * the view model's state and routes results, closing and navigation through drawerRouter. The
 * binding exists only from onCreateView to onDestroyView, so getContentView and the setup in
 * onViewCreated must run inside that window.
 */
package pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import databinding.CommentToEvaluateMenuBinding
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

class CommentToEvaluateMenuDrawerFragment : BaseDrawerFragment<CommentToEvaluateMenuRoutes>(), DrawerContentProvider {
    /**
     * Nullable so the inflated views can be dropped in onDestroyView; read it through
     * requireBinding.
     */
    private var viewBinding: CommentToEvaluateMenuBinding? = null

    /**
     * Each argument is read on first access, when the view model is created; a null id stays null.
     */
    private val productIdArg: String? by lazy {
        requireArguments().getString(PRODUCT_ID_KEY)
    }

    private val productNameArg: String? by lazy {
        requireArguments().getString(PRODUCT_NAME_KEY)
    }

    /**
     * Bundle.getDouble yields 0.0 when the key is absent, so a missing price reaches the view
     * model as zero rather than failing.
     */
    private val productPriceArg: Double by lazy {
        requireArguments().getDouble(PRODUCT_PRICE_KEY)
    }

    private val orderIdArg: String? by lazy {
        requireArguments().getString(ORDER_ID_KEY)
    }

    /**
     * The four arguments are passed in this order: product id, name, price, order id.
     */
    private val viewModel: CommentToEvaluateMenuViewModel by viewModel {
        parametersOf(
            productIdArg,
            productNameArg,
            productPriceArg,
            orderIdArg
        )
    }

    // Binding is only valid between onCreateView and onDestroyView
    private fun requireBinding(): CommentToEvaluateMenuBinding = viewBinding ?: failViewAccess()

    override fun getContentView(): View = requireBinding().root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before delegating to super, so any getContentView call made from there finds a
        // binding instead of hitting failViewAccess.
        viewBinding = CommentToEvaluateMenuBinding.inflate(layoutInflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        styleTitle()
        bindCloseButton()
    }

    private fun styleTitle() {
        requireBinding().title.apply {
            applyTypography(XDResources.Typography.FontSizeL)
            setTextColorRes(XDResources.Color.Black)
        }
    }

    private fun bindCloseButton() {
        requireBinding().closeButton.apply {
            variant = XDIconButton.Variant.Invisible
            palette = XDResources.ColorPalette.Neutral
            iconName = XDResources.Icon.Exit24
            accessibilityLabel = requireContext().getString(R.string.accessibility_close)
            setOnClickListener(this@CommentToEvaluateMenuDrawerFragment::onCloseClicked)
        }
    }

    private fun onCloseClicked(view: View) {
        viewModel.closeDrawer()
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes the dialog on each new uiState; item clicks and command
        // dismissal go to the view model, the rest to drawerRouter.
        CommentToEvaluateMenuDialog(
            uiState = viewModel.uiState.collectAsState().value,
            onNavigationItemClick = viewModel::onItemClick,
            setDialogResult = { key, result -> drawerRouter.setFragmentResult(key, result) },
            close = drawerRouter::close,
            navigateTo = drawerRouter::push,
            clearCommand = viewModel::dismiss
        )
    }

    companion object {
        private const val PRODUCT_ID_KEY = "productIdKey"
        private const val PRODUCT_NAME_KEY = "productNameKey"
        private const val PRODUCT_PRICE_KEY = "productPriceKey"
        private const val ORDER_ID_KEY = "orderIdKey"

        const val DELETE_PRODUCT_RESULT_KEY = "deleteProductToEvaluateResultKey"

        fun newInstance(
            productId: String?,
            productName: String,
            productPrice: Double,
            orderId: String?
        ): CommentToEvaluateMenuDrawerFragment =
            CommentToEvaluateMenuDrawerFragment().apply {
                // A null id is stored as a null value under a present key, and price as a Double
                // to match getDouble above.
                arguments = bundleOf(
                    PRODUCT_ID_KEY to productId,
                    PRODUCT_NAME_KEY to productName,
                    PRODUCT_PRICE_KEY to productPrice,
                    ORDER_ID_KEY to orderId
                )
            }
    }
}
