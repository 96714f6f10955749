/*
 * Marker interface with no members, taken by FieldValidator.validate as input.
 */
package form.validation

interface FormData
