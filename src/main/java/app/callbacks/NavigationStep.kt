package app.callbacks

import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWCardListData

/** Navigation destinations. */
sealed class NavigationStep {
  /** Start. */
  object Start : NavigationStep()
  /**
   * Login required.
   */
  object LoginRequired : NavigationStep()
  /**
   * Finish.
   */
  object Finish : NavigationStep()
  /**
   * Add card.
   */
  data class AddCard(val addCardData: MCWAddCardData) : NavigationStep()
  /**
   * Card list.
   */
  data class CardList(val cardListData: MCWCardListData) : NavigationStep()
}
