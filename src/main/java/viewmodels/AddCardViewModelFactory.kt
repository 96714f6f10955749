/*
 * Builds the AddCardPresenter for the ViewModelProvider from the payment data, add-card data, card
 * validator, cards API and payment initializer it holds. Each presenter it creates is handed these
 * same instances.
 */
package viewmodels

import addcard.presenter.AddCardPresenter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.CardsApi
import pl.weldarex.masterpass.model.addcard.MCWAddCardData
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import validation.CardValidator
import wallet.PaymentInitializer

/**
 * Factory for Add Card presenter
 */
internal class AddCardViewModelFactory(private val paymentData: MCWPaymentData,
                                       private val addCardData: MCWAddCardData,
                                       private val validationDelegate: CardValidator,
                                       private val cardRepository: CardsApi,
                                       private val paymentManager: PaymentInitializer): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class the presenter cannot be assigned to, such as an unrelated ViewModel subclass,
        // fails before anything is built.
        if (!modelClass.isAssignableFrom(AddCardPresenter::class.java)) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            return AddCardPresenter(paymentData, addCardData, validationDelegate, cardRepository, paymentManager) as T
        } catch (e: Exception) {
            // Constructor failures surface as a RuntimeException with the original exception as
            // cause.
            throw RuntimeException(e)
        }
    }
}
