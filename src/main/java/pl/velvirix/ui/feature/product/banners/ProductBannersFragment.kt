/*
 * Shows a Compose banners screen for one product. The productId nav argument is passed to a
 * Koin-resolved view model. The view model's uiState drives the screen, its methods handle the
 * screen's events, and its commands become the base fragment's defaultFlow.
 */
package pl.velvirix.ui.feature.product.banners

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import androidx.navigation.fragment.navArgs

import app.banners.ProductBannersFragmentArgs
import app.tabbar.TabBarVisibilityChange

import kotlinx.coroutines.flow.flowOf

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import pl.velvirix.feature.base.BaseComposeFragment

class ProductBannersFragment : BaseComposeFragment() {

    private val navArgs: ProductBannersFragmentArgs by navArgs()

    /**
     * The view model is created lazily, so navArgs.productId is read only on first use, after the
     * fragment has its arguments.
     */
    private val viewModel: ProductBannersViewModel by viewModel { parametersOf(navArgs.productId) }

    @Composable
    override fun FragmentContent() {
        // The screen recomposes each time uiState emits a new value.
        val uiState by viewModel.uiState.collectAsState()
        ProductBannersScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onCloseClicked,
            clearUIMessage = viewModel::clearUiState,
            onProductBannerItemClick = viewModel::onBannerClicked,
            onProductBannerItemsUpdate = viewModel::trackNewBanners
        )
    }

    /**
     * The getter returns viewModel.commands on each read.
     */
    override val defaultFlow
        get() = viewModel.commands

    /**
     * A single-value flow: one TabBarVisibilityChange with both flags false, then it completes.
     */
    override val navigator
        get() = flowOf(TabBarVisibilityChange(false, false))

}
