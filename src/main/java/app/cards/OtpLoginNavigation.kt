package app.cards

import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWCardListData

/**
 * Cancel, Pairing and RegulationsChangeInfo carry no data; AddCard and CardList carry their MCW
 * payloads.
 */
sealed class OtpLoginNavigation {
    object Cancel : OtpLoginNavigation()
    object Pairing : OtpLoginNavigation()
    data class AddCard(val addCardData: MCWAddCardData) : OtpLoginNavigation()
    data class CardList(val cardListData: MCWCardListData) : OtpLoginNavigation()
    object RegulationsChangeInfo : OtpLoginNavigation()
}
