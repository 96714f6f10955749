/*
 * Hosts the product questions screen in a fragment. A QuestionsViewModel is built from the
 * navigation arguments, QuestionsScreen is drawn from its uiState, and each screen callback goes
 * straight to a view-model method. The view model's commands are exposed as defaultFlow, and the
 * tab bar is asked to stay hidden without animation. Results under two keys trigger a question
 * refresh.
 */
package pl.velvirix.feature.product.questions

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment

class QuestionsFragment : BaseComposeFragment() {

    private val args by navArgs<QuestionsFragmentArgs>()
    /**
     * Koin gets the product data and hot-shot flag in this order, so the navigation args must be
     * readable when viewModel is first used.
     */
    private val viewModel by viewModel<QuestionsViewModel> { parametersOf(args.productBasicData, args.forHotShot) }

    override val defaultFlow: Flow<Any>
        get() = viewModel.commands

    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any value under this key refreshes, even false, while the answers key below refreshes
        // only on true.
        observeResult<Boolean>("AskOrAnswerRequestAddedResult") {
            viewModel.refreshQuestions()
        }

        observeResult<Boolean>("AnswersShouldRefreshQuestionsResult") {
            if (it) {
                viewModel.refreshQuestions()
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.uiState.collectAsState()
        // Arguments are positional, so their order must match QuestionsScreen's parameters, and
        // swapping two handlers of the same type would still compile.
        QuestionsScreen(
            uiState,
            viewModel::hideSheet,
            viewModel::onAskQuestion,
            viewModel::openFilterSheet,
            viewModel::onFilterSelected,
            viewModel::onQuestionClick,
            viewModel::toggleAnswerExpanded,
            viewModel::toggleQuestionExpanded,
            viewModel::voteUpAnswer,
            viewModel::voteDownAnswer,
            viewModel::voteUp,
            viewModel::voteDown,
            viewModel::selectFilter,
            viewModel::toggleFilterEnabled,
            viewModel::resetFilters,
            viewModel::clearUiMessage,
            { viewModel.fetchMoreQuestions() },
            viewModel::onBackClick,
            viewModel::clearSheetState,
            { key, result -> setResult(key, result) }
        )
    }
}
