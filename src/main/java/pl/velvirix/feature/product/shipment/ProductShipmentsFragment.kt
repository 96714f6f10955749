/*
 * Shows a product's shipments in a Compose screen: the navigation argument's product id is passed
 * to the view model when it is created, the screen draws the view model's state and sends user
 * actions back to it, and the view model's commands become this fragment's navigation flow.
 */
package pl.velvirix.feature.product.shipment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_navigation.NavigationCommand
import app.tabbar.TabBarVisibilityChange

class ProductShipmentsFragment : BaseComposeFragment() {

    private val navArgs: ProductShipmentsFragmentArgs by navArgs()

    /**
     * The factory runs only when the view model is first created, so the navigation arguments must
     * already be set at that point.
     */
    private val viewModel by viewModel<ProductShipmentsViewModel> {
        parametersOf(navArgs.productId)
    }

    @Composable
    override fun FragmentContent() {
        // The screen recomposes each time the state flow emits a new value.
        val uiState by viewModel.uiState.collectAsState()
        ProductShipmentsScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onNavigateBack,
            onShipmentCostDetailsClick = viewModel::onShipmentInfoClick,
            clearUiMessage = viewModel::clearError,
            onResume = viewModel::onProductClick
        )
    }

    // A new flow is created on every access.
    override val navigator: Flow<TabBarVisibilityChange> get() = flowOf(TabBarVisibilityChange(false, false))

    override val defaultFlow: Flow<NavigationCommand> get() = viewModel.commands
}
