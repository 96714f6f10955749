package app.callbacks

import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.cardlist.MCWCardListData

/** Navigation destinations. */
sealed class LoginNavigation {
  /** OTP login. */
  object OtpLogin : LoginNavigation()
  /**
   * Pairing.
   */
  object Pairing : LoginNavigation()
  /**
   * Regulations change info.
   */
  object RegulationsChangeInfo : LoginNavigation()
  /**
   * Add card.
   */
  data class AddCard(val addCardData: MCWAddCardData) : LoginNavigation()
  /**
   * Card list.
   */
  data class CardList(val cardListData: MCWCardListData) : LoginNavigation()
}
