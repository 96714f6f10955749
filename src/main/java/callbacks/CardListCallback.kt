package callbacks

import pl.weldarex.masterpass.model.sdk.MCWCardDetails

/**
 * Receives the result of a card list request started through MasterpassFacade.loadCardList.
 */
interface CardListCallback {
    fun onCardListFetchedSuccess(cards: List<MCWCardDetails>)
    fun onCardListFetchedFailure()
}
