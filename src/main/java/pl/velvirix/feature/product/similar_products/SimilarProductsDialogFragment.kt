/*
 * Shows similar products inside a drawer fragment. The product id comes from the fragment
 * arguments and is used to build the view model, and the Compose dialog renders that model's state
 * and sends user actions back to it. Opening a product pushes a new route onto the drawer router
 * rather than navigating directly.
 */
package pl.velvirix.feature.product.similar_products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

class SimilarProductsDialogFragment : BaseDrawerFragment<SimilarProductsRoute>() {
    /**
     * Lazy, so the arguments are read on first use. A fragment not created through newInstance has
     * no ARGS_KEY, and the non-null assertion then throws.
     */
    private val productId: String by lazy { requireArguments().getString(ARGS_KEY)!! }
    private val viewModel: SimilarProductsViewModel by viewModel {
        parametersOf(productId)
    }

    @Composable
    override fun FragmentContent() {
        val state: SimilarProductsUIState by viewModel.uiState.collectAsState()

        SimilarProductsDialog(
            uiState = state,
            onAddToBasketClick = viewModel::onAddToBasket,
            onProductClick = viewModel::onProductClick,
            onCommandHandled = viewModel::clearNavigationEvent,
            clearUiMessage = viewModel::clearError,
            onNavigateToProduct = { productId ->
                drawerRouter.push(
                    SimilarProductsRoute.ProductRoute(
                        productId = productId,
                    ),
                )
            }
        )
    }

    companion object {
        private const val ARGS_KEY = "argsKey"

        /**
         * Stores the product id under ARGS_KEY, which is the key productId reads back.
         */
        fun newInstance(productId: String) = SimilarProductsDialogFragment()
            .apply {
                arguments = bundleOf(
                    ARGS_KEY to productId,
                )
            }
    }
}
