package pl.velvirix.ui.feature.product.banners

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.flow.flowOf

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import pl.velvirix.feature.base.BaseFragment

import screenconfig.ScreenConfig

class ProductBannersFragment : BaseFragment() {

    private val navArgs: ProductBannersFragmentArgs by navArgs()

    /**
     * Koin passes the navigation argument's product UID when it creates the view model, so navArgs
     * is read only on first use of viewModel.
     */
    private val viewModel: ProductBannersViewModel by viewModel { parametersOf(navArgs.productUid) }

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.uiState.collectAsState()
        ProductBannersScreen(
            uiState = uiState,
            onCloseClick = viewModel::onToolbarNavigationIconClick,
            onModalHandled = viewModel::clearUIMessage,
            onBannerClick = viewModel::onProductBannerItemClick,
            onBannersImpression = viewModel::onProductBannerItemsUpdate
        )
    }

    override val stateFlow
        get() = viewModel.stateFlow

    /**
     * A single-value flow: one ScreenConfig with both flags false, then it completes.
     */
    override val defaultState
        get() = flowOf(ScreenConfig(false, false))

}
