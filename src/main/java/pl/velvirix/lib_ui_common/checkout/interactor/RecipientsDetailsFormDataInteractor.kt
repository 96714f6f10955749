/*
 * Declares the state holder behind the recipient details form: setters push each field's text plus
 * visibility, enabled and loading flags, submit and isFormValid act on that state, and
 * getFormState streams it as RecipientsDetailsData snapshots.
 */
package pl.velvirix.lib_ui_common.checkout.interactor

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.Flow
import pl.velvirix.lib_ui_common.InputData

interface RecipientsDetailsFormDataInteractor {

    enum class FormType {
        Full,
        Short,
    }

    data class RecipientsDetailsData(
        val resourceId: String?,
        val recipientName: InputData,
        val phoneNumber: InputData,
        val email: InputData,
        val streetAndBuildingNumber: InputData,
        val postCode: InputData,
        val city: InputData,
        val formType: FormType
    )

    fun setResourceId(value: String?)
    fun setEditable(editable: Boolean)
    fun setLoading(loading: Boolean)
    fun setVisible(editable: Boolean)
    fun setPhoneVisible(editable: Boolean)
    fun setPostCode(postCode: TextFieldValue)

    fun setCity(city: TextFieldValue)

    fun setStreetAndBuildingNumber(address: TextFieldValue)

    fun setRecipientName(recipientName: TextFieldValue)

    fun setPhoneNumber(phoneNumber: TextFieldValue)

    fun setEmail(email: TextFieldValue)

    /**
     * The phone field's enabled state is set apart from the other fields in the same call.
     */
    fun setFieldsEnabled(enebled: Boolean, isPhoneEnabled: Boolean)
    fun setSubmitEnabled(enebled: Boolean)

    fun setFormType(value: FormType)
    fun submit()

    fun isFormValid(isB2B: Boolean): Boolean
    fun clear()

    /**
     * Fills all six text fields at once from plain strings, unlike the per-field setters that take
     * TextFieldValue.
     */
    fun updateAddress(
        streetAndBuilding: String,
        postcode: String,
        city: String,
        name: String,
        phoneNumber: String,
        email: String
    )

    fun getFormState(): Flow<RecipientsDetailsData>
}
