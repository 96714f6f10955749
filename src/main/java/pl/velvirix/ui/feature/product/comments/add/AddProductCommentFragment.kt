/*
 * Shows the add-product-review screen. It builds a Koin view model from the navigation arguments
 * and collects that view model's UI state as Compose state. User actions on the screen are passed
 * to view model handlers, apart from photo save requests, which go to the fragment's saved-state
 * helper. Load parameters come from the view model.
 */
package pl.velvirix.ui.feature.product.comments.add

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import loading.LoadParams
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName

class AddProductCommentFragment : BaseFragment() {

    override val screenName = AnalyticsScreenName.AddProductReview.screenName

    override fun getLoadParamsFlow() = viewModel.loadParamsFlow()

    override fun getInitialStateFlow(): Flow<LoadParams> {
        // The initial-state flow emits this one value and then completes.
        return flowOf(LoadParams(false, false))
    }

    private val navArgsDelegate = navArgs<AddProductCommentNavArgs>()
    /**
     * The getter reads the delegate each time, so arguments resolve only when first accessed, not
     * when the fragment is constructed.
     */
    private val navArgs get() = navArgsDelegate.value

    /**
     * The lambda runs only when the view model is first created, so the navigation arguments are
     * read then.
     */
    private val viewModel: AddProductCommentViewModel by viewModel {
        // The values are passed by position, so their order must match how the Koin definition
        // reads them.
        parametersOf(
            navArgs.sku,
            navArgs.productName,
            navArgs.productImage,
            navArgs.isReviewOnly
        )
    }

    @Composable
    override fun FragmentContent() {
        // Each new uiState emission triggers recomposition of the screen below.
        val uiState by viewModel.uiState.collectAsState()

        // Three callbacks go to onClose: the back icon, the back button and onLoginToXkom.
        AddProductCommentScreen(
            state = uiState,
            onBackIconClicked = viewModel::onClose,
            onStarClicked = viewModel::onRatingChange,
            onCommentValueChanged = viewModel::onCommentChange,
            onCommentFocusChanged = viewModel::onCommentFocusChange,
            onAddPhotoClicked = viewModel::onAddPhotoClick,
            onDeletePhoto = viewModel::onDeletePhotoClick,
            onNameValueChanged = viewModel::onNameChange,
            onNameFocusChanged = viewModel::onNameFocusChange,
            onEmailValueChanged = viewModel::onEmailChange,
            onEmailFocusChanged = viewModel::onEmailFocusChange,
            onPersonalDataNoticeClick = viewModel::onPersonalDataNoticeClick,
            onPrivacyPolicyLinkClick = viewModel::onPrivacyPolicyClick,
            onRegulationsLinkClick = viewModel::onRegulationsClick,
            onSendButtonClick = viewModel::onSendCommentClick,
            onBackButtonClick = viewModel::onClose,
            onLoginToXkom = viewModel::onClose,
            onLoginToXkomDialogClick = viewModel::onLogInClick,
            onContinueAsAGuestClick = viewModel::onContinueAsGuestClick,
            onEditCommentClick = viewModel::onEditClick,
            onSendCommentIgnoringViolationsClick = viewModel::onSendAnywayClick,
            onUIMessageDismiss = viewModel::clearUIMessage,
            onCommandConsumed = viewModel::clearCommand,
            onPhotoTaken = viewModel::onUpdatePhotoPath,
            onPhotoError = viewModel::showError,
            onPhotoSaved = { key: String, value: Any? -> setSavedStateValue(key, value) },
            onResume = viewModel::onResume
        )
    }
}
