/*
 * Bundles three values into one serializable object so they can be encoded and restored together.
 */
package pl.velvirix.feature.register.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.register.OnLoginBackTo

/**
 * The serialization plugin requires every property type here to be serializable itself.
 */
@Serializable
data class RegisterRoute(
    val onLoginBackTo: OnLoginBackTo,
    val allowRedirectionResult: Boolean,
    val loginTrigger: LoginTrigger,
)
