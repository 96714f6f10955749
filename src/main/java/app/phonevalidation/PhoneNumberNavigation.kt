package app.phonevalidation

/**
 * The three outcomes of checking a phone number, each a stateless singleton.
 */
sealed class PhoneNumberNavigation {

    /**
     *  No phone number specified
     */
    object Empty : PhoneNumberNavigation()

    /**
     *  Phone number not valid
     */
    object Invalid : PhoneNumberNavigation()

    /**
     *  Phone number valid
     */
    object Valid : PhoneNumberNavigation()
}
