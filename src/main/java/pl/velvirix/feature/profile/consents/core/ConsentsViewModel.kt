/*
 * Backs the account consents screen, where the user reviews consents, edits them and saves the
 * changes. On creation it loads the account and the "account" consent definitions together and
 * turns them into ConsentItem rows. The checked state lives as a list of tags in selectedItems,
 * apart from the rows in consentList, and combineLatest merges both with the error, event and
 * loading flows into uiState. Saving compares the selection with the consents captured at load and
 * sends only the ones that changed. The outcome comes back as a UiEvent that the screen must clear
 * through clearPendingEvent.
 */
package pl.velvirix.feature.profile.consents.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.lib_common.StaticPageUrls
import pl.velvirix.lib_common.error.ApiHttpException
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.FileTypeChecker
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.ConsentItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.ConsentsRepository
import pl.velvirix.lib_service.model.ConsentOrigin
import pl.velvirix.lib_service.model.ConsentValue
import pl.velvirix.lib_service.model.ConsentsUpdate
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.stringArg

class ConsentsViewModel(
    private val consentsRepository: ConsentsRepository,
    private val sessionProvider: AccountService,
    private val urlProvider: StaticPageUrls,
    private val currentScreenManager: ScreenTracker,
    private val errorReporter: ErrorHandler,
    private val fileExtensionChecker: FileTypeChecker,
) : NavigationViewModel() {

    /**
     * Holds one event for the screen, exposed as uiState.command, until clearPendingEvent resets
     * it to null.
     */
    private val pendingEvent: MutableStateFlow<UiEvent?> = MutableStateFlow(null)
    private val errorState: MutableStateFlow<UIMessage?> = MutableStateFlow(null)
    /**
     * Tags of the checked consents; this list, not the checked flag stored in consentList, decides
     * what the screen shows as checked and what updateConsents sends.
     */
    private val selectedItems: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    private val consentList: MutableStateFlow<List<ConsentItem>> = MutableStateFlow(emptyList())

    /**
     * Rebuilds each row's checked flag from selectedItems and hides the "regulations" row, so
     * toggling only has to change the tag list.
     */
    val consentsWithState: Flow<List<ConsentItem>> =
        Flows.combineLatest(selectedItems, consentList) { selected, consents ->
            consents
                .filter { it.tag != "regulations" }
                .map { consent ->
                    consent.copy(checked = consent.tag in selected)
                }
        }

    /**
     * Consent values of the account at the last successful load; null until then, and
     * updateConsents uses them as the baseline for its diff.
     */
    private var initialConsents: List<ConsentValue>? = null
    private var email: String? = null

    /**
     * The header and select-all flags count the unfiltered consentList, so a "regulations" row
     * counts toward them even though it is not displayed; for example, one consent plus
     * "regulations" gives size 2 and shows select-all.
     */
    val uiState: StateFlow<ConsentsUIState> = Flows.combineLatest(
            consentsWithState,
            consentList,
            errorState,
            pendingEvent,
            isLoading
        ) { consents, consentList, error, event, isLoading ->
            ConsentsUIState(
                consents,
                showConsentsInfoHeader = consentList.isNotEmpty(),
                showSelectAllConsents = consentList.size > 1,
                uiMessage = error,
                command = event,
                loading = isLoading
            )
        }.stateInScope(ConsentsUIState.EMPTY)

    init {
        loadConsents()
    }

    /**
     * zip2With yields a value only when both the account fetch and the consents fetch succeed; if
     * either fails, the flow goes to onFailure.
     */
    private fun loadConsents() {
        viewModelScope.launchWithLoading(loadingCounter) {
            ResponseResults.zip2With(
                sessionProvider.getAccountOrError(forceRefresh = true),
                consentsRepository.getConsents("account")
            ) { accountData, consents ->
                initialConsents = accountData.consents
                email = accountData.identity.email

                // Each definition from the repository is matched by code against the account's
                // consents; a code the account lacks counts as neither selected nor requested.
                consents.map { responseConsent ->
                    val allowSelect =
                        if (responseConsent.code != "e_invoice") {
                            accountData.consents.firstOrNull { it.code == responseConsent.code }?.isSelected
                                ?: false
                        } else {
                            // "e_invoice" is always treated as selected and requested, whatever
                            // the account holds.
                            true
                        }

                    val isRequested =
                        if (responseConsent.code != "e_invoice") {
                            accountData.consents.firstOrNull { it.code == responseConsent.code }?.isRequested
                                ?: false
                        } else true

                    // True for a consent that was requested but is not yet selected; for example,
                    // isSelected false and isRequested true gives a pending state, and only
                    // "email_contact" gets helper text for it.
                    val allowUnselect = !allowSelect && isRequested
                    val bold =
                        if (allowUnselect && responseConsent.code == "email_contact") {
                            resource(ProfileResources.ProfileStringIds.emailConsentPendingTitle)
                        } else null
                    val text =
                        if (allowUnselect && responseConsent.code == "email_contact") {
                            resource(ProfileResources.ProfileStringIds.emailConsentPendingDescription)
                        } else null

                    // Pending consents also start checked, because checked is selected OR
                    // requested.
                    ConsentItem(
                        tag = responseConsent.code,
                        checked = allowSelect || isRequested,
                        title = responseConsent.text,
                        description = responseConsent.extendedText,
                        helperTitle = bold,
                        helperMessage = text,
                        nested = false,
                        required = responseConsent.required,
                        showRequiredError = false,
                        testTag = when (responseConsent.code) {
                            "offer_adaptin" -> "consent_offer_adaptin"
                            "sms" -> "consent_sms"
                            "email_contact" -> "consent_email"
                            "phone_contact" -> "consent_phone_contact"
                            else -> null
                        }
                    )
                }
            }
                .fold(
                    onSuccess = { consents ->
                        selectedItems.update { consents.filter { it.checked }.map { it.tag as String } }
                        consentList.update { consents }
                    },
                    onFailure = { exception ->
                        errorReporter.handleError(exception)
                        errorState.update {
                            // The snackbar action reruns the whole load, both requests included.
                            exception.snackbarFromThrowable(
                                action = { loadConsents() }
                            )
                        }
                    }
                )
        }
    }

    fun clearPendingEvent() {
        pendingEvent.update { null }
    }

    fun clearErrorState() {
        errorState.update { null }
    }

    /**
     * Removes the tag if it is present, otherwise appends it; the list is computed from one
     * earlier read of selectedItems.
     */
    fun toggleConsent(item: ConsentItem) {
        val selected = selectedItems.value
        if (item.tag in selected) {
            selectedItems.update { selected.filter { it != item.tag } }
        } else {
            // The tag is cast to String, so a row without a String tag would throw here.
            selectedItems.update { selected.plus(item.tag as String) }
        }
    }

    override fun navigateBack() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun dismiss() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun openWebsite() {
        emitCommand(NavigationCommand.OpenActionViewIntentWithUrl(urlProvider.privacyPolicyUrl))
    }

    /**
     * A PDF link goes through pendingEvent so the screen can handle it itself; any other URL
     * becomes a navigation command.
     */
    fun openLink(url: String) {
        if (fileExtensionChecker.isPdfFile(url)) {
            pendingEvent.update { UiEvent.OpenPdf(url) }
        } else {
            emitCommand(NavigationCommand.OpenChromeTabIfPossible(url))
        }
    }

    fun openRegulations() {
        emitCommand(
            NavigationRoute.Url(WebModelInitParams.Named(WebModelInitParams.Named.Id.Regulations)).toDestinationArgs()
        )
    }

    /**
     * Informs the screen tracker instead of emitting a navigation command.
     */
    fun closeScreen() {
        currentScreenManager.openAccountConsents()
    }

    /**
     * With selectAll false, every tag in consentList is selected, "regulations" included; with
     * true, the selection shrinks to "regulations" if it was already selected, or to an empty
     * list.
     */
    fun setAllConsents(selectAll: Boolean) {
        if (!selectAll) {
            selectedItems.update { consentList.value.map { it.tag as String } }
        } else {
            selectedItems.update {
                val regulationId = selectedItems.value
                    .firstOrNull { it == "regulations" }

                listOfNotNull(regulationId)
            }
        }
    }

    fun navigateHome() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun updateConsents() {
        viewModelScope.launchWithLoading(loadingCounter) {
            // Built from every row in consentList, including the hidden "regulations" row.
            val updatedConsents: List<ConsentValue> = consentList.value.map { consent ->
                ConsentValue(
                    code = consent.tag as String,
                    isSelected = consent.tag in selectedItems.value
                )
            }

            // Only consents whose state differs from the account's current one are sent
            val consentsToUpdate: List<ConsentValue> = updatedConsents.filter { consent ->
                val initialConsent =
                    initialConsents?.firstOrNull { it.code == consent.code }

                // A consent is sent only if the account had it at load and its new state differs
                // from selected-or-requested, the same rule that set the initial checkbox; for
                // example, initial false/true that the user unchecks gives true != false, so it is
                // sent with isSelected false.
                initialConsent != null &&
                    (initialConsent.isSelected || initialConsent.isRequested) != consent.isSelected
            }

            sessionProvider.updateConsents(
                ConsentsUpdate(
                    consentOrigin = ConsentOrigin.ClientPanel,
                    consentValues = consentsToUpdate
                )
            )
                .fold(
                    onSuccess = {
                        if (!consentsToUpdate.any { it.code == "email_contact" && it.isSelected }) {
                            pendingEvent.update { UiEvent.SetConsentsUpdatedResult }
                        } else {
                            // email!! relies on email having been set by a successful
                            // loadConsents.
                            pendingEvent.update {
                                UiEvent.SetConsentsUpdatedWithWaitingResult(
                                    message = resource(
                                        ProfileResources.ProfileStringIds.consentsUpdatedEmailConfirmation,
                                        stringArg(email!!)
                                    )
                                )
                            }
                        }
                    },
                    onFailure = {
                        if (it is ApiHttpException &&
                            it.code == 400 &&
                            consentsToUpdate.any { it.code == "email_contact" && it.isSelected }
                        ) {
                            pendingEvent.update {
                                UiEvent.SetConsentsUpdatedWithWaitingResult(
                                    resource(
                                        ProfileResources.ProfileStringIds.consentsUpdatedEmailConfirmation,
                                        stringArg(email!!)
                                    )
                                )
                            }
                        } else {
                            errorReporter.handleError(it)
                            // The retry action recomputes the diff from the current selection and
                            // does not resend the list from the earlier attempt.
                            errorState.update { _ -> it.snackbarFromThrowable(action = { updateConsents() }) }
                        }
                    }
                )
        }
    }

    /**
     * Events that pendingEvent carries to the screen; OpenPdf comes from openLink, and the other
     * two come from updateConsents.
     */
    sealed interface UiEvent {

        data class OpenPdf(val url: String) : UiEvent
        data object SetConsentsUpdatedResult : UiEvent
        data class SetConsentsUpdatedWithWaitingResult(val message: DeferrableString) : UiEvent
    }
}
