/*
 * Hosts the product count input as a drawer screen. newInstance stores the product data and
 * requesting fragment in the arguments, the fragment reads them lazily and passes them to a view
 * model built by Koin. The Compose content collects the view model's UI state and sends text
 * changes, apply, removal confirmation and command clearing back to the view model, while close,
 * back and results go through drawerRouter.
 */
package pl.velvirix.ui.feature.product_count.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductCountRoutes
import pl.velvirix.ui.feature.product_count.ProductData
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

class ProductCountInputDrawerFragment : BaseDrawerFragment<ProductCountRoutes>() {
    companion object {
        private const val ARG_PRODUCT_DATA_KEY = "argProductData"
        private const val ARG_REQUESTING_FRAGMENT_KEY = "argRequestingFragment"

        /**
         * Create the fragment through this factory: the lazy properties below read these two keys
         * and throw through !! if either one is missing.
         */
        fun newInstance(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): ProductCountInputDrawerFragment =
            ProductCountInputDrawerFragment().apply {
                arguments = bundleOf(
                    ARG_PRODUCT_DATA_KEY to productData,
                    ARG_REQUESTING_FRAGMENT_KEY to requestingFragment
                )
            }
    }

    private val productData: ProductData by lazy {
        requireArguments().getParcelable(ARG_PRODUCT_DATA_KEY)!!
    }
    private val requestingFragment: ProductCountRequestingFragment by lazy {
        requireArguments().getParcelable(ARG_REQUESTING_FRAGMENT_KEY)!!
    }

    /**
     * Koin passes productData and requestingFragment to the view model in this order, and first
     * access to the view model triggers the lazy argument reads.
     */
    private val viewModel: ProductCountInputViewModel by viewModel {
        parametersOf(productData, requestingFragment)
    }

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.getUiState().collectAsState()
        ProductCountInputDialog(
            uiState = uiState,
            onClose = { drawerRouter.close() },
            onCountChange = viewModel::onTextChanged,
            onNavigateBack = { drawerRouter.navigateBack() },
            onApplyClick = viewModel::confirm,
            onFragmentResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            onRemoveProductConfirmed = viewModel::closeWithResult,
            onClearCommand = viewModel::dismissDialog
        )
    }
}
