/*
 * Shows one product's specification as a Compose screen, backed by a Koin view model that is
 * created with the product id from the navigation arguments. The base fragment reads view events
 * and load parameters from the overrides here. The composable content reads the view model's
 * current UI state and passes the view model's handlers to the screen.
 */
package pl.velvirix.ui.feature.product.specification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import params.LoadParams
import pl.velvirix.feature.base.BaseFragment

internal class ProductSpecificationFragment : BaseFragment() {
    private val navArgs: ProductSpecificationArgs by navArgs()

    private val viewModel by viewModel<ProductSpecificationViewModel> {
        parametersOf(navArgs.productId)
    }

    override fun viewEvents() =
        viewModel.events()

    /**
     * Emits a single fixed LoadParams value and then completes.
     */
    override fun loadParams(): Flow<LoadParams> =
        flowOf(LoadParams(false, false))

    @Composable
    override fun FragmentContent() {
        ProductSpecificationScreen(
            viewModel.uiState.collectAsState().value,
            viewModel::onToolbarNavigationIconClick,
            viewModel::clearUIMessage,
            viewModel::onFeatureNameClick,
            viewModel::onFeatureValueClick,
            viewModel::onResume,
        )
    }
}
