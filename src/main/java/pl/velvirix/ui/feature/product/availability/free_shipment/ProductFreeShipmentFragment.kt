package pl.velvirix.ui.feature.product.availability.free_shipment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseFragment

class ProductFreeShipmentFragment : BaseFragment() {
    private val args by navArgs<ProductFreeShipmentArgs>()
    private val viewModel by viewModel<ProductFreeShipmentViewModel> { parametersOf(args.productId) }

    override fun provideBaseDelegate() = viewModel.baseDelegate()

    @Composable
    override fun FragmentContent() {
        val state by viewModel.uiState.collectAsState()
        ProductFreeShipmentScreen(
            state = state,
            hideMessage = viewModel::clearUiMessage,
            onNavigateBackButtonClick = viewModel::onToolbarNavigationIconClick,
            onNavigateToPaczkomatyClick = { navigationManager().navigateToPaczkomaty(args.productId) }
        )
    }
}
