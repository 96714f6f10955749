package pl.weldarex.masterpass.utils.validator

/**
 * What a length rule counts, so the validation message can say digits or characters.
 */
enum class InputType {
    CHARACTERS,
    DECIMAL_DIGITS
}
