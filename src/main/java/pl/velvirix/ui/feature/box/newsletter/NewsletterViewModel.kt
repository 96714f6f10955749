/*
 * Drives the newsletter sign-up screen by merging the current step, the account email, a pending
 * event, an error message and the loading flag into one UIState flow. UI callbacks write to the
 * event, error and step flows. Each event or message stays set until clearPolicyEvent or
 * clearErrorState resets it to null. Sign-up sends one consent update through SessionManager. On
 * success it moves to the Summary step, and on failure it shows a snackbar whose action retries
 * the sign-up.
 */
package pl.velvirix.ui.feature.box.newsletter

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.StaticPageUrls
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.ConsentOrigin
import pl.velvirix.lib_service.model.ConsentValue
import pl.velvirix.lib_service.model.ConsentsUpdate
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.manager.SessionManager

internal class NewsletterViewModel(
    private val sessionManager: SessionManager,
    private val errorReporter: ErrorHandler,
    private val urlProvider: StaticPageUrls,
) : NavigationViewModel() {

    /**
     * This is a StateFlow, so assigning a value equal to the current one does not emit again.
     * Clearing it to null lets the next identical event be seen.
     */
    private val policyEvent =
        MutableStateFlow<NewsletterEvent?>(null)
    private val errorState = MutableStateFlow<UIMessage?>(null)
    private val step = MutableStateFlow(Step.Description)
    /**
     * Any source change rebuilds the state. With no account, email becomes an empty string through
     * orEmpty, and UIState.DEFAULT is served until the first combination.
     */
    val uiState = Flows
        .combineLatest(
            step,
            sessionManager.accountStatusFlow,
            policyEvent,
            errorState,
            isLoading,
        ) { step, accountState, command, errorState, isLoading ->
            UIState(
                currentStep = step,
                email = accountState.toNullable()?.identity?.email.orEmpty(),
                command = command,
                uiMessage = errorState,
                loading = isLoading,
            )
        }.stateInScope(UIState.DEFAULT)

    fun clearPolicyEvent() = policyEvent.update { null }

    fun clearErrorState() = errorState.update { null }

    fun onPrivacyPolicyDismissed() {
        policyEvent.value = NewsletterEvent.PolicyDismissed
    }

    /**
     * Closing the policy is reported the same way as dismissing it.
     */
    fun onPrivacyPolicyClosed() {
        policyEvent.value = NewsletterEvent.PolicyDismissed
    }

    fun onPrivacyPolicyClick() {
        policyEvent.value = NewsletterEvent.OpenPrivacyPolicy(urlProvider.privacyPolicyUrl)
    }

    fun onSignUpForNewsletterClick() {
        viewModelScope.launchWithLoadingCounter(loadingCounter) {
            // Marks the single consent code email_contact as selected, with UnBox as the origin.
            val update = ConsentsUpdate(
                consentOrigin = ConsentOrigin.UnBox,
                consentValues = listOf(
                    ConsentValue(
                        code = "email_contact",
                        isSelected = true
                    )
                )
            )
            // Using the when through exhaustive makes the compiler require a branch for every
            // ResponseResult case.
            when (val result = sessionManager.updateConsents(consentsUpdate = update)) {
                is ResponseResult.Failure -> try {
                    // The retry action calls this method again, so each retry launches a new
                    // loading-counted request.
                    errorReporter.handleError(result.exception).also {
                        errorState.update {
                            result.exception.snackbarFromThrowable(
                                action = { onSignUpForNewsletterClick() },
                            )
                        }
                    }
                } catch (e: Exception) {
                    // This catches an exception thrown while reporting or building the first
                    // snackbar. The new exception is reported and shown instead.
                    errorReporter.handleError(e).also {
                        errorState.update {
                            e.snackbarFromThrowable(
                                action = { onSignUpForNewsletterClick() },
                            )
                        }
                    }
                }
                is ResponseResult.Success -> try {
                    // The event is set before the step, so SignUpSucceeded and Summary can appear
                    // together in one combined state.
                    policyEvent.value = NewsletterEvent.SignUpSucceeded
                    step.value = Step.Summary
                } catch (e: Exception) {
                    errorReporter.handleError(e).also {
                        errorState.update {
                            e.snackbarFromThrowable(
                                action = { onSignUpForNewsletterClick() },
                            )
                        }
                    }
                }
            }.exhaustive
        }
    }

    /**
     * These are one-shot signals that the screen reads from UIState.command.
     */
    internal sealed class NewsletterEvent {
        internal object PolicyDismissed : NewsletterEvent()

        internal data class OpenPrivacyPolicy(val privacyPolicyUrl: String) : NewsletterEvent()

        internal object SignUpSucceeded : NewsletterEvent()
    }

    /**
     * Screens advance from Description to Summary, and only after a successful sign-up.
     */
    internal enum class Step {
        Description,
        Summary,
    }
}
