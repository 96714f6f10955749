/*
 * Shows the product shipments screen inside a fragment, feeding it the view model's collected
 * state and forwarding its callbacks to that view model.
 */
package pl.velvirix.ui.feature.product.shipment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import params.LoadParams
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseFragment

class ProductShipmentsFragment : BaseFragment() {

    private val navArgs: ProductShipmentsArgs by navArgs()

    /**
     * Created lazily on first use, with the navigation argument's inData passed as its injection
     * parameter.
     */
    private val viewModel: ProductShipmentsViewModel by viewModel {
        parametersOf(navArgs.inData)
    }

    override val events
        get() = viewModel.events

    /**
     * A one-shot flow emitting a single LoadParams with both flags false.
     */
    override val initialState
        get() = flowOf(LoadParams(false, false))

    @Composable
    override fun FragmentContent() {
        // Recomposes whenever the collected state changes.
        ProductShipmentsScreen(
            uiState = viewModel.state.collectAsState().value,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onShipmentCostDetailsClick = viewModel::onShipmentCostDetailsClick,
            clearUiMessage = viewModel::clearUiMessage,
            onResume = viewModel::onResume
        )
    }
}
