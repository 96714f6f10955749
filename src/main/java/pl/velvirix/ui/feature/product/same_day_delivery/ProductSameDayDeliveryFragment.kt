/*
 * Shows the same-day delivery screen for one product: five navigation arguments seed the view
 * model, whose UI state drives the composable screen. Each screen action is routed straight to a
 * view model method, so the fragment keeps no state beyond the arguments.
 */
package pl.velvirix.ui.feature.product.same_day_delivery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import ay.LoadParams
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseFragment

class ProductSameDayDeliveryFragment: BaseFragment() {

    /**
     * Koin passes these values by position to the view model constructor; the lambda runs on first
     * access, after the arguments below are readable.
     */
    private val viewModel: ProductSameDayDeliveryViewModel by viewModel {
        parametersOf(
            args.productId,
            args.productName,
            args.productPhoto,
            args.productPrice,
            args.productOldPrice,
        )
    }
    private val args by navArgs<ProductSameDayDeliveryFragmentArgs>()

    override fun loadParams() = viewModel.loadParamsFlow

    override fun defaultLoadParams() = flowOf(LoadParams(false, false))

    @Composable
    override fun FragmentContent() {
        // Collected as Compose state, so each new emission recomposes the screen.
        val uiState by viewModel.uiState.collectAsState()
        ProductSameDayDeliveryScreen(
            uiState = uiState,
            navigationIconClick = viewModel::onToolbarNavigationIconClick,
            postCodeChange = viewModel::onPostCodeChange,
            postCodeFocusChange = viewModel::onPostCodeFocusChange,
            checkPostCodeClick = viewModel::onCheckPostCodeClick,
            addToBasketClick = viewModel::onAddToBasketClick,
            clearUIMessage = viewModel::clearUIMessage,
            clearCommand = viewModel::clearCommand,
            contactWithUsClick = viewModel::onOpenContactWithUsClick,
            regulationsClick = viewModel::onOpenRegulationsClick,
        )
    }
}
