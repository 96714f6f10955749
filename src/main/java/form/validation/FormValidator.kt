package form.validation

import pl.velvirix.R
import pl.velvirix.lib_common.ValidationPatterns
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.util.NipValidator

/**
 * Every method returns null when its input is null or passes, else the message for the first rule
 * that fails.
 */
class FormValidator {

    fun validateTaxNumber(taxNumber: InputData?): DeferrableString? {
        // Branches are tried in order, so an empty required field reports emptiness and never
        // reaches the length or checksum rules.
        val messageRes = when {
            taxNumber != null && taxNumber.fieldPolicy == InputData.FieldPolicy.Required &&
                    taxNumber.value.h().isBlank() -> R.string.validation_error_empty_tax_number
            // A non-blank value must be exactly 10 characters: 9 is too short, 11 too long, and
            // only 10 characters reach NipValidator.
            taxNumber?.value?.h()?.let { it.isNotBlank() && it.length < 10 }.booleanOrFalse() ->
                R.string.tax_number_too_short
            taxNumber?.value?.h()?.let { it.isNotBlank() && it.length > 10 }.booleanOrFalse() ->
                R.string.tax_number_too_long
            taxNumber?.value?.h()?.let { it.isNotBlank() && !NipValidator.isValidNip(it) }.booleanOrFalse() ->
                R.string.tax_number_wrong
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    fun validatePhone(phone: InputData?): DeferrableString? {
        val messageRes = when {
            phone != null && phone.fieldPolicy == InputData.FieldPolicy.Required &&
                    phone.value.h().isBlank() -> R.string.validation_error_empty_phone
            // Exactly 9 characters pass; a blank optional value skips every check and yields null.
            phone?.value?.h()?.let { it.isNotBlank() && it.length < 9 }.booleanOrFalse() ->
                R.string.error_phone_number_too_short
            phone?.value?.h()?.let { it.isNotBlank() && it.length > 9 }.booleanOrFalse() ->
                R.string.error_phone_number_too_long
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    fun validateFirstNameAndLastName(firstNameAndLastName: InputData?): DeferrableString? {
        val messageRes = when {
            firstNameAndLastName != null && firstNameAndLastName.fieldPolicy == InputData.FieldPolicy.Required &&
                    firstNameAndLastName.value.h().isBlank() -> R.string.validation_error_empty_first_name_and_last_name
            // Blank values fail only through the Required branch above; the pattern is applied to
            // non-blank text alone.
            firstNameAndLastName?.value?.h()
                ?.let { it.isNotBlank() && !ValidationPatterns.instance.fullNameRegex.g(it) }.booleanOrFalse() ->
                R.string.error_invalid_first_name_and_last_name
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    fun validateStreetAndBuildingNumber(streetAndBuildingNumber: InputData?): DeferrableString? {
        val messageRes = when {
            streetAndBuildingNumber != null &&
                    streetAndBuildingNumber.fieldPolicy == InputData.FieldPolicy.Required &&
                    streetAndBuildingNumber.value.h().isBlank() -> R.string.validation_error_empty_street_and_building_number
            // Accepted length is 2 to 160 inclusive: 1 or 161 characters fail here, before the
            // pattern is tried.
            streetAndBuildingNumber?.value?.h()
                ?.let { it.isNotBlank() && (it.length < 2 || it.length >= 161) }.booleanOrFalse() ->
                R.string.error_invalid_street_and_number_length
            streetAndBuildingNumber?.value?.h()
                ?.let { it.isNotBlank() && !ValidationPatterns.instance.addressRegex.g(it) }.booleanOrFalse() ->
                R.string.error_invalid_street_and_number
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    fun validateEmail(email: InputData?): DeferrableString? {
        val messageRes = when {
            email != null && email.fieldPolicy == InputData.FieldPolicy.Required && email.value.h().isBlank() ->
                R.string.validation_error_empty_email
            // An optional blank email is accepted; only non-blank text must match the pattern.
            email?.value?.h()?.let { it.isNotBlank() && !k4.f_2.j.matcher(it).matches() }.booleanOrFalse() ->
                R.string.error_invalid_email
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    fun validateCompanyName(companyName: InputData?): DeferrableString? {
        // Only emptiness of a required value is checked; any non-blank content passes.
        val messageRes = when {
            companyName != null && companyName.fieldPolicy == InputData.FieldPolicy.Required &&
                    companyName.value.h().isBlank() ->
                R.string.validation_error_empty_company_name
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    fun validateCity(city: InputData?): DeferrableString? {
        // As with company name, any non-blank value passes.
        val messageRes = when {
            city != null && city.fieldPolicy == InputData.FieldPolicy.Required && city.value.h().isBlank() ->
                R.string.validation_error_empty_city
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    fun validatePostCode(postCode: InputData?): DeferrableString? {
        val messageRes = when {
            postCode != null && postCode.fieldPolicy == InputData.FieldPolicy.Required &&
                    postCode.value.h().isBlank() ->
                R.string.validation_error_empty_post_code
            postCode?.value?.h()
                ?.let { it.isNotBlank() && !ValidationPatterns.instance.postalCodeRegex.g(it) }.booleanOrFalse() ->
                R.string.post_code_wrong_format
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    /**
     * isB2B only picks which empty-field message is shown; both branches share the same
     * Required-and-blank condition.
     */
    fun validateRecipientName(recipientName: InputData?, isB2B: Boolean = false): DeferrableString? {
        val messageRes = when {
            recipientName != null && recipientName.fieldPolicy == InputData.FieldPolicy.Required &&
                    recipientName.value.h().isBlank() && isB2B ->
                R.string.validation_error_empty_recipient_name_or_company_name
            recipientName != null && recipientName.fieldPolicy == InputData.FieldPolicy.Required &&
                    recipientName.value.h().isBlank() && !isB2B ->
                R.string.validation_error_empty_field
            else -> null
        }
        return messageRes?.let { resource(it) }
    }
}
