/*
 * Hosts a Compose answers screen for one product question, and builds its view model from the
 * product, question and product id in the navigation arguments. The screen reads the view model's
 * UI state and sends user actions back through view-model method references, while the view
 * model's commands are exposed to the base fragment.
 */
package pl.velvirix.feature.product.questions.answers

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class AnswersFragment : BaseComposeFragment() {

    private val args by navArgs<AnswersFragmentArgs>()

    /**
     * The forHotShot navigation flag is read once, on first use, and passed as hideFooter, so a
     * true value hides the screen footer.
     */
    private val answerEnabled: Boolean by lazy { args.forHotShot }

    private val viewModel by viewModel<AnswersViewModel> {
        parametersOf(
            args.productBasicData,
            args.questionData,
            args.questionProductId
        )
    }

    override val defaultFlow
        get() = viewModel.commands

    /**
     * Emits a single event that hides the tab bar without animation.
     */
    override val navigator
        get() = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any Boolean result under this key triggers an answer reload, and the value itself is
        // never checked.
        observeResult<Boolean>("AskOrAnswerRequestAddedResult") {
            viewModel.reloadAnswers()
        }
    }

    @Composable
    override fun FragmentContent() {
        // Recomposes whenever the view model's UI state changes.
        val uiState by viewModel.uiState.collectAsState()

        AnswersScreen(
            uiState = uiState,
            hideFooter = answerEnabled,
            onBack = viewModel::requestRefreshQuestions,
            onAnswerClick = viewModel::navigateToAnswer,
            clearUIMessage = viewModel::clearUiMessage,
            fetchMoreAnswers = viewModel::fetchMoreAnswers,
            onNavigateBack = viewModel::onBackClick,
            clearCommand = viewModel::clearRefreshRequest,
            onQuestionExpandClick = viewModel::toggleQuestionLoading,
            onQuestionVoteUpClick = viewModel::onQuestionUpVote,
            onQuestionVoteDownClick = viewModel::onQuestionDownVote,
            onAnswerExpandClick = viewModel::toggleAnswerLoading,
            onAnswerVoteUpClick = viewModel::onAnswerUpVote,
            onAnswerVoteDownClick = viewModel::onAnswerDownVote,
            onSetFragmentResult = ::setResult
        )
    }
}
