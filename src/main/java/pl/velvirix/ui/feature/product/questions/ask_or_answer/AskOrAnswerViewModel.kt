/*
 * Runs the screen where a user submits a product question or answer. It keeps the three form
 * inputs, a one-off event and an error message in state flows. uiState merges these with the login
 * state, the loading state and the interactor's content into one ProductUiState. onActionClick
 * validates the form and submits through the interactor, then posts a thank-you event or passes
 * the failure to handleError, which sets per-field errors or a general error state. The event and
 * the error stay in their flows until dismissEvent and clearResult reset them.
 */
package pl.velvirix.ui.feature.product.questions.ask_or_answer

import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.util.PatternsCompat
import androidx.lifecycle.viewModelScope
import apierrors.ApiErrorField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.NavigationGraphDirections
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.UrlProvider
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.awaitFirstResult
import pl.velvirix.lib_common.util.launchWithContext
import pl.velvirix.lib_common.util.toFailureResult
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_navigation.toNavigationCommand
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.util.handleApiErrors
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.StringErrorProvider
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.asDeferrableString
import pl.velvirix.lib_ui_common.deferrableString
import pl.velvirix.lib_ui_common.toErrorState
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.product.model.ProductBasicData
import pl.velvirix.ui.feature.product.questions.ask_or_answer.composables.ProductBasicInfoWithQuestion
import pl.velvirix.ui.feature.product.questions.ask_or_answer.interactors.AskOrAnswerInteractor
import pl.velvirix.ui.feature.product.questions.ask_or_answer.models.ThankYouDialogData
import stringext.space

class AskOrAnswerViewModel(
    private val productBasicData: ProductBasicData,
    private val interactor: AskOrAnswerInteractor,
    private val sessionManager: SessionManager,
    private val errorReporter: ErrorReporter,
    private val urlProvider: UrlProvider,
    private val qAndARegulationsUrl: String,
    private val qAndARegulationsPdfTitle: String
) : NavigationViewModel() {

    /**
     * Each input holds the current text and its error message; validators and server field errors
     * write errorMessage, and text edits replace the whole value.
     */
    private val questionInput = MutableStateFlow(InputData())
    private val nameInput = MutableStateFlow(InputData())
    private val emailInput = MutableStateFlow(InputData())
    /**
     * Holds null when nothing is pending; set to Idle by onInfoClick and to the thank-you event
     * after a successful submit.
     */
    private val eventFlow = MutableStateFlow<Event?>(null)
    /**
     * Holds the general error shown on screen; null means no error, and only clearResult resets
     * it.
     */
    private val resultFlow = MutableStateFlow<UIMessage?>(null)

    /**
     * The lambda rebuilds the whole state from the latest value of all eight sources, and
     * ProductUiState.default() is exposed until the first combined value exists.
     */
    val uiState: StateFlow<ProductUiState> =
        Flows.combineLatest(
            questionInput,
            nameInput,
            emailInput,
            sessionManager.loggedInFlow(),
            loadingState(),
            eventFlow,
            resultFlow,
            interactor.contentFlow()
        ) { question, name, email, loggedIn, isLoading, event, errorState, content ->
            ProductUiState(
                topBarTitle = interactor.title(),
                contents = listOf(
                    BasicProductInfo(
                        productName = productBasicData.name ?: "",
                        productImageUrl = productBasicData.imageUrl,
                        price = productBasicData.price
                    ),
                    content,
                    ProductBasicInfoWithQuestion(
                        question = question,
                        footer = interactor.footer(),
                        // Author fields are only asked from users who are not logged in
                        author = if (loggedIn) null else ProductBasicInfoWithQuestion.Author(
                            name = name,
                            email = email
                        )
                    )
                ),
                isLoggedIn = loggedIn,
                shouldPresentForm = isLoading,
                event = event,
                result = errorState
            )
        }.stateIn(
            ProductUiState.default()
        )

    fun clearResult() {
        resultFlow.update { null }
    }

    @Suppress("TooGenericExceptionCaught")
    fun onActionClick() {
        // Everything in this coroutine runs under loadingContext(), which is where the loading
        // value combined into uiState comes from.
        viewModelScope.launchWithContext(loadingContext()) {
            // A failure to read the login state goes straight to error handling without validating
            // or submitting.
            val result: ResponseResult<Unit> =
                when (val loggedIn = sessionManager.loggedInFlow().awaitFirstResult()) {
                    is ResponseResult.Failure -> ResponseResult.Failure(loggedIn.value)
                    is ResponseResult.Success -> try {
                        // All validators run rather than stopping at the first failure, so every
                        // invalid field gets its error message in the same pass.
                        val input = buildList {
                            add(validateQuestion())
                            if (!loggedIn.value) {
                                add(validateName())
                                add(validateEmail())
                            }
                        }
                        // For example, an empty question with a valid name and email gives [false,
                        // true, true], so the shared InvalidContentsException is returned instead
                        // of submitting.
                        if (input.any { !it }) {
                            InvalidContentsException.toFailureResult()
                        } else {
                            processAskOrAnswerRequest(loggedIn.value)
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown by validation or submission become a Failure, so they
                        // reach the same handleError path as failed results.
                        ResponseResult.Failure(e)
                    }
                }
            when (result) {
                is ResponseResult.Failure -> try {
                    // If handleError itself throws, that new exception goes through handleError a
                    // second time.
                    handleError(result.value)
                } catch (e: Exception) {
                    handleError(e)
                }
                is ResponseResult.Success -> try {
                    eventFlow.update {
                        // Built only after a successful submit; the reload flag and the dialog
                        // texts come from the interactor.
                        Event.SetRequestAddedFragmentResultAndShowThankYouForRequestDialog(
                            setProductPageReloadFragmentResult = interactor.shouldReloadProductPage(),
                            dialogData = ThankYouDialogData(
                                title = interactor.dialogTitle(),
                                message = interactor.dialogMessage(),
                                dismissButton = deferrableString(
                                    R.string.product_questions_thank_you_dialog_understood
                                )
                            )
                        )
                    }
                } catch (e: Exception) {
                    handleError(e)
                }
            }.exhaustive
        }
    }

    /**
     * API field errors go to the matching input. Any other exception gets a general error state
     * whose retry runs the whole submit again.
     */
    private fun handleError(e: Throwable) {
        if (e is ApiErrorsException) {
            // Question, author name and author email errors map to the setters below; the trailing
            // lambda logs the exception and publishes a general error state without a retry
            // action.
            handleApiErrors(
                e, mapOf(
                    ApiErrorField.Question to ::questionError,
                    ApiErrorField.AuthorName to ::nameError,
                    ApiErrorField.AuthorEmail to ::emailError
                )
            ) { _ ->
                errorReporter.logError(e)
                resultFlow.update { e.toErrorState() }
            }
        } else {
            errorReporter.logError(e)
            resultFlow.update {
                // Retry calls onActionClick, which validates the current inputs again before
                // submitting.
                e.toErrorState(onRetry = {
                    onActionClick()
                })
            }
        }
    }

    /**
     * These setters keep the typed text and replace only the error message with the server's text.
     */
    private fun questionError(message: String) {
        questionInput.update { it.copy(errorMessage = message.asDeferrableString()) }
    }

    private fun nameError(message: String) {
        nameInput.update { it.copy(errorMessage = message.asDeferrableString()) }
    }

    private fun emailError(message: String) {
        emailInput.update { it.copy(errorMessage = message.asDeferrableString()) }
    }

    fun dismissEvent() {
        eventFlow.update { null }
    }

    /**
     * Opens the in-app web screen with whatever URL urlProvider.get() returns when clicked.
     */
    fun onTermsWebClick() {
        navigate(
            NavigationGraphDirections.actionToWeb(
                WebModelInitParams.Url(urlProvider.get())
            ).toNavigationCommand()
        )
    }

    fun onInfoClick() {
        // Sets Idle rather than null, so an event is pending until dismissEvent clears it.
        eventFlow.update { Event.Idle }
    }

    fun onScreenShown() {
        interactor.onScreenShown()
    }

    /**
     * Opens the PDF screen using the URL and title passed into the constructor.
     */
    fun onRegulationsPdfClick() {
        navigate(
            NavigationGraphDirections.actionToPdf(
                url = qAndARegulationsUrl,
                title = qAndARegulationsPdfTitle
            ).toNavigationCommand()
        )
    }

    fun onBackClick() {
        back()
    }

    fun onDismissClick() {
        back()
    }

    fun onQuestionTextChanged(text: TextFieldValue) {
        // A new InputData built from the text alone does not carry the previous errorMessage over,
        // so editing a field drops its error until the next validation.
        questionInput.update { InputData(text) }
    }

    fun onQuestionFocusChanged(focused: Boolean) {
        // Validation runs only when focus is lost, so errors appear after the user leaves a field,
        // not while typing.
        if (!focused) {
            validateQuestion()
        }
    }

    fun onEmailTextChanged(text: TextFieldValue) {
        emailInput.update { InputData(text) }
    }

    fun onEmailFocusChanged(focused: Boolean) {
        if (!focused) {
            validateEmail()
        }
    }

    fun onNameTextChanged(text: TextFieldValue) {
        nameInput.update { InputData(text) }
    }

    fun onNameFocusChanged(focused: Boolean) {
        if (!focused) {
            validateName()
        }
    }

    // Logged-in users submit with the name and e-mail of their account
    @Suppress("TooGenericExceptionCaught")
    private suspend fun processAskOrAnswerRequest(isLoggedIn: Boolean): ResponseResult<Unit> {
        // The question is taken from the input state as it is when submission starts.
        val question = questionInput.value.text.text
        return if (isLoggedIn) {
            // Fetching the account is a separate call that can fail on its own; that failure is
            // returned as is.
            when (val accountResult = sessionManager.fetchAccount()) {
                is ResponseResult.Failure -> ResponseResult.Failure(accountResult.value)
                is ResponseResult.Success -> try {
                    val responseData = accountResult.value
                    // The name joins the account's first and last name with a space, so firstName
                    // "A" and lastName "B" give "A B".
                    interactor.submitQuestion(
                        question = question,
                        name = responseData.personalData.firstName + String.space +
                            responseData.personalData.lastName,
                        email = responseData.personalData.email
                    )
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }
        } else interactor.submitQuestion(
            question = question,
            name = nameInput.value.text.text,
            email = emailInput.value.text.text
        )
    }

    /**
     * Returns true when valid and always writes the result into questionInput, clearing the error
     * when the text passes.
     */
    private fun validateQuestion(): Boolean {
        val text = questionInput.value.text.text
        val error = when {
            text.isEmpty() -> interactor.emptyQuestionError()
            // The limit counts characters: 2000 passes and 2001 fails.
            text.length > 2000 -> interactor.tooLongQuestionError()
            else -> null
        }
        questionInput.update {
            it.copy(errorMessage = error)
        }
        return error == null
    }

    /**
     * Empty text gets its own message before the pattern check, so the two cases show different
     * errors.
     */
    private fun validateEmail(): Boolean {
        val text = emailInput.value.text.text
        val error = when {
            text.isEmpty() -> deferrableString(
                R.string.product_questions_author_email_empty_error
            )
            // matches() requires the whole text to fit the e-mail pattern, not just a part of it.
            !PatternsCompat.EMAIL_ADDRESS.matcher(text).matches() -> deferrableString(
                R.string.product_questions_author_email_invalid_error
            )
            else -> null
        }
        emailInput.update {
            it.copy(errorMessage = error)
        }
        return error == null
    }

    /**
     * Empty text or more than 30 characters fails, so 30 characters pass and 31 fail.
     */
    private fun validateName(): Boolean {
        val text = nameInput.value.text.text
        val error = when {
            text.isEmpty() -> deferrableString(
                R.string.product_questions_author_name_empty_error
            )
            text.length > 30 -> deferrableString(
                R.string.product_questions_author_name_too_long_error
            )
            else -> null
        }
        nameInput.update {
            it.copy(errorMessage = error)
        }
        return error == null
    }

    /**
     * A single shared instance marks failed local validation; as a StringErrorProvider it supplies
     * the message for the general error state.
     */
    object InvalidContentsException : Throwable(), StringErrorProvider {
        override fun deferrableMessage() =
            deferrableString(R.string.product_questions_validation_error)
    }

    /**
     * Idle carries no data, while the other case tells the screen whether to set the product page
     * reload result and what the thank-you dialog shows.
     */
    sealed class Event {
        object Idle : Event()

        data class SetRequestAddedFragmentResultAndShowThankYouForRequestDialog(
            val setProductPageReloadFragmentResult: Boolean,
            val dialogData: ThankYouDialogData
        ) : Event()
    }
}
