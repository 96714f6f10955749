/*
 * Runs the password-reminder screen. The email text, the email error and the pending message each
 * live in their own MutableStateFlow, and uiState merges them with the base class's isLoading into
 * one RemindPasswordUIState. The screen sends edits through updateEmail and starts the request
 * with restorePassword. restorePassword turns the outcome into a success message, an inline email
 * error, or a message with a retry action. A message stays in state until the screen calls
 * clearUiMessage.
 */
package pl.velvirix.ui.feature.reminder

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.api2.FieldName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_common.error.ApiNetworkException
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.AccountRepository
import pl.velvirix.lib_service.util.handleContextErrors
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromResourceWithDefaults
import pl.velvirix.lib_ui_common.snackbarFromTextWithDefaults
import pl.velvirix.lib_ui_common.snackbarFromThrowableWithDefaults

class RemindPasswordViewModel(
    private val accountRepository: AccountRepository,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    private val emailFlow: MutableStateFlow<TextFieldValue> = MutableStateFlow(TextFieldValue())
    private val emailErrorFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    private val uiMessageFlow: MutableStateFlow<UIMessage?> = MutableStateFlow(null)

    /**
     * uiState is rebuilt whenever any of the four sources emits. Until the combined flow produces
     * its first value, collectors see RemindPasswordUIState.empty.
     */
    val uiState: StateFlow<RemindPasswordUIState> = Flows.combineLatest(
        emailFlow,
        emailErrorFlow,
        isLoading,
        uiMessageFlow,
    ) { email, emailError, isLoading, uiMessage ->
        RemindPasswordUIState(
            email = email,
            emailError = emailError,
            loading = isLoading,
            uiMessage = uiMessage,
        )
    }.stateInScope(RemindPasswordUIState.empty)

    fun clearUiMessage() {
        // Without this, the same message would stay in every later state and could be shown again.
        uiMessageFlow.value = null
    }

    fun updateEmail(email: TextFieldValue) {
        emailFlow.value = email
        // A new edit clears the email error the server returned, so an old error never stays under
        // changed text.
        emailErrorFlow.value = null
    }

    fun goBack() {
        currentScreenManager.showPasswordReminder()
    }

    fun navigateToLogin() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun restorePassword() {
        viewModelScope.launchWithLoading(loadingCounter) {
            // Only the email value current at launch is read, so text typed while the request runs
            // does not change what is sent.
            emailFlow.firstAsResult().map { restoreData ->
                val email = restoreData.text.trim()
                accountRepository.updateEmail(email)
            }.fold(
                onSuccess = {
                    uiMessageFlow.value = R.string.label_password_remind_successful.snackbarFromResourceWithDefaults()
                    emailErrorFlow.value = null
                },
                onFailure = { exception ->
                    when (exception) {
                        is ApiNetworkException -> {
                            // Network failures only show a message and give no retry. API errors
                            // that name the email field set the inline error instead, and other
                            // API errors are reported and shown with a retry.
                            uiMessageFlow.value = R.string.label_no_connection_error.snackbarFromResourceWithDefaults()
                        }
                        is ApiErrorsException -> exception.handleContextErrors(
                            contextHandlers = mapOf(
                                FieldName.EmailField to { errorMessage: String -> emailErrorFlow.value = errorMessage },
                            ),
                            defaultCallback = { error ->
                                errorReporter.handleError(exception)
                                uiMessageFlow.value = error.message.snackbarFromTextWithDefaults({ restorePassword() })
                            },
                        )
                        else -> {
                            // Any other failure is reported, then shown as a snackbar. Its action
                            // runs restorePassword again with whatever email is current at that
                            // moment.
                            errorReporter.handleError(exception)
                            uiMessageFlow.value = exception.snackbarFromThrowableWithDefaults(action = { restorePassword() })
                        }
                    }.exhaustive
                }
            )
        }
    }
}
