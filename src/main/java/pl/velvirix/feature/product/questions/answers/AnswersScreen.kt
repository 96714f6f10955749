/*
 * Renders the answers screen for one product question: a toolbar, an optional footer button, and a
 * lazy list that draws question and answer entries from AnswersUIState. The state is drawn as
 * given, and every user action is passed up through the lambda parameters. When the bottom of the
 * list is reached, the next page is requested through fetchMoreAnswers. UI messages go to a
 * snackbar host that is remembered once and shared between the host and the message handler. A
 * pending command is handled during composition by passing a result up and navigating back, then
 * it is cleared.
 */
package pl.velvirix.feature.product.questions.answers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.common.composables.Answer
import pl.velvirix.feature.product.common.composables.AnswerItem
import pl.velvirix.feature.product.common.composables.Question
import pl.velvirix.feature.product.common.composables.QuestionItem
import pl.velvirix.feature.product.common.composables.VotesItem
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.extensions.EndlessScrollListener
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDSnackbarHost
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import java.time.Instant

/**
 * All state comes in through uiState. Each action only calls the matching callback, so the caller
 * applies every change.
 */
@Composable
fun AnswersScreen(
    uiState: AnswersUIState,
    hideFooter: Boolean,
    onBack: () -> Unit,
    onAnswerClick: () -> Unit,
    clearUIMessage: () -> Unit,
    fetchMoreAnswers: () -> Unit,
    onNavigateBack: () -> Unit,
    clearCommand: () -> Unit,
    onQuestionExpandClick: (QuestionItem) -> Unit,
    onQuestionVoteUpClick: (QuestionItem) -> Unit,
    onQuestionVoteDownClick: (QuestionItem) -> Unit,
    onAnswerExpandClick: (AnswerItem) -> Unit,
    onAnswerVoteUpClick: (AnswerItem) -> Unit,
    onAnswerVoteDownClick: (AnswerItem) -> Unit,
    onSetFragmentResult: (String, Any?) -> Unit
) {
    // Remembered so the same SnackbarHostState lives across recompositions; XDSnackbarHost shows
    // from it and HandleMessage posts into it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Enabled on every composition, so the system back gesture goes through onBack, the same
    // callback as the toolbar back icon.
    BackHandler(true, onBack)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbar(
                title = uiState.toolbarTitle.resolve(LocalContext.current),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onBack),
            )
        },
        bottomBar = {
            if (!hideFooter) {
                // Hidden when hideFooter is true. While uiState.loading is true the button is
                // shown in its loading state.
                FooterButton(
                    label = stringResource(R.string.answer_question),
                    onClick = onAnswerClick,
                    rootModifier = Modifier.fillMaxWidth(),
                    isLoadingState = uiState.loading,
                    palette = XDThemeValues.colorPalette.brand,
                    buttonSize = XDButton.Size.L,
                )
            }
        },
        containerColor = XDThemeValues.colors.background,
    ) { innerPadding ->
        val listState = rememberLazyListState()
        // Scaffold's innerPadding keeps the list clear of the toolbar and footer. The 16.dp
        // content padding and item spacing come on top of it.
        LazyColumn(
            modifier = Modifier.padding(innerPadding),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Items are taken by index from uiState.items. Question and answer entries each get
            // their own callbacks, and any other item type draws nothing but still takes a list
            // slot.
            items(uiState.items.size) { index ->
                when (val item = uiState.items[index]) {
                    is QuestionItem -> Question(
                        item = item,
                        onExpandClick = onQuestionExpandClick,
                        onVoteUpClick = onQuestionVoteUpClick,
                        onVoteDownClick = onQuestionVoteDownClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    is AnswerItem -> Answer(
                        item = item,
                        onExpandClick = onAnswerExpandClick,
                        onVoteUpClick = onAnswerVoteUpClick,
                        onVoteDownClick = onAnswerVoteDownClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    else -> Unit
                }
            }
        }

        // Drawn inside the Scaffold content after the list, so it sits over the list while
        // uiState.loading is true.
        LoadingBar(visible = uiState.loading)
        // On dismiss the message is cleared in the state first. The snackbar still on screen is
        // then closed as well.
        XDSnackbarHost(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                clearUIMessage()
                // Also hide the snackbar that is currently shown
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )
        // Shows uiState.uiMessage through the shared host, and the trailing lambda clears the
        // message once it has been handled.
        pl.velvirix.lib_composables.HandleMessage(uiState.uiMessage, snackbarHostState) { clearUIMessage() }
        // Loads the next page of answers when the list is scrolled to its end
        listState.EndlessScrollListener(onLoadMore = fetchMoreAnswers)
    }

    // The command is read straight from state during composition. The when handles the one command
    // type, then clearCommand runs after it whatever the type.
    uiState.command?.let { viewEvent ->
        when (viewEvent) {
            is AnswersViewModel.ViewEvent.SetFragmentResult -> {
                // The key string must match the one the receiving screen listens for. The value
                // tells that screen whether to reload its questions.
                onSetFragmentResult(
                    "AnswersShouldRefreshQuestionsResult",
                    viewEvent.shouldRefreshQuestions
                )

                // Runs after the result is set, so the result is already there when the previous
                // screen comes back.
                onNavigateBack()
            }
        }

        clearCommand()
    }
}

/**
 * Shows one question followed by one answer with fixed sample text, dates and vote counts, with
 * loading off and no message or command.
 */
@MethodMarkerSecondary
@Composable
private fun AnswersScreenPreview() {
    // Every callback is a no-op. The trailing lambda fills the onSetFragmentResult parameter.
    AnswersScreen(
        AnswersUIState(
            toolbarTitle = "Odpowiedzi (69)".toDeferrableString(),
            items = listOf(
                QuestionItem(
                    productId = "0",
                    authorName = "Janusz",
                    publicationDate = Instant.EPOCH,
                    publicationDateText = "Trzy dni temu".toDeferrableString(),
                    specifications = null,
                    showSpecifications = false,
                    question = "Czy Szamszungi warto brać?",
                    votes = VotesItem(21, 37, null),
                ),
                AnswerItem(
                    productId = "0",
                    authorName = "Grażyna",
                    isAdmin = true,
                    publicationDate = "Dwa dni temu".toDeferrableString(),
                    answer = "Nie, Xiaomi lepszy.",
                    votes = VotesItem(6, 9, null),
                ),
            ),
            loading = false,
            uiMessage = null,
            command = null,
        ),
        hideFooter = false,
        onBack = { },
        onAnswerClick = { },
        clearUIMessage = { },
        fetchMoreAnswers = { },
        onNavigateBack = { },
        clearCommand = { },
        onQuestionExpandClick = { },
        onQuestionVoteUpClick = { },
        onQuestionVoteDownClick = { },
        onAnswerExpandClick = { },
        onAnswerVoteUpClick = { },
        onAnswerVoteDownClick = { },
    ) { _, _ -> }
}
