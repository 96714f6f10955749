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
     * Both parameters are Strings, so the Koin definition can only tell them apart by position.
     * Swapping productId and initialPhotoUrl here would still compile.
     */
    private val viewModel by viewModel<ProductGalleryViewModel> {
        parametersOf(
            args.productId,
            args.initialPhotoUrl
        )
    }

    override fun getDefaultFlow() =
        viewModel.getViewModelFlow()

    /**
     * Emits a single event that hides the tab bar while the gallery is shown, without popping the
     * back stack.
     */
    override fun getNavigator(): Flow<TabBarVisibilityChange> {
        return flowOf(TabBarVisibilityChange(isVisible = false, popBackstackIfApplicable = false))
    }

    @Composable
    override fun Content() {
        // Each new view state recomposes the screen; the UI actions go straight to view-model
        // methods.
        val productGalleryUiState by viewModel.getCurrentViewStateFlow().collectAsState()

        ProductGalleryScreen(
            galleryUiState = productGalleryUiState,
            onPhotoThumbnailClicked = viewModel::onPhotoChanged,
            onChangeFullScreenClicked = viewModel::onPhotoClicked,
            onEnterFullscreenClicked = viewModel::onZoom,
            onVideoClicked = viewModel::onMovieClicked,
            onPhoto3dClicked = viewModel::onPhoto3DClicked,
            onBackPressed = viewModel::onClose,
            onErrorMessageConsumed = viewModel::clearUIMessage,
            onGalleryTabSelected = viewModel::onTabClicked,
            onResume = viewModel::onResume
        )
    }
}
