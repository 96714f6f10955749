/*
 * Drives the answers screen for one product question. It merges the fixed question data, the
 * answers from the data source, the votes recorded locally and the sets of toggled ids into one
 * `uiState` flow. Each vote method first sends the vote through the repository and then refetches
 * the data source. On success it shows a snackbar and records the vote locally; on failure it
 * reports the error and shows a snackbar whose action retries the same vote. Creating the view
 * model starts both an initial content load and a refresh.
 */
package pl.velvirix.feature.product.questions.answers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.common.composables.AnswerItem
import pl.velvirix.feature.product.common.composables.QuestionItem
import pl.velvirix.feature.product.common.composables.VotesItem
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.toggleSetItem
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.model.Vote
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.snackbarFromUiError

@Suppress("LongParameterList")
class AnswersViewModel(
    private val productBasicData: ProductBasicData,
    private val questionData: ProductQuestionData,
    private val questionProductId: String,
    private val dataSource: AnswersDataSource,
    private val productsRepository: ProductsRepository,
    private val dateDeferrableStringUtils: DateTextFormatter,
    private val errorReporter: ErrorHandler
) : NavigationViewModel() {
    /**
     * Holds the vote successfully cast on the question from this screen and stays null until one
     * succeeds; it feeds the displayed counts and the `shouldRefreshQuestions` flag.
     */
    private val questionVoteFlow = MutableStateFlow<Vote?>(null)
    /**
     * Ids toggled by `toggleQuestionLoading`; membership is shown as `isExpanded` on the question
     * item.
     */
    private val pendingQuestionVoteFlow = MutableStateFlow<Set<Int>>(emptySet())
    /**
     * Answer ids toggled by `toggleAnswerLoading`; membership is shown as `isExpanded` on each
     * answer item.
     */
    private val pendingAnswersVoteFlow = MutableStateFlow<Set<Int>>(emptySet())

    /**
     * Counts start from the `questionData` passed in and add one for the locally recorded vote.
     * For example, votesUp 4 with vote Up shows 5 up, and votesDown is unchanged.
     */
    private val question = Flows.combineLatest(questionVoteFlow, pendingQuestionVoteFlow)
        .map { (vote, pendingQuestionVote) ->
            QuestionItem(
                questionProductId,
                questionData.authorName,
                questionData.publicationDate,
                dateDeferrableStringUtils.formatDateOrTime(questionData.publicationDate),
                null,
                false,
                questionData.question,
                VotesItem(
                    votesUp = questionData.votesUp + (if (vote == Vote.Up) 1 else 0),
                    votesDown = questionData.votesDown + (if (vote == Vote.Down) 1 else 0),
                    selectedVote = vote
                ),
                pendingQuestionVote.contains(questionData.id),
                true,
                questionData.id
            )
        }

    /**
     * Maps answer id to the vote recorded after a successful call. Unlike the question, answer
     * counts come unchanged from the data source; only `selectedVote` is read from this map.
     */
    private val answerVotesFlow = MutableStateFlow<Map<Int, Vote>>(emptyMap())
    /**
     * An absent content value becomes an empty list, so the combined flow still emits an empty
     * answer list.
     */
    private val answers = Flows.combineLatest(
        dataSource.content.map { it.toNullable().orEmpty() },
        answerVotesFlow,
        pendingAnswersVoteFlow
    ) { answers, votes, pendingVotes ->
        answers.map {
            // The tag is Pair(questionId, answerId); the answer vote handlers destructure it and
            // `toggleAnswerLoading` reads its second element.
            AnswerItem(
                productId = questionProductId,
                authorName = it.author.name,
                isAdmin = it.author.isAdmin,
                publicationDate = dateDeferrableStringUtils.formatDateOrTime(it.createTime),
                answer = it.body,
                votes = VotesItem(
                    votesUp = it.votes.votesUp,
                    votesDown = it.votes.votesDown,
                    selectedVote = votes[it.id]
                ),
                isExpanded = pendingVotes.contains(it.id),
                isExpandable = true,
                tag = Pair(questionData.id, it.id)
            )
        }
    }

    /**
     * True while any job counted in `loadingCounter` runs or the data source reports loading.
     * `distinctUntilChanged` drops repeated false or true values as the counter moves between
     * nonzero counts.
     */
    override val isLoading =
        Flows.combineLatest(
            loadingCounter.map { it != 0 }.distinctUntilChanged(),
            dataSource.observeState()
        ) { isLoading, isDataSourceLoading -> isLoading || isDataSourceLoading }

    private val viewEventFlow = MutableStateFlow<ViewEvent?>(null)
    private val uiMessageState = MutableStateFlow<UIMessage?>(null)
    /**
     * Joins the locally set message with a snackbar built from the error that `observeLoading`
     * exposes, choosing between them through `orDefault`.
     */
    private val localUiMessageState = Flows.combineLatest(
        uiMessageState,
        dataSource.observeLoading()
    ) { message, error -> message.orDefault(error.toNullable()?.snackbarFromUiError()) }

    /**
     * The toolbar title takes the number of answers as its argument. `stateInScope` starts from
     * the empty state until every combined flow has emitted.
     */
    val uiState = Flows.combineLatest(
            question, answers, isLoading, localUiMessageState, viewEventFlow
        ) { question, answers, isLoading, message, viewEvent ->
            AnswersUIState(
                toolbarTitle = R.string.answers_title.resource(answers.size.intArg()),
                items = buildList {
                    // The question is always item 0, so answers occupy the list from index 1.
                    add(question)
                    addAll(answers)
                },
                loading = isLoading,
                uiMessage = message,
                command = viewEvent
            )
        }.stateInScope(AnswersUIState.getEmptyState())

    /**
     * `loadContent` and `refresh` are launched in separate coroutines, so their order of
     * completion is not fixed.
     */
    init {
        viewModelScope.launch {
            dataSource.loadContent()
        }
        fetchMoreAnswers()
    }

    /**
     * Opens the ask-or-answer route in answer mode for this question, passing along the product
     * data and product id.
     */
    fun navigateToAnswer() {
        emitCommand(
            NavigationRoute.ProductAskOrAnswer(
                viewType = AskOrAnswerViewType.Answer(questionData = questionData),
                productBasicData = productBasicData,
                questionProductId = questionProductId
            ).toDestinationArgs()
        )
    }

    /**
     * The question item's tag is `questionData.id`; the `as Int` cast throws if the tag has any
     * other type.
     */
    fun toggleQuestionLoading(item: QuestionItem) {
        pendingQuestionVoteFlow.update {
            it.toggleSetItem(item.tag as Int)
        }
    }

    /**
     * The flow is repository vote, then a data source refetch whose exceptions become Failure,
     * then the UI outcome. Each catch block covers `handleError` or snackbar creation throwing,
     * and replaces the message with one built from that new exception. The retry action calls this
     * method again with the same arguments.
     */
    private fun onQuestionVote(questionId: Int, vote: Vote) {
        viewModelScope.launchWithLoading(loadingFlow = loadingCounter) {
            val voteResult = productsRepository.voteForQuestion(questionProductId, questionId, vote)
            val result: ResponseResult<Unit> = when (voteResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(voteResult.exception)
                is ResponseResult.Success -> try {
                    // If the vote succeeds but this refetch fails, the vote is not recorded
                    // locally, and retrying sends the vote again.
                    dataSource.fetchResult()
                } catch (ex: Exception) {
                    ResponseResult.Failure(ex)
                }
            }

            when (result) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(result.exception)

                    uiMessageState.update {
                        result.exception.snackbarFromThrowable(
                            action = { onQuestionVote(questionId, vote) }
                        )
                    }
                } catch (ex: Exception) {
                    errorReporter.handleError(ex)

                    uiMessageState.update {
                        ex.snackbarFromThrowable(
                            action = { onQuestionVote(questionId, vote) }
                        )
                    }
                }

                is ResponseResult.Success -> try {
                    uiMessageState.update {
                        R.string.vote_success.resource().snackbarWithDuration()
                    }

                    // A later vote overwrites the earlier one. After switching from Up to Down,
                    // only the Down count gets the extra one.
                    questionVoteFlow.update { vote }
                } catch (ex: Exception) {
                    errorReporter.handleError(ex)

                    uiMessageState.update {
                        ex.snackbarFromThrowable(
                            action = { onQuestionVote(questionId, vote) }
                        )
                    }
                }
            }.exhaustive
        }
    }

    /**
     * The question tag is read as its id.
     */
    fun onQuestionDownVote(item: QuestionItem) {
        onQuestionVote(item.tag as Int, Vote.Down)
    }

    fun onQuestionUpVote(item: QuestionItem) {
        onQuestionVote(item.tag as Int, Vote.Up)
    }

    /**
     * Mirrors `onQuestionVote` for a single answer, passing both the question and answer ids to
     * the repository. A successful vote is stored in `answerVotesFlow` instead of
     * `questionVoteFlow`.
     */
    private fun onAnswerVote(questionId: Int, answerId: Int, vote: Vote) {
        viewModelScope.launchWithLoading(loadingFlow = loadingCounter) {
            val voteResult = productsRepository.voteForAnswer(
                productId = questionProductId,
                questionId = questionId,
                answerId = answerId,
                vote = vote
            )
            val result: ResponseResult<Unit> = when (voteResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(voteResult.exception)
                is ResponseResult.Success -> try {
                    // As with questions, a failed refetch after a successful vote skips the local
                    // record.
                    dataSource.fetchResult()
                } catch (ex: Exception) {
                    ResponseResult.Failure(ex)
                }
            }

            when (result) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(result.exception)

                    uiMessageState.update {
                        result.exception.snackbarFromThrowable(
                            action = { onAnswerVote(questionId, answerId, vote) }
                        )
                    }
                } catch (ex: Exception) {
                    errorReporter.handleError(ex)

                    uiMessageState.update {
                        ex.snackbarFromThrowable(
                            action = { onAnswerVote(questionId, answerId, vote) }
                        )
                    }
                }

                is ResponseResult.Success -> try {
                    uiMessageState.update {
                        R.string.vote_success.resource().snackbarWithDuration()
                    }

                    // A new map is built so the StateFlow receives a different instance. A second
                    // vote on the same answer replaces its entry.
                    answerVotesFlow.update {
                        it.toMutableMap().apply { put(answerId, vote) }
                    }
                } catch (ex: Exception) {
                    errorReporter.handleError(ex)

                    uiMessageState.update {
                        ex.snackbarFromThrowable(
                            action = { onAnswerVote(questionId, answerId, vote) }
                        )
                    }
                }
            }.exhaustive
        }
    }

    /**
     * Unchecked cast; it relies on the Pair tag set when answers are mapped.
     */
    fun onAnswerDownVote(item: AnswerItem) {
        (item.tag as Pair<Int, Int>).let { (questionId, answerId) ->
            onAnswerVote(questionId = questionId, answerId = answerId, vote = Vote.Down)
        }
    }

    fun onAnswerUpVote(item: AnswerItem) {
        (item.tag as Pair<Int, Int>).let { (questionId, answerId) ->
            onAnswerVote(questionId = questionId, answerId = answerId, vote = Vote.Up)
        }
    }


    /**
     * The star-projected cast only requires a Pair, and its second element must be an Int.
     */
    fun toggleAnswerLoading(item: AnswerItem) {
        val answerId = (item.tag as Pair<*, *>).second as Int
        pendingAnswersVoteFlow.update {
            it.toggleSetItem(answerId)
        }
    }

    /**
     * Resets the view event after the screen has consumed it, so `uiState.command` becomes null.
     */
    fun clearRefreshRequest() {
        viewEventFlow.update { null }
    }

    /**
     * Asks the question list to refresh only if this screen recorded a question vote or any answer
     * vote, since those change the counts it shows.
     */
    fun requestRefreshQuestions() {
        viewEventFlow.update {
            ViewEvent.SetFragmentResult(
                shouldRefreshQuestions = questionVoteFlow.value != null || answerVotesFlow.value.isNotEmpty()
            )
        }
    }

    /**
     * Clears the locally set message once it has been shown.
     */
    fun clearUiMessage() {
        uiMessageState.update {
            null
        }
    }

    /**
     * One-shot events delivered through `uiState.command`.
     */
    sealed class ViewEvent {
        data class SetFragmentResult(val shouldRefreshQuestions: Boolean) : ViewEvent()
    }

    /**
     * Delegates to `dataSource.refresh` in its own coroutine; it is also called once from `init`.
     */
    fun fetchMoreAnswers() {
        viewModelScope.launch {
            dataSource.refresh()
        }
    }

    /**
     * Calls `fetchResult` and ignores its returned result; any outcome reaches the UI only through
     * the data source's flows.
     */
    fun reloadAnswers() {
        viewModelScope.launch {
            dataSource.fetchResult()
        }
    }

    /**
     * Emits the back-press navigation command.
     */
    fun onBackClick() {
        emitCommand(NavigationCommand.BackPressed)
    }
}
