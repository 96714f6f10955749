/*
 * Drives a screen for a product that cannot be bought right now, where the user leaves an e-mail,
 * a phone number and consents to be notified when it returns. Nine MutableStateFlow fields hold
 * the inputs and fetched data; itemsFlow rebuilds the row list from them, and uiState adds the
 * dialog, snackbar and loading flag. Construction starts fetching the contact phone number and
 * product details and watching the sign-in state, which in turn loads the consents for the
 * matching context. User events update the state flows; onSubmit validates everything and only
 * then sends the request, whose outcome lands in dialogState, errorState or the field errors.
 */
package pl.velvirix.feature.product.availability.temporarily_unavailable

import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.util.PatternsCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.api2.FieldName
import app.text.keepDigits
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.availability.temporarily_unavailable.composables.ContactFormItem
import pl.velvirix.feature.product.availability.temporarily_unavailable.composables.SectionDescriptionItem
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.ButtonItem
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_composables.CheckboxItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.ConsentsRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.error.ApiError
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_service.model.ConsentValue
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.util.handleContextErrors
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromText
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.common.ImageSource

/**
 * productId names the product shown and is sent with the request; loadingCounter and isLoading,
 * used throughout, come from NavigationViewModel.
 */
class ProductTemporarilyUnavailableDescriptionViewModel(
    private val consentsRepository: ConsentsRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val sessionProvider: AccountService,
    private val errorReporter: ErrorHandler,
    private val productStringProvider: ProducerNameFormatter,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    /**
     * Codes of ticked consents, matched against Consent.code; fetchConsents resets it to empty.
     */
    private val selectedConsentIdsState = MutableStateFlow<List<String>>(emptyList())
    /**
     * Non-null only while the success dialog should show; it is handed to the UI state as command.
     */
    private val dialogState = MutableStateFlow<DialogState?>(null)
    /**
     * Null until the first consent fetch succeeds, and while null no checkbox rows are built.
     */
    private val consentsState = MutableStateFlow<List<Consent>?>(null)
    private val emailState = MutableStateFlow(InputData())
    private val phoneState = MutableStateFlow(InputData())
    /**
     * While null, the phone contact row is left out of the list.
     */
    private val contactPhoneNumberState = MutableStateFlow<String?>(null)
    /**
     * Snackbar message; dismissError sets it back to null.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)
    private val productDetailsState = MutableStateFlow<ProductDetails?>(null)
    /**
     * Codes of required consents shown with an error; onSubmit sets them, onConsentToggled only
     * removes codes, and fetchConsents clears them.
     */
    private val requiredConsentsState = MutableStateFlow<List<String>>(emptyList())

    /**
     * Rebuilds the whole row list from the latest value of all eight inputs, so a change in any
     * one yields a new list in fixed order: product, description, form, consents, button, contact
     * section, phone row if known, e-mail row.
     */
    private val itemsFlow = Flows.combineLatest(
            selectedConsentIdsState,
            consentsState,
            emailState,
            phoneState,
            contactPhoneNumberState,
            isLoading,
            productDetailsState,
            requiredConsentsState,
        ) { selectedConsentIds, consents, email, phone, contactPhoneNumberString, loading, productDetails, requiredConsents ->
            buildList {
                // Until productDetailsState is filled, the photo URL and names fall back to empty
                // strings.
                add(
                    BasicProductInfoItem(
                        productPhotoUrl = productDetails?.mainPhoto?.url ?: "",
                        productName = productStringProvider.formatFullProductName(
                            producerId = productDetails?.producer?.id,
                            producerName = productDetails?.producer?.name ?: "",
                            productName = productDetails?.name ?: ""
                        ),
                        productPrice = null
                    )
                )
                add(
                    SectionDescriptionItem(
                        title = resource(R.string.temporarily_unavailable_title),
                        subtitle = resource(R.string.temporarily_unavailable_description)
                    )
                )
                add(ContactFormItem(emailInputData = email, phoneNumberInputData = phone))
                // Each consent code serves as the checkbox tag, read back in onConsentToggled, and
                // as the key for its checked and error states; only the consent with code
                // REGULATIONS_CONSENT_ID gets an info button.
                addAll(consents?.map { consent ->
                    CheckboxItem(
                        text = consent.text.toDeferrableString(),
                        isChecked = consent.code in selectedConsentIds,
                        descriptionText = consent.extendedText?.toDeferrableString(),
                        showRequiredError = consent.code in requiredConsents,
                        showInfoButton = consent.code == REGULATIONS_CONSENT_ID,
                        tag = consent.code,
                    )
                } ?: emptyList())
                // The button's loading flag is the shared isLoading, so it also reflects the
                // fetches, not only the send.
                add(ButtonItem(text = resource(R.string.notify_request_button), loading = loading))
                add(
                    SectionDescriptionItem(
                        title = resource(R.string.contact_title),
                        subtitle = resource(R.string.contact_description)
                    )
                )
                contactPhoneNumberString?.let {
                    add(
                        NavigationItem(
                            text = it.toDeferrableString(),
                            tag = NavigationItemTag.PhoneNumber(it),
                            imageResource = ImageSource.Resource(R.drawable.ic_phone)
                        ),
                    )
                }
                add(
                    NavigationItem(
                            text = resource(R.string.contact_email),
                            tag = NavigationItemTag.Email,
                            imageResource = ImageSource.Resource(R.drawable.ic_email)
                    )
                )
            }
        }

    /**
     * Merges dialog, snackbar, rows and loading into one UI state; EMPTY is the value until the
     * first combination arrives.
     */
    val uiState = Flows.combineLatest(
            dialogState,
            errorState,
            itemsFlow,
            isLoading,
        ) { dialog, error, items, loading ->
            ProductTemporarilyUnavailableDescriptionUIState(
                items = items,
                command = dialog,
                uiMessage = error,
                loading = loading,
            )
        }.stateInScope(ProductTemporarilyUnavailableDescriptionUIState.EMPTY)

    /**
     * Each call starts its own coroutine; the consent fetch waits for the first sign-in value.
     */
    init {
        fetchContactPhoneNumber()
        fetchProductDetails()
        observeIsLoggedInUpdates()
    }

    /**
     * context picks which consents the repository returns; on failure the snackbar's action
     * retries with the same context.
     */
    private fun fetchConsents(context: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            // On success, ticks and required flags are cleared before the new list is set, since
            // codes from an earlier context may not apply to the new list.
            consentsRepository.getConsents(context).fold(
                onFailure = { error ->
                    errorReporter.handleError(error)
                    errorState.update { error.snackbarFromThrowable(action = { fetchConsents(context) }) }
                },
                onSuccess = { consents ->
                    selectedConsentIdsState.update { emptyList() }
                    requiredConsentsState.update { emptyList() }
                    consentsState.update { consents }
                },
            )
        }
    }

    private fun fetchContactPhoneNumber() {
        // A failure here is only reported, with no snackbar, so the screen just lacks the phone
        // row.
        viewModelScope.launchWithLoading(loadingCounter) {
            globalParametersRepository.getParameter(
                GlobalParametersRepository.Parameter.ContactPhoneNumber
            ).fold(
                onFailure = { error ->
                    errorReporter.handleError(error)
                },
                onSuccess = { parameter ->
                    contactPhoneNumberState.update { parameter.toNullable() }
                },
            )
        }
    }

    private fun fetchProductDetails() {
        viewModelScope.launchWithLoading(loadingCounter) {
            // A failure shows a snackbar whose action reruns this fetch.
            productsRepository.getProductDetails(productId, true).fold(
                onFailure = { error ->
                    errorReporter.handleError(error)
                    errorState.update { error.snackbarFromThrowable(action = { fetchProductDetails() }) }
                },
                onSuccess = { productDetails ->
                    productDetailsState.update { productDetails }
                },
            )
        }
    }

    private fun observeIsLoggedInUpdates() {
        viewModelScope.launch {
            // distinctUntilChanged skips refetching on a repeated equal value; the first value
            // triggers the initial consent load, with context availability_registered_customer
            // when signed in and availability otherwise.
            sessionProvider
                .observeAuthState()
                .distinctUntilChanged()
                .onEach { loggedIn ->
                    fetchConsents(if (loggedIn) "availability_registered_customer" else "availability")
                }
                .catch { error ->
                    errorReporter.handleError(error)
                }
                .collect()
        }
    }

    private fun sendProductInfoRequest(emailValue: String, phoneNumberValue: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            // The request lists every loaded consent with a flag, so unticked ones are sent as
            // false. Example: consents a and b with only b ticked give (a, false) and (b, true).
            val selectedIds = selectedConsentIdsState.value
            val consents = consentsState.value.orEmpty()
            val value = consents.map { consent ->
                ConsentValue(consent.code, consent.code in selectedIds)
            }
            // Success opens the confirmation dialog; the inputs are left as they are.
            productsRepository.sendProductInfoRequest(
                value,
                emailValue,
                phoneNumberValue,
                productId
            ).fold(
                onFailure = { error ->
                    errorReporter.handleError(error)
                    if (error is ApiErrorsException) {
                        // The map sends messages for the e-mail and phone fields onto those
                        // inputs, and the trailing lambda shows an ApiError's message as a
                        // snackbar.
                        error.handleContextErrors(
                            mapOf(
                                FieldName.EmailField to { msg: String -> emailState.update { current -> current.copy(error = msg.toDeferrableString()) } },
                                FieldName.PhoneNumberField to { msg: String -> phoneState.update { current -> current.copy(error = msg.toDeferrableString()) } },
                            )
                        ) { apiError: ApiError -> errorState.update { apiError.message.snackbarFromText() } }
                    } else {
                        // Other failures get a snackbar with no retry action.
                        errorState.update { error.snackbarFromThrowable() }
                    }
                },
                onSuccess = {
                    dialogState.update { DialogState.ShowNotifyRequestSentSuccessfullyDialog }
                },
            )
        }
    }

    private fun validateEmail(value: String): DeferrableString? = when {
        value.isBlank() -> resource(R.string.error_email_empty)
        // A non-blank value that fails the androidx e-mail pattern gets the invalid message; the
        // value is not trimmed first.
        !PatternsCompat.EMAIL_ADDRESS.matcher(value).matches() -> resource(R.string.error_email_invalid)
        else -> null
    }

    private fun validatePhoneNumber(value: String): DeferrableString? = when {
        value.isBlank() -> resource(R.string.error_phone_empty)
        // The length must equal PHONE_LENGTH_LIMIT exactly: with 9, eight characters are too short
        // and ten too long. Both callers pass the text through keepDigits first.
        value.length < PHONE_LENGTH_LIMIT -> resource(R.string.error_phone_too_short)
        value.length > PHONE_LENGTH_LIMIT -> resource(R.string.error_phone_too_long)
        else -> null
    }

    /**
     * Each check runs regardless of the others, so one submit can flag all three problems at once.
     */
    private fun validateInputs(email: String, phoneNumber: String) = ValidationResults(
        emailError = validateEmail(email),
        phoneNumberError = validatePhoneNumber(phoneNumber),
        requiredConsents = computeRequiredConsents(),
    )

    // Required consents that have not been selected yet.
    private fun computeRequiredConsents(): List<String> {
        val selectedConsents = selectedConsentIdsState.value
        val requiredConsents = consentsState.value.orEmpty()
            .filter { it.required }
            .map { it.code }
        // Example: required a and b, ticked b and c, gives [a]; order follows the consent list.
        return requiredConsents - selectedConsents.toSet()
    }

    fun dismissDialog() {
        dialogState.update { null }
    }

    fun dismissError() {
        errorState.update { null }
    }

    /**
     * Emits navigation to the web screen named Regulations.
     */
    fun onRegulationsClick() {
        emitCommand(
            NavigationRoute.Web(WebModelInitParams.Named(WebModelInitParams.Named.Id.Regulations)).toDestinationArgs()
        )
    }

    /**
     * Back and close both simply navigate back.
     */
    fun onBackPressed() {
        navigateBack()
    }

    fun onCloseClicked() {
        navigateBack()
    }

    fun onEmailChanged(textFieldValue: TextFieldValue) {
        // Builds a new InputData from the text alone rather than copying the current one, so an
        // error set earlier is not carried over while typing.
        emailState.update { InputData(textFieldValue) }
    }

    fun onEmailFocusChanged(hasFocus: Boolean) {
        if (!hasFocus)
            // Validation runs only on focus loss, so errors do not appear while the user is still
            // typing.
            emailState.update { it.copy(error = validateEmail(emailState.value.text.text)) }
    }

    fun onConsentToggled(item: CheckboxItem) {
        val selectedConsentsIds = selectedConsentIdsState.value

        // The tag is the consent code set in itemsFlow; a tag that is not a String makes the cast
        // throw.
        val consentId = item.tag as String

        // Ticking adds the code and unticking removes it; a code is only added when absent, so the
        // list holds no duplicates.
        selectedConsentIdsState.update {
            if (consentId in selectedConsentsIds)
                selectedConsentsIds - consentId
            else
                selectedConsentsIds + consentId
        }

        // After any toggle, only consents already flagged keep their required error, and only while
        // still unticked. Ticking a required consent clears its error, and no new consent gets flagged.
        val unticked = computeRequiredConsents()
        // Example: flagged [a, b] and the user ticks a: unticked is [b], so flagged becomes [b].
        requiredConsentsState.update { current -> current.filter { it in unticked } }
    }

    fun onNavigationItemClicked(item: NavigationItem) {
        // Only NavigationItem rows built in itemsFlow, whose tags are NavigationItemTag, may
        // reach here. Any other tag makes the cast fail.
        val tag = item.tag as NavigationItemTag
        emitCommand(
            when (tag) {
                // The phone row only exists when a number was fetched, and its tag carries that
                // number.
                NavigationItemTag.Email -> NavigationCommand.MailTo(CONTACT_EMAIL, null)
                is NavigationItemTag.PhoneNumber -> NavigationCommand.DialPhoneNumber(tag.phone)
            }
        )
    }

    fun onSubmit() {
        val email = emailState.value.text.text
        // The phone text goes through keepDigits before both validation and sending, so the focus
        // check and submit judge the same string.
        val phoneNumber = phoneState.value.text.text.keepDigits()

        val validationResults = validateInputs(email, phoneNumber)

        // Results are written even when null, so a field that now passes loses its old error.
        emailState.update { it.copy(error = validationResults.emailError) }
        phoneState.update { it.copy(error = validationResults.phoneNumberError) }
        requiredConsentsState.update { validationResults.requiredConsents }

        // Missing consents also raise a snackbar, besides the error on each checkbox.
        if (validationResults.requiredConsents.isNotEmpty()) {
            errorState.update {
                R.string.error_required_consents.snackbarFromResource()
            }
        }

        // Nothing is sent unless all three checks pass.
        if (validationResults.isValid())
            sendProductInfoRequest(email, phoneNumber)
    }

    fun onPhoneChanged(textFieldValue: TextFieldValue) {
        phoneState.update { InputData(textFieldValue) }
    }

    fun onPhoneFocusChanged(hasFocus: Boolean) {
        if (!hasFocus)
            // Validated after keepDigits, as in onSubmit.
            phoneState.update { it.copy(error = validatePhoneNumber(phoneState.value.text.text.keepDigits())) }
    }

    fun onRequestCallback() {
        // Hands the product id to the screen tracker; no state here changes.
        currentScreenManager.openProductAvailabilityModal(productId)
    }

    /**
     * Only value ever passed as command to the UI; dismissDialog resets it to null.
     */
    sealed class DialogState {
        data object ShowNotifyRequestSentSuccessfullyDialog : DialogState()
    }

    /**
     * Tags for the contact rows, matched exhaustively in onNavigationItemClicked.
     */
    sealed class NavigationItemTag {
        data object Email : NavigationItemTag()

        data class PhoneNumber(val phone: String) : NavigationItemTag()
    }

    private data class ValidationResults(
        val emailError: DeferrableString?,
        val phoneNumberError: DeferrableString?,
        val requiredConsents: List<String>,
    ) {

        /**
         * Passes only with no field error and no unticked required consent.
         */
        fun isValid(): Boolean {
            return emailError == null && phoneNumberError == null && requiredConsents.isEmpty()
        }
    }

    private companion object {

        /**
         * The consent code whose checkbox shows an info button.
         */
        const val REGULATIONS_CONSENT_ID = "regulations"

        /**
         * Exact number of characters a phone entry must have after keepDigits.
         */
        const val PHONE_LENGTH_LIMIT = 9

        // The address R.string.contact_email shows on the e-mail row
        const val CONTACT_EMAIL = "contact@shop.example"
    }
}
