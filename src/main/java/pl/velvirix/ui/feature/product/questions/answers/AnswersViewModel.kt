/*
 * Shows one product question followed by its paged answers, and handles voting, highlighting and
 * navigation for them. Private MutableStateFlows hold the state of this screen: the user's votes,
 * highlighted ids, the pending message and the result event. They are combined with the data
 * source's content, loading and error flows into a single uiState. Vote handlers call the
 * repository and refresh the data source on success, then record the vote locally and post a
 * thank-you or an error message with a retry. The screen must call clearUiMessage and
 * clearRefreshEvent after using those values, because they stay set until then.
 */
package pl.velvirix.ui.feature.product.questions.answers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.toggle
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchLoading
import pl.velvirix.lib_common.withError
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.navCommandFor
import pl.velvirix.lib_repository.QuestionsRepository
import pl.velvirix.lib_repository.model.Vote
import pl.velvirix.lib_ui_common.DateStringUtils
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.formatArg
import pl.velvirix.lib_ui_common.resourceString
import pl.velvirix.lib_ui_common.toErrorUiMessage
import pl.velvirix.lib_ui_common.toInfoUiMessage
import pl.velvirix.lib_ui_common.toUiMessage
import pl.velvirix.ui.feature.product.common.composables.AnswerItem
import pl.velvirix.ui.feature.product.common.composables.QuestionItem
import pl.velvirix.ui.feature.product.common.composables.VoteSummary
import pl.velvirix.ui.feature.product.model.ProductBasicData
import pl.velvirix.ui.feature.product.model.ProductQuestionData
import pl.velvirix.ui.feature.product.questions.ask_or_answer.models.AskOrAnswerViewType

/**
 * Question data and the product id are fixed at construction and are never reloaded here; only the
 * answers come from dataSource.
 */
class AnswersViewModel constructor(
    private val productBasicData: ProductBasicData,
    private val questionData: ProductQuestionData,
    private val questionProductId: String,
    private val dataSource: AnswersDataSource,
    private val productsRepository: QuestionsRepository,
    private val dateDeferrableStringUtils: DateStringUtils,
    private val errorReporter: ErrorReporter,
) : NavigationViewModel() {

    sealed class AnswersEvent {
        /**
         * Carries the flag that requestRefreshIfEmpty computes from the votes cast on this screen.
         */
        data class SetFragmentResult(val shouldRefreshQuestions: Boolean) : AnswersEvent()
    }

    /**
     * The question vote that last succeeded on this screen; it stays null until a question vote
     * succeeds.
     */
    private val selectedVoteState = MutableStateFlow<Vote?>(null)
    /**
     * Highlighted question ids; toggleQuestionSelected changes them and questionItems reads them
     * into the selected flag.
     */
    private val selectedQuestionIds = MutableStateFlow<Set<Int>>(emptySet())
    /**
     * Highlighted answer ids, keyed by answer id alone; the answers flow reads them into each
     * item's selected flag.
     */
    private val selectedAnswerIds = MutableStateFlow<Set<Int>>(emptySet())
    /**
     * Rebuilds the single question item from the fixed questionData and adds one vote for the
     * local vote on top of the stored totals. For example, votesUp 4 with a local Up vote shows 5
     * up and leaves the down count unchanged. The item id is the plain Int question id, which the
     * question handlers cast back.
     */
    private val questionItems = combine(selectedVoteState, selectedQuestionIds) { selectedVote, highlightedIds ->
        QuestionItem(
            productId = questionProductId,
            authorName = questionData.authorName,
            date = questionData.date,
            dateLabel = dateDeferrableStringUtils.formatDate(questionData.date),
            formattedDateLabel = null,
            isSynchronized = false,
            content = questionData.content,
            voteSummary = VoteSummary(
                voteUp = questionData.votesUp + if (selectedVote == Vote.Up) 1 else 0,
                voteDown = questionData.votesDown + if (selectedVote == Vote.Down) 1 else 0,
                userVote = selectedVote,
            ),
            selected = highlightedIds.contains(questionData.id),
            moreFeaturesEnabled = true,
            id = questionData.id,
        )
    }

    /**
     * Maps each answer id to the vote cast on it here; a later vote on the same answer replaces
     * the earlier entry.
     */
    private val answerVotes = MutableStateFlow<Map<Int, Vote>>(emptyMap())
    /**
     * A null page value becomes an empty list. Vote counts come straight from the loaded answers,
     * so they change only after dataSource.refresh; the local map only sets userVote. Each id is a
     * (question id, answer id) Pair, which the answer handlers take apart.
     */
    private val answers = combine(
        dataSource.content.map { it.value ?: emptyList() },
        answerVotes,
        selectedAnswerIds,
    ) { answers, questionVotes, highlightedIds ->
        answers.map { answerVm ->
            AnswerItem(
                productId = questionProductId,
                authorName = answerVm.author.name,
                additionalInfo = answerVm.author.additionalInfo,
                date = dateDeferrableStringUtils.formatAnswerDate(answerVm.date),
                content = answerVm.content,
                voteSummary = VoteSummary(
                    voteUp = answerVm.votes.up,
                    voteDown = answerVm.votes.down,
                    userVote = questionVotes[answerVm.id],
                ),
                selected = highlightedIds.contains(answerVm.id),
                moreFeaturesEnabled = true,
                id = questionData.id to answerVm.id,
            )
        }
    }

    /**
     * True while launchLoading vote jobs keep loadingCounter above zero or the data source is
     * loading. distinctUntilChanged stops counter steps such as 1 to 2 from emitting true again.
     */
    override val loading: Flow<Boolean> = combine(
        loadingCounter
            .map { it != 0 }
            .distinctUntilChanged(),
        dataSource.loadingFlow,
    ) { a, b -> a || b }

    private val refreshEventState = MutableStateFlow<AnswersEvent?>(null)
    private val uiMessageState = MutableStateFlow<UIMessage?>(null)
    /**
     * When the data source state holds an error, it is turned into an error message and passed
     * through withError together with the local message.
     */
    private val uiMessage = combine(uiMessageState, dataSource.state) { uiMessage, dataSourceState ->
        uiMessage.withError(dataSourceState.value?.toErrorUiMessage())
    }

    /**
     * The question always leads the list. With 3 answers, the header string is formatted with 3
     * and itemList holds 4 entries.
     */
    val uiState = combine(
        questionItems,
        answers,
        loading,
        uiMessage,
        refreshEventState,
    ) { questions, answers, loadingFlag, uiMessage, refreshEvent ->
        AnswersUiState(
            headerTitle = resourceString(
                R.string.product_questions_answers,
                formatArg(answers.size),
            ),
            itemList = listOf(questions) + answers,
            loadingFlag = loadingFlag,
            uiMessage = uiMessage,
            refreshEvent = refreshEvent,
        )
    }.stateInViewModel(AnswersUiState.initial())

    init {
        // The first load and the first loadMore run in separate coroutines, so this code sets no
        // order between them.
        viewModelScope.launch { dataSource.loadInitial() }
        fetchMoreAnswers()
    }

    fun navigateBack() = navigate(NavigationCommand.Back)

    fun reloadAnswers() {
        // Results reach the UI only through the dataSource flows; nothing is returned here.
        viewModelScope.launch { dataSource.refresh() }
    }

    fun fetchMoreAnswers() {
        viewModelScope.launch { dataSource.loadMore() }
    }

    /**
     * Passes the whole questionData so that the answer form opens for this question.
     */
    fun openAskOrAnswer() = navigate(
        navCommandFor(
            route = AskOrAnswerDestination.route(
                viewType = AskOrAnswerViewType.Answer(questionData),
                productBasicData = productBasicData,
                questionProductId = questionProductId,
            ),
        ),
    )

    /**
     * item.id must be the Int set in questionItems; any other type throws ClassCastException at
     * this cast.
     */
    fun onQuestionVoteUp(item: QuestionItem) = onQuestionVote(item.id as Int, Vote.Up)

    fun onQuestionVoteDown(item: QuestionItem) = onQuestionVote(item.id as Int, Vote.Down)

    fun toggleQuestionSelected(item: QuestionItem) {
        val questionId = item.id as Int
        selectedQuestionIds.update { current -> current.toggle(questionId) }
    }

    /**
     * Splits the Pair id built in answers into the two ids the repository call needs.
     */
    fun onAnswerVoteUp(item: AnswerItem) {
        val (questionId, answerId) = item.id as Pair<Int, Int>
        onAnswerVote(questionId, answerId, Vote.Up)
    }

    fun onAnswerVoteDown(item: AnswerItem) {
        val (questionId, answerId) = item.id as Pair<Int, Int>
        onAnswerVote(questionId, answerId, Vote.Down)
    }

    fun toggleAnswerSelected(item: AnswerItem) {
        // Only the answer half of the Pair is stored, because answers compares the set against
        // answerVm.id.
        val answerId = (item.id as Pair<Int, Int>).second
        selectedAnswerIds.update { current -> current.toggle(answerId) }
    }

    fun requestRefreshIfEmpty() {
        // shouldRefreshQuestions is true once any vote has succeeded here. For example, a single
        // answer vote with no question vote gives true.
        refreshEventState.value = AnswersEvent.SetFragmentResult(
            shouldRefreshQuestions = selectedVoteState.value != null || answerVotes.value.isNotEmpty(),
        )
    }

    fun clearRefreshEvent() {
        refreshEventState.value = null
    }

    fun clearUiMessage() {
        uiMessageState.value = null
    }

    // The answers are refreshed after a successful vote; any failure is reported and offers a retry.
    private fun onQuestionVote(questionId: Int, vote: Vote) {
        // loadingCounter is handed to launchLoading, and the loading flow reads that counter to
        // show progress while the vote and the refresh run.
        viewModelScope.launchLoading(loadingCounter) {
            val result = when (
                val voteResult = productsRepository.voteQuestion(
                    productId = questionProductId,
                    questionId = questionId,
                    vote = vote,
                )
            ) {
                is ResponseResult.Error -> ResponseResult.Error(voteResult.error)
                is ResponseResult.Success -> try {
                    // The refresh result becomes the result handled below. An exception is wrapped
                    // as an Error so that repository and refresh failures take the same path.
                    dataSource.refresh()
                } catch (e: Exception) {
                    ResponseResult.Error(e)
                }
            }
            // Each branch is wrapped in try so that a failure while logging or building the
            // message still ends as a reported error with a retry. The retry calls this method
            // again with the same question and vote.
            when (result) {
                is ResponseResult.Error -> try {
                    val error = result.error
                    errorReporter.logError(error)
                    uiMessageState.update {
                        error.toUiMessage(retry = { onQuestionVote(questionId, vote) })
                    }
                } catch (e: Exception) {
                    errorReporter.logError(e)
                    uiMessageState.update {
                        e.toUiMessage(retry = { onQuestionVote(questionId, vote) })
                    }
                }
                is ResponseResult.Success -> try {
                    uiMessageState.update {
                        resourceString(R.string.product_questions_thank_you_for_voting).toInfoUiMessage()
                    }
                    // Set only after the message is posted, so if building that message throws,
                    // the vote is not shown and the catch offers a retry instead.
                    selectedVoteState.update { vote }
                } catch (e: Exception) {
                    errorReporter.logError(e)
                    uiMessageState.update {
                        e.toUiMessage(retry = { onQuestionVote(questionId, vote) })
                    }
                }
            }.exhaustive
        }
    }

    private fun onAnswerVote(questionId: Int, answerId: Int, vote: Vote) {
        // Follows the same flow as the question vote, except that the vote is stored per answer in
        // answerVotes.
        viewModelScope.launchLoading(loadingCounter) {
            val result = when (
                val voteResult = productsRepository.voteAnswer(
                    productId = questionProductId,
                    questionId = questionId,
                    answerId = answerId,
                    vote = vote,
                )
            ) {
                is ResponseResult.Error -> ResponseResult.Error(voteResult.error)
                is ResponseResult.Success -> try {
                    // An exception thrown by refresh becomes an Error here, so it is reported the
                    // same way as a failed repository vote.
                    dataSource.refresh()
                } catch (e: Exception) {
                    ResponseResult.Error(e)
                }
            }
            when (result) {
                is ResponseResult.Error -> try {
                    val error = result.error
                    errorReporter.logError(error)
                    uiMessageState.update {
                        error.toUiMessage(retry = { onAnswerVote(questionId, answerId, vote) })
                    }
                } catch (e: Exception) {
                    errorReporter.logError(e)
                    uiMessageState.update {
                        e.toUiMessage(retry = { onAnswerVote(questionId, answerId, vote) })
                    }
                }
                is ResponseResult.Success -> try {
                    uiMessageState.update {
                        resourceString(R.string.product_questions_thank_you_for_voting).toInfoUiMessage()
                    }
                    // A new map is built and stored so that the StateFlow receives an unequal
                    // value and the answers flow recombines.
                    answerVotes.update { currentVotes ->
                        currentVotes.toMutableMap().apply { put(answerId, vote) }
                    }
                } catch (e: Exception) {
                    errorReporter.logError(e)
                    uiMessageState.update {
                        e.toUiMessage(retry = { onAnswerVote(questionId, answerId, vote) })
                    }
                }
            }.exhaustive
        }
    }
}
