/*
 * Hosts the product gallery Compose screen, with all state and actions delegated to a view model
 * built from this fragment's navigation arguments. FragmentContent observes the view model's UI
 * state and passes it, along with the view model's handlers, to ProductGalleryScreen. The view
 * model's command flow and a tab-bar-hiding flow are handed to the base class through two
 * overridden properties.
 */
package pl.velvirix.feature.product.gallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

internal class ProductGalleryFragment : BaseComposeFragment() {

    private val args by navArgs<ProductGalleryFragmentArgs>()

    /**
     * Both arguments are Strings, so the view model's definition must read them in this exact
     * order, product id first and then photo URL, or the two values get swapped.
     */
    private val viewModel by viewModel<ProductGalleryViewModel> {
        parametersOf(
            args.productId,
            args.initialPhotoUrl
        )
    }

    override val defaultFlow
        get() = viewModel.commands

    /**
     * The getter builds a new flow on every read, and that flow emits a single hidden,
     * non-animated tab bar change and then completes.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    @Composable
    override fun FragmentContent() {
        // collectAsState is called here without an initial value, so uiState is a StateFlow, and
        // each new value it emits recomposes the screen.
        val productGalleryUiState by viewModel.uiState.collectAsState()

        ProductGalleryScreen(
            uiState = productGalleryUiState,
            onPhotoChanged = viewModel::selectPhotoIndex,
            onPhotoClicked = viewModel::toggleFullscreen,
            onZoom = viewModel::enterFullscreen,
            onMovieClicked = viewModel::onVideoClicked,
            onPhoto3DClicked = viewModel::onPhoto3DClicked,
            onClose = viewModel::onBackPressed,
            clearUIMessage = viewModel::clearError,
            onTabClicked = viewModel::onTabSelected,
            onResume = viewModel::openProduct
        )
    }
}
