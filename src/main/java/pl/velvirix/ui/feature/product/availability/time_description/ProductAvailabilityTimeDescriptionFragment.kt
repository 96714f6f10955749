/*
 * Shows a product's availability time description. The fragment reads its navigation arguments and
 * passes the product name, image and time description to a view model resolved through Koin. It
 * then renders ProductAvailabilityContent from that view model's state. Toolbar, link and resume
 * callbacks go to the view model, while reload requests call fetchTimeDescription.
 */
package pl.velvirix.ui.feature.product.availability.time_description

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ay.LoadParams
import cq.Flow
import dv.parametersOf
import kotlinx.coroutines.flow.flowOf
import m5.NavArgsLazy
import mv.resolveViewModel
import pl.velvirix.feature.base.BaseFragment
import pl.velvirix.ui.feature.product.availability.ProductAvailabilityContent
import qu.getKoinScope
import kotlin.LazyThreadSafetyMode

class ProductAvailabilityTimeDescriptionFragment : BaseFragment() {
    private val navArgs by NavArgsLazy(ProductAvailabilityTimeDescriptionArgs::class) {
        // Arguments are required, so reading navArgs before arguments are set throws
        // IllegalStateException.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // View model owned by this fragment, created with the values from the navigation arguments
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips synchronisation, so the first access, which resolves the
        // model and reads navArgs, has to happen on a single thread.
        resolveViewModel(
            ProductAvailabilityTimeDescriptionViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = {
                parametersOf(
                    navArgs.productName,
                    navArgs.productImage,
                    navArgs.timeDescription
                )
            },
        )
    }

    override val uiEvents
        get() = viewModel.uiEvents

    /**
     * Each read builds a new flow that emits one LoadParams(false, false) value.
     */
    override val initialFlow: Flow<LoadParams>
        get() = flowOf(LoadParams(false, false))

    @Composable
    override fun FragmentContent() {
        // Each new uiState value recomposes the content through this delegated state.
        val state by viewModel.uiState.collectAsState()

        ProductAvailabilityContent(
            toolbarSubtitle = state.productName,
            toolbarImageUrl = state.productImage,
            onNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onReloadAction = { url, forceReload -> fetchTimeDescription(url, forceReload) },
            onUrlClicked = viewModel::onWebUrlHandled,
            onResume = viewModel::onResume,
        )
    }
}
