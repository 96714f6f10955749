/*
 * Builds the screen state for a product's questions and answers and turns user actions into
 * filter, vote, expand and navigation updates. Question pages come from the data source and are
 * reduced to the question plus its first answer. They are then combined with local state flows
 * (votes cast in this session, filters, expanded ids, messages, sheet) into one QuestionsUiState.
 * Changes to the filter flows are forwarded to the data source by a collector started in init,
 * after the first load. Votes go through the repository, then the data source is refreshed, and
 * the outcome is shown as an info or error message.
 */
package pl.velvirix.ui.feature.product.questions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orElse
import pl.velvirix.lib_common.orZero
import pl.velvirix.lib_common.toggle
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.navigationTo
import pl.velvirix.lib_repository.QuestionsRepository
import pl.velvirix.lib_repository.model.Vote
import pl.velvirix.lib_service.model.AnswerVm
import pl.velvirix.lib_service.model.QuestionVm
import pl.velvirix.lib_service.model.QuestionsStatistics
import pl.velvirix.lib_ui_common.DateDeferrableStringUtils
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.textArg
import pl.velvirix.lib_ui_common.toErrorMessage
import pl.velvirix.lib_ui_common.toInfoMessage
import pl.velvirix.lib_ui_common.toUiMessage
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.composable.FiltersBarItem
import pl.velvirix.ui.feature.product.ProductDirections
import pl.velvirix.ui.feature.product.common.composables.AnswerItem
import pl.velvirix.ui.feature.product.common.composables.AskQuestionItem
import pl.velvirix.ui.feature.product.common.composables.QuestionItem
import pl.velvirix.ui.feature.product.common.composables.VoteState
import pl.velvirix.ui.feature.product.model.ProductBasicData
import pl.velvirix.ui.feature.product.model.ProductQuestionData
import pl.velvirix.ui.feature.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.ui.feature.product.questions.composables.QuestionWithAnswersItem
import pl.velvirix.ui.feature.product.questions.filters.QuestionsFilterType
import pl.velvirix.ui.feature.products.filter.common.composable.FilterCheckboxItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterRadioButtonItem

class QuestionsViewModel(
    private val productBasicData: ProductBasicData,
    private val forHotShot: Boolean,
    private val dataSource: QuestionsDataSource,
    private val productsRepository: QuestionsRepository,
    private val dateDeferrableStringUtils: DateDeferrableStringUtils,
    private val errorReporter: ErrorReporter
) : NavigationViewModel() {
    private companion object {
        /**
         * Tag of the "only this variant" checkbox, so its item can be told apart from the radio
         * items, which carry a QuestionsFilterType tag.
         */
        private const val FOR_CURRENT_VARIANT_TAG = "forCurrentVariantTag"
    }

    /**
     * One list row's worth of data: the question, at most one answer to preview, and the total
     * answer count reported by the server, which can exceed the one answer kept.
     */
    private data class QuestionData(
        val question: QuestionVm,
        val answer: AnswerVm?,
        val answerCount: Int
    )

    /**
     * A null question list is treated as empty, and a question whose answer items are null gets
     * answer = null. Only the first answer is kept; answerCount comes from totalCount rather than
     * from the list size.
     */
    private val questionsFlow = dataSource.content
        .map { content ->
            (content.a() ?: emptyList()).map {
                QuestionData(
                    question = it,
                    answer = (it.answers.items ?: emptyList()).firstOrNull(),
                    answerCount = it.answers.totalCount
                )
            }
        }
    /**
     * Votes cast in this session, keyed by question id. They are filled only after a successful
     * vote, so the UI can show the user's choice alongside the refreshed counts.
     */
    private val questionVotes = MutableStateFlow(emptyMap<Int, Vote>())
    /**
     * Same as questionVotes, but keyed by answer id.
     */
    private val answerVotes = MutableStateFlow(emptyMap<Int, Vote>())
    private val selectedFilter = MutableStateFlow(QuestionsFilterType.All)
    /**
     * True means questions about other variants are shown too. The checkbox shows the inverse,
     * "only this variant".
     */
    private val includeAlternatives = MutableStateFlow(true)
    /**
     * Message raised by this view model. It takes priority over the data source's message in
     * uiMessage and is cleared by onMessageShown.
     */
    private val messageState = MutableStateFlow<UIMessage?>(null)
    private val sheetState = MutableStateFlow<SheetState?>(null)

    /**
     * Loading is true while any launchWithLoading block is running (counter not zero) or while the
     * data source is loading. distinctUntilChanged keeps the UI from getting repeated equal
     * values.
     */
    private val loadingFlow = Flows.combineLatest(
        loadingCounter().map { it != 0 }.distinctUntilChanged(),
        dataSource.isLoading
    ) { isCounterLoading, isSourceLoading -> isCounterLoading || isSourceLoading }
        .distinctUntilChanged()

    override fun isLoading() =
        loadingFlow

    /**
     * The local message wins. The data source's error is converted to a UI message only when
     * messageState is null.
     */
    private val uiMessage = Flows.combineLatest(
        messageState,
        dataSource.uiMessage()
    ) { message, error ->
        message.orElse(error.a()?.toUiMessage())
    }

    private val expandedQuestionIds = MutableStateFlow(emptySet<Int>())
    private val expandedAnswerIds = MutableStateFlow(emptySet<Int>())

    /**
     * Recomputed on every emission of any of the eleven inputs. Until all of them have produced a
     * value, the initial state is exposed.
     */
    val uiState: StateFlow<QuestionsUiState> =
        toStateFlow(
            Flows.combineLatest(
                questionsFlow,
                questionVotes,
                answerVotes,
                selectedFilter,
                includeAlternatives,
                dataSource.getFilteredStatistics(),
                isLoading(),
                uiMessage,
                sheetState,
                expandedQuestionIds,
                expandedAnswerIds
            ) { questions, questionVotes, answerVotes, selectedFilter, includeAlternatives, statistics,
                isLoading, uiMessage, sheetState, expandedQuestionsIds, expandedAnswersIds ->

                val selectedFilters = createFilters(selectedFilter, statistics, includeAlternatives)
                // Counts active filter choices. For example, WithAnswers with includeAlternatives
                // false gives 2, so the bar label shows a count of 2. All with includeAlternatives
                // true gives 0.
                val numberOfSelectedFilters =
                    listOf(selectedFilter != QuestionsFilterType.All, !includeAlternatives).count { it }
                val hasSelectedFilters = numberOfSelectedFilters > 0

                // The title count is questions.size, which is the number of questions loaded so
                // far, not the total from the statistics.
                QuestionsUiState(
                    screenTitle = deferrableStringOf(
                        R.string.product_questions_questions_and_answers_with_count,
                        intArg(questions.size)
                    ),
                    content = buildList {
                        // A null product name is shown as an empty string.
                        this += BasicProductInfo(
                            productName = productBasicData.name ?: "",
                            productImageUrl = productBasicData.imageUrl,
                            price = productBasicData.price
                        )

                        // The ask-question row is left out in hot-shot mode.
                        if (!forHotShot) {
                            this += AskQuestionItem
                        }

                        // The bar holds a single filter chip tagged All. onFilterItemClick opens
                        // the filter sheet from it and onFilterItemSelected resets the filters.
                        this += FiltersBarItem(buildList {
                            this += FiltersBarItem.Filter(
                                label = if (hasSelectedFilters)
                                    deferrableStringOf(
                                        R.string.label_filter_count,
                                        intArg(numberOfSelectedFilters)
                                    ) else deferrableStringOf(R.string.label_filter),
                                iconResId = XDResources.Icon.Filter24,
                                isFilterActive = hasSelectedFilters,
                                isFilterSelected = hasSelectedFilters,
                                tag = QuestionsFilterType.All
                            )
                        })

                        // One item per loaded question, in data source order. The vote maps and
                        // expanded sets are passed in so each item reflects the current local
                        // state.
                        this += questions.map {
                            createQuestionItem(
                                questionData = it,
                                questionsVotedOn = questionVotes,
                                expandedQuestionsIds = expandedQuestionsIds,
                                answersVotedOn = answerVotes,
                                expandedAnswersIds = expandedAnswersIds
                            )
                        }
                    },
                    questionsFilters = selectedFilters,
                    filtersSelectedCount = selectedFilters.filterIsInstance<FilterRadioButtonItem>()
                        .first { it.isSelected }.count.orZero(),
                    isLoading = isLoading,
                    message = uiMessage,
                    openedSheet = sheetState
                )
            },
            QuestionsUiState.initial()
        )

    /**
     * Loading starts as soon as the view model is created, independently of uiState being
     * collected.
     */
    init {
        viewModelScope.launch {
            dataSource.loadInitial()
        }
        viewModelScope.launch {
            // combineLatest emits the starting pair (All, true) first. drop(1) skips it so that
            // applyFilters runs only on real changes and does not repeat what loadInitial already
            // loaded.
            Flows.combineLatest(selectedFilter, includeAlternatives)
                .drop(1)
                .collect { (selectedFilter, includeAlternatives) ->
                    dataSource.applyFilters(selectedFilter, includeAlternatives)
                }
        }
    }

    /**
     * Builds the sheet rows: three radio items, of which the one matching selectedFilter is
     * selected, and one checkbox. Missing statistics give counts of zero.
     */
    private fun createFilters(
        selectedFilter: QuestionsFilterType,
        statistics: QuestionsStatistics?,
        includeAlternatives: Boolean
    ): List<Any> {
        // The "all" count follows the variant checkbox. For example, allCount 12 and
        // currentVariantCount 5 show 12 with alternatives included and 5 without.
        val numberOfQuestions = if (includeAlternatives) {
            statistics?.allCount
        } else {
            statistics?.currentVariantCount
        }

        return listOf<Any>(
            FilterRadioButtonItem(
                isSelected = selectedFilter == QuestionsFilterType.All,
                count = numberOfQuestions.orZero(),
                itemTitle = deferrableStringOf(R.string.questions_filters_all_filters),
                icon = b3.r_2.b(),
                tag = QuestionsFilterType.All
            ),
            FilterRadioButtonItem(
                isSelected = selectedFilter == QuestionsFilterType.WithAnswers,
                count = statistics?.withAnswersCount.orZero(),
                itemTitle = deferrableStringOf(
                    R.string.questions_filters_with_answers,
                    intArg(statistics?.withAnswersCount.orZero())
                ),
                icon = b3.r_2.b(),
                tag = QuestionsFilterType.WithAnswers
            ),
            FilterRadioButtonItem(
                isSelected = selectedFilter == QuestionsFilterType.WithoutAnswers,
                count = statistics?.withoutAnswersCount.orZero(),
                itemTitle = deferrableStringOf(
                    R.string.questions_filters_without_answers,
                    intArg(statistics?.withoutAnswersCount.orZero())
                ),
                icon = b3.r_2.b(),
                tag = QuestionsFilterType.WithoutAnswers
            ),
            FilterCheckboxItem(
                isSelected = !includeAlternatives,
                icon = sx.a_2.b(),
                itemTitle = deferrableStringOf(R.string.questions_filters_only_for_this_variant),
                tag = FOR_CURRENT_VARIANT_TAG
            )
        )
    }

    /**
     * Returns the Job so callers can await or cancel the refresh.
     */
    fun refreshQuestions() =
        viewModelScope.launch {
            dataSource.refresh()
        }

    /**
     * Asks the data source for the next page. The new questions arrive through dataSource.content
     * and so through questionsFlow.
     */
    fun fetchMoreQuestions() =
        viewModelScope.launch {
            dataSource.loadMore()
        }

    /**
     * Maps one QuestionData to a list item. The uuid fields hold the product id, not the question
     * id. The question id travels in payload, and for answers the payload is Pair(questionId,
     * answerId), which the vote and expand handlers cast back.
     */
    private fun createQuestionItem(
        questionData: QuestionData,
        questionsVotedOn: Map<Int, Vote>,
        expandedQuestionsIds: Set<Int>,
        answersVotedOn: Map<Int, Vote>,
        expandedAnswersIds: Set<Int>
    ) =
        QuestionWithAnswersItem(
            question = QuestionItem(
                uuid = questionData.question.product.id.toString(),
                authorName = questionData.question.author.name,
                wasAskedAt = questionData.question.createdAt,
                wasAskedAtString = dateDeferrableStringUtils.formatDate(questionData.question.createdAt),
                productInformation = questionData
                    .question.product.modifiers
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { list ->
                        val namesAndOptions =
                            list.joinToString(separator = " • ", transform = { "${it.name}: ${it.value}" })
                        // Modifiers are joined as "name: value" pairs with " • ", for example
                        // "Color: Red • Size: M". Only an explicit true marks the product as
                        // unavailable. Null or empty modifiers give no product information.
                        if (questionData.question.product.isUnavailable == true)
                            deferrableStringOf(
                                R.string.product_questions_unavailable_product_specifications,
                                textArg(namesAndOptions)
                            )
                        else
                            deferrableStringOf(
                                R.string.product_questions_product_specifications,
                                textArg(namesAndOptions)
                            )
                    },
                canExpand = true,
                body = questionData.question.text,
                voteState = VoteState(
                    questionData.question.votes.positive,
                    questionData.question.votes.negative,
                    questionsVotedOn[questionData.question.id]
                ),
                isExpanded = expandedQuestionsIds.contains(questionData.question.id),
                canVote = true,
                payload = questionData.question.id
            ),
            answers = listOfNotNull(
                questionData.answer?.let { answer ->
                    AnswerItem(
                        uuid = questionData.question.product.id.toString(),
                        vendorName = answer.author.name,
                        vendorAvatar = answer.author.avatarUrl,
                        wasAnsweredAtString = dateDeferrableStringUtils.formatDate(answer.createdAt),
                        body = answer.text,
                        voteState = VoteState(
                            answer.votes.positive,
                            answer.votes.negative,
                            answersVotedOn[answer.id]
                        ),
                        isExpanded = expandedAnswersIds.contains(answer.id),
                        canVote = true,
                        payload = Pair(
                            questionData
                                .question.id,
                            answer.id
                        )
                    )
                }
            ),
            answerCount = questionData.answerCount,
            forHotShot = forHotShot
        )

    /**
     * Sends the vote and, on success, refreshes the data source so the counts come from the
     * server. The loading counter is raised for the whole block. A refresh that throws is turned
     * into an Error so it takes the same path as a failed request.
     */
    private fun onQuestionVote(uuid: String, questionId: Int, vote: Vote) {
        viewModelScope.launchWithLoading(loadingCounter()) {
            val newVoteState: ResponseResult<Unit> =
                when (val response = productsRepository.voteQuestion(uuid, questionId, vote)) {
                    is ResponseResult.Error -> ResponseResult.Error(response.error)
                    is ResponseResult.Success -> try {
                        dataSource.refresh()
                    } catch (e: Exception) {
                        ResponseResult.Error(e)
                    }
                }

            // Reports the error and shows it with a retry that repeats the whole vote, request and
            // refresh included.
            fun showError(error: Throwable) {
                errorReporter.report(error)
                messageState.update {
                    error.toErrorMessage(onRetry = { onQuestionVote(uuid, questionId, vote) })
                }
            }

            // The success branch records the vote locally only after the refresh has finished, so
            // the stored choice and the refreshed counts appear together.
            when (newVoteState) {
                is ResponseResult.Error -> try {
                    showError(newVoteState.error)
                } catch (e: Exception) {
                    showError(e)
                }

                is ResponseResult.Success -> try {
                    messageState.update {
                        deferrableStringOf(R.string.product_questions_thank_you_for_voting).toInfoMessage()
                    }
                    // A copy of the map is updated instead of mutating the current value, so the
                    // StateFlow sees a new map. A second vote on the same question replaces the
                    // first.
                    questionVotes.update { it.toMutableMap().apply { put(questionId, vote) } }
                } catch (e: Exception) {
                    showError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Same flow as onQuestionVote, for an answer. The question id is sent along with the answer
     * id, and the local vote is stored under the answer id.
     */
    private fun onAnswerVote(uuid: String, questionId: Int, answerId: Int, vote: Vote) {
        viewModelScope.launchWithLoading(loadingCounter()) {
            val newVoteState: ResponseResult<Unit> =
                when (val response = productsRepository.voteAnswer(uuid, questionId, answerId, vote)) {
                    is ResponseResult.Error -> ResponseResult.Error(response.error)
                    is ResponseResult.Success -> try {
                        dataSource.refresh()
                    } catch (e: Exception) {
                        ResponseResult.Error(e)
                    }
                }

            // The retry repeats this answer vote with the same ids and direction.
            fun showError(error: Throwable) {
                errorReporter.report(error)
                messageState.update {
                    error.toErrorMessage(onRetry = { onAnswerVote(uuid, questionId, answerId, vote) })
                }
            }

            when (newVoteState) {
                is ResponseResult.Error -> try {
                    showError(newVoteState.error)
                } catch (e: Exception) {
                    showError(e)
                }

                is ResponseResult.Success -> try {
                    messageState.update {
                        deferrableStringOf(R.string.product_questions_thank_you_for_voting).toInfoMessage()
                    }
                    // Stored under the answer id, which createQuestionItem looks up through
                    // answersVotedOn.
                    answerVotes.update { it.toMutableMap().apply { put(answerId, vote) } }
                } catch (e: Exception) {
                    showError(e)
                }
            }.exhaustive
        }
    }

    /**
     * payload is set to the question id in createQuestionItem, and uuid to the product id.
     */
    fun upvoteQuestion(item: QuestionItem) {
        onQuestionVote(item.uuid, item.payload as Int, Vote.Up)
    }

    fun downvoteQuestion(item: QuestionItem) {
        onQuestionVote(item.uuid, item.payload as Int, Vote.Down)
    }

    /**
     * AnswerItem payload is the Pair(questionId, answerId) built in createQuestionItem, so the
     * unchecked cast matches how it was created.
     */
    @Suppress("UNCHECKED_CAST")
    fun upvoteAnswer(item: AnswerItem) {
        (item.payload as Pair<Int, Int>).let { (questionId, answerId) ->
            onAnswerVote(item.uuid, questionId, answerId, Vote.Up)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun downvoteAnswer(item: AnswerItem) {
        (item.payload as Pair<Int, Int>).let { (questionId, answerId) ->
            onAnswerVote(item.uuid, questionId, answerId, Vote.Down)
        }
    }

    /**
     * Adds the id if it is absent and removes it if present. isExpanded for each item is derived
     * from this set.
     */
    fun toggleQuestionExpanded(item: QuestionItem) {
        val questionId = item.payload as Int
        expandedQuestionIds.update { it.toggle(questionId) }
    }

    fun toggleAnswerExpanded(item: AnswerItem) {
        // Only the answer id, the second part of the payload pair, is used as the key.
        val answerId = (item.payload as Pair<*, *>).second as Int
        expandedAnswerIds.update { it.toggle(answerId) }
    }

    fun navigateBack() = navigate(NavigationCommand.Back)

    /**
     * Flipping this makes the init collector call applyFilters, and it also recomputes the counts
     * and checkbox in createFilters.
     */
    fun toggleIncludeAlternatives() {
        includeAlternatives.update { !it }
    }

    /**
     * Only the All chip does anything here; selecting it resets both filters. Any other tag is
     * ignored.
     */
    fun onFilterItemSelected(item: FiltersBarItem.Filter) {
        when (item.tag as QuestionsFilterType) {
            QuestionsFilterType.All -> resetFilters()
            else -> {}
        }
    }

    /**
     * Clicking the All chip asks the UI to open the filter sheet. Any other tag is ignored.
     */
    fun onFilterItemClick(item: FiltersBarItem.Filter) {
        when (item.tag as QuestionsFilterType) {
            QuestionsFilterType.All -> {
                sheetState.update { SheetState.FiltersSheet }
            }
            else -> {}
        }
    }

    /**
     * Returns to the default state: all questions, alternatives included.
     */
    fun resetFilters() {
        selectedFilter.update { QuestionsFilterType.All }
        includeAlternatives.update { true }
    }

    /**
     * The tag of a radio item is the QuestionsFilterType it stands for, as set in createFilters.
     */
    fun selectFilter(item: FilterRadioButtonItem) {
        selectedFilter.update { item.tag as QuestionsFilterType }
    }

    /**
     * Null means no sheet is requested, which is distinct from SheetState.Closed set by
     * onSheetClosed.
     */
    fun hideSheet() {
        sheetState.update { null }
    }

    fun onSheetClosed() {
        sheetState.update { SheetState.Closed }
    }

    /**
     * Clearing the local message lets uiMessage fall back to the data source's message, if there
     * is one.
     */
    fun onMessageShown() {
        messageState.update { null }
    }

    /**
     * voteState is always set by createQuestionItem, which the non-null assertions rely on. The
     * question id is read back from payload.
     */
    fun openQuestionDetails(item: QuestionWithAnswersItem) {
        val questionData = ProductQuestionData(
            item.question.payload as Int,
            item.question.authorName,
            item.question.wasAskedAt,
            item.question.body,
            item.question.voteState!!.positiveCount,
            item.question.voteState!!.negativeCount
        )

        // With 0 or 1 answers the answer form opens directly. With 2 or more answers the details
        // screen opens, for example 3 answers leads to actionQuestionDetails.
        val frameworkAction = if (item.answerCount <= 1) {
            ProductDirections.actionAskOrAnswer(
                initialContext = AskOrAnswerViewType.Answer(questionData),
                productBasicData = productBasicData,
                productId = item.question.uuid
            )
        } else {
            ProductDirections.actionQuestionDetails(
                productBasicData = productBasicData,
                productQuestionData = questionData,
                productId = item.question.uuid,
                isHotShot = forHotShot
            )
        }

        // The productId passed in the branches above is the question item's uuid, which holds the
        // product id.
        navigate(navigationTo(frameworkAction))
    }

    /**
     * Opens the same ask/answer screen in question mode, taking the product id from
     * productBasicData instead of from an item.
     */
    fun openAskQuestion() {
        navigate(
            navigationTo(
                ProductDirections.actionAskOrAnswer(
                    initialContext = AskOrAnswerViewType.Question,
                    productBasicData = productBasicData,
                    productId = productBasicData.id
                )
            )
        )
    }

    /**
     * Sheet state exposed as openedSheet: FiltersSheet requests the filter sheet and Closed marks
     * it as dismissed.
     */
    sealed class SheetState {
        object FiltersSheet : SheetState()
        object Closed : SheetState()
    }
}
