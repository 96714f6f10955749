/*
 * Contract for checking FormData, optionally one FormField, returning FormErrors.
 */
package form.validation

interface FieldValidator {
    fun validate(formData: FormData, field: FormField? = null): FormErrors
}
