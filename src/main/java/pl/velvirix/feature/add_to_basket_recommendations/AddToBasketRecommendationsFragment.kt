/*
 * Hosts a Compose screen for add-to-basket recommendations, with all state and actions held in a
 * Koin-provided view model. The navigation arguments are used to build the view model, its uiState
 * drives the screen, and each user event is passed back to the view model as a method reference.
 * The base fragment gets the view model's commands flow and a fixed tab bar visibility flow
 * through overridden properties.
 */
package pl.velvirix.feature.add_to_basket_recommendations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class AddToBasketRecommendationsFragment : BaseComposeFragment() {

    private val navArgs: AddToBasketRecommendationsFragmentArgs by navArgs()

    /**
     * The two arguments are passed by position, so their order must match the view model's
     * constructor parameters. The lambda runs only when the view model is first created, and that
     * is when navArgs is read.
     */
    private val viewModel: AddToBasketRecommendationsViewModel by viewModel {
        parametersOf(
            navArgs.productIdText,
            navArgs.promotionCouponText
        )
    }

    override val defaultFlow: Flow<*>
        get() = viewModel.commands

    /**
     * Each access builds a new single-value flow that emits one TabBarVisibilityChange with both
     * flags false.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(false, false))

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes this call every time uiState emits a new value.
        AddToBasketRecommendationsScreen(
            uiState = viewModel.uiState.collectAsState().value,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onGoBackClick = viewModel::onGoBackClick,
            onActionClick = viewModel::onActionClick,
            onBasicProductInfoClick = viewModel::onBasicProductInfoClick,
            onChooserItemClick = viewModel::onChooserItemClick,
            onProductClick = viewModel::onProductClick,
            onAddToBasketClick = viewModel::onAddToBasketClick,
            onInsuranceVariantClick = viewModel::onInsuranceVariantClick,
            onInsuranceVariantAdditionalInfoClick = viewModel::onInsuranceVariantAdditionalInfoClick,
            onInsuranceVariantExtraCoverageOptionClick = viewModel::onInsuranceVariantExtraCoverageOptionClick,
            onInsuranceDefaultVariantClick = viewModel::onInsuranceDefaultVariantClick,
            onInsuranceVariantsHeaderButtonClick = viewModel::onInsuranceVariantsHeaderButtonClick,
            clearUIMessage = viewModel::clearUIMessage,
            onCommandHandled = viewModel::onCommandHandled,
            onLeaveCurrentPromotionCodeClick = viewModel::onLeaveCurrentPromotionCodeClick,
            onReplacePromotionCodeClick = viewModel::onReplacePromotionCodeClick,
            onVisibleItemsChange = viewModel::onVisibleItemsChange,
            onResume = viewModel::onResume,
            onBack = viewModel::onBack,
            onPopupMenuNavigationItemClick = viewModel::onPopupMenuNavigationItemClick,
        )
    }
}
