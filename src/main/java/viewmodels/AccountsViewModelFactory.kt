/*
 * Builds the PhoneNumberViewModel for the ViewModelProvider, passing in the payment data, phone
 * number validator and accounts API held since construction.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.AccountsApi
import app.phonevalidation.PhoneNumberViewModel
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import validation.PhoneNumberValidator

/**
 * Factory for accounts view model
 */
internal class AccountsViewModelFactory(private val paymentData: MCWPaymentData,
                                        private val phoneNumberValidationDelegate: PhoneNumberValidator,
                                        private val accountsRepository: AccountsApi) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for PhoneNumberViewModel and its supertypes such as ViewModel, so the returned
        // instance always fits the requested T.
        if (!modelClass.isAssignableFrom(PhoneNumberViewModel::class.java)) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            return PhoneNumberViewModel(paymentData, phoneNumberValidationDelegate, accountsRepository) as T
        } catch (e: Exception) {
            // Any exception from the constructor reaches the caller wrapped, with the original as
            // its cause.
            throw RuntimeException(e)
        }
    }
}
