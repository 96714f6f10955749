/*
 * Runs a registration form: name, email and password fields, a consent list, a snackbar message
 * and a loading flag are each held in a MutableStateFlow and exposed to the UI as a read-only
 * Flow. The UI pushes text through the setters, and a field is checked when it loses focus.
 * fetchConsents loads and orders the consent list, and toggleConsent flips single entries.
 * register checks the whole form, reads the current values, creates the account, logs in and
 * reports success. Both network calls raise and lower the shared pendingRequests counter, and a
 * failure becomes either field errors or a snackbar offering a retry.
 */
package pl.velvirix.feature.register

import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.util.PatternsCompat
import app.api2.FieldName
import app.text.space
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.nullIfBlank
import pl.velvirix.lib_repository.AccountRepository
import pl.velvirix.lib_repository.ConsentsRepository
import pl.velvirix.lib_service.error.ApiError
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.AccountAuthData
import pl.velvirix.lib_service.model.AccountIdentity
import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_service.model.ConsentOrigin
import pl.velvirix.lib_service.model.ConsentValue
import pl.velvirix.lib_service.model.RegisterAccount
import pl.velvirix.lib_service.util.handleContextErrors
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.toDeferrableString

class RegisterAccountUseCase(
    private val errorReporter: ErrorHandler,
    private val accountRepository: AccountRepository,
    private val globalMessageDispatcher: UiEventBus,
    private val sessionProvider: AccountService,
    private val analyticsEvents: AnalyticsEvents,
    private val consentsRepository: ConsentsRepository,
) {
    companion object {
        /**
         * Shortest password validatePassword accepts, counted in characters of the raw field text.
         */
        private const val minPasswordLength = 8
    }

    // Retries offered in error snackbars run after the failed call has returned, so they need a
    // scope of their own.
    private val retryScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Number of fetchConsents and register calls still running. For example, if both overlap the
     * value reaches 2, and loading stays true until both have finished.
     */
    private val pendingRequests = MutableStateFlow(0)
    val loading = pendingRequests.map { it != 0 }.distinctUntilChanged()

    /**
     * Null means no message is showing. Failures replace it with a snackbar, and only
     * clearErrorState sets it back to null.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)
    val errorStateFlow: Flow<UIMessage?> = errorState

    private val consentsState = MutableStateFlow(listOf<ConsentState>())
    val consents: Flow<List<ConsentState>> = consentsState

    private val emailState: MutableStateFlow<InputData> = MutableStateFlow(InputData())
    val email: Flow<InputData> = emailState

    private val firstNameState: MutableStateFlow<InputData> = MutableStateFlow(InputData())
    val firstName: Flow<InputData> = firstNameState

    private val lastNameState: MutableStateFlow<InputData> = MutableStateFlow(InputData())
    val lastName: Flow<InputData> = lastNameState

    private val passwordState: MutableStateFlow<InputData> = MutableStateFlow(InputData())
    val password: Flow<InputData> = passwordState

    /**
     * Keeps the field's text and replaces only its error. The error stays until a setter replaces
     * the whole InputData or another error overwrites it.
     */
    private fun updateFieldError(target: MutableStateFlow<InputData>, error: DeferrableString) {
        target.update { it.copy(error = error) }
    }

    private fun setEmailError(error: DeferrableString) = updateFieldError(emailState, error)

    private fun setFirstNameError(error: DeferrableString) = updateFieldError(firstNameState, error)

    private fun setLastNameError(error: DeferrableString) = updateFieldError(lastNameState, error)

    private fun setPasswordError(error: DeferrableString) = updateFieldError(passwordState, error)

    /**
     * Refuses to submit while any request is pending, which blocks a second submit. The
     * non-short-circuit or and and make every name, email and consent check run, so all bad fields
     * get marked in one pass. The password check is skipped by || when an external token is
     * present, because that account has no password.
     */
    private fun validateForm(hasExternalToken: Boolean): Boolean {
        if (pendingRequests.value != 0) return false
        val formHasErrors = !validateFirstName() or !validateLastName() or !validateEmail()
        return (hasExternalToken || validatePassword()) and !formHasErrors and validateConsents()
    }

    /**
     * Empty text gets its own message before the pattern check. A non-empty address that fails
     * PatternsCompat.EMAIL_ADDRESS gets the invalid-format message. Neither check trims
     * whitespace.
     */
    private fun validateEmail(): Boolean = with(emailState.value.text.text) {
        return when {
            isEmpty() -> {
                setEmailError(resource(R.string.email_empty_error))
                false
            }

            !PatternsCompat.EMAIL_ADDRESS.matcher(this).matches() -> {
                setEmailError(resource(R.string.email_invalid_error))
                false
            }

            else -> true
        }
    }

    /**
     * A single space counts as filled, because only isEmpty is checked.
     */
    private fun validateFirstName(): Boolean = with(firstNameState.value.text.text) {
        if (isEmpty()) {
            setFirstNameError(resource(R.string.field_required_error))
            return false
        }

        return true
    }

    private fun validateLastName(): Boolean = with(lastNameState.value.text.text) {
        if (isEmpty()) {
            setLastNameError(resource(R.string.field_required_error))
            return false
        }

        return true
    }

    /**
     * The checks run in order: empty text, then any occurrence of String.space(), then length. A
     * password with neither fault but shorter than minPasswordLength returns false without setting
     * a field error. For example, 7 characters fails, while 8 characters passes.
     */
    private fun validatePassword(): Boolean = with(passwordState.value.text.text) {
        when {
            isEmpty() -> {
                setPasswordError(resource(R.string.password_empty_error))
                return false
            }

            contains(String.space()) -> {
                setPasswordError(resource(R.string.password_whitespace_error))
                return false
            }

            else -> Unit
        }

        // For example, "abc1234" (7 characters) returns false here.
        return length >= minPasswordLength
    }

    /**
     * Sets showError on every required consent that is unchecked and leaves all the others as they
     * are, so an error shown earlier is not cleared here. Because result is captured by the update
     * lambda, it ends false if any entry was flagged.
     */
    private fun validateConsents(): Boolean {
        var result: Boolean = true
        consentsState.update { current ->
            current.map { consent ->
                if (consent.isRequired && !consent.isChecked) {
                    result = false
                    consent.copy(showError = true)
                } else {
                    consent
                }
            }
        }
        return result
    }

    /**
     * The email doubles as the username. The password is sent as null for an external-token
     * account. Only the consents passed in are sent, each marked as selected. The three positional
     * nulls fill the remaining AccountIdentity arguments.
     */
    private fun buildRegisterAccount(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        hasExternalToken: Boolean,
        checkedConsents: List<ConsentState>,
    ): RegisterAccount {
        val accountIdentity = AccountIdentity(
            firstName = firstName,
            lastName = lastName,
            email = email,
            null,
            null,
            null,
        )
        return RegisterAccount(
            accountIdentity = accountIdentity,
            accountAuthData = AccountAuthData(
                username = email,
                password = if (hasExternalToken) null else password,
                isExternalProvider = hasExternalToken,
            ),
            consents = checkedConsents.map { item ->
                ConsentValue(
                    code = item.code,
                    isSelected = true,
                )
            },
            basketToken = null,
            consentOrigin = ConsentOrigin.Registration,
        )
    }

    fun clearErrorState() {
        errorState.update { null }
    }

    /**
     * Raises the pending counter before the request so that loading turns on and register is
     * blocked while the list loads. A success replaces the whole list, so earlier checks and
     * errors are dropped. Each failure is reported and shown as a snackbar whose action relaunches
     * this method on retryScope.
     */
    suspend fun fetchConsents() {
        ++pendingRequests.value
        val result = consentsRepository.getConsents("registration")
        try {
            when (result) {
                is ResponseResult.Failure -> {
                    errorReporter.handleError(result.exception)
                    errorState.update {
                        result.exception.snackbarFromThrowable(action = { retryScope.launch { fetchConsents() } })
                    }
                }

                is ResponseResult.Success -> {
                    // sortedWith is stable, so only the "regulations" consent moves to the front
                    // and the rest keep the order the repository returned. Every entry starts
                    // unchecked and without an error, and extended text goes through nullIfBlank.
                    consentsState.update {
                        result.value
                            .sortedWith(RegulationsFirstComparator())
                            .map { consent ->
                                ConsentState(
                                    code = consent.code,
                                    title = consent.text,
                                    description = consent.extendedText.nullIfBlank,
                                    isChecked = false,
                                    isRequired = consent.required,
                                    showError = false,
                                )
                            }
                    }
                }
            }
        } catch (e: Exception) {
            errorReporter.handleError(e)
            errorState.update {
                e.snackbarFromThrowable(action = { retryScope.launch { fetchConsents() } })
            }
        }.exhaustive
        // Balances the increment above, so loading can return to false.
        --pendingRequests.value
    }

    /**
     * consentCode must match an entry in the list, otherwise indexOfFirst gives -1 and the lookup
     * throws. The entry is put back at the same index to keep the list order.
     */
    fun toggleConsent(consentCode: String) {
        consentsState.update { current ->
            val index = current.indexOfFirst { item -> item.code == consentCode }
            val item = current[index]
            // The error survives only if the consent is required, already showed an error, and was
            // checked before this toggle. For example, checking a required consent that was
            // flagged turns showError off.
            val updated = current.toMutableList().apply {
                remove(item)
                add(
                    index,
                    item.copy(
                        isChecked = !item.isChecked,
                        showError = item.isRequired &&
                            item.showError &&
                            item.isChecked,
                    ),
                )
            }
            updated
        }
    }

    fun setEmail(textData: TextFieldValue) {
        // Builds a new InputData from the text alone instead of copying the old one, so an earlier
        // error is not copied across.
        emailState.update { InputData(textData) }
    }

    /**
     * Validates only when the field loses focus, so errors do not appear while the user is typing.
     */
    fun onEmailFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            validateEmail()
        }
    }

    fun setFirstName(textData: TextFieldValue) {
        firstNameState.update { InputData(textData) }
    }

    fun onFirstNameFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            validateFirstName()
        }
    }

    fun setLastName(textData: TextFieldValue) {
        lastNameState.update { InputData(textData) }
    }

    fun onLastNameFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            validateLastName()
        }
    }

    fun setPassword(textData: TextFieldValue) {
        passwordState.update { InputData(textData) }
    }

    fun onPasswordFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            validatePassword()
        }
    }

    /**
     * A non-empty idToken selects the external-provider path: no password check, no password sent,
     * and a subject-token login. Field values are read from the flows after validation passes, and
     * any failure along the way is thrown into the single catch below. onSuccess receives whether
     * the account is connected, and it is called only after both registration and login succeed.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun register(
        idToken: String?,
        onSuccess: (Boolean) -> Unit,
    ) {
        val hasExternalToken = !idToken.isNullOrEmpty()
        if (!validateForm(hasExternalToken)) return
        // Incremented only after validation, so a rejected form never changes the loading state.
        ++pendingRequests.value

        val firstNameValue = firstName.firstAsResult().mapCatching { it.text.text }
        val lastNameValue = lastName.firstAsResult().mapCatching { it.text.text }
        val emailValue = email.firstAsResult().mapCatching { it.text.text }
        val passwordValue = password.firstAsResult().mapCatching { it.text.text }
        val checkedConsents = consents.firstAsResult().mapCatching { list -> list.filter { it.isChecked } }
        // Combines the five reads into one result. A failure in any of them is rethrown in the try
        // block and handled like a request error.
        val formValues = ResponseResults.zip5(
            firstNameValue,
            lastNameValue,
            emailValue,
            passwordValue,
            checkedConsents,
        )

        try {
            val (firstNameText, lastNameText, emailText, passwordText, consentList) = when (formValues) {
                is ResponseResult.Failure -> throw formValues.exception
                is ResponseResult.Success -> formValues.value
            }

            val registerResult = accountRepository.registerAccount(
                buildRegisterAccount(
                    firstNameText,
                    lastNameText,
                    emailText,
                    passwordText,
                    hasExternalToken,
                    consentList,
                ),
            )
            if (registerResult is ResponseResult.Failure) throw registerResult.exception

            val isConnected: Boolean
            if (hasExternalToken) {
                // The non-null assertion holds because hasExternalToken is true only when idToken
                // is non-null and non-empty.
                val loginResult = sessionProvider.loginWithSubjectToken(emailText, idToken!!)
                val tokenResult = loginResult.tokenResponseResult
                val flowResult = loginResult.postTokenSuccessFlowResult

                // Both the token response and the follow-up flow must succeed. A null
                // accountConnected is treated as false by booleanOrFalse.
                if (tokenResult is ResponseResult.Success && flowResult is ResponseResult.Success) {
                    isConnected = tokenResult.value.accountConnected.booleanOrFalse()
                } else {
                    // When both results failed, the token failure is the one thrown.
                    val errorResult = tokenResult as? ResponseResult.Failure<*>
                        ?: flowResult as ResponseResult.Failure<*>

                    throw errorResult.exception
                }
            } else {
                val loginResult = sessionProvider.login(emailText, passwordText)
                if (loginResult is ResponseResult.Failure) throw loginResult.exception
                // A password login never reports a connected account.
                isConnected = false
            }

            // The success event carries whether the consent with code "email_contact" was among
            // the checked ones.
            val whenTheEmailContactGiven = consentList
                .any { it.code == "email_contact" }
            globalMessageDispatcher.sendEvent(
                message = UiEvent.RegistrationSuccessful(
                    whenTheEmailContactGiven,
                ),
            )
            analyticsEvents.logSortApplied()
            onSuccess(isConnected)
        } catch (e: Exception) {
            when (e) {
                is ApiErrorsException -> {
                    // Errors tied to a known field are shown under that field. RegisterUserField
                    // errors also appear under the password field. Any other API error is reported
                    // and shown as a snackbar with no retry action.
                    e.handleContextErrors(
                        contextHandlers = mapOf(
                            FieldName.FirstNameField to { setFirstNameError(it.toDeferrableString()) },
                            FieldName.LastNameField to { setLastNameError(it.toDeferrableString()) },
                            FieldName.EmailField to { setEmailError(it.toDeferrableString()) },
                            FieldName.PasswordField to { setPasswordError(it.toDeferrableString()) },
                            FieldName.RegisterUserField to { setPasswordError(it.toDeferrableString()) },
                        ),
                    ) { apiError: ApiError ->
                        errorReporter.handleError(e)
                        errorState.update { apiError.message.toDeferrableString().snackbarWithDuration() }
                    }
                }

                else -> {
                    errorReporter.handleError(e)
                    errorState.update {
                        // The retry calls register again with the same arguments, so the form is
                        // validated again and the current field values are used.
                        e.snackbarFromThrowable(action = { retryScope.launch { register(idToken, onSuccess) } })
                    }
                }
            }
        }.exhaustive
        --pendingRequests.value
    }

    // Puts the "regulations" consent before all other consents.
    private class RegulationsFirstComparator : Comparator<Consent> {
        /**
         * compareValues orders false before true, so the entry whose flag is false, the
         * "regulations" code, sorts first. For example, ("marketing", "regulations") compares true
         * against false, which gives a positive value, so "regulations" moves ahead. Two
         * non-regulation consents compare equal.
         */
        override fun compare(
            consent1: Consent,
            consent2: Consent,
        ): Int {
            val isNotRegulations1 = consent1.code != "regulations"
            val isNotRegulations2 = consent2.code != "regulations"

            return compareValues(isNotRegulations1, isNotRegulations2)
        }
    }

    /**
     * One row of the consent list. showError is set by validateConsents and cleared by
     * toggleConsent, and only checked rows are sent on registration.
     */
    data class ConsentState(
        val code: String,
        val title: String,
        val description: String?,
        val isChecked: Boolean,
        val isRequired: Boolean,
        val showError: Boolean,
    )
}
