package pl.velvirix.lib_ui_common.util.biometric

/**
 * A Biometric Manager that might be used to check for biometric authentication availability
 */
interface BiometricAvailability {
    /**
     * True only when the device can authenticate at the moment of the call.
     */
    fun isAvailable(): Boolean
}
