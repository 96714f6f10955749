package form.validation

/**
 * A field of a form that a FieldValidator can re-validate on its own.
 */
interface FormField
