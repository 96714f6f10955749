package pl.velvirix.ui.feature.order.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment

class OrderTrackingFragment : BaseComposeFragment() {
    /**
     * Parsed lazily from the fragment's arguments; a missing waybill number throws on first
     * access.
     */
    private val navArgs: OrderTrackingFragmentArgs by navArgs()

    // The waybill number is handed to the view model as a Koin parameter
    private val viewModel: OrderTrackingViewModel by viewModel {
        // Evaluated when the view model is first created, so navArgs is read at that point.
        parametersOf(navArgs.waybillNumber)
    }

    override fun getDefaultFlow() = viewModel.defaultFlow

    @Composable
    override fun FragmentContent() {
        // Reading value during composition recomposes the screen on every new uiState.
        val uiState = viewModel.uiState.collectAsState().value

        OrderTrackingScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onShipperCallClick = viewModel::onShipperCallClick,
            onShipperWebClick = viewModel::onShipperWebClick,
            onNavigationItemClick = viewModel::onNavigationItemClick,
            clearUIMessage = viewModel::clearUIMessage,
            onCommandHandled = viewModel::onCommandHandled,
            onResume = viewModel::onResume
        )
    }
}
