package pl.weldarex.masterpass.model

import json.JsonName

internal enum class MCWLinkDestination {
    @JsonName("registration_init")
    REGISTRATION,

    @JsonName("login")
    LOGIN,

    @JsonName("reset_password_by_otp_init")
    RESET_PASSWORD,

    @JsonName("cards")
    CARDS,

    @JsonName("terms_of_service")
    TERMS_OF_SERVICE
}
