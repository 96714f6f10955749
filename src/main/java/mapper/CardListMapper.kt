package mapper

import android.content.Context
import androidx.core.content.ContextCompat
import api.model.CardListResponse
import app.creditcard.MCWCreditCard
import app.creditcard.logoIconResId
import pl.weldarex.masterpass.model.sdk.MCWCardDetails

/**
 * Turns the wallet's card list reply into the card details handed to the SDK's caller.
 */
object CardListMapper {

    /**
     * The card whose id is [lastUsedCardId] is marked last used; the brand becomes its logo.
     */
    fun map(cards: List<CardListResponse>, context: Context, lastUsedCardId: Long): List<MCWCardDetails> =
        cards.map(MCWCreditCard::fromResponse).map { card ->
            MCWCardDetails(
                id = card.id,
                number = card.cardNumber,
                isDefault = card.isDefault,
                brand = ContextCompat.getDrawable(context, card.type.logoIconResId())!!,
                isLastUsed = card.id == lastUsedCardId,
                strongVerifiedCard = card.strongVerification
            )
        }
}
