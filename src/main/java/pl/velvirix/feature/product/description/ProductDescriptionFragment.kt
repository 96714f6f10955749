/*
 * Renders a product's description screen in Compose, with state from a view model keyed by the
 * product id in the navigation arguments.
 */
package pl.velvirix.feature.product.description

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class ProductDescriptionFragment : BaseComposeFragment() {
    private val navArgs: ProductDescriptionFragmentArgs by navArgs()
    /**
     * Created lazily, so the product id is read from the arguments only on first access.
     */
    private val viewModel: ProductDescriptionViewModel by viewModel {
        parametersOf(navArgs.productId)
    }

    override val defaultFlow get() = viewModel.commands
    /**
     * A getter, so each read builds a new one-item flow requesting a visible, unanimated tab bar.
     */
    override val navigator get() = flowOf(TabBarVisibilityChange(isVisible = true, animate = false))

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.uiState.collectAsState()

        // Callbacks are passed by position, so their order must match ProductDescriptionScreen's
        // parameters; only web links go to the fragment's handleWebUrl instead of the view model.
        ProductDescriptionScreen(
            uiState,
            viewModel::navigateBack,
            viewModel::clearUiState,
            viewModel::clearContentState,
            viewModel::onCloseClicked,
            { url, flag -> handleWebUrl(url, flag) },
            viewModel::navigateTo,
            viewModel::onError,
            viewModel::onWebViewError,
            viewModel::openProductScreen,
        )
    }
}
