/*
 * Turns each emission of entered inputs into exactly one of four invoice form data objects, using
 * Flow delegation to a map over the source flow. The form type is read from the view model inside
 * the lambda, so it is checked again for every emission, and a change of type affects the next
 * value. Collectors receive Any and must check the concrete class. The when is used as an
 * expression without else, so it must cover every DefaultDataFormType.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import app.invoice.form.CompanyInvoiceFormData
import app.invoice.privateconsumer.PrivateConsumerInvoiceFormData
import recipientsform.RecipientsInvoiceFormData
import shortrecipientsform.ShortRecipientsInvoiceFormData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.velvirix.ui.feature.default_data.model.DefaultDataFormType

// Maps the entered inputs to the form data matching the view model's form type.
internal class EditDataFormFlow(
    private val source: Flow<EditDataViewModel.InputsData>,
    private val viewModel: EditDataViewModel,
) : Flow<Any> by source.map({ inputsData ->
    when (viewModel.formType()) {
        // Full recipient form copies every input except the tax number.
        DefaultDataFormType.RecipientsData -> {
            RecipientsInvoiceFormData(
                recipientName = inputsData.recipientName,
                streetAndBuildingNumber = inputsData.streetAndBuildingNumber,
                postCode = inputsData.postCode,
                city = inputsData.city,
                phone = inputsData.phone,
                email = inputsData.email,
            )
        }
        // Short variant keeps only name and contact details, dropping the address fields.
        DefaultDataFormType.ShortRecipientsData -> {
            ShortRecipientsInvoiceFormData(
                recipientName = inputsData.recipientName,
                phone = inputsData.phone,
                email = inputsData.email,
            )
        }
        // The single name input doubles as first and last name, while phone, email and tax number
        // are ignored.
        DefaultDataFormType.PrivateConsumerInvoice -> {
            PrivateConsumerInvoiceFormData(
                firstNameAndLastName = inputsData.recipientName,
                streetAndBuildingNumber = inputsData.streetAndBuildingNumber,
                postCode = inputsData.postCode,
                city = inputsData.city,
            )
        }
        // Only this branch passes the tax number on, and the name input becomes the company name,
        // with phone and email left out.
        DefaultDataFormType.CompanyInvoice -> {
            CompanyInvoiceFormData(
                companyName = inputsData.recipientName,
                taxNumber = inputsData.taxNumber,
                streetAndBuildingNumber = inputsData.streetAndBuildingNumber,
                postCode = inputsData.postCode,
                city = inputsData.city,
            )
        }
    }
})
