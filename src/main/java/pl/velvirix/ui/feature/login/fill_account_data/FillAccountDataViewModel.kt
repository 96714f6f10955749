/*
 * Builds the screen state for finishing an account registration and turns user actions into calls
 * on a registration use case or into one-shot view effects. On creation it fills the use case's
 * last name, first name and email from the screen arguments and starts loading consents. The use
 * case's names, consents and error state, the loading flag and the pending effect are combined
 * into a single `uiState`. Each effect stays in `effectState` until `clearEffect` resets it to
 * null.
 */
package pl.velvirix.ui.feature.login.fill_account_data

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.register.RegisterAccountUseCase
import pl.velvirix.lib_common.util.FileTypeChecker
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_composables.ConsentItem
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.register.OnLoginBackTo
import pl.velvirix.ui.util.toAnnotatedString

class FillAccountDataViewModel(
    private val fillAccountDataArguments: FillAccountDataArguments,
    private val registerAccountUseCase: RegisterAccountUseCase,
    private val fileExtensionChecker: FileTypeChecker
) : NavigationViewModel() {

    val uiState: StateFlow<FillAccountDataUiState>

    private val canContinueFlow: Flow<Boolean>

    /**
     * Holds at most one pending effect, with null meaning none; a new effect replaces one that has
     * not yet been cleared.
     */
    private val effectState = MutableStateFlow<ViewEffect?>(null)

    init {
        // Loading while any tracked request is running or the use case itself is busy
        val canContinue = Flows.combineLatest(
            loadingCounter,
            registerAccountUseCase.loading
        ).map { (loadingCounter, useCaseLoading) ->
            loadingCounter != 0 || useCaseLoading
        }.distinctUntilChanged()
        // This must be assigned before `uiState` is built, because `uiState` combines `isLoading`,
        // whose getter reads this field, and during `init` the field would otherwise still be
        // unset.
        canContinueFlow = canContinue
        // The fetch is launched without being awaited, so the consents in `uiState` change when
        // the use case's consent flow emits the fetched list.
        viewModelScope.launch {
            registerAccountUseCase.fetchConsents()
        }

        // The arguments are converted with `toAnnotatedString` before they are passed to the same
        // setters that the text-change handlers call.
        registerAccountUseCase.setLastName(fillAccountDataArguments.surname.toAnnotatedString())
        registerAccountUseCase.setFirstName(fillAccountDataArguments.name.toAnnotatedString())
        registerAccountUseCase.setEmail(fillAccountDataArguments.email.toAnnotatedString())

        // Each consent is mapped to a `ConsentItem` whose `tag` is the consent code and whose
        // `nested` is always false; `FillAccountDataUiState.empty` is the value before the
        // combination emits.
        uiState = Flows.combineLatest(
            registerAccountUseCase.lastName,
            registerAccountUseCase.firstName,
            registerAccountUseCase.consents,
            registerAccountUseCase.errorStateFlow,
            isLoading,
            effectState
        ) { lastName, firstName, consents, errorState, loading, effectState ->
            FillAccountDataUiState(
                lastName,
                firstName,
                consents.map { consent ->
                    ConsentItem(
                        tag = consent.code,
                        checked = consent.isChecked,
                        title = consent.title,
                        description = consent.description,
                        nested = false,
                        required = consent.isRequired,
                        showRequiredError = consent.showError
                    )
                }, errorState, loading, effectState
            )
        }.stateInScope(FillAccountDataUiState.empty)
    }

    sealed interface ViewEffect {
        data class RegistrationSuccessful(
            val loginTrigger: LoginTrigger,
            val accountConnected: Boolean
        ) : ViewEffect

        data class NavigateTo(val navigationCommand: NavigationCommand) : ViewEffect

        data object Close : ViewEffect

        data object ShowGoogleSignInInterruptionDialog : ViewEffect

        data class OpenPdf(val url: String) : ViewEffect
    }

    /**
     * True when the loading counter is non-zero or the use case reports loading; for example, a
     * counter of 0 and use case loading false give false.
     */
    override val isLoading: Flow<Boolean>
        get() = canContinueFlow

    fun clearEffect() {
        effectState.update { null }
    }

    fun onFirstCheckboxChanged(checked: Boolean) {
        registerAccountUseCase.onFirstNameFocusChanged(checked)
    }

    fun onSecondCheckboxChanged(checked: Boolean) {
        registerAccountUseCase.onLastNameFocusChanged(checked)
    }

    fun onGoogleSignInInterruption() {
        showGoogleSignInInterruptionDialog()
    }

    fun onGoogleSignInInterruptionDismissed() {
        showGoogleSignInInterruptionDialog()
    }

    fun onSecondTextDataChanged(textData: TextFieldValue) {
        registerAccountUseCase.setLastName(textData)
    }

    fun onTextDataChanged(textData: TextFieldValue) {
        registerAccountUseCase.setFirstName(textData)
    }

    /**
     * `tag` holds the consent code set in the `uiState` mapping, so the use case can identify
     * which consent to toggle.
     */
    fun onFieldChanged(item: ConsentItem) {
        registerAccountUseCase.toggleConsent(item.tag as String)
    }

    /**
     * The success callback sets `RegistrationSuccessful` only when `allowRedirectionResult` is
     * true; otherwise a successful registration sets no effect.
     */
    fun onFooterButtonClick() {
        viewModelScope.launch {
            registerAccountUseCase.register(fillAccountDataArguments.idToken) { accountConnected ->
                if (fillAccountDataArguments.allowRedirectionResult) {
                    effectState.update {
                        ViewEffect.RegistrationSuccessful(
                            loginTrigger = fillAccountDataArguments.loginTrigger,
                            accountConnected = accountConnected
                        )
                    }
                }
            }
        }
    }

    fun onCloseClick() {
        effectState.update { ViewEffect.Close }
    }

    /**
     * `Default` becomes a plain back press, and `DestinationId` becomes a `BackTo` with that id;
     * the `when` covers both cases, so a new subtype would not compile until it is handled here.
     */
    fun navigateBackToLogin() {
        effectState.update {
            ViewEffect.NavigateTo(
                when (val onLoginBackTo = fillAccountDataArguments.onLoginBackTo) {
                    OnLoginBackTo.Default -> NavigationCommand.BackPressed
                    is OnLoginBackTo.DestinationId -> NavigationCommand.BackTo(onLoginBackTo.destinationId)
                }
            )
        }
    }

    /**
     * Clears only the use case's error state and sets no effect.
     */
    fun goBack() {
        registerAccountUseCase.clearErrorState()
    }

    fun onRegulationsClick() {
        effectState.update {
            ViewEffect.NavigateTo(
                NavigationRoute.Url(
                    WebModelInitParams.Named(WebModelInitParams.Named.Id.Regulations)
                ).toDestinationArgs()
            )
        }
    }

    private fun showGoogleSignInInterruptionDialog() {
        effectState.update { ViewEffect.ShowGoogleSignInInterruptionDialog }
    }

    /**
     * A URL that the checker reports as a PDF produces `OpenPdf`; any other URL is sent to be
     * opened in a Chrome tab where possible.
     */
    fun openUrl(url: String) {
        effectState.update {
            if (fileExtensionChecker.isPdfFile(url)) {
                ViewEffect.OpenPdf(url)
            } else {
                ViewEffect.NavigateTo(NavigationCommand.OpenChromeTabIfPossible(url))
            }
        }
    }
}
