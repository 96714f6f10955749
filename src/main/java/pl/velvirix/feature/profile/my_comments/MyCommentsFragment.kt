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
        // Result keys must match the strings the sending screens use. A mismatch just means the
        // callback never runs.
        observeResult<Boolean>("commentAdded") {
            viewModel.resetEvaluatedProducts()
        }
        observeResult<String>("deleteProductToEvaluateResultKey") { productId ->
            viewModel.showDeleteProductToEvaluateDialog(productId)
        }
        observeResult("selectedSortOptionResult") { selectedSortOption: DeferrableString ->
            viewModel.onSortOptionSelected(selectedSortOption)
        }
    }

    /**
     * The base fragment consumes commands from the view model.
     */
    override val defaultFlow get() = viewModel.commands

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are registered here, after super.onViewCreated, each time the view is created.
        registerResultListeners()
    }

    @Composable
    override fun FragmentContent() {
       val uiState by viewModel.uiState.collectAsState()
       // Arguments are positional, so their order must match the parameters of MyCommentsScreen.
       // The image, name and menu handlers are each passed twice and serve two parameters.
       MyCommentsScreen(
           uiState,
           viewModel::onToolbarNavigationIconClick,
           viewModel::onNoCommentsInfoClick,
           viewModel::onActionClick,
           viewModel::onProductImageClick,
           viewModel::onProductNameClick,
           viewModel::onMenuButtonClick,
           viewModel::onStarClick,
           viewModel::onReviewClick,
           viewModel::onProductImageClick,
           viewModel::onProductNameClick,
           viewModel::onMenuButtonClick,
           viewModel::onCommentPhotoClick,
           viewModel::onCommentPhotoInVerificationClick,
           viewModel::onNoProductsToEvaluateButtonClick,
           viewModel::onEmptyButtonClick,
           viewModel::clearUiMessage,
           viewModel::onDeleteProductToEvaluateDialogPositiveButtonClick,
           viewModel::loadMoreEvaluatedProducts,
           viewModel::clearCommand,
           viewModel::onUserEnteredScreen
       )
    }
}
