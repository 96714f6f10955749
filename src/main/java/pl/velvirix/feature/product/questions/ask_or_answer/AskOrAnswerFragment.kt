/*
 * Builds a view model from the navigation arguments and draws a form for asking or answering a
 * question about a product, with state flowing down and events flowing up. The fragment reads the
 * view model's UI state and passes it, together with method references to the view model, into a
 * composable screen that holds almost no logic of its own. The screen shows a list of items chosen
 * by type, a loading bar and snackbar messages. It also handles a one-shot command: it sends
 * fragment results, keeps the thank-you dialog data locally, and then asks the view model to clear
 * the command.
 */
package pl.velvirix.feature.product.questions.ask_or_answer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.thankyou.ThankYouForRequestDialogData
import pl.velvirix.feature.product.common.composables.Question
import pl.velvirix.feature.product.common.composables.QuestionItem
import pl.velvirix.feature.product.questions.ask_or_answer.composables.ActionButton
import pl.velvirix.feature.product.questions.ask_or_answer.composables.AskOthers
import pl.velvirix.feature.product.questions.ask_or_answer.composables.RequestContents
import pl.velvirix.feature.product.questions.ask_or_answer.composables.RequestContentsItem
import pl.velvirix.feature.product.questions.ask_or_answer.composables.emptyQuestionItem
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues

class AskOrAnswerFragment : BaseComposeFragment() {
    /**
     * Resolved lazily, so the arguments are only read once navArgs or the view model is first
     * used.
     */
    private val navArgs by navArgs<AskOrAnswerFragmentArgs>()
    /**
     * Koin creates the view model on first access and gets the view type, product data and
     * question product id as parameters, in that order.
     */
    private val viewModel by viewModel<AskOrAnswerViewModel> {
        parametersOf(navArgs.viewType, navArgs.productBasicData, navArgs.questionProductId)
    }

    /**
     * A getter, so every read goes through the view model rather than a value cached when the
     * fragment is constructed.
     */
    override val defaultFlow: Flow<*> get() = viewModel.commands

    /**
     * Every read returns a new flow that emits one TabBarVisibilityChange with both flags false.
     */
    override val navigator: Flow<TabBarVisibilityChange> get() = flowOf(TabBarVisibilityChange(false, false))

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes the screen on each new uiState value. flagType comes from the
        // navigation arguments, so it stays fixed for the fragment's life. Expanding a question is
        // routed to onResetSending.
        AskOrAnswerScreen(
            state = viewModel.uiState.collectAsState().value,
            flagType = navArgs.viewType,
            onToolbarNavigationIconClick = viewModel::navigateBack,
            onActionClick = viewModel::onActionClick,
            onRegulationsClick = viewModel::openRegulations,
            onQuestionExpandClick = viewModel::onResetSending,
            onContentChanged = viewModel::onContentChanged,
            onContentFocusChanged = viewModel::onContentFocusChanged,
            onNameChanged = viewModel::onNameChanged,
            onNameFocusChanged = viewModel::onNameFocusChanged,
            onEmailChanged = viewModel::onEmailChanged,
            onEmailFocusChanged = viewModel::onEmailFocusChanged,
            onPersonalDataButtonClicked = viewModel::openPrivacyPolicy,
            onUIMessageShown = viewModel::clearUiMessage,
            onCommandHandled = viewModel::clearCommand,
            sendResult = { key: String, value: Any? -> setResult(key, value) },
            onRequestSentConfirmationDialogDismiss = viewModel::onDialogDismissed
        )
    }
}

/**
 * Form for asking a question about a product or answering one. Everything shown comes from state;
 * every event goes out through the callbacks.
 */
@Suppress("LongParameterList")
@Composable
fun AskOrAnswerScreen(
    state: AskOrAnswerUIState,
    flagType: AskOrAnswerViewType,
    onToolbarNavigationIconClick: () -> Unit,
    onActionClick: () -> Unit,
    onRegulationsClick: () -> Unit,
    onQuestionExpandClick: () -> Unit,
    onContentChanged: (TextFieldValue) -> Unit,
    onContentFocusChanged: (Boolean) -> Unit,
    onNameChanged: (TextFieldValue) -> Unit,
    onNameFocusChanged: (Boolean) -> Unit,
    onEmailChanged: (TextFieldValue) -> Unit,
    onEmailFocusChanged: (Boolean) -> Unit,
    onPersonalDataButtonClicked: () -> Unit,
    onUIMessageShown: () -> Unit,
    onCommandHandled: () -> Unit,
    sendResult: (key: String, value: Any?) -> Unit,
    onRequestSentConfirmationDialogDismiss: () -> Unit,
) {
    // Remembered so the same host survives recomposition; XDSnackbar and HandleMessage both use
    // it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Kept locally because the command is cleared as soon as it has been handled.
    var thankYouDialog by remember { mutableStateOf<ThankYouForRequestDialogData?>(null) }

    // The bottom ActionButton gets isEnabled = false whenever state.loading is true, and it also
    // receives whether the user is logged in.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = state.toolbarTitle.resolveComposable(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
            )
        },
        bottomBar = {
            ActionButton(
                viewType = flagType,
                isLoggedIn = state.isLoggedIn,
                isEnabled = !state.loading,
                onActionClick = onActionClick,
                onRegulationsClick = onRegulationsClick,
            )
        },
        containerColor = XDThemeValues.colors.background,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
        ) {
            // Each entry is drawn according to its runtime type: product summary, question, or the
            // editable request form.
            items(state.items) { item ->
                when (item) {
                    is BasicProductInfoItem -> BasicProductInfo(
                        item = item,
                        modifier = Modifier.fillMaxWidth(),
                    )

                    // A new question has no question to show yet, only the invitation to ask.
                    is QuestionItem -> if (item == emptyQuestionItem) {
                        // The check uses ==, so any item equal to emptyQuestionItem takes this
                        // branch, not only that same instance.
                        AskOthers(modifier = Modifier.padding(vertical = 16.dp))
                    } else {
                        // The expand click is wrapped so that onQuestionExpandClick is called with
                        // no arguments.
                        Question(
                            item = item,
                            onExpandClick = { onQuestionExpandClick() },
                            onVoteUpClick = {},
                            onVoteDownClick = {},
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp),
                        )
                    }

                    is RequestContentsItem -> RequestContents(
                        item = item,
                        onContentChange = onContentChanged,
                        onContentFocusChange = onContentFocusChanged,
                        onNameChange = onNameChanged,
                        onNameFocusChange = onNameFocusChanged,
                        onEmailChange = onEmailChanged,
                        onEmailFocusChange = onEmailFocusChanged,
                        onPersonalDataNoticeClick = onPersonalDataButtonClicked,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }

        // It is emitted after the list in the same content, so it is drawn on top of the list
        // rather than pushing it down.
        LoadingBar(visible = state.loading, modifier = Modifier.padding(paddingValues))

        // On dismiss the view model is told first, then the current snackbar is closed; if no
        // snackbar is showing, the safe call does nothing.
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                onUIMessageShown()
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )

        // onMessage reports back through onUIMessageShown, which is the same callback the
        // snackbar's dismiss uses.
        HandleMessage(
            message = state.uiMessage,
            snackbarHostState = snackbarHostState,
            onMessage = { onUIMessageShown() },
        )
    }

    // The command is handled once and then cleared, so a recomposition with the same state does
    // not send the results again.
    state.command?.let { command ->
        when (command) {
            is AskOrAnswerViewModel.UiEvent.SetRequestAddedFragmentResultAndShowThankYouForRequestDialog -> {
                // Sent for every SetRequestAddedFragmentResultAndShowThankYouForRequestDialog
                // command. The receiving screen must use these exact key strings.
                sendResult("AskOrAnswerRequestAddedResult", true)
                // The reload result is added only when the command asks for it, so a receiver can
                // get one result or both.
                if (command.setProductPageReloadFragmentResult) {
                    sendResult("AskOrAnswerRequestAddedReloadProductPageResult", true)
                }
                // Copied into local state before onCommandHandled clears the command, so the
                // dialog stays up after the command is gone.
                thankYouDialog = command.dialogData
            }

            // Even with nothing to do, this branch still reaches onCommandHandled below.
            AskOrAnswerViewModel.UiEvent.None -> Unit
        }
        // Runs during composition, right after the command's effects, so the next state no longer
        // carries the command.
        onCommandHandled()
    }

    // The dialog shows for as long as thankYouDialog is non-null. dismiss clears it first and then
    // notifies the view model.
    thankYouDialog?.let { dialogData ->
        val dismiss = {
            thankYouDialog = null
            onRequestSentConfirmationDialogDismiss()
        }
        // The title, message and button label are all resolved at composition time. Only the
        // primary button is wired to dismiss.
        Dialog(
            dialogData = DialogData(
                title = dialogData.title.resolveComposable(),
                message = dialogData.message.resolveComposable(),
                primaryButtonData = DialogData.ButtonData(
                    text = dialogData.buttonLabel.resolveComposable(),
                    onClick = dismiss,
                ),
                // The dialog calls onDismiss after its button too, so only the button leaves the form.
                onDismiss = { thankYouDialog = null },
            ),
        )
    }
}
