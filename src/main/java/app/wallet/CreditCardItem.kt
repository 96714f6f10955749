/*
 * Holds one wallet card's display data, with equality over all six fields, the private default
 * flag included, so two items match only when every field matches.
 */
package app.wallet

import pl.weldarex.masterpass.model.creditcard.MCWCardBrand

class CreditCardItem(
    val cardId: Long,
    val cardNumber: String,
    val cardName: String,
    private val isDefault: Boolean,
    val type: MCWCardBrand,
    val isLastUsed: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditCardItem) return false

        return cardId == other.cardId &&
            cardNumber == other.cardNumber &&
            cardName == other.cardName &&
            isDefault == other.isDefault &&
            type == other.type &&
            isLastUsed == other.isLastUsed
    }

    /**
     * Each field is folded in with the multiplier 31, booleans as 1 or 0, in the order equals
     * compares them.
     */
    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + cardNumber.hashCode()
        result = 31 * result + cardName.hashCode()
        result = 31 * result + (if (isDefault) 1 else 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (if (isLastUsed) 1 else 0)
        return result
    }

    override fun toString(): String {
        // The text labels the item MCWCreditCardItem and shows the private default flag.
        return "MCWCreditCardItem(cardId=$cardId, cardNumber=$cardNumber, cardName=$cardName, isDefault=$isDefault, type=$type, isLastUsed=${isLastUsed})"
    }
}
