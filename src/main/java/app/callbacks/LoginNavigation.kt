package app.callbacks

import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWCardListData

/** Navigation destinations. */
sealed class LoginNavigation {
  /** Start. */
  object Start : LoginNavigation()
  /**
   * Login required.
   */
  object LoginRequired : LoginNavigation()
  /**
   * Finish.
   */
  object Finish : LoginNavigation()
  /**
   * Add card.
   */
  data class AddCard(val addCardData: MCWAddCardData) : LoginNavigation()
  /**
   * Card list.
   */
  data class CardList(val cardListData: MCWCardListData) : LoginNavigation()
}
