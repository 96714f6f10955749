/*
 * Hosts the product answers screen: it reads navigation arguments, hands three of them to a
 * Koin-created AnswersViewModel, and renders AnswersScreen from that view model's uiState. Every
 * user callback on the screen routes back to a view model method. A result listener registered in
 * onCreate calls reloadAnswers, so the list refreshes after a question or answer is added
 * elsewhere.
 */
package pl.velvirix.ui.feature.product.questions.answers

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import ay.LoadParams
import cq.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseFragment

class AnswersFragment : BaseFragment() {

    private val navArgs by navArgs<AnswersArgs>()
    /**
     * Lazy, so the argument is read on first use and then kept for the fragment's lifetime.
     */
    private val hasNoAnswers: Boolean by lazy { navArgs.hasNoAnswers }

    /**
     * Koin passes these three values by position, so their order must match what the view model's
     * definition expects.
     */
    private val viewModel: AnswersViewModel by viewModel {
        parametersOf(
            navArgs.productVersion,
            navArgs.lastRightSlideMade,
            navArgs.lastLeftSlideMade
        )
    }

    override fun observablePropertiesProducer(): Flow<*> = viewModel.observableProperties

    /**
     * The getter builds a new single-value flow on each access, with both flags false.
     */
    override val loadFlow: Flow<LoadParams>
        get() = flowOf(LoadParams(hasLoadedPersistentStateAlready = false, isFirstPageLoad = false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reload the answers once a question or answer has been added
        setResultListener("AskOrAnswerRequestAddedResult") { _: Boolean ->
            viewModel.reloadAnswers()
        }
    }

    @Composable
    override fun FragmentContent() {
        // Each new uiState value triggers recomposition of the screen below.
        val uiState by viewModel.uiState.collectAsState()
        // Unlike the other callbacks, onResult goes to the fragment's own setResult rather than
        // the view model.
        AnswersScreen(
            uiState = uiState,
            hasNoAnswers = hasNoAnswers,
            onBack = viewModel::onBack,
            openAskOrAnswer = viewModel::onAnswerClick,
            onMessageConsumed = viewModel::clearUIMessage,
            loadPage = viewModel::fetchMoreAnswers,
            onBackClick = viewModel::onNavigateBack,
            onCommandConsumed = viewModel::clearCommand,
            onQuestionExpandClick = viewModel::onQuestionExpandClick,
            onQuestionVoteUp = viewModel::onQuestionVoteUpClick,
            onQuestionVoteDown = viewModel::onQuestionVoteDownClick,
            onAnswerExpandClick = viewModel::onAnswerExpandClick,
            onAnswerVoteUp = viewModel::onAnswerVoteUpClick,
            onAnswerVoteDown = viewModel::onAnswerVoteDownClick,
            onResult = { key: String, value: Any? -> setResult(key, value) },
        )
    }
}
