/*
 * Builds the OtpLoginViewModel for the ViewModelProvider, supplying the payment data, auth code
 * validator and session API fixed at construction.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.SessionApi
import app.cards.OtpLoginViewModel
import pl.weldarex.masterpass.model.sdk.MCWPaymentData
import validation.AuthCodeValidator

/**
 * Factory for OTP View Model presenter
 */
internal class OtpViewModelFactory(private val paymentData: MCWPaymentData,
                                   private val otpValidationDelegate: AuthCodeValidator,
                                   private val sessionRepository: SessionApi) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only OtpLoginViewModel or its supertypes get past this, and other classes throw
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(OtpLoginViewModel::class.java)) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            return OtpLoginViewModel(paymentData, otpValidationDelegate, sessionRepository) as T
        } catch (e: Exception) {
            // Constructor failures reach the caller wrapped, with the original exception as cause.
            throw RuntimeException(e)
        }
    }
}
