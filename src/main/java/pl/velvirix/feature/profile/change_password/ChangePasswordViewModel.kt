package pl.velvirix.feature.profile.change_password

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.util.PasswordStrengthCalculator

/**
 * Change of the account password: the current password and the new one are checked locally, then
 * sent through the account service. Success shows a toast and closes the sheet.
 */
class ChangePasswordViewModel(
    private val accountService: AccountService,
    private val clock: Clock,
    private val passwordStrengthCalculator: PasswordStrengthCalculator,
    private val screenTracker: ScreenTracker,
    private val errorReporter: ErrorHandler,
) : NavigationViewModel() {

    sealed interface Command {
        data object Close : Command
        data object ShowPasswordChangedToast : Command
    }

    private val currentPassword = MutableStateFlow(InputData())
    private val password = MutableStateFlow(InputData())
    private val showCurrentPassword = MutableStateFlow(false)
    private val showPassword = MutableStateFlow(false)
    private val lastPasswordChangeText = MutableStateFlow<DeferrableString>(
        resource(R.string.last_password_date_placeholder)
    )
    private val uiMessage = MutableStateFlow<UIMessage?>(null)
    private val command = MutableStateFlow<Command?>(null)

    val uiState: StateFlow<ChangePasswordUIState> = Flows.combineLatest(
        currentPassword,
        password,
        showCurrentPassword,
        showPassword,
        lastPasswordChangeText,
        isLoading,
        uiMessage,
        command,
    ) { current, new, showCurrent, show, lastChange, loading, message, command ->
        ChangePasswordUIState(
            currentPasswordInputData = current,
            passwordInputData = new,
            showCurrentPassword = showCurrent,
            showPassword = show,
            passwordStrengthData = passwordStrengthCalculator.passwordStrengthFor(new.text.text.length),
            lastPasswordChangeText = lastChange,
            loading = loading,
            uiMessage = message,
            command = command,
        )
    }.stateInScope(ChangePasswordUIState.EMPTY)

    init {
        viewModelScope.launch {
            accountService.observeAccount().collect { account ->
                lastPasswordChangeText.value =
                    lastPasswordChangeText(account?.identity?.lastPasswordChange)
            }
        }
    }

    // A change date later than now (a wrong device clock) is not shown.
    private fun lastPasswordChangeText(changedAt: Instant?): DeferrableString {
        if (changedAt == null || changedAt.isAfter(clock.now())) {
            return resource(R.string.last_password_date_placeholder)
        }
        val date = DATE_FORMAT.format(changedAt.atZone(ZoneId.systemDefault()))
        return resource(R.string.label_password_change_date, stringArg(date))
    }

    private fun validateCurrentPassword(): DeferrableString? =
        if (currentPassword.value.text.text.isEmpty()) resource(R.string.password_empty_error) else null

    private fun validatePassword(): DeferrableString? {
        val value = password.value.text.text
        return when {
            value.isEmpty() -> resource(R.string.password_empty_error)
            value.contains(' ') -> resource(R.string.password_whitespace_error)
            value.length < MIN_PASSWORD_LENGTH -> resource(R.string.error_invalid_password)
            else -> null
        }
    }

    fun onCurrentPasswordChange(value: TextFieldValue) {
        currentPassword.update { it.copy(text = value, error = null) }
    }

    fun onPasswordChange(value: TextFieldValue) {
        password.update { it.copy(text = value, error = null) }
    }

    fun onCurrentPasswordFocusChange(hasFocus: Boolean) {
        if (!hasFocus) currentPassword.update { it.copy(error = validateCurrentPassword()) }
    }

    fun onPasswordFocusChange(hasFocus: Boolean) {
        if (!hasFocus) password.update { it.copy(error = validatePassword()) }
    }

    fun onShowCurrentPasswordClicked() {
        showCurrentPassword.update { !it }
    }

    fun onShowPasswordClicked() {
        showPassword.update { !it }
    }

    fun changePassword() {
        val currentError = validateCurrentPassword()
        val passwordError = validatePassword()
        currentPassword.update { it.copy(error = currentError) }
        password.update { it.copy(error = passwordError) }
        if (currentError != null || passwordError != null) return

        viewModelScope.launchWithLoadingCounter(loadingCounter) {
            val result = accountService.changePassword(
                currentPassword.value.text.text,
                password.value.text.text
            )
            when (result) {
                is ResponseResult.Success -> command.value = Command.ShowPasswordChangedToast
                is ResponseResult.Failure -> {
                    errorReporter.handleError(result.exception)
                    uiMessage.value = result.exception.snackbarFromThrowable()
                }
            }
        }
    }

    fun onClose() {
        command.value = Command.Close
    }

    fun onResume() {
        screenTracker.showChangePassword()
    }

    fun clearUIMessage() {
        uiMessage.value = null
    }

    fun clearCommand() {
        command.value = null
    }

    private companion object {
        const val MIN_PASSWORD_LENGTH = 8
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
