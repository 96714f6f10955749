/*
 * Shows the description screen for a product that will be available soon: navigation arguments
 * become the view model's parameters, and the Compose content renders its state and sends user
 * actions back to it.
 */
package pl.velvirix.ui.feature.product.availability.soon_description

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import params.LoadParams
import pl.velvirix.feature.base.BaseFragment

class ProductAvailableSoonDescriptionFragment : BaseFragment() {

    private val args by navArgs<ProductAvailableSoonDescriptionFragmentArgs>()
    /**
     * Koin creates this lazily on first use and passes the converted navigation arguments as its
     * parameter.
     */
    private val viewModel: ProductAvailableSoonDescriptionViewModel by viewModel { parametersOf(args.toParams()) }

    override val uiEvents: Flow<ProductAvailableSoonDescriptionUiEvent>
        get() = viewModel.events

    override val initialState: Flow<LoadParams>
        get() = flowOf(LoadParams(false, false))

    @Composable
    override fun FragmentContent() {
        ProductAvailableSoonDescriptionScreen(
            uiState = viewModel.uiState.collectAsState().value,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            clearUIMessage = viewModel::clearUIMessage,
            onNavigationItemClick = viewModel::onNavigationItemClick,
            onResume = viewModel::onResume,
        )
    }
}
