/*
 * Hosts the available-soon description screen in a fragment driven by navArgs. The product id from
 * the arguments is given to the Koin view model when it is created. The Compose content renders
 * that view model's state, and its commands feed the base fragment's default flow.
 */
package pl.velvirix.feature.product.availability.soon_description

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment

class ProductAvailableSoonDescriptionFragment : BaseComposeFragment() {

    private val navArgs by navArgs<ProductAvailableSoonDescriptionFragmentArgs>()
    private val viewModel by viewModel<ProductAvailableSoonDescriptionViewModel> { parametersOf(navArgs.productId) }

    override val defaultFlow get() = viewModel.commands
    /**
     * A single-value flow, so one fixed visibility change is emitted and the flow then completes.
     */
    override val navigator: Flow<TabBarVisibilityChange> get() = flowOf(TabBarVisibilityChange(false, false))

    @Composable
    override fun FragmentContent() {
        // Unlike collectAsStateWithLifecycle, this keeps collecting while the fragment is stopped.
        val uiState by viewModel.uiState.collectAsState()

        ProductAvailableSoonDescriptionScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            clearUIMessage = viewModel::onMessageShown,
            onNavigationItemClick = viewModel::onNavigationItemClick,
            onResume = viewModel::onAvailableSoonClick
        )
    }
}
