/*
 * Hosts the add-product-comment Compose screen in a fragment. Navigation arguments build the view
 * model, whose uiState drives the screen and whose commands feed the base fragment's defaultFlow.
 * Every screen callback goes to a view model method or the fragment's setResult, so the fragment
 * keeps no screen state of its own.
 */
package pl.velvirix.feature.product.comments.add

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import app.tabbar.TabBarVisibilityChange

class AddProductCommentFragment : BaseComposeFragment() {

    private val navArgs: AddProductCommentFragmentArgs by navArgs()
    /**
     * The four navigation arguments are read only when viewModel is first accessed, and they are
     * passed to Koin in this order.
     */
    private val viewModel: AddProductCommentViewModel by viewModel {
        parametersOf(navArgs.productId, navArgs.defaultRating, navArgs.withCode, navArgs.fromMyComments)
    }

    override val screenName = AnalyticsScreenName.AddProductReview.value

    /**
     * The getter reads viewModel.commands again on each access instead of caching it.
     */
    override val defaultFlow
        get() = viewModel.commands

    /**
     * flowOf emits one TabBarVisibilityChange(false, false) and then completes.
     */
    override val navigator
        get() = flowOf(TabBarVisibilityChange(false, false))

    /**
     * Some view model methods serve more than one callback. The personal-data notice and
     * privacy-policy clicks both open openHelpPage, and onEditClick and clearCommand both call
     * dismissUiEvent.
     */
    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes FragmentContent each time uiState emits a new state.
        val uiState by viewModel.uiState.collectAsState()

        // The back click, the system back and openMyOpinionsPage all go to navigateBack, so each of
        // them leaves the screen the same way.
        AddProductCommentScreen(
            state = uiState,
            onBackClick = viewModel::navigateBack,
            onRatingClick = viewModel::setRating,
            onCommentChanged = viewModel::setComment,
            onCommentFocusChanged = viewModel::onCommentFocusChanged,
            onAddPhotoClick = viewModel::onPhotoGuidelinesClick,
            onDeletePhotoClick = viewModel::clearPhoto,
            onNameChanged = viewModel::setName,
            onNameFocusChanged = viewModel::onNameFocusChanged,
            onEmailChanged = viewModel::setEmail,
            onEmailFocusChanged = viewModel::onEmailFocusChanged,
            onPersonalDataNoticeClick = viewModel::openHelpPage,
            onPrivacyPolicyClick = viewModel::openHelpPage,
            onRegulationsClick = viewModel::openRegulationsPdf,
            onSendButtonClick = viewModel::onSendCommentClick,
            onBack = viewModel::navigateBack,
            openMyOpinionsPage = viewModel::navigateBack,
            openLoginPage = viewModel::openLogin,
            onContinueAsGuestClick = viewModel::retryCommentAccessCheck,
            onEditClick = viewModel::dismissUiEvent,
            onSendAnywayClick = viewModel::onCloseClick,
            clearUiMessage = viewModel::clearErrorDialog,
            clearCommand = viewModel::dismissUiEvent,
            setPhoto = viewModel::setPhoto,
            onError = viewModel::showError,
            onResult = { key: String, value: Any? -> setResult(key, value) },
            onResume = viewModel::onScreenResumed,
        )
    }
}
