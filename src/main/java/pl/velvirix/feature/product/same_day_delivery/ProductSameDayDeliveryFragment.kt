package pl.velvirix.feature.product.same_day_delivery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class ProductSameDayDeliveryFragment : BaseComposeFragment() {

    private val args: ProductSameDayDeliveryFragmentArgs by navArgs()
    /**
     * Koin passes these values to the view model definition by position, so their order and types
     * must match what that definition reads.
     */
    private val viewModel: ProductSameDayDeliveryViewModel by viewModel {
        parametersOf(
            args.productId,
            args.isProductInBoxRolledItems,
            args.listEventLocation,
            args.campaignId,
            args.experienceId
        )
    }

    override fun getDefaultFlow() = viewModel.uiStateFlow

    /**
     * Emits one event and completes, hiding the tab bar without a fade while this screen is shown.
     */
    override fun getNavigator() = flowOf(TabBarVisibilityChange(visible = false, fadingAnimation = false))

    @Composable
    override fun Content() {
        // Each new state from the view model recomposes the screen.
        val uiState by viewModel.uiState.collectAsState()
        ProductSameDayDeliveryScreen(
            uiState = uiState,
            onBackPressed = viewModel::onToolbarNavigationIconClick,
            onPostCodeChange = viewModel::onPostCodeChange,
            onPostCodeFocusChanged = viewModel::onPostCodeFocusChange,
            onCheckPostCode = viewModel::onCheckPostCodeClick,
            onAddToCart = viewModel::onAddToBasketClick,
            onErrorIgnored = viewModel::clearUIMessage,
            onDialogDismiss = viewModel::clearCommand,
            onContactWithUsClicked = viewModel::onOpenContactWithUsClick,
            onRegulationsClicked = viewModel::onOpenRegulationsClick
        )
    }
}
