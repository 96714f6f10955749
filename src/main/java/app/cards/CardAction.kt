package app.cards

import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWCardListData

/**
 * Cancel, Retry and Close carry no data; AddCard and CardList carry their MCW payloads.
 */
sealed class CardAction {
    object Cancel : CardAction()
    object Retry : CardAction()
    data class AddCard(val addCardData: MCWAddCardData) : CardAction()
    data class CardList(val cardListData: MCWCardListData) : CardAction()
    object Close : CardAction()
}
