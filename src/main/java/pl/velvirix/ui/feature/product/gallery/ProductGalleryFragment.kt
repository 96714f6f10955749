/*
 * Shows a product gallery in a fragment backed by a Koin-provided view model built from the
 * navigation arguments. The view model's produced states feed the base fragment's content flow,
 * and its screen state drives what is drawn. Each user intent from the content goes straight to
 * one view model method, so the fragment keeps no gallery state of its own.
 */
package pl.velvirix.ui.feature.product.gallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import ay.LoadParams
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseFragment

class ProductGalleryFragment : BaseFragment() {

    private val args by navArgs<ProductGalleryArgs>()
    /**
     * Created lazily on first access, with the list path and initial product code passed as
     * parameters in this order.
     */
    private val viewModel: ProductGalleryViewModel by viewModel {
        parametersOf(args.listPath, args.initialProductCode)
    }

    override fun contentFlow() = viewModel.produceStates()

    override fun initialState() = flowOf(LoadParams(false, false))

    @Composable
    override fun FragmentContent() {
        // Recomposes whenever the view model's screen state changes.
        val state by viewModel.screenState().collectAsState()
        ModuleContent(
            state = state,
            onPhotoChangedIntent = viewModel::onPhotoChanged,
            onToggleOverlayVisibilityIntent = viewModel::onPhotoClicked,
            onZoomIntent = viewModel::onZoom,
            onMovieClickedIntent = viewModel::onMovieClicked,
            onPhoto3DClickedIntent = viewModel::onPhoto3DClicked,
            onCloseIntent = viewModel::onClose,
            onErrorMessageShownIntent = viewModel::clearUIMessage,
            onTabClickedIntent = viewModel::onTabClicked,
            onResumeIntent = viewModel::onResume
        )
    }
}
