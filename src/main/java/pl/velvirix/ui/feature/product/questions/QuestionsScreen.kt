/*
 * Renders a product's question-and-answer screen as a stateless composable: all data comes from
 * QuestionsUiState and every user action is passed out through a lambda. A Scaffold hosts a lazy
 * list whose rows are chosen by the runtime type of each entry in uiState.items. The filters
 * sheet, loading footer, snackbar and sort bar are layered in the same content slot. The only
 * local state is the snackbar host and whether the filters sheet is shown, and that flag is raised
 * only by a command in uiState.sheetState. A LaunchedEffect handles each command and then clears
 * it, while InfiniteScrollEffect on the list state calls fetchMoreQuestions.
 */
package pl.velvirix.ui.feature.product.questions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import b3.r_2
import java.time.Instant
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_composables.BasicProductInfoView
import pl.velvirix.lib_composables.LoadingFooter
import pl.velvirix.lib_composables.SortBar
import pl.velvirix.lib_composables.TextLink
import pl.velvirix.lib_composables.TextLinkStyles.TextLinkStyle
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.lib_ui_common.extensions.InfiniteScrollEffect
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.MessageSnackbar
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ScreenPreview
import pl.velvirix.ui.common.composable.FiltersBar
import pl.velvirix.ui.common.composable.FiltersBarItem
import pl.velvirix.ui.feature.product.common.composables.AnswerItem
import pl.velvirix.ui.feature.product.common.composables.AskQuestionButton
import pl.velvirix.ui.feature.product.common.composables.ListSeparator
import pl.velvirix.ui.feature.product.common.composables.QuestionItem
import pl.velvirix.ui.feature.product.common.composables.VoteCount
import pl.velvirix.ui.feature.product.questions.composables.QuestionWithAnswersItem
import pl.velvirix.ui.feature.product.questions.composables.QuestionWithAnswersView
import pl.velvirix.ui.feature.product.questions.filters.QuestionsFiltersSheet
import pl.velvirix.ui.feature.products.filter.common.composable.FilterRadioButtonItem
import pl.velvirix.ui.feature.products.filter.common.composable.ProductVariantFilter
import sx.a_2

/**
 * onBack serves both the system back gesture and the top bar link, while onNavigateBack and
 * onSetFragmentResult are called only when the view model sends the Closed command.
 */
@Composable
fun QuestionsScreen(
    uiState: QuestionsUiState,
    onBack: () -> Unit,
    onAskQuestionClick: () -> Unit,
    onFilterClick: (FiltersBarItem.Filter) -> Unit,
    onFilterCloseIconClick: (FiltersBarItem.Filter) -> Unit,
    onQuestionActionClick: (QuestionWithAnswersItem) -> Unit,
    onQuestionExpandClick: (QuestionItem) -> Unit,
    onAnswerExpandClick: (AnswerItem) -> Unit,
    onQuestionVoteUpClick: (QuestionItem) -> Unit,
    onQuestionVoteDownClick: (QuestionItem) -> Unit,
    onAnswerVoteUpClick: (AnswerItem) -> Unit,
    onAnswerVoteDownClick: (AnswerItem) -> Unit,
    onFilterChange: (FilterRadioButtonItem) -> Unit,
    onFilterToggleClick: () -> Unit,
    onClearFilters: () -> Unit,
    clearUIMessage: () -> Unit,
    fetchMoreQuestions: () -> Unit,
    onNavigateBack: () -> Unit,
    clearCommand: () -> Unit,
    onSetFragmentResult: (String, Any?) -> Unit,
) {
    // Remembered so the same host survives recomposition; MessageSnackbar and SortBar both receive
    // it, so their messages share one host.
    val snackbarHostState = remember { SnackbarHostState() }
    // Kept local rather than in uiState: only the FiltersSheet command sets it to true and only
    // the sheet's onDismiss sets it back to false. Because it uses remember rather than
    // rememberSaveable, the flag is lost when the composition is recreated.
    var filtersSheetVisible by remember { mutableStateOf(false) }

    // Intercepts system back so it runs the same onBack as the top bar link, and both exits behave
    // alike.
    BackHandler(onBack = onBack)

    // The content lambda receives padding for the top bar; only the list applies it, while the
    // overlays below share the unpadded slot.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TextLink(
                text = uiState.title.resolve(LocalContext.current),
                modifier = Modifier.fillMaxWidth(),
                style =
                TextLinkStyle(
                    onClick = onBack,
                ),
            )
        },
        containerColor = AppTheme.colors.N0,
    ) { content ->
        val lazyListState = rememberLazyListState()

        // padding(content) keeps the first row from sitting under the top bar. The list state is
        // remembered here so the infinite scroll effect below watches the same scroll position.
        LazyColumn(
            modifier = Modifier.padding(content),
            state = lazyListState,
        ) {
            // No key is given, so rows are identified by position. The index is used only to
            // decide whether a question row gets a trailing spacer.
            itemsIndexed(
                items = uiState.items,
                itemContent = { index, item ->
                    when (item) {
                        is BasicProductInfo -> BasicProductInfoView(
                            data = item,
                            modifier = Modifier.fillMaxWidth(),
                            backgroundColor = AppTheme.colors.itemBackground,
                            padding = 0.dp,
                        )
                        // ListSeparator is matched by equality rather than by type, and in this
                        // list its slot renders the ask-question button.
                        ListSeparator -> AskQuestionButton(
                            onAskQuestionClick,
                            Modifier.fillMaxWidth(),
                            0.dp,
                            0.dp,
                        )
                        is FiltersBarItem -> {
                            // 8dp above and 2dp below set the filters bar apart from the header
                            // and from the first question.
                            VerticalSpacer(8.dp)
                            FiltersBar(
                                data = item,
                                onFilterClick = onFilterClick,
                                onFilterCloseIconClick = onFilterCloseIconClick,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(AppTheme.colors.itemBackground),
                            )
                            VerticalSpacer(2.dp)
                        }
                        is QuestionWithAnswersItem -> {
                            // Every question and answer callback is handed through unchanged; this
                            // screen does not interpret any of them.
                            QuestionWithAnswersView(
                                data = item,
                                onActionClick = onQuestionActionClick,
                                onQuestionExpandClick = onQuestionExpandClick,
                                onAnswerExpandClick = onAnswerExpandClick,
                                onQuestionVoteUpClick = onQuestionVoteUpClick,
                                onQuestionVoteDownClick = onQuestionVoteDownClick,
                                onAnswerVoteUpClick = onAnswerVoteUpClick,
                                onAnswerVoteDownClick = onAnswerVoteDownClick,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(AppTheme.colors.itemBackground),
                            )
                            // The check uses the last index of the whole list, not of the
                            // questions. With five items (header, separator, filters bar, two
                            // questions), index 3 is below lastIndex 4 and gets a spacer, but
                            // index 4 does not. If a non-question item came last, every question
                            // would keep its spacer.
                            if (index < uiState.items.lastIndex) {
                                VerticalSpacer(2.dp)
                            }
                        }
                    }
                },
            )
        }

        // The sheet is composed only while the flag is true. Its filter callbacks go straight to
        // the view model, and only onDismiss closes it here.
        if (filtersSheetVisible) {
            QuestionsFiltersSheet(
                items = uiState.filters,
                itemsCount = uiState.filterCount,
                onFilterChange = onFilterChange,
                onFilterToggleClick = onFilterToggleClick,
                onClearFilters = onClearFilters,
                onDismiss = { filtersSheetVisible = false },
            )
        }

        // The footer value comes straight from state; the preview passes false.
        LoadingFooter(uiState.footer)

        // The message is cleared in the view model first, then the visible snackbar is dismissed.
        // currentSnackbarData is null when nothing is showing, and the ?. call then skips the
        // dismiss.
        MessageSnackbar(
            snackbarHostState = snackbarHostState,
            onSnackbarDismiss = { clearUIMessage(); snackbarHostState.currentSnackbarData?.dismiss() },
        )

        // sort may be null, as the preview shows. Any sort change clears the pending UI message so
        // an older message does not linger over the new ordering.
        SortBar(
            bottomSheet = uiState.sort,
            snackbarHostState = snackbarHostState,
            onSortChange = { clearUIMessage() },
        )

        // Placed after the list inside the content lambda so it reads the same lazyListState the
        // LazyColumn uses.
        lazyListState.InfiniteScrollEffect(fetchMore = fetchMoreQuestions)
    }

    // One-off command from the view model, cleared once handled
    LaunchedEffect(uiState.sheetState) { uiState.sheetState?.let {
        // This block runs in an effect keyed on sheetState, so it runs once for each new command
        // rather than on every recomposition; clearCommand then resets the command.
        when (it) {
            // Raising the flag composes the filters sheet on the next recomposition.
            QuestionsViewModel.SheetState.FiltersSheet -> filtersSheetVisible = true
            // Closed means leaving the screen with a refresh request for the previous one.
            QuestionsViewModel.SheetState.Closed -> {
                // The result is set before navigating back, so it is already in place when the
                // previous screen resumes. The key string must match the one the receiver reads.
                onSetFragmentResult("ShouldRefreshQuestionsResult", true)
                onNavigateBack()
            }
        }
        // Runs after either branch. Once the command is reset, a later command equal to this one
        // changes the effect key again; a key that stayed equal would not restart the effect, and
        // a second filters request after dismissal would be ignored.
        clearCommand()
    } }
}

/**
 * Sample state with one item of each row type and no-op callbacks. sheetState is null, so the
 * command effect does nothing, and sort is null, so SortBar gets no sheet.
 */
@ScreenPreview
@Composable
private fun QuestionsScreenPreview() {
    // The two question entries differ only in hasVoted and variant, so the preview shows both a
    // voted and an unvoted row, with and without the variant line. The filter list holds three
    // radio items and one variant filter, with filterCount set to 10.
    QuestionsScreen(
        uiState =
        QuestionsUiState(
            title = DeferrableStrings.of("Pytania i odpowiedzi (32)"),
            sort = null,
            items =
            listOf(
                BasicProductInfo(
                    imageUrl = "",
                    name = "Szamszung Galaksy S21.37",
                    price = DeferrableStrings.of("666 zł"),
                ),
                ListSeparator,
                FiltersBarItem(
                    listOf(FiltersBarItem.Filter(DeferrableStrings.of("Filtry"), XDResources.Icon.Filter24, false, false)),
                ),
                QuestionWithAnswersItem(
                    QuestionItem(
                        id = "0",
                        author = "Janusz",
                        date = Instant.EPOCH,
                        dateString = DeferrableStrings.of("Trzy dni temu"),
                        hasVoted = true,
                        question = "Czy Szamszungi warto brać?",
                        voteCount = VoteCount(upVotes = 21, downVotes = 37),
                        variant = DeferrableStrings.of("Dotyczy oglądanego wariantu: Procesor: Intel Core i7-13700F · Karta graficzna: NVIDIA GeForce RTX 4060Ti · Pamięć RAM: 16 GB "),
                    ),
                    answers =
                    listOf(
                        AnswerItem(
                            id = "0",
                            author = "Grażyna",
                            dateString = DeferrableStrings.of("Dwa dni temu"),
                            answer = "Nie, Xiaomi lepszy.",
                            voteCount = VoteCount(upVotes = 6, downVotes = 9),
                            hasVoted = true,
                        ),
                    ),
                    rowIdentifier = 2137,
                    false,
                ),
                QuestionWithAnswersItem(
                    QuestionItem(
                        id = "0",
                        author = "Janusz",
                        date = Instant.EPOCH,
                        dateString = DeferrableStrings.of("Trzy dni temu"),
                        hasVoted = false,
                        question = "Czy Szamszungi warto brać?",
                        voteCount = VoteCount(upVotes = 21, downVotes = 37),
                        variant = null,
                    ),
                    answers =
                    listOf(
                        AnswerItem(
                            id = "0",
                            author = "Grażyna",
                            dateString = DeferrableStrings.of("Dwa dni temu"),
                            answer = "Nie, Xiaomi lepszy.",
                            voteCount = VoteCount(upVotes = 6, downVotes = 9),
                            hasVoted = false,
                        ),
                    ),
                    rowIdentifier = 2137,
                    false,
                ),
            ),
            filters =
            listOf(
                FilterRadioButtonItem(
                    selected = true,
                    numberOfResults = 10,
                    title = DeferrableStrings.of("Wszystkie pytania"),
                    style = r_2.b(),
                ),
                FilterRadioButtonItem(
                    selected = false,
                    numberOfResults = 20,
                    title = DeferrableStrings.of("Tylko z odpowiedziami (20)"),
                    style = r_2.b(),
                ),
                FilterRadioButtonItem(
                    selected = false,
                    numberOfResults = 30,
                    title = DeferrableStrings.of("Tylko bez odpowiedzi (30)"),
                    style = r_2.b(),
                ),
                ProductVariantFilter(
                    selected = false,
                    variantId = a_2.b(),
                    title = DeferrableStrings.of("Tylko pytania do tego wariantu"),
                ),
            ),
            filterCount = 10,
            footer = false,
            sheetState = null,
        ),
        onBack = {},
        onFilterClick = {},
        onFilterCloseIconClick = {},
        onQuestionActionClick = {},
        onAskQuestionClick = {},
        onQuestionExpandClick = {},
        onAnswerExpandClick = {},
        onQuestionVoteUpClick = {},
        onQuestionVoteDownClick = {},
        onAnswerVoteUpClick = {},
        onAnswerVoteDownClick = {},
        onFilterChange = {},
        onFilterToggleClick = {},
        onClearFilters = {},
        clearUIMessage = {},
        fetchMoreQuestions = {},
        onNavigateBack = {},
        clearCommand = {},
        onSetFragmentResult = { _, _ -> },
    )
}
