/*
 * Shows a drawer dialog where the user toggles related products for one product, passing checkbox
 * and ready clicks to the view model and closing through the drawer router. The product id goes
 * into the fragment arguments in newInstance, is read lazily and is handed to the view model as a
 * Koin parameter.
 */
package pl.velvirix.ui.feature.checkout.basket.related_products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

class BasketRelatedProductsFragment :
    BaseDrawerFragment<RelatedProductsRoute>() {

    private val viewModel: BasketRelatedProductsViewModel by viewModel {
        parametersOf(productId)
    }

    /**
     * Read only when the view model is first created; the !! throws if the arguments lack this
     * key, as when the fragment is built without newInstance.
     */
    private val productId: String by lazy {
        requireArguments().getString(ARGS_KEY)!!
    }

    @Composable
    override fun FragmentContent() {
        // Collecting as state redraws the dialog each time uiState emits a new value.
        val state = viewModel.uiState.collectAsState()
        BasketRelatedProductsDialog(
            uiState = state.value,
            onRelatedProductCheckboxClicked = viewModel::toggleOption,
            onReadyButtonClick = viewModel::onReadyButtonClick,
            onCloseWithResult = { key, result ->
                drawerRouter.closeWithResult(key, result)
            },
            onClose = {
                drawerRouter.close()
            },
            clearCommand = viewModel::clearResult
        )
    }

    companion object {
        private const val ARGS_KEY = "argsKey"

        fun newInstance(productId: String) = BasketRelatedProductsFragment().apply {
            arguments = bundleOf(ARGS_KEY to productId)
        }
    }
}
