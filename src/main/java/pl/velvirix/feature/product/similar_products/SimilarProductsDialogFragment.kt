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
     * Read lazily because arguments are unavailable during construction. The !! throws if the
     * fragment was not created through newInstance.
     */
    private val productId: String by lazy { requireArguments().getString(ARGS_KEY)!! }
    private val viewModel: SimilarProductsViewModel by viewModel {
        parametersOf(productId)
    }

    @Composable
    override fun FragmentContent() {
        val state: SimilarProductsDialogState by viewModel.uiState.collectAsState()

        SimilarProductsDialog(
            state = state,
            onAddToBasket = viewModel::onAddToBasketClick,
            onProductClick = viewModel::onProductClick,
            onClearAlert = viewModel::onCommandHandled,
            onClearError = viewModel::clearUIMessage,
            onProductNavigationCommand = { productId ->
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
         * Arguments survive fragment recreation, so productId must be passed here rather than
         * through a constructor.
         */
        fun newInstance(productId: String) = SimilarProductsDialogFragment()
            .apply {
                arguments = bundleOf(
                    ARGS_KEY to productId,
                )
            }
    }
}
