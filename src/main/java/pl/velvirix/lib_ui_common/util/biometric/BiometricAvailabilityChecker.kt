package pl.velvirix.lib_ui_common.util.biometric

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS

/**
 * A Biometric Manager to check for biometric authentication availability
 * @param biometricManager: An instance of [BiometricManager]
 */
internal class BiometricAvailabilityChecker(private val biometricManager: BiometricManager) :
    BiometricAvailability {

    companion object {
        /**
         * Accepts strong or weak biometrics. The prompt uses the same value, so the availability
         * check and the prompt agree.
         */
        const val AUTHENTICATORS =
            BIOMETRIC_STRONG or BIOMETRIC_WEAK
    }

    override fun isAvailable(): Boolean {
        // Any other status, such as no hardware or nothing enrolled, gives false.
        return biometricManager.canAuthenticate(AUTHENTICATORS) == BIOMETRIC_SUCCESS
    }
}
