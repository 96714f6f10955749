/*
 * Builds the PaymentPresenter for the ViewModelProvider from the payment data and payment
 * initializer passed in at construction.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mw.PaymentPresenter
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import wallet.PaymentInitializer

/**
 * Factory for payment status view model
 */
internal class PaymentStatusViewModelFactory(private val paymentData: MCWPaymentData,
                                             private val paymentManager: PaymentInitializer) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // PaymentPresenter and its supertypes, including ViewModel, pass, and any other class
        // throws before construction.
        if (!modelClass.isAssignableFrom(PaymentPresenter::class.java)) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            return PaymentPresenter(paymentData, paymentManager) as T
        } catch (e: Exception) {
            // Wraps constructor failures, keeping the original exception as cause.
            throw RuntimeException(e)
        }
    }
}
