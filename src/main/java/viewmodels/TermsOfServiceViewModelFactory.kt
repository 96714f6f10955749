/*
 * Builds the MasterpassTermsViewModel for the ViewModelProvider from the payment data and
 * terms-of-service API given at construction.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.TosApi
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import app.masterpass.terms.MasterpassTermsViewModel

/**
 * Factory for Terms Of Service view model
 */
internal class TermsOfServiceViewModelFactory(private val paymentData: MCWPaymentData,
                                              private val termsOfServiceRepository: TosApi) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // MasterpassTermsViewModel and its supertypes pass, and any other class throws
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(MasterpassTermsViewModel::class.java)) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            return MasterpassTermsViewModel(paymentData, termsOfServiceRepository) as T
        } catch (e: Exception) {
            // Exceptions from the constructor are rethrown wrapped, with the original as cause.
            throw RuntimeException(e)
        }
    }
}
