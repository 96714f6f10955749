package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.FieldName
import app.invoice.form.CompanyInvoiceFormErrors
import app.invoice.privateconsumer.PrivateConsumerInvoiceFormErrors
import form.validation.FieldValidator
import form.validation.FormData
import form.validation.FormErrors
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_repository.PaymentsRepository
import pl.velvirix.lib_repository.RecipientsDataRepository
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.BuyerType
import pl.velvirix.lib_service.model.CustomerShipmentProfileResponse
import pl.velvirix.lib_service.model.InvoiceParams
import pl.velvirix.lib_service.util.handleContextErrors
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.default_data.model.DefaultDataFormType
import pl.velvirix.ui.feature.default_data.validator.common.DefaultDataFormField
import recipientsdata.RecipientsDataFormErrors
import shortrecipientsdata.ShortRecipientsDataFormErrors

/**
 * Adds or edits one recipients data entry or invoice profile. dataId null means a new entry. The
 * inputs shown follow formType; formValidator must match formType.
 */
class EditDataViewModel(
    private val defaultDataType: DefaultDataType,
    private val dataId: String?,
    showFillMissingDetailsNotice: Boolean,
    private val formType: DefaultDataFormType,
    private val recipientsDataRepository: RecipientsDataRepository,
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    private val paymentsRepository: PaymentsRepository,
    private val formValidator: FieldValidator,
    private val countryCode: String,
    internal val errorReporter: ErrorHandler,
) : ViewModel() {

    sealed class EditDataAction {
        object Close : EditDataAction()
        data class CloseWithResult(val dataId: String?, val dataType: DefaultDataType) : EditDataAction()
        data class ScrollToInput(val inputType: EditDataInputType) : EditDataAction()
    }

    data class InputsData(
        val recipientName: InputData,
        val streetAndBuildingNumber: InputData?,
        val postCode: InputData?,
        val city: InputData?,
        val phone: InputData?,
        val email: InputData?,
        val taxNumber: InputData?,
    )

    private val hasAddress = formType != DefaultDataFormType.ShortRecipientsData
    private val hasContact = formType == DefaultDataFormType.RecipientsData || formType == DefaultDataFormType.ShortRecipientsData
    private val hasTaxNumber = formType == DefaultDataFormType.CompanyInvoice

    val recipientNameFlow = MutableStateFlow(InputData(fieldPolicy = InputData.FieldPolicy.Required))
    val streetFlow = MutableStateFlow(if (hasAddress) InputData(fieldPolicy = InputData.FieldPolicy.Required) else null)
    val postCodeFlow = MutableStateFlow(if (hasAddress) InputData(fieldPolicy = InputData.FieldPolicy.Required) else null)
    val cityFlow = MutableStateFlow(if (hasAddress) InputData(fieldPolicy = InputData.FieldPolicy.Required) else null)
    val phoneFlow = MutableStateFlow(if (hasContact) InputData(fieldPolicy = InputData.FieldPolicy.Required) else null)
    val emailFlow = MutableStateFlow(if (hasContact) InputData(fieldPolicy = InputData.FieldPolicy.Required) else null)
    val taxNumberFlow = MutableStateFlow(if (hasTaxNumber) InputData(fieldPolicy = InputData.FieldPolicy.Required) else null)
    val snackbarData = MutableStateFlow<UIMessage?>(null)
    private val loading = MutableStateFlow(false)
    private val fetchingTaxPayerData = MutableStateFlow(false)
    private val command = MutableStateFlow<EditDataAction?>(null)
    var taxNumberJob: Job? = null

    private val missingDetailsNotice = if (showFillMissingDetailsNotice) resource(R.string.edit_dialog_missing_details_notice) else null

    val uiState: StateFlow<EditDataUIState> = Flows.combineLatest(
        recipientNameFlow, streetFlow, postCodeFlow, cityFlow, phoneFlow,
        emailFlow, taxNumberFlow, loading, snackbarData, command, fetchingTaxPayerData,
    ) { recipientName, street, postCode, city, phone, email, taxNumber, loading, uiMessage, command, fetching ->
        EditDataUIState(
            title = resource(R.string.edit_dialog_edit_default_recipients_data),
            recipientNameTextData = recipientName,
            streetAndBuildingNumberTextData = street,
            postCodeTextData = postCode,
            cityTextData = city,
            phoneTextData = phone,
            emailTextData = email,
            taxNumberTextData = taxNumber,
            taxNumberRequired = hasTaxNumber,
            taxNumberHelperMessage = if (hasTaxNumber) resource(R.string.invoice_form_company_notice) else null,
            editing = dataId != null,
            missingDetailsNotice = missingDetailsNotice,
            loading = loading,
            uiMessage = uiMessage,
            command = command,
            fetchingTaxPayerData = fetching,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, EditDataUIState.defaultState)

    init {
        if (dataId != null) loadData(dataId)
        viewModelScope.launch { TaxNumberMapFlow(taxNumberFlow.filterNotNull()).distinctUntilChanged().collect(TaxNumberCollector(this@EditDataViewModel)) }
    }

    fun formType(): DefaultDataFormType = formType

    private fun loadData(id: String) {
        viewModelScope.launch {
            when (defaultDataType) {
                is DefaultDataType.RecipientsData -> recipientsDataRepository.userDefaultRecipientsData.first()
                    .find { it.resourceId == id }?.let { profile ->
                        recipientNameFlow.update { it.copy(text = TextFieldValue(profile.recipientName.orEmpty())) }
                        streetFlow.update { it?.copy(text = TextFieldValue(profile.lines.orEmpty().joinToString(" "))) }
                        postCodeFlow.update { it?.copy(text = TextFieldValue(profile.postCode.orEmpty())) }
                        cityFlow.update { it?.copy(text = TextFieldValue(profile.city.orEmpty())) }
                        phoneFlow.update { it?.copy(text = TextFieldValue(profile.phoneNumber.orEmpty())) }
                        emailFlow.update { it?.copy(text = TextFieldValue(profile.email.orEmpty())) }
                    }
                is DefaultDataType.Invoice -> when (val result = invoiceProfilesRepository.getInvoiceProfileById(id)) {
                    is ResponseResult.Success -> result.value.let { profile ->
                        recipientNameFlow.update { it.copy(text = TextFieldValue(profile.name)) }
                        streetFlow.update { it?.copy(text = TextFieldValue(profile.lines.joinToString(" "))) }
                        postCodeFlow.update { it?.copy(text = TextFieldValue(profile.postCode)) }
                        cityFlow.update { it?.copy(text = TextFieldValue(profile.city)) }
                        taxNumberFlow.update { it?.copy(text = TextFieldValue(profile.taxNumber.orEmpty())) }
                    }
                    is ResponseResult.Failure -> showError(result.exception)
                }
                else -> Unit
            }
        }
    }

    private fun currentInputs() = InputsData(
        recipientName = recipientNameFlow.value,
        streetAndBuildingNumber = streetFlow.value,
        postCode = postCodeFlow.value,
        city = cityFlow.value,
        phone = phoneFlow.value,
        email = emailFlow.value,
        taxNumber = taxNumberFlow.value,
    )

    private suspend fun currentFormData(): FormData =
        EditDataFormFlow(kotlinx.coroutines.flow.flowOf(currentInputs()), this).first() as FormData

    private fun MutableStateFlow<InputData>.setText(value: TextFieldValue) = update { it.copy(text = value, error = null) }
    @JvmName("setOptionalText")
    private fun MutableStateFlow<InputData?>.setText(value: TextFieldValue) = update { it?.copy(text = value, error = null) }

    fun onRecipientNameChange(value: TextFieldValue) = recipientNameFlow.setText(value)
    fun onStreetAndBuildingNumberChange(value: TextFieldValue) = streetFlow.setText(value)
    fun onPostCodeChange(value: TextFieldValue) = postCodeFlow.setText(value)
    fun onCityChange(value: TextFieldValue) = cityFlow.setText(value)
    fun onPhoneChange(value: TextFieldValue) = phoneFlow.setText(value)
    fun onEmailChange(value: TextFieldValue) = emailFlow.setText(value)
    fun onTaxNumberChange(value: TextFieldValue) = taxNumberFlow.setText(value)

    fun onRecipientNameFocusChange(focused: Boolean) = validateOnFocusLost(focused, DefaultDataFormField.RecipientName)
    fun onStreetAndBuildingNumberFocusChange(focused: Boolean) = validateOnFocusLost(focused, DefaultDataFormField.StreetAndBuildingNumber)
    fun onPostCodeFocusChange(focused: Boolean) = validateOnFocusLost(focused, DefaultDataFormField.PostCode)
    fun onCityFocusChange(focused: Boolean) = validateOnFocusLost(focused, DefaultDataFormField.City)
    fun onPhoneFocusChange(focused: Boolean) = validateOnFocusLost(focused, DefaultDataFormField.Phone)
    fun onEmailFocusChange(focused: Boolean) = validateOnFocusLost(focused, DefaultDataFormField.Email)
    fun onTaxNumberFocusChange(focused: Boolean) = validateOnFocusLost(focused, DefaultDataFormField.TaxNumber)

    /**
     * A field is revalidated alone when it loses focus.
     */
    private fun validateOnFocusLost(focused: Boolean, field: DefaultDataFormField) {
        if (focused) return
        viewModelScope.launch {
            applyErrors(formValidator.validate(currentFormData(), field))
        }
    }

    /**
     * Writes the errors into the inputs and returns the invalid fields in screen order.
     */
    private fun applyErrors(errors: FormErrors): List<EditDataInputType> {
        var name: pl.velvirix.lib_ui_common.DeferrableString? = null
        var street = streetFlow.value?.error
        var postCode = postCodeFlow.value?.error
        var city = cityFlow.value?.error
        var phone = phoneFlow.value?.error
        var email = emailFlow.value?.error
        var taxNumber = taxNumberFlow.value?.error
        when (errors) {
            is RecipientsDataFormErrors -> {
                name = errors.recipientName; street = errors.streetAndBuildingNumber; postCode = errors.postCode
                city = errors.city; phone = errors.phone; email = errors.email
            }
            is ShortRecipientsDataFormErrors -> {
                name = errors.recipientName; phone = errors.phone; email = errors.email
            }
            is PrivateConsumerInvoiceFormErrors -> {
                name = errors.firstNameAndLastName; street = errors.streetAndBuildingNumber; postCode = errors.postCode
                city = errors.city
            }
            is CompanyInvoiceFormErrors -> {
                name = errors.companyName; taxNumber = errors.taxNumber; street = errors.streetAndBuildingNumber
                postCode = errors.postCode; city = errors.city
            }
        }
        recipientNameFlow.update { it.copy(error = name) }
        streetFlow.update { it?.copy(error = street) }
        postCodeFlow.update { it?.copy(error = postCode) }
        cityFlow.update { it?.copy(error = city) }
        phoneFlow.update { it?.copy(error = phone) }
        emailFlow.update { it?.copy(error = email) }
        taxNumberFlow.update { it?.copy(error = taxNumber) }
        return listOfNotNull(
            taxNumberFlow.value?.error?.let { EditDataInputType.TaxNumber },
            recipientNameFlow.value.error?.let { EditDataInputType.RecipientName },
            streetFlow.value?.error?.let { EditDataInputType.StreetAndBuildingNumber },
            postCodeFlow.value?.error?.let { EditDataInputType.PostCode },
            cityFlow.value?.error?.let { EditDataInputType.City },
            phoneFlow.value?.error?.let { EditDataInputType.Phone },
            emailFlow.value?.error?.let { EditDataInputType.Email },
        )
    }

    fun onFooterButtonClick() {
        if (loading.value) return
        viewModelScope.launch {
            val invalidFields = applyErrors(formValidator.validate(currentFormData()))
            if (invalidFields.isNotEmpty()) {
                command.value = EditDataAction.ScrollToInput(invalidFields.first())
                return@launch
            }
            loading.value = true
            val result = save()
            loading.value = false
            when (result) {
                is ResponseResult.Success -> command.value = EditDataAction.CloseWithResult(result.value, defaultDataType)
                is ResponseResult.Failure -> {
                    val exception = result.exception
                    if (exception is ApiErrorsException) {
                        val serverInvalidFields = mutableListOf<EditDataInputType>()
                        exception.handleContextErrors(
                            contextHandlers = mapOf(
                                FieldName.RecipientNameField to RecipientNameUpdate(this@EditDataViewModel, serverInvalidFields),
                                FieldName.LinesField to StreetAndBuildingNumberUpdate(this@EditDataViewModel, serverInvalidFields),
                                FieldName.PostCodeField to PostCodeUpdate(this@EditDataViewModel, serverInvalidFields),
                                FieldName.CityField to CityUpdate(this@EditDataViewModel, serverInvalidFields),
                                FieldName.PhoneNumberField to PhoneUpdate(this@EditDataViewModel, serverInvalidFields),
                                FieldName.EmailField to EmailUpdate(this@EditDataViewModel, serverInvalidFields),
                                FieldName.TaxNumberField to TaxNumberUpdate(this@EditDataViewModel, serverInvalidFields),
                            ),
                            defaultCallback = ApiErrorHandler(this@EditDataViewModel, exception),
                        )
                        serverInvalidFields.minByOrNull { it.ordinal }?.let { command.value = EditDataAction.ScrollToInput(it) }
                    } else {
                        showError(exception)
                    }
                }
            }
        }
    }

    /**
     * Saves a new entry (returns its id) or updates the edited one (returns dataId).
     */
    private suspend fun save(): ResponseResult<String?> {
        val street = streetFlow.value?.text?.text.orEmpty().trim()
        return when (defaultDataType) {
            is DefaultDataType.RecipientsData -> {
                val profile = CustomerShipmentProfileResponse(
                    resourceId = dataId.orEmpty(),
                    recipientName = recipientNameFlow.value.text.text.trim(),
                    lines = if (hasAddress) listOf(street) else null,
                    city = cityFlow.value?.text?.text?.trim(),
                    postCode = postCodeFlow.value?.text?.text?.trim(),
                    country = countryCode,
                    email = emailFlow.value?.text?.text?.trim(),
                    phoneNumber = phoneFlow.value?.text?.text?.trim(),
                )
                if (dataId == null) recipientsDataRepository.saveRecipientsData(profile).mapId()
                else recipientsDataRepository.updateRecipientsData(profile).mapId()
            }
            is DefaultDataType.Invoice -> {
                val taxNumber = taxNumberFlow.value?.text?.text?.trim()?.takeIf { it.isNotEmpty() }
                val params = InvoiceParams(
                    name = recipientNameFlow.value.text.text.trim(),
                    lines = listOf(street),
                    country = countryCode,
                    city = cityFlow.value?.text?.text?.trim(),
                    postCode = postCodeFlow.value?.text?.text?.trim(),
                    taxNumber = taxNumber,
                    eDocumentAccepted = true,
                    buyerType = if (taxNumber != null) BuyerType.Company else BuyerType.Private,
                )
                if (dataId == null) invoiceProfilesRepository.addUserDefaultInvoiceProfile(params).mapId()
                else invoiceProfilesRepository.updateInvoiceProfile(dataId, params).mapId()
            }
            else -> ResponseResult.Success(dataId)
        }
    }

    private fun ResponseResult<*>.mapId(): ResponseResult<String?> = when (this) {
        is ResponseResult.Success -> ResponseResult.Success((value as? String) ?: dataId)
        is ResponseResult.Failure -> ResponseResult.Failure(exception)
    }

    /**
     * Called with a complete, valid tax number; checks it with the tax payer service while the
     * inputs show the fetching state. A newer number cancels the pending check.
     */
    fun onTaxNumberEntered(taxNumber: String) {
        taxNumberJob?.cancel()
        taxNumberJob = viewModelScope.launch {
            fetchingTaxPayerData.value = true
            val result = paymentsRepository.getTaxPayerInfo(taxNumber)
            fetchingTaxPayerData.value = false
            if (result is ResponseResult.Failure) {
                errorReporter.handleError(result.exception)
            }
        }
    }

    private fun showError(throwable: Throwable) {
        errorReporter.handleError(throwable)
        snackbarData.value = throwable.snackbarFromThrowable()
    }

    fun clearErrors() {
        snackbarData.value = null
    }

    fun onCloseClick() {
        command.value = EditDataAction.Close
    }

    fun clearUIMessage() {
        snackbarData.value = null
    }

    fun clearCommand() {
        command.value = null
    }
}
