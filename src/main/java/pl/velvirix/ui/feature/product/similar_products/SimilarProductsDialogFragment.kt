/*
 * Shows a Compose dialog of products similar to one product, identified by the id that newInstance
 * stores in the fragment arguments. The view model is built from that id, and its state drives
 * SimilarProductsDialog.
 */
package pl.velvirix.ui.feature.product.similar_products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.RouterDialogFragment

class SimilarProductsDialogFragment : RouterDialogFragment<SimilarProductsAction>() {

    /**
     * Read lazily from arguments. The !! throws if the fragment was created without newInstance.
     */
    private val productId: String by lazy {
        requireArguments().getString(ARGS_KEY)!!
    }

    private val viewModel: SimilarProductsViewModel by viewModel { parametersOf(productId) }

    @Composable
    override fun FragmentContent() {
        SimilarProductsDialog(
            state = viewModel.stateFlow.collectAsState().value,
            onProductClick = viewModel::onProductClick,
            onAddToBasketClick = viewModel::onAddToBasketClick,
            onCommandHandled = viewModel::onCommandHandled,
            onUIMessageDisplayed = viewModel::clearUIMessage,
            onItemClick = { item -> router().handle(SimilarProductsAction.ItemClicked(item)) }
        )
    }

    companion object Factory {

        private const val ARGS_KEY = "argsKey"

        /**
         * Fragment arguments keep the id when the fragment is recreated.
         */
        fun newInstance(productId: String): SimilarProductsDialogFragment {
            return SimilarProductsDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_KEY to productId,
                )
            }
        }
    }
}
