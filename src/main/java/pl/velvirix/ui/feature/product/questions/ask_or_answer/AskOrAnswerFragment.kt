/*
 * Shows a product's ask-or-answer form in a fragment. Navigation arguments give the product data
 * and regulations details to the view model when it is created. The fragment collects the view
 * model's UI state and renders it with AskOrAnswerContent. Each user action is sent to a matching
 * view model method, except back-stack writes, which use the fragment's own setBackStackEntry.
 */
package pl.velvirix.ui.feature.product.questions.ask_or_answer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import loading.LoadParams
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseFragment

class AskOrAnswerFragment : BaseFragment() {

    private val navArgs: AskOrAnswerFragmentArgs by navArgs()
    /**
     * The three navigation arguments are passed positionally, so their order here must match the
     * parameters the view model is built with.
     */
    private val viewModel: AskOrAnswerViewModel by viewModel { parametersOf(navArgs.productBasicData, navArgs.regulationsUrl, navArgs.regulationsPdfTitle) }

    @Composable
    override fun FragmentContent() {
        // Reading uiState.value below makes the content recompose each time the view model emits a
        // new state.
        val uiState = viewModel.uiState.collectAsState()
        AskOrAnswerContent(
            uiState = uiState.value,
            productBasicData = navArgs.productBasicData,
            onDismissClick = { viewModel.onToolbarNavigationIconClick() },
            onActionClick = { viewModel.onActionClick() },
            onOpenRegulations = { viewModel.onRegulationsClick() },
            onInfoClick = { viewModel.onQuestionExpandClick() },
            onQuestionTextChange = { viewModel.onContentChange(it) },
            onQuestionFocusChanges = { viewModel.onContentFocusChange(it) },
            onNameTextChange = { viewModel.onNameChange(it) },
            onNameFocusChanges = { viewModel.onNameFocusChange(it) },
            onEmailTextChange = { viewModel.onEmailChange(it) },
            onEmailFocusChanges = { viewModel.onEmailFocusChange(it) },
            dismissEvent = { viewModel.onPersonalDataNoticeClick() },
            clearResult = { viewModel.clearUIMessage() },
            clearEvent = { viewModel.onCommandHandled() },
            setBackStackEntry = { key, data -> setBackStackEntry(key, data) },
            onTermsWebClick = { viewModel.onPrivacyPolicyClick() },
            onCloseClick = { viewModel.onThankYouForRequestDialogDismissed() },
        )
    }

    /**
     * The loading indicator stays off, since this flow emits one LoadParams with both flags false.
     */
    override val loadingProgressBarFlow: Flow<LoadParams> get() = flowOf(LoadParams(false, false))
    /**
     * View model events reach the base fragment through bannedProductsFlow.
     */
    override val bannedProductsFlow: Flow<LoadParams> get() = viewModel.eventFlow()

}
