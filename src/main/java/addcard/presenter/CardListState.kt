package addcard.presenter

import pl.weldarex.masterpass.model.cardlist.MCWCardListData

/**
 * The empty case is its own state, an object because it carries no data.
 */
sealed class CardListState {
  data class CardList(val cardListData: MCWCardListData) : CardListState()
  object EmptyCardList : CardListState()
}
