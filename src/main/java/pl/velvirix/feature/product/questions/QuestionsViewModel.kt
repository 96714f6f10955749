/*
 * Drives a product's questions screen by turning questions, statistics and state flags from
 * QuestionsDataSource into one QuestionsUIState, and handles the screen's clicks, filters and
 * votes. Raw questions pass through QuestionDataMapper, and toItem then maps each one into a
 * QuestionWithAnswersItem. That item carries the question id, or the question and answer id pair,
 * in its tags, which the click and vote handlers cast back. The filter choice and the
 * include-alternatives flag live in two state flows, and init pushes their changes to the data
 * source. Votes go to ProductsRepository and reload the data, then record the choice locally or
 * post a snackbar with a retry action.
 */
package pl.velvirix.feature.product.questions

import androidx.lifecycle.viewModelScope
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.common.composables.AnswerItem
import pl.velvirix.feature.product.common.composables.QuestionItem
import pl.velvirix.feature.product.common.composables.MoreInfoItem
import pl.velvirix.feature.product.common.composables.VotesItem
import pl.velvirix.feature.product.questions.composables.QuestionWithAnswersItem
import pl.velvirix.feature.product.questions.filters.QuestionsFilterType
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.toggleSetItem
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_composables.FiltersBarItem
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import com.gojuno.koptional.Optional
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.model.Vote
import pl.velvirix.lib_service.model.AnswerVm
import pl.velvirix.lib_service.model.QuestionVm
import pl.velvirix.lib_service.model.QuestionsStatistics
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.lib_ui_common.products.filter.composable.FilterRadioButtonItem
import pl.velvirix.lib_ui_common.products.filter.composable.FilterToggleItem
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarFromUiError
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources

/**
 * Constructor values are fixed for the screen. productBasicData fills the header row and the
 * navigation routes. forHotShot drops the more-info row and is passed on to the answers screen and
 * to each question item.
 */
class QuestionsViewModel(
    private val productBasicData: ProductBasicData,
    private val forHotShot: Boolean,
    private val dataSource: QuestionsDataSource,
    private val productsRepository: ProductsRepository,
    private val dateDeferrableStringUtils: DateTextFormatter,
    private val errorReporter: ErrorHandler,
) : NavigationViewModel() {

    private companion object {
        /**
         * Serves as both the tag and the toggleCheckedId of the current-variant FilterToggleItem.
         */
        private const val FOR_CURRENT_VARIANT_TAG = "forCurrentVariantTag"
    }

    /**
     * Holds one question and at most the first of its loaded answers. answerCount is the total
     * from the answers object, so it can be larger than the one answer kept.
     */
    private data class QuestionData(
        val question: QuestionVm,
        val answer: AnswerVm?,
        val answerCount: Int,
    )

    private class QuestionDataMapper(private val source: Flow<Optional<List<QuestionVm>>>) : Flow<List<QuestionData>> {

        /**
         * Maps each emission as it is collected. An empty Optional gives an empty list, and a null
         * items list gives a null answer. Example: a question with totalCount 4 and two loaded
         * answers becomes the first of those two, with answerCount 4.
         */
        override suspend fun collect(collector: FlowCollector<List<QuestionData>>) {
            source.collect {
                collector.emit(
                    it.toNullable().orEmpty().map {
                        QuestionData(
                            question = it,
                            answer = it.answers.items.orEmpty().firstOrNull(),
                            answerCount = it.answers.totalCount,
                        )
                    }
                )
            }
        }
    }

    private val questionsFlow = dataSource.content.let(::QuestionDataMapper)

    /**
     * Holds votes this screen sent successfully, keyed by question id, which toItem shows as
     * VotesItem.selectedVote. Answer votes sit in a separate map keyed by answer id, so the two id
     * spaces cannot clash.
     */
    private val questionsVotedOn = MutableStateFlow<Map<Int, Vote>>(emptyMap())

    private val answersVotedOn = MutableStateFlow<Map<Int, Vote>>(emptyMap())

    /**
     * Both flags feed the filter sheet items and the applied-filter count, and through the
     * collector in init they reach dataSource.updateFilter.
     */
    private val filterState = MutableStateFlow<QuestionsFilterType>(QuestionsFilterType.All)
    /**
     * True means questions of other variants are included, which is the default; the
     * current-variant toggle shows the inverse.
     */
    private val filterEnabled = MutableStateFlow(true)

    /**
     * Set by vote results. clearUiMessage sets it back to null once the message is shown.
     */
    private val uiMessageState = MutableStateFlow<UIMessage?>(null)

    /**
     * Null and NoSheet are distinct values: hideSheet sets NoSheet and clearSheetState sets null.
     * Either one is passed on as QuestionsUIState.command.
     */
    private val sheetState = MutableStateFlow<SheetState?>(null)

    /**
     * True while loadingCounter is nonzero (the vote handlers pass it to launchWithLoading) or
     * while the data source's state flow reports true. Repeated values are dropped, so a vote
     * during a load does not emit true twice.
     */
    override val isLoading: Flow<Boolean> = Flows.combineLatest(
        LoadingFlagMapper(loadingCounter).distinctUntilChanged(),
        dataSource.observeState(),
    ) {
        a, b -> a || b
    }
        .distinctUntilChanged()

    /**
     * Pairs the locally set message with a snackbar built from the data source's error, when that
     * Optional holds one; orDefault chooses between the two.
     */
    private val uiMessage = Flows.combineLatest(uiMessageState, dataSource.observeLoading()) {
        uiMessage, response ->
        uiMessage.orDefault(response.toNullable()?.snackbarFromUiError())
    }

    /**
     * Hold question ids and answer ids respectively. toItem reads them on every rebuild, so an
     * item stays expanded across reloads as long as its id is unchanged.
     */
    private val expandedQuestionsIds = MutableStateFlow<Set<Int>>(emptySet())
    private val expandedAnswersIds = MutableStateFlow<Set<Int>>(emptySet())

    /**
     * Rebuilt whenever any of these eleven flows emits, starting from QuestionsUIState.EMPTY. The
     * lambda's parameters are positional and shadow fields with the same names, such as
     * questionsVotedOn, so their order must match the argument order.
     */
    val uiState = Flows.combineLatest(
        questionsFlow,
        questionsVotedOn,
        answersVotedOn,
        filterState,
        filterEnabled,
        dataSource.statistics,
        isLoading,
        uiMessage,
        sheetState,
        expandedQuestionsIds,
        expandedAnswersIds,
    ) {
        questions, questionsVotedOn, answersVotedOn, selectedFilter, includeAlternatives, questionStatistics, isLoading, uiMessage, sheetState, expandedQuestionsIds, expandedAnswersIds ->

        val filters = buildFilterItems(
            selectedFilter = selectedFilter,
            questionStatistics = questionStatistics,
            includeAlternatives = includeAlternatives,
        )

        // Number of filters that differ from their default values
        val appliedFiltersCount = listOf<Boolean>(
            selectedFilter != QuestionsFilterType.All,
            !includeAlternatives,
        ).fold(0) {
            // Example: WithAnswers selected with alternatives excluded gives 2, so the bar shows
            // the filters_count label with 2. All with alternatives included gives 0 and the plain
            // filters label.
            validFiltersCount, filterIsValid -> validFiltersCount + if (filterIsValid) 1 else 0
        }
        val isFilterApplied = appliedFiltersCount > 0

        // The title counts the questions currently loaded, not the statistics totals. Items run
        // header, optional more-info row, filter bar, then one entry per question. filteredCount
        // is the count of the first selected radio item, and first throws if no radio item is
        // selected.
        QuestionsUIState(
            toolbarTitle = resource(
                R.string.questions_count,
                intArg(questions.size),
            ),
            items = listOf<Any>(
                BasicProductInfoItem(
                    productPhotoUrl = productBasicData.photoUrl.orEmpty(),
                    productName = productBasicData.name,
                    productPrice = productBasicData.price,
                ),
            ).let {
                // Hot-shot products get no more-info row.
                if (forHotShot) it else {
                    it + MoreInfoItem
                }
            }.plus(
                FiltersBarItem(
                    filters = listOf<FiltersBarItem.Filter>(
                        FiltersBarItem.Filter(
                            name = if (isFilterApplied) {
                                // The label carries a number only when at least one filter differs
                                // from its default.
                                resource(
                                    R.string.filters_count,
                                    intArg(appliedFiltersCount),
                                )
                            } else {
                                resource(
                                    R.string.filters,
                                )
                            },
                            leftIcon = XDResources.Icon.Filter24,
                            showCloseIcon = isFilterApplied,
                            active = isFilterApplied,
                            tag = QuestionsFilterType.All,
                        )
                    )
                )
            ).plus(questions.map {
                // Every question is mapped with the same vote maps and expansion sets from this
                // emission.
                it.toItem(
                    questionsVotedOn = questionsVotedOn,
                    expandedQuestionsIds = expandedQuestionsIds,
                    answersVotedOn = answersVotedOn,
                    expandedAnswersIds = expandedAnswersIds
                )
            }),
            filters = filters,
            filteredCount = filters.mapNotNull { it as? FilterRadioButtonItem }.first(FilterRadioButtonItem::isSelected).count.intOrZero(),
            loading = isLoading,
            uiMessage = uiMessage,
            command = sheetState,
        )
    }.stateInScope(QuestionsUIState.EMPTY)

    init {
        viewModelScope.launch {
            // Starts the first load. It runs alongside the filter collector below.
            dataSource.loadContent()
        }
        viewModelScope.launch {
            // drop(1) discards the first pair, built from the starting values All and true.
            // updateFilter therefore runs only after selectFilter, toggleFilterEnabled or
            // resetFilters changes a value, and loadContent alone does the first load.
            Flows.combineLatest(filterState, filterEnabled)
                .drop(1)
                .collect { (filter, includeAlternatives) ->
                    dataSource.updateFilter(filter, includeAlternatives)
                }
        }
    }

    /**
     * The radio items from buildFilterItems all carry a QuestionsFilterType tag. Selecting the
     * filter that is already set emits nothing, because the state flow skips equal values.
     */
    fun selectFilter(item: FilterRadioButtonItem) {
        filterState.update {
            item.tag as QuestionsFilterType
        }
    }

    /**
     * Launches dataSource.refresh and returns its Job. New questions reach the screen through
     * dataSource.content, not through this call.
     */
    fun fetchMoreQuestions() = viewModelScope.launch {
        dataSource.refresh()
    }

    /**
     * Opens the ask form for the header product, using its id as the question's product id.
     */
    fun onAskQuestion() {
        emitCommand(
            NavigationRoute.ProductAskOrAnswer(
                viewType = AskOrAnswerViewType.Question,
                productBasicData = productBasicData,
                questionProductId = productBasicData.id,
            ).toDestinationArgs()
        )
    }

    fun onBackClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * The filter bar's single filter is tagged All, so this resets both filters; any other tag is
     * ignored.
     */
    fun onFilterSelected(filter: FiltersBarItem.Filter) {
        when (filter.tag as QuestionsFilterType) {
            QuestionsFilterType.All -> {
                resetFilters()
            }
            else -> Unit
        }
    }

    /**
     * Uses the same tag check as onFilterSelected, but opens the filter sheet instead of
     * resetting.
     */
    fun openFilterSheet(filter: FiltersBarItem.Filter) {
        when (filter.tag as QuestionsFilterType) {
            QuestionsFilterType.All -> {
                sheetState.update { SheetState.FilterSheet }
            }
            else -> Unit
        }
    }

    fun hideSheet() {
        sheetState.update { SheetState.NoSheet }
    }

    /**
     * Restores both defaults. Each flow emits only if its value changes, so the collector in init
     * calls updateFilter at most twice here and not at all when both are already default.
     */
    fun resetFilters() {
        filterState.update {
            QuestionsFilterType.All
        }
        filterEnabled.update {
            true
        }
    }

    /**
     * Flips whether questions of other variants are included; the sheet's current-variant toggle
     * shows the opposite value.
     */
    fun toggleFilterEnabled() {
        filterEnabled.update {
            !it
        }
    }

    /**
     * Expects the QuestionItem built by toItem, so its tag is the question id. With at most one
     * answer the user goes straight to the answer form. Example: answerCount 0 or 1 opens
     * ProductAskOrAnswer, while 3 opens the ProductAnswers list. productId is the question's own
     * product, which can differ from productBasicData.id.
     */
    fun onQuestionClick(item: QuestionWithAnswersItem) {
        with(item.question) {
            ProductQuestionData(
                id = tag as Int,
                authorName = authorName,
                publicationDate = publicationDate,
                question = question,
                votesUp = votes!!.votesUp,
                votesDown = votes.votesDown,
            ).let { productQuestionData ->
                if (item.answerCount <= 1) {
                    NavigationRoute.ProductAskOrAnswer(
                        viewType = AskOrAnswerViewType.Answer(productQuestionData),
                        productBasicData = productBasicData,
                        questionProductId = productId,
                    )
                } else {
                    NavigationRoute.ProductAnswers(
                        productBasicData = productBasicData,
                        questionData = productQuestionData,
                        questionProductId = productId,
                        forHotShot = forHotShot,
                    )
                }
            }.let { emitCommand(it.toDestinationArgs()) }
        }
    }

    /**
     * Reloads the current results with fetchResult, the same call the vote handlers make after a
     * vote.
     */
    fun refreshQuestions() = viewModelScope.launch {
        dataSource.fetchResult()
    }

    fun toggleQuestionExpanded(item: AnswerItem) {
        // The tag is the pair of question id and answer id, so this toggles the answer id in
        // expandedAnswersIds.
        expandedAnswersIds.update { it.toggleSetItem((item.tag as Pair<*, *>).second as Int) }
    }

    fun toggleAnswerExpanded(item: QuestionItem) {
        // The tag is the question id, so this toggles it in expandedQuestionsIds.
        expandedQuestionsIds.update { it.toggleSetItem(item.tag as Int) }
    }

    /**
     * Sends one answer vote inside launchWithLoading(loadingCounter), so isLoading is raised while
     * the vote runs. After a successful vote dataSource.fetchResult reloads the counts, and an
     * exception thrown there is turned into a Failure as well.
     */
    private fun onAnswerVote(productId: String, questionId: Int, answerId: Int, vote: Vote) {
        viewModelScope.launchWithLoading(loadingCounter) {
            val response = productsRepository.voteForAnswer(
                productId = productId,
                questionId = questionId,
                answerId = answerId,
                vote = vote,
            )
            val result = when (response) {
                is ResponseResult.Failure -> ResponseResult.Failure(response.exception)
                is ResponseResult.Success -> try {
                    dataSource.fetchResult()
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }

            // On failure the error goes to errorReporter, and a snackbar offers an action that
            // re-runs this same vote in a new coroutine. On success a vote_sent snackbar appears
            // and the vote is stored under answerId. An exception in either branch is reported and
            // shown the same way as a failure.
            when (result) {
                is ResponseResult.Failure -> try {
                    val exception = result.exception
                    errorReporter.handleError(exception)
                    // Replaces any message still pending; the previous value passed to the lambda
                    // is ignored.
                    uiMessageState.update { uiMessage ->
                        exception.snackbarFromThrowable(
                            action = {
                                onAnswerVote(
                                    productId = productId,
                                    questionId = questionId,
                                    answerId = answerId,
                                    vote = vote,
                                )
                            },
                        )
                    }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessageState.update { uiMessage ->
                        e.snackbarFromThrowable(
                            action = {
                                onAnswerVote(
                                    productId = productId,
                                    questionId = questionId,
                                    answerId = answerId,
                                    vote = vote,
                                )
                            },
                        )
                    }
                }
                is ResponseResult.Success -> try {
                    uiMessageState.update {
                        resource(R.string.vote_sent).snackbarWithDuration()
                    }

                    // Copies the map so the state flow sees a new value. A second vote on the same
                    // answer overwrites the first.
                    answersVotedOn.update { votedOn -> votedOn.toMutableMap().also { it[answerId] = vote } }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessageState.update { uiMessage ->
                        e.snackbarFromThrowable(
                            action = {
                                onAnswerVote(
                                    productId = productId,
                                    questionId = questionId,
                                    answerId = answerId,
                                    vote = vote,
                                )
                            },
                        )
                    }
                }
            }.exhaustive
        }
    }

    fun voteUp(item: AnswerItem) {
        // This unchecked cast relies on toItem setting the tag to the pair of question id and
        // answer id.
        val (questionId, answerId) = item.tag as Pair<Int, Int>

        // productId is the question's product, as set on the AnswerItem by toItem.
        onAnswerVote(
            productId = item.productId,
            questionId = questionId,
            answerId = answerId,
            vote = Vote.Up,
        )
    }

    /**
     * Mirrors voteUp with Vote.Down; the tag holds the same question and answer id pair.
     */
    fun voteDown(item: AnswerItem) {
        val (questionId, answerId) = item.tag as Pair<Int, Int>

        onAnswerVote(
            productId = item.productId,
            questionId = questionId,
            answerId = answerId,
            vote = Vote.Down,
        )
    }

    /**
     * Question counterpart of onAnswerVote with the same steps. On success the vote is stored
     * under questionId in questionsVotedOn instead.
     */
    private fun onQuestionVote(productId: String, questionId: Int, vote: Vote) {
        viewModelScope.launchWithLoading(loadingCounter) {
            val response = productsRepository.voteForQuestion(
                productId = productId,
                questionId = questionId,
                vote = vote,
            )
            val result = when (response) {
                is ResponseResult.Failure -> ResponseResult.Failure(response.exception)
                is ResponseResult.Success -> try {
                    dataSource.fetchResult()
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }

            when (result) {
                is ResponseResult.Failure -> try {
                    val exception = result.exception
                    errorReporter.handleError(exception)
                    uiMessageState.update { uiMessage ->
                        exception.snackbarFromThrowable(
                            action = {
                                onQuestionVote(
                                    productId = productId,
                                    questionId = questionId,
                                    vote = vote,
                                )
                            },
                        )
                    }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessageState.update { uiMessage ->
                        e.snackbarFromThrowable(
                            action = {
                                onQuestionVote(
                                    productId = productId,
                                    questionId = questionId,
                                    vote = vote,
                                )
                            },
                        )
                    }
                }
                is ResponseResult.Success -> try {
                    uiMessageState.update {
                        resource(R.string.vote_sent).snackbarWithDuration()
                    }

                    questionsVotedOn.update { votedOn -> votedOn.toMutableMap().also { it[questionId] = vote } }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessageState.update { uiMessage ->
                        e.snackbarFromThrowable(
                            action = {
                                onQuestionVote(
                                    productId = productId,
                                    questionId = questionId,
                                    vote = vote,
                                )
                            },
                        )
                    }
                }
            }.exhaustive
        }
    }

    /**
     * Called once the message has been shown; until then a vote result stays in uiMessageState.
     */
    fun clearUiMessage() {
        uiMessageState.update { null }
    }

    fun clearSheetState() {
        sheetState.update { null }
    }

    /**
     * This votes on the question whose id is in the tag.
     */
    fun voteUpAnswer(item: QuestionItem) {
        onQuestionVote(
            productId = item.productId,
            questionId = item.tag as Int,
            vote = Vote.Up,
        )
    }

    /**
     * Down-vote counterpart of voteUpAnswer; it also targets the question whose id is in the tag.
     */
    fun voteDownAnswer(item: QuestionItem) {
        onQuestionVote(
            productId = item.productId,
            questionId = item.tag as Int,
            vote = Vote.Down,
        )
    }

    /**
     * Builds three radio items, one per filter type, plus the current-variant toggle. The All
     * count follows includeAlternatives: it uses totalQuestions when true and
     * totalQuestionsForCurrentVariant when false, while the answered and unanswered counts ignore
     * it. Example: with totalQuestions 12, a current-variant total of 5 and alternatives excluded,
     * All shows 5.
     */
    private fun buildFilterItems(
        selectedFilter: QuestionsFilterType,
        questionStatistics: QuestionsStatistics?,
        includeAlternatives: Boolean,
    ) = listOf(
        FilterRadioButtonItem(
            isSelected = selectedFilter == QuestionsFilterType.All,
            count = (if (includeAlternatives) questionStatistics?.totalQuestions else questionStatistics?.totalQuestionsForCurrentVariant).intOrZero(),
            name = resource(R.string.questions_filter_all),
            selectedFontWeight = FontWeight.Bold,
            tag = QuestionsFilterType.All,
        ),
        FilterRadioButtonItem(
            isSelected = selectedFilter == QuestionsFilterType.WithAnswers,
            count = questionStatistics?.questionsWithAnswers.intOrZero(),
            name = resource(
                R.string.questions_filter_with_answers,
                intArg(questionStatistics?.questionsWithAnswers.intOrZero()),
            ),
            selectedFontWeight = FontWeight.Bold,
            tag = QuestionsFilterType.WithAnswers,
        ),
        FilterRadioButtonItem(
            isSelected = selectedFilter == QuestionsFilterType.WithoutAnswers,
            count = questionStatistics?.questionsWithoutAnswers.intOrZero(),
            name = resource(
                R.string.questions_filter_without_answers,
                intArg(questionStatistics?.questionsWithoutAnswers.intOrZero()),
            ),
            selectedFontWeight = FontWeight.Bold,
            tag = QuestionsFilterType.WithoutAnswers,
        ),
        FilterToggleItem(
            isToggled = !includeAlternatives,
            toggleCheckedId = FOR_CURRENT_VARIANT_TAG,
            name = resource(R.string.questions_filter_current_variant),
            tag = FOR_CURRENT_VARIANT_TAG,
        ),
    )

    /**
     * Reads the vote maps and expansion sets passed in from the current uiState emission, not the
     * fields. The tags set here are what the click and vote handlers cast back: the question id on
     * QuestionItem and the question and answer id pair on AnswerItem.
     */
    private fun QuestionData.toItem(
        questionsVotedOn: Map<Int, Vote>,
        expandedQuestionsIds: Set<Int>,
        answersVotedOn: Map<Int, Vote>,
        expandedAnswersIds: Set<Int>,
    ) =
        QuestionWithAnswersItem(
            question = with(question) {
                // The product id is kept as a String and reused for the AnswerItem, so votes on
                // both target the question's product.
                val productId = product.id.toString()

                // specifications is null when the product has no modifiers. Otherwise the
                // modifiers are joined with bullets, e.g. Color: red • Size: M. The result is
                // wrapped in the current-variant text only when isCurrentVariant is true; null
                // counts as another variant.
                QuestionItem(
                    productId = productId,
                    authorName = author.name,
                    publicationDate = createTime,
                    publicationDateText = dateDeferrableStringUtils.formatDateOrTime(createTime),
                    specifications = product.modifiers.orEmpty().takeIf { it.isNotEmpty() }?.joinToString(" • ") { "${it.name}: ${it.value}" }?.let { modifiers ->
                        if (product.isCurrentVariant == true) {
                            resource(
                                R.string.question_variant_current,
                                stringArg(modifiers),
                            )
                        } else {
                            resource(
                                R.string.question_variant_other,
                                stringArg(modifiers),
                            )
                        }
                    },
                    showSpecifications = true,
                    question = body,
                    votes = VotesItem(
                        votesUp = votes.votesUp,
                        votesDown = votes.votesDown,
                        selectedVote = questionsVotedOn[id],
                    ),
                    isExpanded = id in expandedQuestionsIds,
                    isExpandable = true,
                    tag = id,
                )
            },
            answers = listOfNotNull(
                answer?.let { answerVm ->
                    AnswerItem(
                        productId = question.product.id.toString(),
                        authorName = answerVm.author.name,
                        isAdmin = answerVm.author.isAdmin,
                        publicationDate = dateDeferrableStringUtils.formatDateOrTime(answerVm.createTime),
                        answer = answerVm.body,
                        votes = VotesItem(
                            votesUp = answerVm.votes.votesUp,
                            votesDown = answerVm.votes.votesDown,
                            selectedVote = answersVotedOn[answerVm.id],
                        ),
                        isExpanded = answerVm.id in expandedAnswersIds,
                        isExpandable = true,
                        tag = question.id to answerVm.id,
                    )
                }
            ),
            answerCount = answerCount,
            forHotShot = forHotShot,
        )

    /**
     * Value type for sheetState, carried to the screen as QuestionsUIState.command.
     */
    sealed class SheetState {
        object NoSheet : SheetState()
        object FilterSheet : SheetState()
    }

    /**
     * Emits true whenever the counter is not zero and false at zero; for example, 2 gives true and
     * 0 gives false.
     */
    private class LoadingFlagMapper(private val source: Flow<Int>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect { counter ->
                collector.emit(counter != 0)
            }
        }
    }
}
