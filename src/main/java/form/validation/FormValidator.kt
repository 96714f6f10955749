/*
 * Checks single form inputs and turns the first failed rule into a DeferrableString error, or null
 * when the input passes. Each method walks a when chain from top to bottom, so only one message is
 * reported, and a required field that is blank wins over any format check. Every format and length
 * check first requires non-blank text, so a blank optional field passes them all. The class holds
 * no fields, so its methods may be called in any order.
 */
package form.validation

import android.util.Patterns
import pl.velvirix.R
import pl.velvirix.lib_common.ValidationPatterns
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.util.isValidNip

class FormValidator {

    /**
     * Length counts raw characters, spaces included. A 9-character entry reports too short and an
     * 11-character one too long, so isValidNip is only consulted for text of exactly 10
     * characters.
     */
    fun validateTaxNumber(taxNumber: InputData?): DeferrableString? {
        val messageRes = when {
            taxNumber != null && taxNumber.fieldPolicy == InputData.FieldPolicy.Required &&
                    taxNumber.text.text.isBlank() -> R.string.validation_error_empty_tax_number
            taxNumber?.text?.text?.let { it.isNotBlank() && it.length < 10 }.booleanOrFalse() ->
                R.string.tax_number_too_short
            taxNumber?.text?.text?.let { it.isNotBlank() && it.length > 10 }.booleanOrFalse() ->
                R.string.tax_number_too_long
            taxNumber?.text?.text?.let { it.isNotBlank() && !it.isValidNip() }.booleanOrFalse() ->
                R.string.tax_number_wrong
            else -> null
        }
        // Only a chosen string id is wrapped by resource; when no branch matched, null means no
        // error.
        return messageRes?.let { resource(it) }
    }

    /**
     * Accepts only exactly 9 raw characters; no digit check is made here, so any non-blank
     * 9-character text passes.
     */
    fun validatePhone(phone: InputData?): DeferrableString? {
        val messageRes = when {
            phone != null && phone.fieldPolicy == InputData.FieldPolicy.Required &&
                    phone.text.text.isBlank() -> R.string.validation_error_empty_phone
            phone?.text?.text?.let { it.isNotBlank() && it.length < 9 }.booleanOrFalse() ->
                R.string.error_phone_number_too_short
            phone?.text?.text?.let { it.isNotBlank() && it.length > 9 }.booleanOrFalse() ->
                R.string.error_phone_number_too_long
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    /**
     * Non-blank text must match fullNameRegex as a whole string, since Regex.matches rejects
     * partial matches.
     */
    fun validateFirstNameAndLastName(firstNameAndLastName: InputData?): DeferrableString? {
        val messageRes = when {
            firstNameAndLastName != null && firstNameAndLastName.fieldPolicy == InputData.FieldPolicy.Required &&
                    firstNameAndLastName.text.text.isBlank() -> R.string.validation_error_empty_first_name_and_last_name
            firstNameAndLastName?.text?.text
                ?.let { it.isNotBlank() && !ValidationPatterns.fullNameRegex.matches(it) }.booleanOrFalse() ->
                R.string.error_invalid_first_name_and_last_name
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    /**
     * Allowed length is 2 to 160 characters, because 161 already fails the bound. The length rule
     * runs before addressRegex, so a one-character entry gets the length message even if the
     * pattern would also reject it.
     */
    fun validateStreetAndBuildingNumber(streetAndBuildingNumber: InputData?): DeferrableString? {
        val messageRes = when {
            streetAndBuildingNumber != null &&
                    streetAndBuildingNumber.fieldPolicy == InputData.FieldPolicy.Required &&
                    streetAndBuildingNumber.text.text.isBlank() -> R.string.validation_error_empty_street_and_building_number
            streetAndBuildingNumber?.text?.text
                ?.let { it.isNotBlank() && (it.length < 2 || it.length >= 161) }.booleanOrFalse() ->
                R.string.error_invalid_street_and_number_length
            streetAndBuildingNumber?.text?.text
                ?.let { it.isNotBlank() && !ValidationPatterns.addressRegex.matches(it) }.booleanOrFalse() ->
                R.string.error_invalid_street_and_number
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    /**
     * Uses Android's Patterns.EMAIL_ADDRESS, and matcher.matches() requires the whole text to fit
     * the pattern, not just a substring.
     */
    fun validateEmail(email: InputData?): DeferrableString? {
        val messageRes = when {
            email != null && email.fieldPolicy == InputData.FieldPolicy.Required && email.text.text.isBlank() ->
                R.string.validation_error_empty_email
            email?.text?.text?.let { it.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(it).matches() }.booleanOrFalse() ->
                R.string.error_invalid_email
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    /**
     * Only the required-and-blank rule applies, so any non-blank name passes.
     */
    fun validateCompanyName(companyName: InputData?): DeferrableString? {
        val messageRes = when {
            companyName != null && companyName.fieldPolicy == InputData.FieldPolicy.Required &&
                    companyName.text.text.isBlank() ->
                R.string.validation_error_empty_company_name
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    /**
     * As with company name, there is no format check, only the required-and-blank rule.
     */
    fun validateCity(city: InputData?): DeferrableString? {
        val messageRes = when {
            city != null && city.fieldPolicy == InputData.FieldPolicy.Required && city.text.text.isBlank() ->
                R.string.validation_error_empty_city
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    /**
     * Non-blank text must wholly match postalCodeRegex.
     */
    fun validatePostCode(postCode: InputData?): DeferrableString? {
        val messageRes = when {
            postCode != null && postCode.fieldPolicy == InputData.FieldPolicy.Required &&
                    postCode.text.text.isBlank() ->
                R.string.validation_error_empty_post_code
            postCode?.text?.text
                ?.let { it.isNotBlank() && !ValidationPatterns.postalCodeRegex.matches(it) }.booleanOrFalse() ->
                R.string.post_code_wrong_format
            else -> null
        }
        return messageRes?.let { resource(it) }
    }

    /**
     * Both branches need a required, blank field. isB2B only picks the message: the
     * recipient-or-company text when true, and the generic empty-field text when false.
     */
    fun validateRecipientName(recipientName: InputData?, isB2B: Boolean = false): DeferrableString? {
        val messageRes = when {
            recipientName != null && recipientName.fieldPolicy == InputData.FieldPolicy.Required &&
                    recipientName.text.text.isBlank() && isB2B ->
                R.string.validation_error_empty_recipient_name_or_company_name
            recipientName != null && recipientName.fieldPolicy == InputData.FieldPolicy.Required &&
                    recipientName.text.text.isBlank() && !isB2B ->
                R.string.validation_error_empty_field
            else -> null
        }
        return messageRes?.let { resource(it) }
    }
}
