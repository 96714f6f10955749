package cardlist

import pl.weldarex.masterpass.model.addcard.MCWAddCardData

/**
 * Where the card list screen goes next.
 */
sealed class CardListNavigation {
    data class AddCard(val addCardData: MCWAddCardData) : CardListNavigation()
    object PhoneNumber : CardListNavigation()
}
