/*
 * Sealed pair of outcomes, one carrying MCWCardListData and one without data, so when-checks stay
 * exhaustive.
 */
package addcard.presenter

import pl.weldarex.masterpass.model.cardlist.MCWCardListData

sealed class AddCardNavigation {
  data class CardList(val cardListData: MCWCardListData) : AddCardNavigation()
  object EmptyCardList : AddCardNavigation()
}
