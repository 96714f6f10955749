/*
 * Shows the product count chooser inside a drawer. newInstance puts the product data and the
 * requesting fragment into the arguments bundle, and both are read back lazily and passed to the
 * Koin view model. The composable collects the view model's UI state and renders it. Each dialog
 * callback either goes to the view model or drives the drawer router.
 */
package pl.velvirix.ui.feature.product_count.chooser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductCountRoutes
import pl.velvirix.ui.feature.product_count.ProductData

class ProductCountChooserDrawerFragment : BaseDrawerFragment<ProductCountRoutes>() {

    /**
     * The `!!` throws if newInstance did not supply this argument, since nothing else sets the
     * key.
     */
    private val productData: ProductData by lazy { requireArguments().getParcelable(ARG_BASKET_ITEM_DATA)!! }

    private val requestingFragment: ProductCountRequestingFragment by lazy {
        requireArguments().getParcelable(ARG_REQUESTING_FRAGMENT)!!
    }

    /**
     * Building the view model reads both lazy arguments, so arguments must be set before first
     * access.
     */
    private val viewModel: ProductCountChooserViewModel by viewModel { parametersOf(productData, requestingFragment) }

    @Composable
    override fun FragmentContent() {
        // The dialog calls clearCommand once it has handled the current command.
        ProductCountChooserDialog(
            uiState = viewModel.uiState.collectAsState().value,
            close = { drawerRouter.close() },
            onProductCountOptionItemClick = viewModel::onItemClick,
            closeWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            navigateTo = { route -> drawerRouter.push(route) },
            onRemoveProductConfirmed = viewModel::onProductDataConfirmed,
            clearCommand = viewModel::clearEffect
        )
    }

    companion object {
        private const val ARG_BASKET_ITEM_DATA = "argBasketItemData"
        private const val ARG_REQUESTING_FRAGMENT = "argRequestingFragment"

        fun newInstance(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ) = ProductCountChooserDrawerFragment().apply {
            arguments = bundleOf(
                ARG_BASKET_ITEM_DATA to productData,
                ARG_REQUESTING_FRAGMENT to requestingFragment
            )
        }
    }
}
