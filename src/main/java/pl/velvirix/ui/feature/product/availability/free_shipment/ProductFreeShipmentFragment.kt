/*
 * Shows the free shipment screen for one product in a Compose fragment, with Koin creating the
 * view model from the product id in the navigation arguments. The fragment exposes the view
 * model's commands as its default flow and renders ProductFreeShipmentScreen from the collected UI
 * state.
 */
package pl.velvirix.ui.feature.product.availability.free_shipment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.feature.product.availability.free_shipment.ProductFreeShipmentScreen
import pl.velvirix.feature.product.availability.free_shipment.ProductFreeShipmentViewModel

class ProductFreeShipmentFragment : BaseComposeFragment() {
    private val args by navArgs<ProductFreeShipmentArgs>()
    private val viewModel by viewModel<ProductFreeShipmentViewModel> { parametersOf(args.productId) }

    /**
     * A getter rather than a stored value, so each read goes through the lazy view model and
     * creates it on first access.
     */
    override val defaultFlow get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // The screen recomposes on each new uiState value.
        val state by viewModel.uiState.collectAsState()
        ProductFreeShipmentScreen(
            uiState = state,
            clearUiMessage = viewModel::clearUiMessage,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onResume = viewModel::onResume
        )
    }
}
