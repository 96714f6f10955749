/*
 * Backs a change-password screen: the two inputs, their visibility flags, a strength value and the
 * error and success states each live in a flow, and these are merged into one ChangePasswordState
 * for the UI. Text edits and focus losses update and validate the inputs. changePassword validates
 * both inputs, then asks SessionManager to update the password from a block started on
 * viewModelScope. The outcome lands in successState on success, or as a field error or a
 * screen-level errorState on failure. The clear and reset methods let the UI empty those states
 * after showing them.
 */
package pl.velvirix.ui.feature.change_password

import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.b50.a
import com.microsoft.clarity.d3.o0
import com.microsoft.clarity.e50.t as ErrorState
import com.microsoft.clarity.o20.c as ErrorReporter
import com.microsoft.clarity.e30.c as CurrentScreenManager
import com.microsoft.clarity.p20.h
import com.microsoft.clarity.t30.b as ApiErrorCode
import com.microsoft.clarity.w20.b
import com.microsoft.clarity.w20.e as NowProvider
import com.microsoft.clarity.x10.a as PasswordStrengthProvider
import com.microsoft.clarity.x20.b as DateFormatters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import java.time.temporal.ChronoUnit
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.skipNulls
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.Account
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.lib_ui_common.ErrorStateFactory
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.manager.SessionManager

class ChangePasswordViewModel(
    private val sessionManager: SessionManager,
    private val nowProvider: NowProvider,
    private val passwordStrengthProvider: PasswordStrengthProvider,
    private val errorReporter: ErrorReporter,
    private val currentScreenManager: CurrentScreenManager,
) : NavigationViewModel() {

    /**
     * Each input keeps its text and an optional error; validation writes errors here, and the
     * change handlers may clear them.
     */
    private val oldPasswordState = MutableStateFlow(InputData())
    private val newPasswordState = MutableStateFlow(InputData())

    /**
     * Both flags start hidden and are flipped only by the toggle methods.
     */
    private val oldPasswordVisible = MutableStateFlow(false)
    private val newPasswordVisible = MutableStateFlow(false)

    /**
     * Strength depends only on the length of the new password text and is recomputed on every
     * change to newPasswordState; an 8-character entry passes 8 to the provider.
     */
    private val passwordStrength = newPasswordState.map {
        passwordStrengthProvider.a(it.text.h().length)
    }

    /**
     * null means no screen-level error; handleError sets it and clearErrorState empties it again.
     */
    private val errorState = MutableStateFlow<ErrorState?>(null)
    /**
     * null, Idle and Success are distinct values here: clearSuccessState sets null,
     * resetSuccessState sets Idle, and a successful update sets Success.
     */
    private val successState = MutableStateFlow<State?>(null)

    companion object {
        const val PASSWORD_MIN_LENGTH = 8
    }

    /**
     * Null accounts are skipped, so the old-password label is built from a present Account; the
     * result is exposed as a state flow starting from ChangePasswordState.initial().
     */
    val uiState = Flows.combineLatest(
        sessionManager.accountFlow().skipNulls(),
        oldPasswordState,
        newPasswordState,
        oldPasswordVisible,
        newPasswordVisible,
        passwordStrength,
        submitEnabledFlow(),
        errorState,
        successState,
    ) { account, oldPasswordState, newPasswordState, oldPasswordVisible, newPasswordVisible, passwordStrength, isSubmitEnabled, errorState, successState ->
        ChangePasswordState(
            oldPasswordState,
            newPasswordState,
            oldPasswordVisible,
            newPasswordVisible,
            passwordStrength,
            oldPasswordLabel = createOldPasswordLabel(account),
            isSubmitEnabled,
            errorState,
            successState,
        )
    }.toStateFlow(ChangePasswordState.initial())

    /**
     * Empty text gets the empty-password error and fails; any non-empty text passes.
     */
    private fun validateOldPassword(): Boolean {
        val oldPassword = oldPasswordState.value.text.h()

        if (oldPassword.isEmpty()) {
            oldPasswordState.setError(DeferrableStrings.fromResource(R.string.error_empty_password))
            return false
        } else {
            return true
        }
    }

    /**
     * Checks run in order and stop at the first failure: emptiness, then the check reported with
     * error_space_in_password, then the minimum length.
     */
    private fun validateNewPassword(): Boolean {
        val newPassword = newPasswordState.value.text.h()

        if (newPassword.isEmpty()) {
            newPasswordState.setError(DeferrableStrings.fromResource(R.string.error_empty_password))
            return false
        } else if (newPassword.contains(String.h())) {
            newPasswordState.setError(DeferrableStrings.fromResource(R.string.error_space_in_password))
            return false
        } else if (newPassword.length < PASSWORD_MIN_LENGTH) {
            // Text shorter than PASSWORD_MIN_LENGTH fails here without setting an error on the
            // field.
            return false
        } else {
            return true
        }
    }

    // Once the password is older than 90 days, the label shows both the change date and the old-password label
    private fun createOldPasswordLabel(account: Account): DeferrableString {
        // With no recorded change date, the plain old-password label is used.
        val lastChangeDate = account.passwordInfo().lastChangeDate()
        return if (lastChangeDate == null) {
            DeferrableStrings.fromResource(R.string.label_old_password)
        } else {
            // A password changed 100 days ago plus 90 days lands 10 days in the past, which is
            // before now, so it counts as expired. One changed 30 days ago does not.
            val passwordExpired = lastChangeDate
                .plus(90, ChronoUnit.DAYS)
                .isBefore(nowProvider.a())

            if (passwordExpired) {
                DeferrableStrings.formatResource(
                    R.string.label_old_password_with_change_date,
                    DeferrableStrings.asArg(
                        DeferrableStrings.formatResource(
                            R.string.label_password_change_date,
                            DeferrableStrings.textArg(
                                DateFormatters.i().format(lastChangeDate),
                            ),
                        ),
                    ),
                    DeferrableStrings.asArg(DeferrableStrings.fromResource(R.string.label_old_password)),
                )
            } else {
                // For a password changed within the last 90 days, the label holds only the
                // formatted change date, without the old-password text.
                DeferrableStrings.formatResource(
                    R.string.label_password_change_date,
                    DeferrableStrings.textArg(
                        DateFormatters.i().format(lastChangeDate),
                    ),
                )
            }
        }
    }

    /**
     * Replaces only the error of the current InputData and keeps its text.
     */
    private fun MutableStateFlow<InputData>.setError(error: DeferrableString) {
        update { it.copy(error = error) }
    }

    /**
     * The non-short-circuit and makes both validators run, so both fields can show their errors at
     * once.
     */
    private fun validateForm(): Boolean {
        val validatedOldPassword = validateOldPassword()
        val validatedNewPassword = validateNewPassword()
        return validatedOldPassword and validatedNewPassword
    }

    /**
     * Returns early if validation fails. The texts are read before the block starts, so the
     * request uses the values present at the time of the call.
     */
    fun changePassword() {
        if (!validateForm()) {
            return
        }

        val oldPassword = oldPasswordState.value.text.h()
        val newPassword = newPasswordState.value.text.h()

        viewModelScope.b(launchContext()) {
            val result = sessionManager.updatePassword(
                oldPassword = oldPassword,
                newPassword = newPassword,
            )

            // API errors go to their input fields where possible; anything else is reported and shown
            fun handleError(error: Throwable) {
                // Three API error codes are routed to field errors: one to the old-password field
                // and two to the new-password field. The trailing block reports the error and
                // shows the message of the item it receives as a screen error.
                if (error is ApiErrorsException) {
                    error.a(
                        mapOf(
                            ApiErrorCode.f to { message: String -> oldPasswordState.setError(DeferrableStrings.fromText(message)) },
                            ApiErrorCode.m to { message: String -> newPasswordState.setError(DeferrableStrings.fromText(message)) },
                            ApiErrorCode.r to { message: String -> newPasswordState.setError(DeferrableStrings.fromText(message)) },
                        ),
                    ) {
                        errorReporter.a(error)
                        errorState.value = ErrorStateFactory.fromMessage(DeferrableStrings.fromText(it.message()))
                    }
                } else {
                    // Other failures are reported and turned into a screen error built from the
                    // throwable.
                    errorReporter.a(error)
                    errorState.value = ErrorStateFactory.fromThrowable(error)
                }
            }

            // If handling a failure throws, the new exception goes through handleError once more.
            when (result) {
                is ResponseResult.Failure -> try {
                    handleError(result.error)
                } catch (e: Exception) {
                    handleError(e)
                }
                is ResponseResult.Success -> try {
                    successState.value = State.Success
                } catch (e: Exception) {
                    handleError(e)
                }
            }.exhaustive()
        }
    }

    fun clearSuccessState() {
        successState.value = null
    }

    fun clearErrorState() {
        errorState.value = null
    }

    fun resetSuccessState() {
        successState.value = State.Idle
    }

    /**
     * The error is cleared only when the new text is non-empty, so emptying the field keeps any
     * previous error visible.
     */
    fun onOldPasswordChanged(textData: o0) {
        oldPasswordState.update {
            it.copy(
                text = textData,
                error = if (textData.h().isNotEmpty()) null else it.error,
            )
        }
    }

    /**
     * Validation runs only when focus is lost, so errors appear after leaving the field rather
     * than while typing.
     */
    fun onOldPasswordFocusChanged(isFocused: Boolean) {
        if (!isFocused) {
            validateOldPassword()
        }
    }

    /**
     * Same error-clearing rule as the old-password handler.
     */
    fun onNewPasswordChanged(textData: o0) {
        newPasswordState.update {
            it.copy(
                text = textData,
                error = if (textData.h().isNotEmpty()) null else it.error,
            )
        }
    }

    fun onNewPasswordFocusChanged(isFocused: Boolean) {
        if (!isFocused) {
            validateNewPassword()
        }
    }

    fun navigateBack() {
        // Back navigation goes through CurrentScreenManager.
        currentScreenManager.r()
    }

    fun toggleOldPasswordVisibility() {
        oldPasswordVisible.update { !it }
    }

    fun toggleNewPasswordVisibility() {
        newPasswordVisible.update { !it }
    }

    /**
     * Besides null, successState only takes these two values.
     */
    sealed class State {
        object Idle : State()
        object Success : State()
    }
}
