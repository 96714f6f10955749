/*
 * Singleton rule that fails empty or whitespace-only strings with BlankError and passes any
 * others.
 */
package app.validation

internal object NotBlankRule :
    Rule<String>({ it.isNotBlank() }, ValidationError.BlankError)
