/*
 * Draws an add-comment form with an author field and a comment field, showing only what
 * NewsCommentUIState holds and passing every edit, focus change and click back through the
 * callbacks. The screen keeps just two pieces of local state: a snackbar host and a popup flag. UI
 * messages reach the snackbar through HandleMessage and are cleared through clearUIMessage. A
 * one-shot command turns into the local popup flag and is then acknowledged through
 * onCommandHandled, and resume events are forwarded through onResume.
 */
package pl.velvirix.feature.news.comments.comment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.news.R
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

/**
 * The form text, errors, loading state and command all come from uiState, so a change to the form
 * needs a new state from the caller.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NewsCommentScreen(
    uiState: NewsCommentUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onAddCommentClick: () -> Unit,
    onAuthorChange: (TextFieldValue) -> Unit,
    onAuthorFocusChange: (Boolean) -> Unit,
    onCommentChange: (TextFieldValue) -> Unit,
    onCommentFocusChange: (Boolean) -> Unit,
    clearUIMessage: () -> Unit,
    onCommandHandled: () -> Unit,
    onCommentAddedDialogConfirmationButtonClick: () -> Unit,
    onResume: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered so XDSnackbar and HandleMessage share the same host across recompositions. The
    // dismiss handler also reads this host's current snackbar.
    val snackbarHostState = remember { SnackbarHostState() }
    // Set only when a ShowCommentAddedDialog command arrives and cleared only by the dialog's
    // onDismiss, so the popup outlives the command that opened it.
    var isPopupVisible by remember { mutableStateOf(false) }

    // The toolbar title and the footer button label use the same string resource. The footer
    // button shows its loading state from uiState.loading, the same flag that drives the
    // LoadingBar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        containerColor = XDThemeValues.color.background,
        topBar = {
            TitledToolbarDefault(
                title = stringResource(id = R.string.news_comment_add_comment),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(
                    onClick = onToolbarNavigationIconClick,
                ),
            )
        },
        bottomBar = {
            FooterButton(
                label = stringResource(id = R.string.news_comment_add_comment),
                onClick = onAddCommentClick,
                rootModifier = Modifier.fillMaxWidth(),
                isLoadingState = uiState.loading,
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues),
        ) {
            // The 16.dp padding sits inside the Scaffold padding, so the fields are inset from
            // both the bars and the screen edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                // The author field is required, capitalises each word and is capped at 30
                // characters. ImeAction.Next lets the keyboard move on to the comment field.
                XDTextInput(
                    modifier = Modifier.fillMaxWidth(),
                    textFieldModifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                        text = uiState.authorInputData.text,
                        placeholder = stringResource(id = R.string.news_comment_author_label),
                        fieldPolicy = XDTextInput.FieldPolicy.Required,
                        validationType = when {
                            // Any non-null error switches the field to the Error style and shows
                            // error.resolve(context) as its message. A null error gives None and
                            // no message.
                            uiState.authorInputData.error != null -> XDTextInput.ValidationType.Error
                            else -> XDTextInput.ValidationType.None
                        },
                        validationMessage = uiState.authorInputData.error?.resolve(context),
                        inputMask = XDTextInput.InputMask.CapWords,
                        onValueChange = onAuthorChange,
                        maxLength = 30,
                        imeAction = ImeAction.Next,
                        onFocusChanged = onAuthorFocusChange,
                    ),
                )

                // Puts 8.dp between the two fields.
                spacer(8.dp)

                // The comment field takes up to 2000 characters and grows from 2 to 5 visible
                // lines, capitalising sentences. It follows the same error rule as the author
                // field.
                XDTextInput(
                    modifier = Modifier.fillMaxWidth(),
                    textFieldModifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                        text = uiState.commentInputData.text,
                        placeholder = stringResource(id = R.string.news_comment_content_label),
                        fieldPolicy = XDTextInput.FieldPolicy.Required,
                        validationType = when {
                            uiState.commentInputData.error != null -> XDTextInput.ValidationType.Error
                            else -> XDTextInput.ValidationType.None
                        },
                        validationMessage = uiState.commentInputData.error?.resolve(context),
                        maxLength = 2000,
                        minLines = 2,
                        maxLines = 5,
                        inputMask = XDTextInput.InputMask.CapSentences,
                        onValueChange = onCommentChange,
                        onFocusChanged = onCommentFocusChange,
                    ),
                )
            }
        }

        // Drawn after the Box, so it sits above the form content while loading.
        LoadingBar(visible = uiState.loading)

        // On dismiss, the message is cleared from the state first and then the snackbar currently
        // shown is hidden.
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )

        // Shows uiState.uiMessage through the shared snackbar host and clears it through the same
        // callback the dismiss handler uses.
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarHostState,
            onMessage = { clearUIMessage() },
        )

        // This runs during composition. Each time a non-null command is seen, it is mapped to
        // local state and then acknowledged, so what stays on screen depends on isPopupVisible and
        // not on the command.
        uiState.command?.let { dialogState ->
            when (dialogState) {
                NewsCommentViewModel.DialogState.ShowCommentAddedDialog -> {
                    // This is the only DialogState case handled, and it only raises the flag. The
                    // dialog itself is drawn further down.
                    isPopupVisible = true
                }
            }

            // Called after the when, so the command is acknowledged even when it has already been
            // acted on.
            onCommandHandled.invoke()
        }

        // The dialog stays composed until onDismiss sets the flag back to false.
        if (isPopupVisible) {
            val text = stringResource(id = R.string.news_comment_added_dialog_title)

            // Only onDismiss clears the local flag. The confirm button just forwards to its
            // callback and never hides the popup itself.
            Dialog(
                dialogData = DialogData(
                    title = text,
                    primaryButtonData = DialogData.ButtonData(
                        text = stringResource(R.string.news_comment_added_dialog_button),
                        onClick = onCommentAddedDialogConfirmationButtonClick,
                    ),
                    onDismiss = { isPopupVisible = false },
                ),
            )
        }
    }

    // Placed outside the Scaffold, so it is composed once for the whole screen and forwards each
    // resume to the caller.
    ComposableLifecycle(onResume = onResume)
}

/**
 * Renders the default state with no-op callbacks, so typing or clicking in the preview changes
 * nothing.
 */
@MethodMarker
@Composable
private fun NewsCommentScreenPreview() {
    // The default state decides which text, errors and loading bar the preview shows.
    val uiState = NewsCommentUIState.default()
    NewsCommentScreen(
        uiState = uiState,
        onToolbarNavigationIconClick = {},
        onAddCommentClick = {},
        onAuthorChange = {},
        onAuthorFocusChange = {},
        onCommentChange = {},
        onCommentFocusChange = {},
        clearUIMessage = {},
        onCommandHandled = {},
        onCommentAddedDialogConfirmationButtonClick = {},
        onResume = {},
    )
}
