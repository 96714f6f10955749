/*
 * Biometric prompt error codes that showError treats as dismissals, not failures.
 */
package pl.velvirix.feature.profile.settings

data class BiometricPromptErrorCodes(
    val userCanceledErrorCode: Int = 10,
    val errorNegativeButtonCode: Int = 13
)
