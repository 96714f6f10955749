package app.phonevalidation

/**
 * The three outcomes of checking a phone number, each a stateless singleton.
 */
sealed class ValidationResult {

    /**
     *  No phone number specified
     */
    object Empty : ValidationResult()

    /**
     *  Phone number not valid
     */
    object Invalid : ValidationResult()

    /**
     *  Phone number valid
     */
    object Valid : ValidationResult()
}
