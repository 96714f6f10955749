/*
 * Hosts the comments-to-evaluate screen in Compose: it renders the view model's UI state and
 * forwards each screen callback to a view model method. Results posted back under string keys
 * (comment added, product deletion request, chosen sort option) are routed to the view model. The
 * view model's commands are exposed as the fragment's default flow.
 */
package pl.velvirix.feature.profile.my_comments.comments_to_evaluate

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.DeferrableString

/**
 * Result key whose value is the selected sort option, delivered as a DeferrableString.
 */
private const val argSortingOptionKey = "selectedSortOptionResult"

class CommentsToEvaluateFragment : BaseComposeFragment() {

    private val viewModel by viewModel<CommentsToEvaluateViewModel>()

    /**
     * Reading value during composition makes FragmentContent recompose whenever the collected
     * state changes.
     */
    private fun collectUiState(state: State<CommentsToEvaluateUIState>): CommentsToEvaluateUIState = state.value

    @Composable
    override fun FragmentContent() {
        val uiStateRegular = viewModel.getUiState().collectAsState()
        val uiState = collectUiState(uiStateRegular)
        // Arguments are positional, so their order must match the parameter order of
        // CommentsToEvaluateScreen.
        CommentsToEvaluateScreen(
            uiState,
            viewModel::navigateUp,
            viewModel::showSortOptions,
            viewModel::onProductImageClicked,
            viewModel::onProductClicked,
            viewModel::openCommentDetails,
            viewModel::openProductReviewsWithRate,
            viewModel::openProductReviews,
            viewModel::clearUiMessage,
            viewModel::onDeleteProductToEvaluateDialogPositiveButtonClick,
            viewModel::loadMore,
            viewModel::dismissDialog,
            viewModel::onBackClick,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeResult<Boolean>("commentAdded") { viewModel.retryLoading() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerResultListeners()
    }

    private fun registerResultListeners() {
        observeResult<Boolean>("commentAdded") { viewModel.retryLoading() }
        // The received product id is passed to the view model, which shows the delete dialog for
        // that product.
        observeResult<String>("deleteProductToEvaluateResultKey") { productId ->
            viewModel.showDeleteProductDialog(productId)
        }
        observeResult<DeferrableString>(argSortingOptionKey) { selectedSortOption ->
            viewModel.onSortOptionSelected(selectedSortOption)
        }
    }

    override val defaultFlow get() = viewModel.commands
}
