package pl.velvirix.ui.feature.profile.shipment_data

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.feature.profile.shipment_data.ShipmentDataScreen
import pl.velvirix.feature.profile.shipment_data.ShipmentDataViewModel

/**
 * Hosts the saved shipment data screen: recipients, stores, parcel lockers, pickup points and
 * invoice data. The screen's content and its preview are ShipmentDataScreen, whose compiled form
 * this fragment carried.
 */
class ShipmentDataFragment : BaseComposeFragment() {

    private val viewModel: ShipmentDataViewModel by viewModel()

    override val defaultFlow get() = viewModel.commands

    /**
     * This flow emits one fixed value with both flags false and never emits again.
     */
    override val navigator = flowOf(TabBarVisibilityChange(false, false))

    @Composable
    override fun FragmentContent() {
        // The toolbar's navigation icon and each row report to the view model.
        val state by viewModel.uiState.collectAsState()
        ShipmentDataScreen(
            uiState = state,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onItemClick = viewModel::onItemClick
        )
    }
}
