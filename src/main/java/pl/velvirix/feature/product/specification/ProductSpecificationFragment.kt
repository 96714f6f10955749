/*
 * Shows a product's specification in Compose, building its view model from the product id in the
 * navigation arguments. The screen renders the view model's collected UI state and passes each
 * user event straight to a view model method, while the view model's commands and a fixed tab bar
 * change go to the base fragment.
 */
package pl.velvirix.feature.product.specification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment

class ProductSpecificationFragment : BaseComposeFragment() {
    private val navArgs: ProductSpecificationFragmentArgs by navArgs()

    /**
     * The view model is created lazily, so navArgs is only read once the view model is first used.
     */
    private val viewModel: ProductSpecificationViewModel by viewModel {
        parametersOf(navArgs.productId)
    }

    override val defaultFlow get() = viewModel.commands
    /**
     * This is a one-element flow that emits the same single tab bar change every time it is
     * collected.
     */
    override val navigator get() = flowOf(TabBarVisibilityChange(false, false))

    @Composable
    override fun FragmentContent() {
        ProductSpecificationScreen(
            uiState = viewModel.uiState.collectAsState().value,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            clearUIMessage = viewModel::clearUiState,
            onFeatureNameClick = viewModel::onFeatureClick,
            onFeatureValueClick = viewModel::onFeatureValueClick,
            onResume = viewModel::onProductClick,
        )
    }
}
