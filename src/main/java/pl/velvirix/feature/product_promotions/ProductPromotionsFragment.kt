/*
 * Hosts the product promotions Compose screen in a fragment. The navigation arguments supply a
 * product key and a badge id, which are passed as parameters when Koin creates the view model. The
 * overrides expose the view model's command flow as the default navigation flow and emit a single
 * hidden, non-animated tab bar state. The screen renders the collected UI state and routes each
 * user event to a view-model method reference.
 */
package pl.velvirix.feature.product_promotions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_navigation.NavigationCommand
import app.tabbar.TabBarVisibilityChange

class ProductPromotionsFragment : BaseComposeFragment() {

    private val args: ProductPromotionsFragmentArgs by navArgs()

    /**
     * The parameters lambda runs only when the view model is first created, so the navigation
     * arguments are read at that point.
     */
    private val viewModel: ProductPromotionsViewModel by viewModel {
        parametersOf(args.getProductKey(), args.getBadgeId())
    }

    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands

    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(
            TabBarVisibilityChange(
                isVisible = false,
                animate = false
            )
        )

    @Composable
    override fun FragmentContent() {

        ProductPromotionsScreen(
            uiState = viewModel.uiState.collectAsState().value,
            onToolbarNavigationIconClick = viewModel::navigateBack,
            onPromotionHeaderClick = viewModel::onPromotionShown,
            onPromotionButtonClick = viewModel::onPromotionClick,
            onPromotionRegulationsClick = viewModel::markPromotionViewed,
            onPromoCodeClick = viewModel::setCopiedPromoCode,
            clearUIMessage = viewModel::clearError
        )
    }
}
