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

    private val args: AnswersFragmentArgs by navArgs()

    /**
     * Lazy, so the navigation arguments are read on first use rather than at construction.
     */
    private val answerEnabled: Boolean by lazy { args.isForHotShot }

    /**
     * Koin resolves these parameters by position, so their order must match the ViewModel
     * definition.
     */
    private val viewModel: AnswersViewModel by viewModel {
        parametersOf(
            args.basicData,
            args.questionInfo,
            args.productId
        )
    }

    override val defaultFlow
        get() = viewModel.commands

    override val navigator
        get() = flowOf(TabBarVisibilityChange(isVisible = false, animated = false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than in the composable, so it is set up once per fragment
        // instance and not on every recomposition. The key must match the one the sending screen
        // uses, or the reload never runs.
        observeResult("AskOrAnswerRequestAddedResult") {
            viewModel.reloadAnswers()
        }
    }

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.uiState.collectAsState()

        AnswersScreen(
            state = uiState,
            isAnswerEnabled = answerEnabled,
            onBack = viewModel::onBack,
            onAddAnswerClick = viewModel::onAnswerClick,
            onMessageShown = viewModel::clearUIMessage,
            onLoadMore = viewModel::fetchMoreAnswers,
            onNavigateBack = viewModel::onNavigateBack,
            onCommandCleared = viewModel::clearCommand,
            onQuestionExpandClick = viewModel::onQuestionExpandClick,
            onQuestionUpvoted = viewModel::onQuestionVoteUpClick,
            onQuestionDownvoted = viewModel::onQuestionVoteDownClick,
            onAnswerExpandClick = viewModel::onAnswerExpandClick,
            onAnswerUpvoted = viewModel::onAnswerVoteUpClick,
            onAnswerDownvoted = viewModel::onAnswerVoteDownClick,
            forwardFragmentResult = ::setResult
        )
    }
}
