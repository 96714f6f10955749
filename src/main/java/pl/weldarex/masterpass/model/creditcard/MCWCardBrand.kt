package pl.weldarex.masterpass.model.creditcard

import json.JsonName

enum class MCWCardBrand {
    @JsonName("mc")
    MASTERCARD,

    @JsonName("visa")
    VISA
}
