/*
 * Maps each link destination to the lowercase key Gson reads and writes in JSON in place of the
 * constant's own name.
 */
package pl.weldarex.masterpass.model

import com.google.gson.annotations.SerializedName

enum class MCWLinkDestination {
    @SerializedName("registration_init")
    REGISTRATION,

    @SerializedName("login")
    LOGIN,

    @SerializedName("reset_password_by_otp_init")
    RESET_PASSWORD,

    @SerializedName("cards")
    CARDS,

    @SerializedName("terms_of_service")
    TERMS_OF_SERVICE
}
