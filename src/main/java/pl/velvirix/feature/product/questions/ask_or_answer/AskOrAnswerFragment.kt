package pl.velvirix.feature.product.questions.ask_or_answer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

/**
 * Hosts the ask-or-answer screen. navArgs.viewType goes both to the ViewModel and to the screen as
 * flagType, so both work from the same mode.
 */
class AskOrAnswerFragment : BaseComposeFragment() {
    private val navArgs by navArgs<AskOrAnswerFragmentArgs>()
    private val viewModel by viewModel<AskOrAnswerViewModel> {
        // Koin passes these by position, so their order must match what the ViewModel's definition
        // reads.
        parametersOf(navArgs.viewType, navArgs.productBasicData, navArgs.questionProductId)
    }

    override fun getDefaultFlow(): Flow<*> = viewModel.commands

    /**
     * Emits one fixed value and then completes. Nothing changes it later while this screen is
     * shown.
     */
    override fun getNavigator(): Flow<TabBarVisibilityChange> = flowOf(TabBarVisibilityChange(false, false))

    @Composable
    override fun FragmentContent() {
        AskOrAnswerScreen(
            state = viewModel.state.collectAsState().value,
            flagType = navArgs.viewType,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onActionClick = viewModel::onActionClick,
            onRegulationsClick = viewModel::onRegulationsClick,
            onQuestionExpandClick = viewModel::onQuestionExpandClick,
            onContentChanged = viewModel::onContentChange,
            onContentFocusChanged = viewModel::onContentFocusChange,
            onNameChanged = viewModel::onNameChange,
            onNameFocusChanged = viewModel::onNameFocusChange,
            onEmailChanged = viewModel::onEmailChange,
            onEmailFocusChanged = viewModel::onEmailFocusChange,
            onPersonalDataButtonClicked = viewModel::onPersonalDataNoticeClick,
            onUIMessageShown = viewModel::clearUIMessage,
            onCommandHandled = viewModel::onCommandHandled,
            sendResult = { key: String, value: Any? -> setResult(key, value) },
            linkActionClicked = viewModel::onPrivacyPolicyClick,
            onRequestSentConfirmationDialogDismiss = viewModel::onThankYouForRequestDialogDismissed
        )
    }
}
