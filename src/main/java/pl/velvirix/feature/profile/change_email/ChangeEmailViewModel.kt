/*
 * Backs a screen for changing the account email. On creation it loads the account, fills the
 * current-email field and records whether sign-in is external or hybrid. On submit it validates
 * the new email and password, then calls the account service. Seven private flows and the
 * inherited loading flag merge into uiState, so any change re-emits a whole ChangeEmailUiState.
 * Field-specific API errors land on the matching input, other failures become a snackbar, and
 * one-shot actions stay in actionState until clearAction is called.
 */
package pl.velvirix.feature.profile.change_email

import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.util.PatternsCompat
import androidx.lifecycle.viewModelScope
import app.api2.FieldName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.ProfileResources.ProfileStringIds
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.AuthenticationType
import pl.velvirix.lib_service.util.handleContextErrors
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromText
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.util.toAnnotatedString

class ChangeEmailViewModel(
    private val sessionProvider: AccountService,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {
    /**
     * A non-null value is shown as a message until dismissError resets it to null.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)
    /**
     * A StateFlow keeps its last value, so an action stays in uiState until clearAction replaces
     * it with null.
     */
    private val actionState = MutableStateFlow<ViewAction?>(null)
    private val currentEmailInput = MutableStateFlow(InputData())
    private val emailInput = MutableStateFlow(InputData())
    private val passwordInput = MutableStateFlow(InputData())
    private val visibilityToggle = MutableStateFlow(value = false)
    private val externalAuthState = MutableStateFlow(value = false)

    /**
     * The combine lambda only copies values across; isLoading comes from NavigationViewModel and
     * is not declared in this class.
     */
    val uiState: StateFlow<ChangeEmailUiState> =
        Flows.combineLatest(
            errorState,
            actionState,
            currentEmailInput,
            emailInput,
            passwordInput,
            visibilityToggle,
            isLoading,
            externalAuthState,
        ) { uiMessage, command, currentEmailInput, newEmailInput, passwordInput, showPassword, loading, externalProvider ->
            ChangeEmailUiState(
                currentEmailInputData = currentEmailInput,
                newEmailInputData = newEmailInput,
                passwordInputData = passwordInput,
                showPassword = showPassword,
                uiMessage = uiMessage,
                command = command,
                loading = loading,
                isExternalProvider = externalProvider,
            )
        }.stateInScope(ChangeEmailUiState.initialState)

    /**
     * The load starts once per view model instance; after a failure, only the snackbar action
     * triggers it again.
     */
    init {
        loadAccountData()
    }

    private fun changeEmail(
        currentEmail: String,
        newEmail: String,
        password: String,
    ) {
        // Runs under the same loadingCounter as loadAccountData, so both requests feed the
        // inherited loading flag.
        viewModelScope.launchWithLoading(loadingCounter) {
            sessionProvider.changeEmail(currentEmail, newEmail, password).fold(
                onFailure = { error ->
                    if (error !is ApiErrorsException) {
                        errorReporter.handleError(error)
                        errorState.update { error.snackbarFromThrowable() }
                    } else {
                        // Errors on UsernameField go to the new-email input and errors on
                        // CurrentPasswordField go to the password input; any other API error falls
                        // through to defaultCallback.
                        error.handleContextErrors(
                            contextHandlers =
                                mapOf(
                                    FieldName.UsernameField to { message: String ->
                                        applyEmailError(message.toDeferrableString())
                                    },
                                    FieldName.CurrentPasswordField to { message: String ->
                                        applyPasswordError(message.toDeferrableString())
                                    },
                                ),
                            defaultCallback = { apiError ->
                                errorReporter.handleError(error)
                                errorState.update { apiError.message.snackbarFromText() }
                            },
                        )
                    }
                },
                onSuccess = { actionState.update { ViewAction.ShowEmailChangedToast } },
            ).exhaustive
        }
    }

    private fun loadAccountData() {
        viewModelScope.launchWithLoading(loadingCounter) {
            sessionProvider.getAccountOrError().fold(
                onFailure = { error ->
                    errorReporter.handleError(error)
                    errorState.update {
                        // The snackbar action calls loadAccountData again, which starts a new
                        // request and a new loading cycle.
                        error.snackbarFromThrowable(action = {
                            loadAccountData()
                        })
                    }
                },
                onSuccess = { account ->
                    externalAuthState.update {
                        // Only External or Hybrid sets the flag; every other authentication type
                        // leaves it false, so onSubmit sends the change.
                        val authType = account.authenticationType
                        authType == AuthenticationType.External || authType == AuthenticationType.Hybrid
                    }
                    currentEmailInput.update {
                        // Stored as InputData text so onSubmit can read it back through text.text
                        // like the editable fields.
                        InputData(text = account.identity.email.toAnnotatedString())
                    }
                },
            ).exhaustive
        }
    }

    /**
     * Returns null when the email is valid; passing that null to applyEmailError clears any error.
     * The empty check runs first, so "" reports the empty-email message, not the invalid-format
     * one.
     */
    private fun validateEmail(email: String): DeferrableString? {
        return when {
            email.isEmpty() -> resource(ProfileStringIds.emptyEmailError)
            !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches() -> resource(ProfileStringIds.invalidEmailError)
            else -> null
        }
    }

    /**
     * Only emptiness is checked, so a password of a single space passes.
     */
    private fun validatePassword(password: String): DeferrableString? {
        return when {
            password.isEmpty() -> resource(ProfileStringIds.emptyPasswordError)
            else -> null
        }
    }

    /**
     * Replaces the error in place and keeps the text; null removes the error.
     */
    private fun applyEmailError(string: DeferrableString?) {
        emailInput.update { input -> input.copy(error = string) }
    }

    private fun applyPasswordError(string: DeferrableString?) {
        passwordInput.update { input -> input.copy(error = string) }
    }

    fun dismissError() {
        errorState.update { null }
    }

    fun onSubmit() {
        // Accounts that sign in externally cannot change the email here, so submit just asks the
        // screen to close.
        if (externalAuthState.value) {
            actionState.update { ViewAction.Close }
        } else {
            val currentEmail = currentEmailInput.value.text.text
            val newEmail = emailInput.value.text.text
            val password = passwordInput.value.text.text

            // Both fields are checked and both errors applied before the guard. Errors on both
            // fields appear at once, and a field that is now valid loses its old error. The
            // current email is not validated.
            val emailError = validateEmail(newEmail)
            val passwordError = validatePassword(password)
            applyEmailError(emailError)
            applyPasswordError(passwordError)

            // The request starts only when neither validator returned an error.
            if (emailError == null && passwordError == null) {
                changeEmail(
                    currentEmail,
                    newEmail,
                    password,
                )
            }
        }
    }

    fun requestClose() {
        actionState.update { ViewAction.Close }
    }

    /**
     * The screen should call this after handling an action; otherwise the same action stays in
     * uiState.
     */
    fun clearAction() {
        actionState.update { null }
    }

    fun onEmailChanged(email: TextFieldValue) {
        // Editing the field clears its previous error
        emailInput.update { it.copy(text = email, error = null) }
    }

    /**
     * Validation runs only on focus loss, so errors are not shown while the user is still typing.
     */
    fun onEmailFocusChanged(focused: Boolean) {
        if (!focused) {
            applyEmailError(validateEmail(emailInput.value.text.text))
        }
    }

    fun onPasswordChanged(password: TextFieldValue) {
        // Editing the field clears its previous error
        passwordInput.update { it.copy(text = password, error = null) }
    }

    fun onPasswordFocusChanged(focused: Boolean) {
        if (!focused) {
            applyPasswordError(validatePassword(passwordInput.value.text.text))
        }
    }

    /**
     * Delegates to currentScreenManager and leaves actionState unchanged, unlike requestClose.
     */
    fun onNavigateBack() {
        currentScreenManager.showChangeEmail()
    }

    /**
     * Flips the flag that uiState exposes as showPassword.
     */
    fun toggleVisibility() {
        visibilityToggle.update { !it }
    }

    /**
     * One-shot commands for the screen, held in actionState until the screen clears them.
     */
    sealed interface ViewAction {
        data object Close : ViewAction

        data object ShowEmailChangedToast : ViewAction
    }
}
