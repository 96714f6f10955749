/*
 * Builds the CardListViewModel for the ViewModelProvider from the payment data, card list data,
 * cards API and payment initializer passed in at construction. Every create call yields a new
 * instance sharing those objects.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.CardsApi
import cardlist.CardListViewModel
import pl.weldarex.masterpass.model.cardlist.MCWCardListData
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import wallet.PaymentInitializer

/**
 * Factory for Card List view model
 */
internal class CardListViewModelFactory(private val paymentData: MCWPaymentData,
                                        private val cardListData: MCWCardListData,
                                        private val cardRepository: CardsApi,
                                        private val paymentManager: PaymentInitializer) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for CardListViewModel or any supertype of it passes, and other classes throw.
        if (!modelClass.isAssignableFrom(CardListViewModel::class.java)) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            // The cast is unchecked but holds, since the check above leaves only supertypes of
            // CardListViewModel as T.
            return CardListViewModel(paymentData, cardListData, cardRepository, paymentManager) as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
