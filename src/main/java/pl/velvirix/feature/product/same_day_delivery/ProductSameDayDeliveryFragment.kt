/*
 * Hosts the same-day delivery screen in a fragment whose view model is built from navigation
 * arguments. The view model's state is rendered by ProductSameDayDeliveryScreen, and user events
 * go back to view model methods.
 */
package pl.velvirix.feature.product.same_day_delivery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class ProductSameDayDeliveryFragment : BaseComposeFragment() {

    private val args by navArgs<ProductSameDayDeliveryFragmentArgs>()
    /**
     * The navigation arguments are passed as Koin parameters in this order, so the order must
     * match how the view model definition reads them.
     */
    private val viewModel by viewModel<ProductSameDayDeliveryViewModel> {
        parametersOf(
            args.productId,
            args.isProductInBoxRolledItems,
            args.listEventLocation,
            args.campaignId,
            args.experienceId
        )
    }

    /**
     * The base fragment receives the view model's command stream through this property.
     */
    override val defaultFlow get() = viewModel.commands

    /**
     * Emits one TabBarVisibilityChange with both flags false while this screen is shown.
     */
    override val navigator get() = flowOf(TabBarVisibilityChange(false, false))

    @Composable
    override fun FragmentContent() {
        // Collecting as state makes the content recompose whenever the view model publishes a new
        // UI state.
        val uiState by viewModel.uiState.collectAsState()
        ProductSameDayDeliveryScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            onPostCodeChange = viewModel::onPostCodeChanged,
            onPostCodeFocusChange = viewModel::onPostCodeFocusChanged,
            onCheckPostCodeClick = viewModel::onCheckPostCodeClick,
            onAddToBasketClick = viewModel::onAddToBasketClick,
            clearUIMessage = viewModel::clearErrors,
            clearCommand = viewModel::dismissAddToBasketDialog,
            onOpenContactWithUsClick = viewModel::onProfileClick,
            onOpenRegulationsClick = viewModel::onRegulationsClick
        )
    }
}
