/*
 * Builds the RegistrationFormPresenter for the ViewModelProvider, handing it the payment data,
 * profile validator and registration API given at construction.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.RegistrationApi
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import registration.form.RegistrationFormPresenter
import validation.ProfileValidator

/**
 * Factory for registration view model
 */
internal class RegistrationViewModelFactory(private val paymentData: MCWPaymentData,
                                            private val registrationValidationDelegate: ProfileValidator,
                                            private val registrationRepository: RegistrationApi) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for unrelated classes fail here, so the unchecked cast below only meets
        // RegistrationFormPresenter or a supertype of it.
        if (!modelClass.isAssignableFrom(RegistrationFormPresenter::class.java)) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            return RegistrationFormPresenter(paymentData, registrationValidationDelegate, registrationRepository) as T
        } catch (e: Exception) {
            // Constructor failures reach the caller as a RuntimeException with the original as
            // cause.
            throw RuntimeException(e)
        }
    }
}
