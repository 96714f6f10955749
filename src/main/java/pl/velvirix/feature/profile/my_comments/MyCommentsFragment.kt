/*
 * Hosts the my-comments Compose screen. It collects the view model's UI state and renders
 * MyCommentsScreen, passing every user action on as a view model method reference. Results posted
 * back under three string keys are forwarded to the view model. The view model's commands are
 * exposed to the base class as defaultFlow.
 */
package pl.velvirix.feature.profile.my_comments

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.DeferrableString

class MyCommentsFragment : BaseComposeFragment() {

    private val viewModel by viewModel<MyCommentsViewModel>()

    private fun registerResultListeners() {
        // A true or false result both reset the evaluated products, since the payload is ignored.
        observeResult<Boolean>("commentAdded") {
            viewModel.resetEvaluatedProducts()
        }
        // The received string is the product id that the delete dialog is shown for.
        observeResult<String>("deleteProductToEvaluateResultKey") { productId ->
            viewModel.showDeleteProductToEvaluateDialog(productId)
        }
        // The lambda's declared parameter type fixes observeResult's type argument here.
        observeResult("selectedSortOptionResult") { selectedSortOption: DeferrableString ->
            viewModel.onSortOptionSelected(selectedSortOption)
        }
    }

    override val defaultFlow get() = viewModel.commands

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are registered after super.onViewCreated, once for each view creation.
        registerResultListeners()
    }

    @Composable
    override fun FragmentContent() {
       // collectAsState recomposes this content whenever the view model emits a new state.
       val uiState by viewModel.getUiState().collectAsState()
       // Arguments are positional, so their order must match the parameters of MyCommentsScreen.
       MyCommentsScreen(
           uiState,
           viewModel::onBackClick,
           viewModel::onHelpClick,
           viewModel::onHeaderClick,
           viewModel::onProductToEvaluatePhotoClick,
           viewModel::onProductToEvaluateClick,
           viewModel::onProductToEvaluateReviewClick,
           viewModel::onRatingSelected,
           viewModel::onProductToEvaluateCommentClick,
           viewModel::onEvaluatedProductPhotoClick,
           viewModel::onEvaluatedProductClickAnalytics,
           viewModel::onEvaluatedProductReviewClick,
           viewModel::onEvaluatedProductClick,
           viewModel::onPhotoVerificationClick,
           viewModel::onGoToCategoriesClick,
           viewModel::onEmptyItemClick,
           viewModel::dismissUiMessage,
           viewModel::onDeleteProductToEvaluateDialogPositiveButtonClick,
           viewModel::loadMoreEvaluatedProducts,
           viewModel::clearDialog,
           viewModel::onRetryClick
       )
    }
}
