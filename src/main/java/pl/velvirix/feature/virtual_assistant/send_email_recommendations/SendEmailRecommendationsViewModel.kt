/*
 * View model for a screen where the user enters an email address and has product recommendations
 * sent to it. It merges sign-in state, the email input, the shared loading flag, a snackbar
 * message and a pending view event into one UI state. The init block prefills the input from the
 * current account, each edit revalidates it, and sending posts the product ids, the recommendation
 * session id and the typed address, then sets either a message or the RecommendationsSent event.
 * The screen resets handled messages and events through the clear methods.
 */
package pl.velvirix.feature.virtual_assistant.send_email_recommendations

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.virtual_assistant.resources.EvdaLiaStrings
import pl.velvirix.lib_common.StaticPageUrls
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_repository.AccountRepository
import pl.velvirix.lib_repository.RecommendationRepository
import pl.velvirix.lib_service.model.SendEmailRecommendationRequest
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData
import pl.velvirix.ui.util.toAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import android.util.Patterns

class SendEmailRecommendationsViewModel(
    private val data: SendEmailRecommendationsData,
    private val urlProvider: StaticPageUrls,
    private val sessionProvider: AccountService,
    private val accountRepository: AccountRepository,
    private val evdaLiaRepository: RecommendationRepository,
    private val errorReporter: ErrorHandler
): NavigationViewModel() {
    private val _state = MutableStateFlow(InputData())
    private val _resultState: MutableStateFlow<UIMessage?> = MutableStateFlow(null)
    /**
     * Null and ViewEvent.None are separate values here: clearViewState restores null, clearEvent
     * sets None, and the UI state carries whichever was set last.
     */
    private val _viewEvent: MutableStateFlow<SendEmailRecommendationsViewModel.ViewEvent?> = MutableStateFlow(null)
    /**
     * Any change in one of the five sources yields a new UI state, with
     * SendEmailRecommendationsUIState.empty passed as the starting value.
     */
    val uiState: StateFlow<SendEmailRecommendationsUIState> = Flows.combineLatest(
        sessionProvider.observeAuthState(),
        _state,
        isLoading,
        _resultState,
        _viewEvent
    ) { isLoggedIn, emailInputData, loading, uiMessage, event ->
        SendEmailRecommendationsUIState(isLoggedIn, emailInputData, loading, uiMessage, event)
    }.stateInScope(SendEmailRecommendationsUIState.empty)

    init {
        // Prefill the email field with the logged-in user's address, if any
        viewModelScope.launchWithLoading(loadingCounter) {
            // first() reads only the current account value, so later account changes never refill
            // the field; a missing account leaves the input empty.
            val account = accountRepository.accountState.first().toNullable()
            val loggedInUserEmail = account?.identity?.email

            if (loggedInUserEmail != null) {
                // The prefilled address is not validated, so the error stays unset until the user
                // edits the field.
                _state.update { currentState ->
                    currentState.copy(
                        text = loggedInUserEmail.toAnnotatedString()
                    )
                }
            }
        }
    }

    private fun validateEmail(email: String): DeferrableString? =
        when {
            email.isEmpty() -> resource(EvdaLiaStrings.emptyEmailError)
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> resource(EvdaLiaStrings.invalidEmailError)
            else -> null
        }

    /**
     * Events the screen reacts to once; OpenPrivacyPolicy carries the URL taken from urlProvider
     * at the time of the call.
     */
    sealed class ViewEvent {
        object None : ViewEvent()
        object ShowConfirmation : ViewEvent()
        data class OpenPrivacyPolicy(val url: String) : ViewEvent()
        object RecommendationsSent : ViewEvent()
    }

    fun clearViewState() = _viewEvent.update { null }

    fun clearResultState() = _resultState.update { null }

    fun clearEvent() = _viewEvent.update { ViewEvent.None }

    fun onEmailChange(textFieldValue: TextFieldValue) {
        // Because this goes through launchWithLoading, each keystroke raises the loading counter
        // for as long as the update runs.
        viewModelScope.launchWithLoading(loadingCounter) {
            _state.update { currentState ->
                currentState.copy(
                    text = textFieldValue,
                    error = validateEmail(textFieldValue.text)
                )
            }
        }
    }

    fun showConfirmation() = _viewEvent.update { ViewEvent.ShowConfirmation }

    fun openPrivacyPolicy() = _viewEvent.update { ViewEvent.OpenPrivacyPolicy(urlProvider.privacyPolicyUrl) }

    fun onSendRecommendations() {
        viewModelScope.launchWithLoading(loadingCounter) {
            val ids = data.productIds
            // A session id must already exist; if it is null, this throws before any request is
            // built.
            val sessionId = evdaLiaRepository.getSessionId()!!
            // The raw input text is sent as it is; the validation error stored in _state is not
            // checked here.
            val customerEmail = _state.value.text.text
            val request = SendEmailRecommendationRequest(
                productIds = ids,
                recommendationId = sessionId,
                customerEmail = customerEmail
            )
            val result = evdaLiaRepository.sendRecommendationEmail(request)
            // Any exception thrown while handling the result is reported like a failure
            when (result) {
                is ResponseResult.Failure -> {
                    try {
                        // The failure is passed to the error handler first and then turned into a
                        // snackbar message for the UI.
                        errorReporter.handleError(result.exception)
                        _resultState.update { result.exception.snackbarFromThrowable() }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        _resultState.update { e.snackbarFromThrowable() }
                    }
                }

                is ResponseResult.Success -> {
                    try {
                        result.value.run {
                            // Success only sets the event; the typed email stays in the input.
                            _viewEvent.update { ViewEvent.RecommendationsSent }
                        }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        _resultState.update { e.snackbarFromThrowable() }
                    }
                }
            }.exhaustive
        }
    }
}
