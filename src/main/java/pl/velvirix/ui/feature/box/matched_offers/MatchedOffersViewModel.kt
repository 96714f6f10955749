/*
 * Backs a screen that offers sign-up for the offer_adaptin consent. On creation it loads the
 * account consents and shows the title and extended text of the first one with that code. uiState
 * merges the consent text, a pending one-shot effect, the loading flag and a snackbar message into
 * one state. The UI must call clearEffect and clearMessage once it has handled them. Each failure
 * is passed to the error handler and becomes a snackbar whose action reruns the same operation.
 */
package pl.velvirix.ui.feature.box.matched_offers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.StaticPageUrls
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.ConsentsRepository
import pl.velvirix.lib_service.model.ConsentOrigin
import pl.velvirix.lib_service.model.ConsentValue
import pl.velvirix.lib_service.model.ConsentsUpdate
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.manager.SessionManager

class MatchedOffersViewModel(
    private val consentsRepository: ConsentsRepository,
    private val sessionManager: SessionManager,
    private val errorReporter: ErrorHandler,
    private val urlProvider: StaticPageUrls,
) : NavigationViewModel() {

    private data class ConsentData(val title: String, val description: String)

    /**
     * Starts with empty strings, so the text stays blank until a fetch succeeds, and for good if
     * no consent has the offer_adaptin code.
     */
    private val consentData = MutableStateFlow(ConsentData("", ""))
    /**
     * Holds at most one pending effect. A StateFlow skips equal values, so setting Dismiss twice
     * without clearEffect in between emits nothing the second time.
     */
    private val effect = MutableStateFlow<MatchedOffersEffect?>(null)
    private val message = MutableStateFlow<UIMessage?>(null)

    /**
     * Emits a new state whenever any of the four sources changes, with
     * MatchedOffersUIState.empty() as the value before the first combination.
     */
    val uiState =
        Flows.combineLatest(consentData, effect, isLoading, message) { data, command, loading, uiMessage ->
            MatchedOffersUIState(
                data.title,
                data.description,
                command,
                uiMessage,
                loading
            )
        }.stateInScope(MatchedOffersUIState.empty())

    init {
        fetchMatchedOffersConsent()
    }

    fun clearEffect() {
        effect.update { null }
    }

    fun clearMessage() {
        message.update { null }
    }

    private fun fetchMatchedOffersConsent() {
        viewModelScope.launchWithLoadingCounter(loadingCounter) {
            when (val result = consentsRepository.getConsents("account")) {
                is ResponseResult.Failure -> {
                    // The catch covers exceptions thrown while reporting or while building the
                    // snackbar, and reports the new exception in place of the original.
                    try {
                        val exception = result.exception
                        errorReporter.handleError(exception)
                        // The retry action calls fetchMatchedOffersConsent again, which starts a
                        // new coroutine under the loading counter rather than resuming this one.
                        message.value = exception.snackbarFromThrowable(action = {
                            fetchMatchedOffersConsent()
                        })
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        message.value = e.snackbarFromThrowable(action = {
                            fetchMatchedOffersConsent()
                        })
                    }
                }

                is ResponseResult.Success -> {
                    try {
                        // Only the first consent with the code is used; a null extendedText
                        // becomes an empty description, and no match leaves consentData unchanged
                        // without any message.
                        result.value.firstOrNull { it.code == "offer_adaptin" }?.let {
                            consentData.value = ConsentData(
                                title = it.text,
                                description = it.extendedText ?: ""
                            )
                        }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        message.value = e.snackbarFromThrowable(action = {
                            fetchMatchedOffersConsent()
                        })
                    }
                }
            }.exhaustive
        }
    }

    fun dismiss() {
        effect.value = MatchedOffersEffect.Dismiss
    }

    fun openPrivacyPolicy() {
        effect.value = MatchedOffersEffect.OpenPrivacyPolicy(urlProvider.privacyPolicyUrl)
    }

    fun onSignUpForMatchedOffersButtonClick() {
        viewModelScope.launchWithLoadingCounter(loadingCounter) {
            // Sends one value, offer_adaptin set to true, with origin UnBox, and goes through
            // sessionManager rather than consentsRepository.
            val manualBoxConsentsUpdate = ConsentsUpdate(
                ConsentOrigin.UnBox,
                listOf(ConsentValue("offer_adaptin", true))
            )
            when (val result = sessionManager.updateConsents(manualBoxConsentsUpdate)) {
                is ResponseResult.Failure -> try {
                    val exception = result.exception
                    errorReporter.handleError(exception)
                    message.value = exception.snackbarFromThrowable(action = {
                        onSignUpForMatchedOffersButtonClick()
                    })
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    message.value = e.snackbarFromThrowable(action = {
                        onSignUpForMatchedOffersButtonClick()
                    })
                }

                is ResponseResult.Success -> try {
                    // Success only emits SignUpCompleted; the consent text is not fetched again.
                    effect.value = MatchedOffersEffect.SignUpCompleted
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    message.value = e.snackbarFromThrowable(action = {
                        onSignUpForMatchedOffersButtonClick()
                    })
                }
            }.exhaustive
        }
    }

    /**
     * One-shot actions for the UI. OpenPrivacyPolicy carries the URL read from urlProvider at the
     * moment openPrivacyPolicy is called.
     */
    sealed class MatchedOffersEffect {
        object Dismiss : MatchedOffersEffect()
        object SignUpCompleted : MatchedOffersEffect()
        data class OpenPrivacyPolicy(val privacyPolicyUrl: String) : MatchedOffersEffect()
    }
}
