/*
 * Drives a registration screen by forwarding input and focus callbacks to RegisterAccountUseCase,
 * then merging its field, consent, loading and error flows with two local flows into one
 * RegisterUiState. The local flows are the pending screen event and password visibility. Screen
 * events stay in `state` until the UI calls clearCommand, while navigation goes out through
 * emitCommand or navigateBack from the base class. Consents are fetched once on creation, and
 * register() posts a success event only when redirection results are allowed.
 */
package pl.velvirix.feature.register

import androidx.lifecycle.viewModelScope
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.FileTypeChecker
import pl.velvirix.lib_composables.ConsentItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.register.OnLoginBackTo
import pl.velvirix.lib_ui_common.util.PasswordStrengthCalculator

class RegisterViewModel(
    private val onLoginBackTo: OnLoginBackTo,
    private val fileExtensionChecker: FileTypeChecker,
    private val passwordStrengthProvider: PasswordStrengthCalculator,
    private val allowRedirectionResult: Boolean,
    private val loginTrigger: LoginTrigger,
    private val currentScreenManager: ScreenTracker,
    private val registerAccountUseCase: RegisterAccountUseCase
) : NavigationViewModel() {

    /**
     * Holds at most one pending event: a new event overwrites one not yet consumed, and null means
     * there is nothing to handle.
     */
    private val state: MutableStateFlow<RegisterEvent?> = MutableStateFlow(null)
    private val passwordVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Loading while the base counter is non-zero or the use case reports loading
    override val isLoading: Flow<Boolean> = Flows.combineLatest(loadingCounter, registerAccountUseCase.loading).map {
        // combineLatest emits a pair here, and distinctUntilChanged below drops repeats, so a
        // counter going from 1 to 2 while the use case stays false emits nothing new.
        val counter = it.first
        val loadingState = it.second
        counter.toInt() != 0 || loadingState
    }.distinctUntilChanged()

    /**
     * One-off actions carried in uiState.command, meant to be handled once and then cleared
     * through clearCommand.
     */
    sealed interface RegisterEvent {
        data object ScrollToPasswordInput : RegisterEvent

        // accountConnected is the value the use case hands to the register callback.
        data class RegistrationSuccessful(
            val loginTrigger: LoginTrigger,
            val accountConnected: Boolean
        ) : RegisterEvent

        data class OpenPdf(val url: String) : RegisterEvent
    }

    /**
     * Rebuilt whenever any of the nine sources emits, starting from RegisterUiState.DEFAULT.
     * Password strength depends only on the password length, so "abc" and "123" rate the same.
     */
    internal val uiState: StateFlow<RegisterUiState> = Flows
        .combineLatest(
            registerAccountUseCase.email,
            registerAccountUseCase.firstName,
            registerAccountUseCase.lastName,
            registerAccountUseCase.password,
            registerAccountUseCase.consents,
            isLoading,
            registerAccountUseCase.errorStateFlow,
            state,
            passwordVisible
        ) { email, firstName, lastName, password, consents, isLoading, errorState, state, passwordVisible ->
            val strengthData = passwordStrengthProvider.passwordStrengthFor(password.text.text.length)
            // Each consent maps to a flat item with no helper texts, and only the "regulations"
            // code gets a test tag.
            val consentItems = consents.map {
                ConsentItem(
                    tag = it.code,
                    checked = it.isChecked,
                    title = it.title,
                    description = it.description,
                    helperTitle = null,
                    helperMessage = null,
                    nested = false,
                    required = it.isRequired,
                    showRequiredError = it.showError,
                    testTag = if (it.code == "regulations") "consent_shop_regulations" else null
                )
            }
            RegisterUiState(
                firstNameInputData = firstName,
                lastNameInputData = lastName,
                emailInputData = email,
                passwordInputData = password,
                passwordStrengthData = strengthData,
                consentItems = consentItems,
                loading = isLoading,
                uiMessage = errorState,
                command = state,
                showPassword = passwordVisible
            )
        }
        .stateInScope(RegisterUiState.DEFAULT)

    init {
        // Runs in viewModelScope, so the fetch is cancelled if the model is cleared first.
        viewModelScope.launch {
            registerAccountUseCase.fetchConsents()
        }
    }

    /**
     * Without this call, the same event stays in uiState and would be seen again.
     */
    fun clearCommand() {
        state.update { null }
    }

    fun clearUIMessage() {
        registerAccountUseCase.clearErrorState()
    }

    fun onConsentClick(item: ConsentItem) {
        // The tag was set from the consent code when items were built, and is cast back to String
        // here.
        registerAccountUseCase.toggleConsent(item.tag as String)
    }

    fun onConsentLinkClick(url: String) {
        // PDF links become a screen event for the UI to open, and any other link goes out as a
        // custom-tab navigation command.
        if (fileExtensionChecker.isPdfFile(url)) {
            state.value = RegisterEvent.OpenPdf(url)
        } else {
            emitCommand(NavigationCommand.OpenChromeTabIfPossible(url))
        }
    }

    fun onConsentRegulationClick() {
        val registerUI = WebModelInitParams.Named(WebModelInitParams.Named.Id.Regulations)
        emitCommand(NavigationRoute.Url(registerUI).toDestinationArgs())
    }

    fun onEmailChange(textData: TextFieldValue) {
        registerAccountUseCase.setEmail(textData)
    }

    fun onEmailFocusChange(hasFocus: Boolean) {
        registerAccountUseCase.onEmailFocusChanged(hasFocus)
    }

    fun onFirstNameChange(textData: TextFieldValue) {
        registerAccountUseCase.setFirstName(textData)
    }

    fun onFirstNameFocusChange(hasFocus: Boolean) {
        registerAccountUseCase.onFirstNameFocusChanged(hasFocus)
    }

    fun onLastNameChange(textData: TextFieldValue) {
        registerAccountUseCase.setLastName(textData)
    }

    fun onLastNameFocusChange(hasFocus: Boolean) {
        registerAccountUseCase.onLastNameFocusChanged(hasFocus)
    }

    fun onPasswordChange(textData: TextFieldValue) {
        registerAccountUseCase.setPassword(textData)
    }

    fun onPasswordFocusChange(hasFocus: Boolean) {
        // Gaining focus posts a scroll event before the use case is told, so the field is brought
        // into view. Losing focus only forwards the change.
        if (hasFocus) {
            state.value = RegisterEvent.ScrollToPasswordInput
        }
        registerAccountUseCase.onPasswordFocusChanged(hasFocus)
    }

    fun onPasswordShowClicked() {
        // Visibility is kept only in this model and never passed to the use case.
        passwordVisible.value = !passwordVisible.value
    }

    fun onToolbarNavigationClick() {
        // DestinationId pops back to that destination, while Default performs a plain back step.
        when (val action = onLoginBackTo) {
            is OnLoginBackTo.DestinationId -> {
                emitCommand(NavigationCommand.BackTo(action.destinationId))
            }
            OnLoginBackTo.Default -> {
                navigateBack()
            }
        }
    }

    fun onResume() {
        // Called on every resume, so the tracker is told again each time the screen returns.
        currentScreenManager.showRegistration()
    }

    fun onRegistrationSuccessful() {
        // Only navigates back and leaves `state` as it is.
        navigateBack()
    }

    fun register() {
        viewModelScope.launch {
            // The callback's Boolean becomes accountConnected.
            registerAccountUseCase.register(null) {
                // When false, a successful registration posts no event and the screen is left as
                // is.
                if (allowRedirectionResult) {
                    state.update { _ ->
                        RegisterEvent.RegistrationSuccessful(
                            loginTrigger,
                            it
                        )
                    }
                }
            }
        }
    }
}
