package pl.velvirix.feature.register

import androidx.lifecycle.viewModelScope
import c3.r0_2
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
     * Holds at most one pending UI event, and null means none. A new event replaces an unhandled
     * one, and clearState() resets it so the same event is not acted on twice.
     */
    private val state: MutableStateFlow<RegisterEvent?> = MutableStateFlow(null)
    private val passwordVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Loading while the base counter is non-zero or the use case reports loading
    override val isLoading: Flow<Boolean> = Flows.combineToPair(loadingCounter, registerAccountUseCase.loading).map {
        val counter = it.first
        val loadingState = it.second
        counter.toInt() != 0 || loadingState
    }.distinctUntilChanged()

    sealed interface RegisterEvent {
        data object ScrollToPasswordInput : RegisterEvent

        data class RegistrationSuccessful(
            val loginTrigger: LoginTrigger,
            val accountConnected: Boolean
        ) : RegisterEvent

        data class OpenPdf(val url: String) : RegisterEvent
    }

    val uiState: StateFlow<RegisterUiState> = Flows
        .combineLatest9(
            registerAccountUseCase.email,
            registerAccountUseCase.firstName,
            registerAccountUseCase.lastName,
            registerAccountUseCase.password,
            registerAccountUseCase.consents,
            isLoading,
            registerAccountUseCase.errorState,
            state,
            passwordVisible
        ) { email, firstName, lastName, password, consents, isLoading, errorState, state, passwordVisible ->
            val strengthData = passwordStrengthProvider.passwordStrengthFor(password.text.h().length)
            val consentItems = consents.map {
                ConsentItem(
                    it.consentCode,
                    it.titleText,
                    it.descriptionText,
                    it.isCheckedState,
                    null,
                    null,
                    false,
                    it.isRequiredState,
                    it.isErrorShown,
                    if (it.consentCode == "regulations") "consent_shop_regulations" else null
                )
            }
            RegisterUiState(
                email = email,
                firstName = firstName,
                lastName = lastName,
                password = password,
                strengthData = strengthData,
                consents = consentItems,
                isLoading = isLoading,
                errorState = errorState,
                registerEventCommand = state,
                passwordVisible = passwordVisible
            )
        }
        .stateInScope(RegisterUiState.default)

    init {
        // Consents are fetched once per view model instance, when it is created.
        viewModelScope.launch {
            registerAccountUseCase.fetchConsents()
        }
    }

    fun clearState() {
        state.update { null }
    }

    fun clearErrors() {
        registerAccountUseCase.clearErrorState()
    }

    fun selectItem(item: ConsentItem) {
        // The tag must be a non-null String consent code, or the cast throws.
        registerAccountUseCase.toggleConsent(item.tag as String)
    }

    fun openUrl(url: String) {
        // A PDF link is handed to the UI through state as OpenPdf; any other URL goes out as a
        // navigation command instead.
        if (fileExtensionChecker.isPdfFile(url)) {
            state.value = RegisterEvent.OpenPdf(url)
        } else {
            emitCommand(NavigationCommand.OpenChromeTabIfPossible(url))
        }
    }

    fun openRegulations() {
        val registerUI = WebModelInitParams.Named(WebModelInitParams.Named.Id.Regulations)
        emitCommand(NavigationRoute.Url(registerUI).toDestinationArgs())
    }

    fun onEmailChanged(textData: r0_2) {
        registerAccountUseCase.setEmail(textData)
    }

    fun setNewsletterAccepted(isChecked: Boolean) {
        registerAccountUseCase.onEmailFocusChanged(isChecked)
    }

    fun onPasswordChanged(textData: r0_2) {
        registerAccountUseCase.setFirstName(textData)
    }

    fun setRegulationsAccepted(isChecked: Boolean) {
        registerAccountUseCase.onFirstNameFocusChanged(isChecked)
    }

    fun onRepeatPasswordChanged(textData: r0_2) {
        registerAccountUseCase.setLastName(textData)
    }

    fun setMarketingAccepted(isChecked: Boolean) {
        registerAccountUseCase.onLastNameFocusChanged(isChecked)
    }

    fun onPhoneChanged(textData: r0_2) {
        registerAccountUseCase.setPassword(textData)
    }

    fun setPasswordVisible(isVisible: Boolean) {
        if (isVisible) {
            // Only showing queues the scroll event; hiding just forwards the focus change.
            state.value = RegisterEvent.ScrollToPasswordInput
        }
        registerAccountUseCase.onPasswordFocusChanged(isVisible)
    }

    fun togglePasswordVisibility() {
        // Each call flips the flag, so two calls restore the original visibility.
        passwordVisible.value = !passwordVisible.value
    }

    fun onBackClicked() {
        // Default emits no destination, unlike DestinationId, which navigates back to that id.
        when (val action = onLoginBackTo) {
            is OnLoginBackTo.DestinationId -> {
                emitCommand(NavigationCommand.BackTo(action.destinationId))
            }
            OnLoginBackTo.Default -> {
                emitNone()
            }
        }
    }

    fun onLoginClicked() {
        currentScreenManager.showRegistration()
    }

    fun onCloseClicked() {
        emitNone()
    }

    fun register() {
        viewModelScope.launch {
            // The callback's Boolean becomes accountConnected. The success event is published only
            // when allowRedirectionResult is true; otherwise state is left unchanged after
            // registering.
            registerAccountUseCase.register(null) {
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
