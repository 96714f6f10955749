/*
 * Backs a form for posting a comment on one news item: it fills the author field from the current
 * account, checks both fields, sends the comment, and then shows either an error snackbar or a
 * confirmation dialog. The author, content, error and dialog flows, together with the inherited
 * isLoading, are merged into one uiState that the screen reads. Each UI event writes to exactly
 * one of these flows, and validation writes its error message into the matching input flow.
 */
package pl.velvirix.feature.news.comments.comment

import androidx.lifecycle.viewModelScope
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.news.R
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_repository.NewsCommentsRepository
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.util.toAnnotatedString

class NewsCommentViewModel(
    private val newsId: String,
    private val newsRepository: NewsCommentsRepository,
    private val sessionProvider: AccountService,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker
) : NavigationViewModel() {

    private val authorInput = MutableStateFlow(InputData())
    private val contentInput = MutableStateFlow(InputData())
    /**
     * Null means no snackbar is shown; clearError resets it after the screen has shown the
     * message.
     */
    private val errorMessage = MutableStateFlow<UIMessage?>(null)
    /**
     * Null means no dialog is shown; addComment sets it after a successful post, and dismissDialog
     * clears it.
     */
    private val dialogState = MutableStateFlow<DialogState?>(null)

    /**
     * Argument order must match the NewsCommentUIState constructor, since the reference is passed
     * positionally.
     */
    val uiState: StateFlow<NewsCommentUIState> = Flows.combineLatest(
        authorInput,
        contentInput,
        isLoading,
        errorMessage,
        dialogState,
        ::NewsCommentUIState
    ).stateInScope(
        NewsCommentUIState.default()
    )

    /**
     * The init block runs after uiState is declared, so the combined flow already exists when
     * fetchAuthorData first writes to authorInput.
     */
    init {
        fetchAuthorData()
    }

    // Returns true when the field is blank; the error is then set on the input.
    private fun validateName(): Boolean {
        // Reads the plain string inside the TextFieldValue, so a field that holds only whitespace
        // also counts as missing.
        val isInvalid = authorInput.value.text.text.isBlank()
        if (isInvalid) {
            authorInput.update { current ->
                current.copy(error = resource(R.string.error_required_field))
            }
        }
        return isInvalid
    }

    private fun validateContent(): Boolean {
        val isInvalid = contentInput.value.text.text.isBlank()
        if (isInvalid) {
            contentInput.update { current ->
                current.copy(error = resource(R.string.error_required_field))
            }
        }
        return isInvalid
    }

    /**
     * A failure here is passed only to the error handler and is never shown as a snackbar, so the
     * author field keeps whatever it already held.
     */
    private fun fetchAuthorData() {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val account = sessionProvider.getAccountOrError()) {
                is ResponseResult.Failure -> {
                    try {
                        errorReporter.handleError(account.exception)
                    } catch (throwable: Exception) {
                        errorReporter.handleError(throwable)
                    }
                }
                is ResponseResult.Success -> {
                    try {
                        val value = account.value
                        // This replaces the whole input, so a name the user typed before the
                        // account arrived is overwritten and its error is dropped.
                        authorInput.update { InputData(value.identity.firstName.toAnnotatedString()) }
                    } catch (throwable: Exception) {
                        errorReporter.handleError(throwable)
                    }
                }
            }.exhaustive
        }
    }

    fun addComment() {
        // Both checks are collected into a list before any() runs, so each field gets its error
        // even when the first one fails; a short-circuit || would skip the content check.
        val isInputInvalid = listOf(
            validateName(),
            validateContent()
        ).any { it }

        if (isInputInvalid) return

        viewModelScope.launchWithLoading(loadingCounter) {
            // Chains two results: a failed post stays a Failure, and a successful post becomes the
            // first auth-state value. For example, if the post succeeds while the user is signed
            // out, the result is Success(false).
            val config = newsRepository.addComment(
                newsId = newsId,
                author = authorInput.value.text.text,
                comment = contentInput.value.text.text
            ).let { addResult ->
                when (addResult) {
                    is ResponseResult.Failure -> ResponseResult.Failure(addResult.exception)
                    is ResponseResult.Success -> try {
                        // An exception thrown while reading the auth state is turned into a
                        // Failure, so it reaches the same error branch as a failed post.
                        sessionProvider.observeAuthState().firstAsResult()
                    } catch (throwable: Exception) {
                        ResponseResult.Failure(throwable)
                    }
                }
            }

            when (config) {
                is ResponseResult.Failure -> {
                    try {
                        val exception = config.exception
                        errorReporter.handleError(exception)
                        // The error is reported to the handler and also shown as a snackbar; if
                        // either step throws, the new throwable is reported and shown in the same
                        // way.
                        errorMessage.update { exception.snackbarFromThrowable() }
                    } catch (throwable: Exception) {
                        errorReporter.handleError(throwable)
                        errorMessage.update { throwable.snackbarFromThrowable() }
                    }
                }

                is ResponseResult.Success -> {
                    try {
                        val isLoggedIn = config.value

                        // Only when the user is not signed in is this news id appended to the
                        // repository's stored commentIds.
                        if (!isLoggedIn) {
                            val savedIds = newsRepository.commentIds
                            newsRepository.commentIds = savedIds + listOf(newsId)
                        }

                        // The confirmation dialog is shown whether or not the user is signed in.
                        dialogState.update { DialogState.ShowCommentAddedDialog }
                    } catch (throwable: Exception) {
                        errorReporter.handleError(throwable)
                        errorMessage.update { throwable.snackbarFromThrowable() }
                    }
                }
            }.exhaustive
        }
    }

    fun clearError() {
        errorMessage.update { null }
    }

    fun updateName(value: TextFieldValue) {
        // A new InputData is built from the text alone, so an error set by validation is not
        // copied into it.
        authorInput.update { InputData(value) }
    }

    fun onNameFocusChanged(isFocused: Boolean) {
        // Validation runs only when the field loses focus; gaining focus leaves the input
        // unchanged.
        if (!isFocused) validateName()
    }

    fun dismissDialog() {
        dialogState.update { null }
    }

    fun onBackClick() {
        navigateBack()
    }

    fun updateContent(value: TextFieldValue) {
        contentInput.update { InputData(value) }
    }

    fun onContentFocusChanged(isFocused: Boolean) {
        if (!isFocused) validateContent()
    }

    fun onExit() {
        currentScreenManager.showAddComment()
    }

    fun onBackPressed() {
        navigateBack()
    }

    /**
     * Only one dialog kind exists, and a null dialogState means no dialog is open.
     */
    sealed class DialogState {
        data object ShowCommentAddedDialog : DialogState()
    }
}
