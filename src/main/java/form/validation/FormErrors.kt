package form.validation

/**
 * The errors a FieldValidator found in a form; isEmpty is true when no field has an error.
 */
interface FormErrors {
    val isEmpty: Boolean
}
