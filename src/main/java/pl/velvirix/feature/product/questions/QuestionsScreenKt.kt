/*
 * Draws a product questions-and-answers screen in Compose. Everything it shows comes from
 * QuestionsUIState, and every user action is passed to a callback the caller supplies. The rows in
 * uiState.items go into one LazyColumn, and each row's look is picked by its type: filter bar,
 * product header, ask-a-question panel, or a question with its answers. The only local state is
 * the snackbar host and whether the filter bottom sheet is open. The sheet opens only through a
 * one-shot command in the state, and each command is consumed by calling clearCommand after it is
 * handled. Messages go to a snackbar and are cleared through clearUIMessage, and the list state is
 * handed to EndlessScrollListener with fetchMoreQuestions as its load-more action.
 */
package pl.velvirix.feature.product.questions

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
import androidx.compose.ui.text.font.FontWeight
import java.time.Instant
import pl.velvirix.feature.product.common.composables.AnswerItem
import pl.velvirix.feature.product.common.composables.MoreInfo
import pl.velvirix.feature.product.common.composables.QuestionItem
import pl.velvirix.feature.product.common.composables.MoreInfoItem
import pl.velvirix.feature.product.common.composables.VotesItem
import pl.velvirix.feature.product.questions.composables.QuestionWithAnswers
import pl.velvirix.feature.product.questions.composables.QuestionWithAnswersItem
import pl.velvirix.feature.product.questions.filters.QuestionsFiltersBottomSheet
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_composables.FiltersBar
import pl.velvirix.lib_composables.FiltersBarItem
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.extensions.EndlessScrollListener
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.products.filter.composable.FilterRadioButtonItem
import pl.velvirix.lib_ui_common.products.filter.composable.FilterToggleItem
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer

@Composable
fun QuestionsScreen(
    uiState: QuestionsUIState,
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
    onSetFragmentResult: (key: String, result: Any?) -> Unit
) {
    // Remembered so the same host outlives recomposition, since XDSnackbar and HandleMessage must
    // share one instance to show and dismiss the same snackbar.
    val snackbarHostState = remember { SnackbarHostState() }
    // Kept with remember, not rememberSaveable, so an open sheet is not restored after the
    // activity is recreated. It becomes true only through the FilterSheet command and false only
    // through the sheet's onDismiss.
    var filtersVisible by remember { mutableStateOf(false) }

    // System back goes to onBack, the same callback as the toolbar's back icon. The command-driven
    // exit path uses onNavigateBack instead.
    BackHandler(onBack = { onBack() })

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                modifier = Modifier.fillMaxWidth(),
                title = uiState.toolbarTitle.resolve(LocalContext.current),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onBack),
            )
        },
        containerColor = XDThemeValues.color.background,
    ) { paddingValues ->
        val lazyListState = rememberLazyListState()

        // No key is given to itemsIndexed, so rows are identified by their position in
        // uiState.items rather than by content.
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            state = lazyListState,
        ) {
            // Because this when is used as a statement, an item that matches none of the branches
            // is simply not drawn.
            itemsIndexed(uiState.items) { index, item ->
                when (item) {
                    is FiltersBarItem -> {
                        // The 8dp gap above and the 2dp gap below set the filter bar apart from
                        // the rows around it.
                        spacer(8.dp)
                        FiltersBar(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(XDThemeValues.color.surface),
                            item = item,
                            onFilterClick = onFilterClick,
                            onFilterCloseIconClick = onFilterCloseIconClick,
                        )
                        spacer(2.dp)
                    }

                    is BasicProductInfoItem -> {
                        BasicProductInfo(
                            modifier = Modifier.fillMaxWidth(),
                            item = item,
                            backgroundColor = XDThemeValues.color.surface,
                        )
                    }

                    // MoreInfoItem is matched by equality with the object, not with an is check.
                    MoreInfoItem -> {
                        // MoreInfo only forwards onAskQuestionClick, because the item carries no
                        // data to pass on.
                        MoreInfo(
                            modifier = Modifier.fillMaxWidth(),
                            onAskQuestionClick = onAskQuestionClick,
                        )
                    }

                    is QuestionWithAnswersItem -> {
                        // Expanding and voting are not handled here. Each tap is forwarded with
                        // the affected QuestionItem or AnswerItem so the caller can produce new
                        // state.
                        QuestionWithAnswers(
                            item = item,
                            onActionClick = onQuestionActionClick,
                            onQuestionExpandClick = onQuestionExpandClick,
                            onAnswerExpandClick = onAnswerExpandClick,
                            onQuestionVoteUpClick = onQuestionVoteUpClick,
                            onQuestionVoteDownClick = onQuestionVoteDownClick,
                            onAnswerVoteUpClick = onAnswerVoteUpClick,
                            onAnswerVoteDownClick = onAnswerVoteDownClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(XDThemeValues.color.surface)
                        )
                        // Compares against the last index of the whole list, not the last
                        // question. With five items, lastIndex is 4, so a question at index 4 gets
                        // no trailing gap while one at index 3 does.
                        if (index < uiState.items.lastIndex)
                            spacer(2.dp)
                    }
                }
            }
        }

        // The sheet reads its options and result count from uiState. Changes go out through the
        // caller's callbacks, but onDismiss only resets the local flag, so the caller is not told
        // that the sheet closed.
        if (filtersVisible) {
            QuestionsFiltersBottomSheet(
                filters = uiState.filters,
                resultCount = uiState.filteredCount,
                onFilterChange = onFilterChange,
                onFilterToggleClick = onFilterToggleClick,
                onClearFilters = onClearFilters,
                onDismiss = { filtersVisible = false })
        }

        // Driven only by uiState.loading, so the caller decides when loading starts and stops.
        LoadingBar(visible = uiState.loading)

        // Dismissing first asks the caller to drop the message and then closes the current
        // snackbar. The safe call is needed because currentSnackbarData is null when no snackbar
        // is showing.
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            }
        )
        // onMessage calls clearUIMessage, which asks the caller to remove the message from state
        // once HandleMessage has taken it.
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarHostState,
            onMessage = { clearUIMessage() },
        )

        // Called inside the Scaffold content so it observes the same lazyListState the LazyColumn
        // uses. fetchMoreQuestions is passed through unchanged.
        lazyListState.EndlessScrollListener(
            onLoadMore = fetchMoreQuestions
        )
    }

    // Keyed on the command, so the effect runs again whenever the command value changes. When the
    // command is cleared to null, the effect runs again, but the let skips it.
    LaunchedEffect(uiState.command) {
    uiState.command?.let { command ->
        when (command) {
            // This is the only place that opens the filter sheet.
            QuestionsViewModel.SheetState.FilterSheet -> {
                filtersVisible = true
            }

            // The fragment result is set before leaving, so the previous screen receives the
            // refresh flag under this key together with the navigation back.
            QuestionsViewModel.SheetState.NoSheet -> {
                onSetFragmentResult("ShouldRefreshQuestionsResult", true)
                onNavigateBack.invoke()
            }
        }
        // Runs after either branch so the command is handled once. Resetting it also lets the same
        // command value change the key again the next time it is sent, which restarts the effect.
        clearCommand.invoke()
    }
    }
}

/**
 * Builds a sample state with one item of each row type and a set of radio and toggle filters.
 * Every callback is a no-op, so taps in the preview do nothing.
 */
@MethodMarkerSecondary
@Composable
private fun QuestionsScreenPreview() {
    // The two questions differ in whether specifications are present and shown, and the two
    // answers differ in isAdmin. This lets the preview show both forms of each row.
    QuestionsScreen(
        uiState = QuestionsUIState(
            toolbarTitle = "Pytania i odpowiedzi (32)".toDeferrableString(),
            items = listOf(
                BasicProductInfoItem(
                    productPhotoUrl = "",
                    productName = "Szamszung Galaksy S21.37",
                    productPrice = "666 zł".toDeferrableString(),
                ),
                MoreInfoItem,
                FiltersBarItem(
                    filters = listOf(
                        FiltersBarItem.Filter(
                            name = "Filtry".toDeferrableString(),
                            leftIcon = XDResources.Icon.Filter24,
                            showCloseIcon = false,
                            active = false
                        )
                    )
                ),
                QuestionWithAnswersItem(
                    question = QuestionItem(
                        authorName = "Janusz",
                        publicationDateText = "Trzy dni temu".toDeferrableString(),
                        productId = "0",
                        publicationDate = Instant.EPOCH,
                        question = "Czy Szamszungi warto brać?",
                        votes = VotesItem(21, 37, null),
                        specifications = "Dotyczy oglądanego wariantu: Procesor: Intel Core i7-13700F · Karta graficzna: NVIDIA GeForce RTX 4060Ti · Pamięć RAM: 16 GB ".toDeferrableString(),
                        showSpecifications = true,
                    ),
                    answers = listOf(
                        AnswerItem(
                            productId = "0",
                            answer = "Nie, Xiaomi lepszy.",
                            votes = VotesItem(6, 9, null),
                            authorName = "Grażyna",
                            publicationDate = "Dwa dni temu".toDeferrableString(),
                            isAdmin = true
                        )
                    ),
                    answerCount = 2137,
                    forHotShot = false
                ),
                QuestionWithAnswersItem(
                    question = QuestionItem(
                        authorName = "Janusz",
                        publicationDateText = "Trzy dni temu".toDeferrableString(),
                        productId = "0",
                        publicationDate = Instant.EPOCH,
                        question = "Czy Szamszungi warto brać?",
                        votes = VotesItem(21, 37, null),
                        specifications = null,
                        showSpecifications = false,
                    ),
                    answers = listOf(
                        AnswerItem(
                            productId = "0",
                            answer = "Nie, Xiaomi lepszy.",
                            votes = VotesItem(6, 9, null),
                            authorName = "Grażyna",
                            publicationDate = "Dwa dni temu".toDeferrableString(),
                            isAdmin = false,
                        )
                    ),
                    answerCount = 2137,
                    forHotShot = false
                )
            ),
            filters = listOf(
                FilterRadioButtonItem(
                    isSelected = true,
                    count = 10,
                    name = "Wszystkie pytania".toDeferrableString(),
                    FontWeight.Bold,
                ),
                FilterRadioButtonItem(
                    isSelected = false,
                    count = 20,
                    name = "Tylko z odpowiedziami (20)".toDeferrableString(),
                    FontWeight.Bold,
                ),
                FilterRadioButtonItem(
                    isSelected = false,
                    count = 30,
                    name = "Tylko bez odpowiedzi (30)".toDeferrableString(),
                    FontWeight.Bold,
                ),
                FilterToggleItem(
                    isToggled = false,
                    name = "Tylko pytania do tego wariantu".toDeferrableString(),
                    toggleCheckedId = "forCurrentVariantTag",
                )
            ),
            filteredCount = 10,
            loading = false,
            uiMessage = null,
            command = null,
        ),
        onBack = { },
        onAskQuestionClick = { },
        onFilterClick = { },
        onFilterCloseIconClick = { },
        onAnswerVoteUpClick = { },
        onAnswerVoteDownClick = { },
        onQuestionVoteUpClick = { },
        onQuestionVoteDownClick = { },
        onQuestionExpandClick = { },
        onAnswerExpandClick = { },
        onFilterToggleClick = { },
        onFilterChange = { },
        onClearFilters = { },
        onQuestionActionClick = { },
        clearUIMessage = { },
        fetchMoreQuestions = { },
        clearCommand = { },
        onNavigateBack = { },
        onSetFragmentResult = { _, _ -> },
    )
}
