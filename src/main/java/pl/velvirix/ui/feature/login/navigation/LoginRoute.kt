/*
 * Login screen navigation arguments, serializable by kotlinx.serialization.
 */
package pl.velvirix.ui.feature.login.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.login.LoginTrigger

@Serializable
data class LoginRoute(
    val redirectTo: RedirectTo,
    val loginTrigger: LoginTrigger,
    val isTabRoot: Boolean,
    val showBiometricPrompt: Boolean = true,
)
