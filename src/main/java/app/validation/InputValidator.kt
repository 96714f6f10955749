package app.validation

/**
 * MCWValidator class is responsible for validating a set of rules against a given input value.
 * It collects the errors of all rules that the input value violates.
 * If all rules are met, it returns a ValidResult. If any rule is not met, it returns an InvalidResult
 * containing a list of the errors of the violated rules.
 */
class MCWValidator {

    /**
     * Represents an input with an associated set of rules and a tag's label (might be a i18n string-id).
     *
     * @property value The input value to be validated.
     * @property rules A set of rules that the input value must adhere to.
     * @property tag The tag of the input value, describing the input. Might be a i18n string-id
     */
    class TaggedInput<T>(val value: T, val rules: Set<Rule<T>>, val tag: String)

    /**
     * Represents a tag of the input value. Might be a i18n string-id.
     *
     * @property tag The tag of the input. Might be a i18n string-id
     */
    data class InputTag(val tag: String)

    /**
     * Represents a tag of the input value, and a list of errors that the input value violates.
     *
     * @property tag The tag of the input. Might be a i18n string-id
     * @property errors A list of errors that the input value violates.
     */
    data class InputTagWithErrors(val tag: String, val errors: List<ValidationError>)

    /**
     * ValidResult carries only the tag, while InvalidResult carries the tag with the collected errors.
     */
    sealed class ValidationResult {
        data class ValidResult(val inputTag: InputTag) : ValidationResult()
        data class InvalidResult(val inputTagWithErrors: InputTagWithErrors) : ValidationResult()
    }


    /**
     * Validates the given input value against the set of rules.
     *
     * @param input The input value to be validated.
     * @return ValidationResult If all rules are met, it returns a ValidResult. If any rule is not met, it returns an InvalidResult containing the errors of the violated rules.
     */
    fun <T> validate(input: TaggedInput<T>): ValidationResult {
        var isValid = true
        val errors = mutableListOf<ValidationError>()
        // Every rule is checked without stopping at the first failure, so all violations are
        // reported, in the set's iteration order.
        for (rule in input.rules) {
            val passed = rule.condition(input.value)
            // Validity depends only on the conditions. A failing rule with a null error still
            // makes the result InvalidResult, which may then hold an empty error list.
            isValid = isValid && passed
            if (!passed) {
                rule.error?.let {
                    errors.add(it)
                }
            }
        }

        val inputTagWithErrors = InputTagWithErrors(input.tag, errors)
        val inputTag = InputTag(input.tag)

        // With an empty rule set nothing fails, so the result is ValidResult.
        return if (isValid)
            ValidationResult.ValidResult(inputTag)
        else
            ValidationResult.InvalidResult(inputTagWithErrors)
    }
}
