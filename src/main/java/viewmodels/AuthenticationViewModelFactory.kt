package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.AuthenticationApi
import app.callbacks.MasterpassLoginViewModel
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import validation.PasswordValidator

/**
 * Factory for Authentication presenter
 */
internal class AuthenticationViewModelFactory(private val paymentData: MCWPaymentData,
                                              private val validationDelegate: PasswordValidator,
                                              private val authenticationRepository: AuthenticationApi) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Supertypes of MasterpassLoginViewModel pass this check too, including plain ViewModel.
        if (!modelClass.isAssignableFrom(MasterpassLoginViewModel::class.java)) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            // The unchecked cast is sound because MasterpassLoginViewModel is a subtype of T.
            return MasterpassLoginViewModel(paymentData, validationDelegate, authenticationRepository) as T
        } catch (e: Exception) {
            // Constructor failures surface unchecked, with the original as cause.
            throw RuntimeException(e)
        }
    }
}
