/*
 * Models a stored payment card and builds it from an API card list response. Missing response
 * fields are replaced with defaults, while the card type string is turned into an MCWCardBrand.
 */
package app.creditcard

import api.model.CardListResponse
import pl.weldarex.masterpass.model.creditcard.MCWCardBrand

data class MCWCreditCard(
    val id: Long,
    val cardNumber: String,
    val description: String,
    val isDefault: Boolean,
    val lastFourDigits: String,
    val strongVerification: Boolean,
    val type: MCWCardBrand,
    val isLastUsed: Boolean
) {
    companion object {
        /**
         * Null fields become an empty string, 0L or false. cardType must be exactly "MASTERCARD"
         * or "VISA" (case-sensitive). Any other value, such as "visa" or null, makes error() throw
         * IllegalStateException, so one bad entry fails the whole conversion.
         */
        fun fromResponse(cardListResponse: CardListResponse) = MCWCreditCard(
            cardNumber = cardListResponse.cardNumber.orEmpty(),
            id = cardListResponse.id ?: 0L,
            description = cardListResponse.description.orEmpty(),
            isDefault = cardListResponse.isDefault ?: false,
            lastFourDigits = cardListResponse.lastFourDigits.orEmpty(),
            strongVerification = cardListResponse.strongVerification ?: false,
            type = when (cardListResponse.cardType) {
                "MASTERCARD" -> MCWCardBrand.MASTERCARD
                "VISA" -> MCWCardBrand.VISA
                else -> error("Unsupported card type: ${cardListResponse.cardType}")
            },
            isLastUsed = cardListResponse.isLastUsed ?: false
        )
    }
}
