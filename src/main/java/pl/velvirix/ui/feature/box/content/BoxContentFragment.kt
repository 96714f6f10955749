/*
 * Hosts the Compose screen that shows one box's content, with navigation arguments feeding both
 * analytics and a Koin-built view model. The boxId picks the analytics screen name through its box
 * variant, and together with promotionId it is passed to the view model. The screen renders the
 * view model's UI state and sends each user action to a matching view model handler. The view
 * model's commands are the default flow, and the navigator flow asks for the tab bar to be hidden
 * without animation.
 */
package pl.velvirix.ui.feature.box.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_ui_common.box.toBoxVariant
import pl.velvirix.lib_ui_common.box.model.BoxVariant

class BoxContentFragment : BaseComposeFragment() {

    /**
     * The when covers every BoxVariant without an else, so adding a variant means adding a screen
     * name here.
     */
    override val screenName: String by lazy {
        when (args.boxId.toBoxVariant()) {
            BoxVariant.Box -> AnalyticsScreenName.ProductBoxScreen.name
            BoxVariant.MegaBox -> AnalyticsScreenName.ProductMegaBoxScreen.name
            BoxVariant.GigaBox -> AnalyticsScreenName.ProductGigaBoxScreen.name
        }
    }

    override val navigator get() = flowOf(TabBarVisibilityChange(false, animate = false))

    private val args: BoxContentFragmentArgs by navArgs()

    /**
     * The lambda runs when the view model is first created, so the arguments must already be
     * present.
     */
    private val viewModel: BoxContentViewModel by viewModel {
        parametersOf(args.boxId, args.promotionId)
    }

    override val defaultFlow get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // The empty initial state gives the first composition something to draw before the flow
        // emits.
        val state by viewModel.uiState.collectAsState(initial = UIState.getEmpty())

        BoxContentScreen(
            state = state,
            onBack = viewModel::onBackClick,
            onPromotionClick = viewModel::onProductClick,
            onAddToBasketClick = viewModel::onAddToBasketClick,
            onSeeRegularPrice = viewModel::onSecondaryProductClick,
            onToolbarNavigationClick = viewModel::onDismissClick,
            onUiMessageShown = viewModel::clearError
        )
    }
}
