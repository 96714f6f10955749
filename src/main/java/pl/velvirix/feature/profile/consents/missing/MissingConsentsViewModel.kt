/*
 * Keeps the checked and expanded state of a list of missing consents and turns user actions into
 * UI state, navigation commands and one-shot effects. The consent, error and effect flows are
 * combined into one uiState that the screen observes, so any change to one of them rebuilds it.
 * Accepting sends the checked consents through the account service only when every required one is
 * checked. Going back can log out first. Effects and errors stay in uiState until the screen calls
 * clearEffect or clearError.
 */
package pl.velvirix.feature.profile.consents.missing

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.FileTypeChecker
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_common.util.withValue
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_service.model.ConsentOrigin
import pl.velvirix.lib_service.model.ConsentValue
import pl.velvirix.lib_service.model.ConsentsUpdate
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.consent.ExpandableConsentItem
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData

internal class MissingConsentsViewModel(
    consentsData: MissingConsentsData,
    private val logoutOnUnacceptedConsents: Boolean,
    private val accountConnected: Boolean,
    private val sessionProvider: AccountService,
    private val fileExtensionChecker: FileTypeChecker,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    /**
     * Every consent starts unchecked and collapsed. Because they start unchecked, each required
     * consent shows its error from the start.
     */
    private val consentsState = MutableStateFlow<List<ConsentState>>(
        consentsData.consents.map { missingConsentData ->
            ConsentState(
                code = missingConsentData.code,
                consentText = missingConsentData.text,
                descriptionText = missingConsentData.extendedText,
                expanded = false,
                showError = missingConsentData.required,
                checked = false,
                required = missingConsentData.required,
            )
        }
    )

    private val errorState = MutableStateFlow<UIMessage?>(null)
    /**
     * An effect stays in uiState until clearEffect or a later action replaces it, so an effect the
     * screen has already handled is still present until it is cleared.
     */
    private val effectState = MutableStateFlow<Effect?>(null)

    /**
     * Each ConsentState becomes an ExpandableConsentItem whose tag is the consent code, and the
     * click handlers read that code back. MissingConsentsUiState.EMPTY serves as the value before
     * the first combination.
     */
    internal val uiState: StateFlow<MissingConsentsUiState> = Flows
        .combineLatest(
            consentsState,
            errorState,
            effectState,
        ) { consents: List<MissingConsentsViewModel.ConsentState>, error: UIMessage?, effect: Effect? ->
            MissingConsentsUiState(
                consents = consents.map { it.toConsentUiState() },
                uiMessage = error,
                command = effect,
            )
        }
        .stateInScope(MissingConsentsUiState.EMPTY)

    fun clearError() {
        errorState.value = null
    }

    fun clearEffect() {
        effectState.value = null
    }

    /**
     * Replaces the first consent whose code matches with the result of updatedState and keeps the
     * list order. The code must be present: indexOfFirst gives -1 otherwise, and set then throws.
     * Because update retries on a concurrent change, updatedState may run more than once.
     */
    private fun MutableStateFlow<List<ConsentState>>.updateConsentState(
        code: String,
        updatedState: (consentState: ConsentState) -> ConsentState,
    ) = update { consents ->
        val currentConsentStateIndex = consents.indexOfFirst { consentState -> consentState.code == code }
        consents
            .toMutableList()
            .apply {
                set(
                    index = currentConsentStateIndex,
                    element = updatedState(get(currentConsentStateIndex)),
                )
            }
    }

    fun onConsentExpandClick(item: ExpandableConsentItem) {
        // The cast relies on toConsentUiState having put the String code into tag.
        consentsState.updateConsentState(code = item.tag as String) {
            it.copy(expanded = !it.expanded)
        }
    }

    fun onConsentCheckedChange(item: ExpandableConsentItem) {
        consentsState.updateConsentState(code = item.tag as String) {
            // Example: a required consent going from checked to unchecked gets isChecked = false,
            // so showError = true. An optional consent never shows an error.
            val isChecked = !it.checked
            it.copy(
                showError = it.required && !isChecked,
                checked = isChecked,
            )
        }
    }

    /**
     * Sends the checked consents when every required consent is checked.
     * Otherwise nothing is sent and the effect is cleared.
     */
    fun onAcceptConsentsClick(): Job = viewModelScope.launchWithLoading(loadingCounter) {
        // Works on a single snapshot of the list taken when the click is handled.
        consentsState.firstAsResult()
            .map { consentStates ->
                if (consentStates.filter { it.required }.all { it.checked }) {
                    // Only checked consents are sent, each marked as selected. Unchecked optional
                    // consents are left out rather than sent as false.
                    val mapToValue = consentStates
                        .filter { it.checked }
                        .map {
                            ConsentValue(
                                code = it.code,
                                isSelected = true,
                            )
                        }
                    // If the update succeeds, its result becomes SetFragmentResult(true). If it
                    // fails, the failure goes on to onFailure.
                    return@map sessionProvider.updateConsents(ConsentsUpdate(ConsentOrigin.HomePage, mapToValue))
                        .withValue(Effect.SetFragmentResult(true, accountConnected = accountConnected))
                }
                return@map ResponseResult.Success<Effect.SetFragmentResult?>(null)
            }
            .onSuccess { effectState.value = it }
            .onFailure {
                // The failure becomes a snackbar message and is also passed to the error handler,
                // as in onBack.
                errorState.value = it.snackbarFromThrowable()
                errorReporter.handleError(it)
            }
            .exhaustive
    }

    /**
     * Logs out first when [logoutOnUnacceptedConsents] is true, then reports the consents as not accepted.
     */
    fun onBack() {
        // When no logout is needed, successUnit goes straight to the success branch. If logout
        // fails, an error is shown and no result effect is set, so the screen stays open.
        viewModelScope.launchWithLoading(loadingCounter) {
            (if (!logoutOnUnacceptedConsents) successUnit() else sessionProvider.logout(revokeRefreshToken = true))
                .onSuccess { effectState.value = Effect.SetFragmentResult(false, accountConnected = accountConnected) }
                .onFailure {
                    errorState.value = it.snackbarFromThrowable()
                    errorReporter.handleError(it)
                }
                .exhaustive
        }
    }

    fun onPrivacyClick() {
        emitCommand(command = NavigationCommand.BackPressed)
    }

    fun onDocumentClick(url: String) {
        // PDF links are handed to the screen as an effect. Any other URL becomes a navigation
        // command that opens a custom tab where possible.
        if (fileExtensionChecker.isPdfFile(url)) {
            effectState.value = Effect.OpenPdf(url)
        } else {
            emitCommand(command = NavigationCommand.OpenChromeTabIfPossible(url))
        }
    }

    fun onRegulationsClick() {
        // Clears any pending effect first, so uiState no longer carries an earlier effect when the
        // regulations page opens.
        clearEffect()
        NavigationRoute.Web(WebModelInitParams.Named(WebModelInitParams.Named.Id.Regulations))
            .toDestinationArgs()
            .let(::emitCommand)
    }

    fun onExitClick() {
        // Only hands off to the screen tracker; no consent, error or effect state changes here.
        currentScreenManager.showMissingConsents()
    }

    /**
     * SetFragmentResult reports consentsAccepted as true only from a successful accept and false
     * from onBack. accountConnected is passed through unchanged from the constructor.
     */
    sealed class Effect {
        data class OpenPdf(val url: String) : Effect()
        data class SetFragmentResult(val consentsAccepted: Boolean, val accountConnected: Boolean) : Effect()
    }

    /**
     * The state of one consent. The code identifies it and is used both as the UI tag and as the
     * value sent to the service.
     */
    data class ConsentState(
        val code: String,
        val consentText: String,
        val descriptionText: String?,
        val expanded: Boolean,
        val showError: Boolean,
        val checked: Boolean,
        val required: Boolean,
    ) {
        fun toConsentUiState(): ExpandableConsentItem = ExpandableConsentItem(
            consentText = consentText.toDeferrableString(),
            isChecked = checked,
            descriptionText = descriptionText?.toDeferrableString(),
            expanded = expanded,
            showError = showError,
            tag = code,
        )
    }
}
