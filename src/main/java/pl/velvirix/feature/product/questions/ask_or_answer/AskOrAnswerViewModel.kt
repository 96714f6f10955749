/*
 * Collects the text of a product question or answer, plus a name and email for guests, and sends
 * it through the interactor. The three input flows, the one-shot command and message flows, the
 * auth state, the loading flag and the interactor's sending flow combine into one UI state.
 * onActionClick reads the auth state once, validates the relevant inputs and submits. Success
 * becomes a command that shows the thank-you dialog; failures become field errors or a snackbar. A
 * command or message stays set until clearCommand, resetCommand or clearUiMessage replaces it.
 */
package pl.velvirix.feature.product.questions.ask_or_answer

import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.util.PatternsCompat
import androidx.lifecycle.viewModelScope
import app.api2.FieldName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.ProductStrings
import pl.velvirix.feature.product.questions.ask_or_answer.composables.RequestContentsItem
import pl.velvirix.feature.product.questions.ask_or_answer.interactors.AskOrAnswerInteractor
import pl.velvirix.lib_common.StaticPageUrls
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_common.util.toFailure
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_service.error.ApiError
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.util.handleContextErrors
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.DeferrableMessageProvider
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import app.text.space
import app.thankyou.ThankYouForRequestDialogData

/**
 * qAndARegulationsUrl and qAndARegulationsPdfTitle are used only by openRegulations. The product
 * data feeds the summary item at the top of the list.
 */
class AskOrAnswerViewModel(
    private val productBasicData: ProductBasicData,
    private val interactor:AskOrAnswerInteractor,
    private val sessionProvider: AccountService,
    private val errorReporter: ErrorHandler,
    private val urlProvider: StaticPageUrls,
    private val qAndARegulationsUrl: String,
    private val qAndARegulationsPdfTitle: String
) : NavigationViewModel() {

    /**
     * Each input holds its text and an optional error. The change handlers replace the whole
     * InputData, so typing drops any error shown for that field.
     */
    private val contentInput = MutableStateFlow(InputData())
    private val nameInput = MutableStateFlow(InputData())
    private val emailInput = MutableStateFlow(InputData())

    /**
     * clearCommand sets this to null and resetCommand sets it to UiEvent.None. Both values can
     * reach the UI state.
     */
    private val command = MutableStateFlow<UiEvent?>(null)
    /**
     * Holds one snackbar at a time. A later failure overwrites a message that has not been cleared
     * yet.
     */
    private val uiMessage = MutableStateFlow<UIMessage?>(null)

    /**
     * The state is rebuilt whenever any of the eight flows emits, and it starts from
     * AskOrAnswerUIState.initial() until then.
     */
    val uiState = Flows.combineLatest(
        contentInput,
        nameInput,
        emailInput,
        sessionProvider.observeAuthState(),
        isLoading,
        command,
        uiMessage,
        interactor.sendingFlow
    ) {contentInput,
       nameInput,
       emailInput,
       isUserLoggedIn,
       isLoading,
       command,
       uiMessage,
       isSendingRunning ->
        AskOrAnswerUIState(
            toolbarTitle=interactor.title,
            items= buildList {
                // The product summary is always the first item. A null photo URL becomes an empty
                // string.
                add(
                    BasicProductInfoItem(
                        productName = productBasicData.name,
                        productPhotoUrl = productBasicData.photoUrl.orEmpty(),
                        productPrice = productBasicData.price,
                    )
                )
                add(isSendingRunning)
                add(
                    RequestContentsItem(
                        contentInputData = contentInput,
                        contentInputPlaceholder = interactor.contentLabel,
                        identityData = if (isUserLoggedIn) {
                            null
                        } else {
                            RequestContentsItem.IdentityData(nameInput, emailInput)
                        }
                    )
                )
            },
        isLoggedIn=isUserLoggedIn,
        loading=isLoading,
        command=command,
        uiMessage=uiMessage
        )

    }
        .stateInScope(AskOrAnswerUIState.empty)

    /**
     * Guests submit the name and email they typed. For a logged-in user those inputs are ignored:
     * the name is built as first name, a space, then last name (first "A", last "B" gives "A B"),
     * and the email comes from the account returned by getAccountOrError.
     */
    private suspend fun processAskOrAnswerRequest(
        isUserLoggedIn: Boolean
    ): ResponseResult<Unit> {
        val content = contentInput.value.text.text

        if (!isUserLoggedIn) {
            val name = nameInput.value.text.text
            val email = emailInput.value.text.text

            return interactor.submit(content,name,email)
        }

        return sessionProvider
            .getAccountOrError()
            .map {
                val fullName = "${it.identity.firstName}${String.space()}${it.identity.lastName}"

                interactor.submit(content,fullName,it.identity.email)
            }
    }

    /**
     * Empty text and text over 2000 characters get the same message: 2000 characters pass and 2001
     * fail. Writing null clears an earlier error, so the field always reflects the latest check.
     */
    private fun validateContent(): Boolean {
        val content = contentInput.value.text.text

        val error = when {
            content.isEmpty() -> resource(ProductStrings.Strings.invalidContentsMessage)
            content.length > 2000 -> resource(ProductStrings.Strings.invalidContentsMessage)
            else -> null
        }

        contentInput.update { it.copy(error = error) }

        return error == null
    }

    /**
     * Empty input gets the required error. Any other text that does not match
     * PatternsCompat.EMAIL_ADDRESS gets the invalid error.
     */
    private fun validateEmail(): Boolean {
        val email = emailInput.value.text.text

        val error = when {
            email.isEmpty() -> resource(ProductStrings.Strings.emailRequiredError)
            !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches() -> resource(ProductStrings.Strings.emailInvalidError)
            else -> null
        }

        emailInput.update { it.copy(error = error) }

        return error == null
    }

    /**
     * Accepts 1 to 30 characters. Empty input gets the required error and 31 or more get the
     * too-long error.
     */
    private fun validateName(): Boolean {
        val name = nameInput.value.text.text

        val error = when {
            name.isEmpty() -> resource(ProductStrings.Strings.nameRequiredError)
            name.length > 30 -> resource(ProductStrings.Strings.nameTooLongError)
            else -> null
        }

        nameInput.update { it.copy(error = error) }

        return error == null
    }

    fun clearUiMessage() {
        uiMessage.update { null }
    }

    fun clearCommand() {
        command.update { null }
    }

    fun onActionClick() {
        // The whole sequence runs under launchWithLoading with loadingCounter. firstAsResult takes
        // a single auth value instead of subscribing, so a login during the request does not
        // restart it.
        viewModelScope.launchWithLoading(loadingCounter) {
            sessionProvider
                .observeAuthState()
                .firstAsResult()
                .map { isUserLoggedIn ->
                    // name and email are only entered by guests
                    val isValid = buildList {
                        // Every check is added to the list before all() runs, so all invalid
                        // fields show their errors at once. Chaining the checks with && would stop
                        // at the first failure and leave later fields unmarked.
                        add(validateContent())
                        if (!isUserLoggedIn) {
                            add(validateName())
                            add(validateEmail())
                        }
                    }.all { it }

                    if (!isValid) {
                        // This failure is not an ApiErrorsException, so it goes to the else branch
                        // below. It is reported to errorReporter and shown as a snackbar with a
                        // retry action.
                        InvalidContentsException.toFailure()
                    } else {
                        processAskOrAnswerRequest(isUserLoggedIn)
                    }
                }.fold(
                    onSuccess = {
                        command.update {
                            // The event stays in command until clearCommand or resetCommand
                            // replaces it, so the dialog data is not lost if the state is
                            // collected late.
                            UiEvent.SetRequestAddedFragmentResultAndShowThankYouForRequestDialog(
                                setProductPageReloadFragmentResult = interactor.isSubmitEnabled,
                                ThankYouForRequestDialogData(
                                    title=interactor.contentLabel,
                                    message = interactor.titleLabel,
                                    buttonLabel = resource(ProductStrings.Strings.thankYouDismissLabel)
                                )
                            )

                        }
                    },
                    onFailure = { ex ->
                        val cause = ex

                        if (cause is ApiErrorsException) {
                            // Field-level API errors are shown under the matching input. Errors
                            // without a mapped field go to defaultCallback.
                            cause.handleContextErrors(
                                mapOf(
                                    FieldName.BodyField to { msg: String ->
                                        contentInput.update { it.copy(error = msg.toDeferrableString()) }
                                    },

                                    FieldName.AuthorNameField to { msg: String ->
                                        nameInput.update { it.copy(error = msg.toDeferrableString()) }
                                    },

                                    FieldName.AuthorEmailField to { msg: String ->
                                        emailInput.update { it.copy(error = msg.toDeferrableString()) }
                                    }
                                ),
                                defaultCallback = { _: ApiError ->
                                    errorReporter.handleError(cause)

                                    uiMessage.update {
                                        // Unlike the generic branch below, this snackbar has no
                                        // retry action.
                                        cause.snackbarFromThrowable()
                                    }
                                }
                            )
                        } else {
                            // Any non-API failure, including InvalidContentsException, reaches
                            // this branch.
                            errorReporter.handleError(cause)

                            uiMessage.update {
                                // Retry calls onActionClick again, which revalidates and resubmits
                                // whatever the inputs hold at that moment.
                                ex.snackbarFromThrowable(
                                    action = { onActionClick() }
                                )
                            }
                        }
                    }
                ).exhaustive
        }
    }

    fun resetCommand() {
        command.update { UiEvent.None }
    }

    fun onContentChanged(text: TextFieldValue) {
        // Only the text is kept, so an error from an earlier validation disappears as soon as the
        // user edits the field.
        contentInput.update { InputData(text = text) }
    }

    fun onContentFocusChanged(isFocused: Boolean) {
        // Validation runs on blur only, not on every keystroke, so an error does not flash while
        // the user is still typing.
        if (!isFocused) validateContent()
    }

    fun onEmailChanged(text: TextFieldValue)=
      emailInput.update { InputData(text = text) }

    fun onEmailFocusChanged(isFocused: Boolean) {
        if (!isFocused) validateEmail()
    }

    fun onNameChanged(text: TextFieldValue)=
       nameInput.update { InputData(text = text) }

    fun onNameFocusChanged(isFocused: Boolean) {
        if (!isFocused) validateName()
    }

    fun openPrivacyPolicy() {
        // Opens the privacy policy as a web route using the URL from urlProvider.
        emitCommand(NavigationRoute.Web(WebModelInitParams.Url(urlProvider.privacyPolicyUrl)).toDestinationArgs())
    }

    fun onResetSending() {
        // sendingFlow is one of the combined sources, so a change made by resetSending rebuilds
        // uiState.
        interactor.resetSending()
    }

    fun openRegulations() {
        emitCommand(
            NavigationRoute
                .PDFViewer(
                    url = qAndARegulationsUrl,
                    title = qAndARegulationsPdfTitle
                )
                .toDestinationArgs()
        )
    }

    /**
     * Dismissing and confirming the thank-you dialog both leave the screen.
     */
    fun onDialogDismissed() = navigateBack()
    fun onDialogConfirmed() = navigateBack()

    /**
     * The one-shot events this screen can hold in command.
     */
    sealed class UiEvent {

        object None : UiEvent()

        // Carries the flag passed as setProductPageReloadFragmentResult together with the
        // thank-you dialog's title, message and button label.
        data class SetRequestAddedFragmentResultAndShowThankYouForRequestDialog(
            val setProductPageReloadFragmentResult: Boolean,
            val dialogData: ThankYouForRequestDialogData
        ) : UiEvent()
    }

    /**
     * This is a single shared instance. Its message is a resource, resolved where it is shown.
     */
    object InvalidContentsException : Throwable(), DeferrableMessageProvider {
        override val deferrableMessage = resource(ProductStrings.Strings.invalidContentsMessage)
    }
}
