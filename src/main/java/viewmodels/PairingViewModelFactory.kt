/*
 * Builds the PairingViewModel for the ViewModelProvider from the payment data alone, which is its
 * only dependency.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment.PairingViewModel
import pl.weldarex.masterpass.model.sdk.MCWPaymentData

/**
 * Factory for payment view model
 */
internal class PairingViewModelFactory(private val paymentData: MCWPaymentData) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Rejects any class that PairingViewModel cannot be assigned to.
        if (!modelClass.isAssignableFrom(PairingViewModel::class.java)) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            // Each call returns a new instance. The cast holds because the check leaves only
            // supertypes of PairingViewModel as T.
            return PairingViewModel(paymentData) as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
