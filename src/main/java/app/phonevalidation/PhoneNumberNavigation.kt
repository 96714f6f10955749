package app.phonevalidation

/**
 * Where the phone number screen goes after the accounts reply, each a stateless singleton.
 */
sealed class PhoneNumberNavigation {

    /**
     *  Log in with the password
     */
    object Login : PhoneNumberNavigation()

    /**
     *  Log in with an SMS code
     */
    object OtpLogin : PhoneNumberNavigation()

    /**
     *  Register a new user
     */
    object Registration : PhoneNumberNavigation()
}
