/*
 * Hosts a Compose screen whose state and every user action belong to EvdaLiaViewModel, which Koin
 * builds with the category id taken from the navigation arguments. FragmentContent collects the
 * view model's uiState and forwards each screen callback straight to a view model method. Once the
 * view exists, results sent back by the shopping-list and email screens are routed into the view
 * model. The fragment also provides the view model's command flow and a tab-bar change that hides
 * the bar.
 */
package pl.velvirix.feature.virtual_assistant

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListsFragmentResult
import app.tabbar.TabBarVisibilityChange

class EvdaLiaFragment : BaseComposeFragment() {

    private val navArgs by navArgs<EvdaLiaFragmentArgs>()
    /**
     * The view model is created lazily, so navArgs is read only on first access, and Koin receives
     * categoryId as its construction parameter.
     */
    private val viewModel: EvdaLiaViewModel by viewModel { parametersOf(navArgs.categoryId) }

    /**
     * The getter reads viewModel.commands on every access instead of caching it.
     */
    override val defaultFlow
        get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // FragmentContent recomposes whenever uiState emits a new value.
        val uiState by viewModel.uiState.collectAsState()

        EvdaLiaScreen(
            uiState = uiState,
            onCloseClick = viewModel::onCloseClick,
            onMenuClick = viewModel::showPopupMenu,
            onStateClick = viewModel::onStateClick,
            onPreviousQuestion = viewModel::onPreviousQuestion,
            onAnswerSelected = viewModel::onAnswerSelected,
            onShowMoreBrands = viewModel::onShowMoreBrands,
            onPriceFilterChange = viewModel::onPriceFilterChange,
            onProductClick = viewModel::onProductClick,
            onShowComparison = viewModel::openComparator,
            onClearComparison = viewModel::clearComparison,
            onProductComparisonActionClick = viewModel::onProductComparisonActionClick,
            onRemoveFromComparison = viewModel::onRemoveFromComparison,
            onShowAllInComparison = viewModel::showAllInComparison,
            onProductShoppingListActionClick = { productDto, action ->
                viewModel.onProductShoppingListActionClick(productDto, action)
            },
            onSendEmailRecommendations = viewModel::onSendEmailRecommendations,
            onRestartRecommendations = viewModel::onCloseClick,
            onStartOver = viewModel::onStartOver,
            onPopupMenuItemClick = viewModel::onPopupMenuItemClick,
            onClearUiMessage = viewModel::dismissErrorDialog,
            onClearCommand = viewModel::dismissPopupMenu,
            onResume = viewModel::onResume
        )
    }

    /**
     * Each read returns a new one-value flow that always hides the tab bar without
     * animation.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(
            TabBarVisibilityChange(
                isVisible = false,
                animate = false
            )
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer is matched by its string key, so the sending screen must use exactly the
        // same key.
        observeResult<ShoppingListFragmentResult>("addListFragmentEvdaLiaResult") { result ->
            viewModel.onAddListResult(result)
        }
        observeResult<ShoppingListsFragmentResult>("addToShoppingListFragmentEvdaLiaResult") { result ->
            val requestingScreen = result.requestingScreen as AddToShoppingListsRequestingScreen.EvdaLia
            viewModel.onAddToShoppingListsResult(
                requestingScreen.id,
                result.listsModified
            )
        }
        // The Boolean payload is ignored; any delivered result counts as a sent email.
        observeResult<Boolean>("SendEmailRecommendationsFragmentResult") {
            viewModel.onRecommendationsEmailSent()
        }
    }
}
