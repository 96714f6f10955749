/*
 * Hosts the product questions screen in a fragment. The view model is built from the navigation
 * arguments (product id and extra arguments). Its screen state is collected into the Compose
 * screen, and user actions are handed straight to view model methods. Once the view exists, two
 * fragment-result listeners reload the questions when other screens report back.
 */
package pl.velvirix.ui.feature.product.questions

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import ay.LoadParams
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseFragment

class QuestionsFragment : BaseFragment() {

    private val navArgs: QuestionsArgs by navArgs()
    /**
     * Lazy delegate, so the navigation arguments are read only when the view model is first used;
     * they must be present by then.
     */
    private val viewModel: QuestionsViewModel by viewModel {
        parametersOf(
            navArgs.productId,
            navArgs.arguments
        )
    }

    override val uiState get() = viewModel.uiState
    /**
     * Yields one fixed LoadParams with both flags false; each access builds a new flow.
     */
    override val events get() = flowOf(LoadParams(false, false))

    @Composable
    override fun FragmentContent() {
        // The callbacks are passed by position, so their order must match QuestionsScreen's
        // parameters; a swap between callbacks of the same type would still compile.
        QuestionsScreen(
            viewModel.screenState.collectAsState().value,
            viewModel::onBack,
            viewModel::onAskQuestionClick,
            viewModel::onFilterClick,
            viewModel::onFilterCloseIconClick,
            viewModel::onQuestionActionClick,
            viewModel::onQuestionExpandClick,
            viewModel::onAnswerExpandClick,
            viewModel::onQuestionVoteUpClick,
            viewModel::onQuestionVoteDownClick,
            viewModel::onAnswerVoteUpClick,
            viewModel::onAnswerVoteDownClick,
            viewModel::onFilterChange,
            viewModel::onFilterToggleClick,
            viewModel::onClearFilters,
            viewModel::clearUIMessage,
            viewModel::fetchMoreQuestions,
            viewModel::onNavigateBack,
            viewModel::clearCommand,
            this::forwardResult
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Boolean payload is ignored, so any result with this key refreshes the list.
        setResultListener("AskOrAnswerRequestAddedResult") { _: Boolean ->
            viewModel.refreshQuestions()
        }

        // Refreshes only when the payload is true.
        setResultListener("AnswersShouldRefreshQuestionsResult") { shouldRefresh: Boolean ->
            if (shouldRefresh) {
                viewModel.refreshQuestions()
            }
        }
    }
}
