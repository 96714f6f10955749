/*
 * Shows a biometric prompt over a FragmentActivity and passes its three outcomes to caller
 * lambdas. Each call builds a new BiometricPrompt and PromptInfo. The allowed authenticators are
 * the same set that BiometricAvailabilityChecker tests, so the availability check and the prompt
 * agree.
 */
package pl.velvirix.lib_ui_common.util.biometric

import androidx.fragment.app.FragmentActivity
import androidx.biometric.BiometricPrompt
import java.util.concurrent.Executors

/**
 * All prompts share one single-thread executor. Callbacks run on that background thread, so a
 * caller that updates UI must switch to the main thread first.
 */
private val biometricExecutor = Executors.newSingleThreadExecutor()

fun authenticate(
    activity: FragmentActivity,
    title: String,
    description: String,
    negativeButton: String,
    onError: (Int, CharSequence) -> Unit = { _, _ -> },
    onSucceed: (BiometricPrompt.AuthenticationResult) -> Unit = {},
    onFailed: () -> Unit = {}
) {
    val prompt = BiometricPrompt(activity, biometricExecutor,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    onError.invoke(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    onSucceed.invoke(result)
                }

                // This fires when an attempt is rejected and the prompt stays open. The prompt
                // ends through the error callback, which also covers cancellation and the negative
                // button.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    onFailed.invoke()
                }
            })

    // Negative button text is required because the authenticators include only biometric classes
    // and not device credentials; without it build() throws.
    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setDescription(description)
        .setNegativeButtonText(negativeButton)
        .setAllowedAuthenticators(BiometricAvailabilityChecker.AUTHENTICATORS)
        .build()

    prompt.authenticate(promptInfo)
}
