/*
 * Shows a product description screen: the fragment takes the product id from navigation arguments,
 * hands it to a Koin-built view model, and renders ProductDescriptionContent from that view
 * model's state, routing UI callbacks back to view-model methods, except description loading,
 * which uses the fragment's own loadDescription.
 */
package pl.velvirix.ui.feature.product.description

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import auth.LoadParams
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseFragment

class ProductDescriptionFragment : BaseFragment() {

    private val navArgs: ProductDescriptionFragmentArgs by navArgs()

    private val viewModel: ProductDescriptionViewModel by viewModel {
        // Runs when the view model is first created, so navArgs must already hold productId by
        // then.
        parametersOf(navArgs.productId)
    }

    override val layoutPipeline get() = viewModel.layoutPipeline

    /**
     * Emits one set of parameters that turns off both the auth progress view and the auth message
     * for this screen.
     */
    override fun loadParams() = flowOf(LoadParams(showAuthProgressView = false, showAuthMessage = false))

    @Composable
    override fun FragmentContent() {

        ProductDescriptionContent(
            state = viewModel.state.collectAsState().value,
            onBack = viewModel::onBack,
            onMessageShown = viewModel::clearUIMessage,
            onCommandHandled = viewModel::onCommandHandled,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            descriptionLoader = ::loadDescription,
            onWebNavigationRequested = viewModel::onWebUrlHandled,
            onOpenUriError = viewModel::onOpenUriError,
            onWebViewError = viewModel::onWebViewError,
            onResume = viewModel::onResume,
        )

    }

}
