/*
 * Carries the user's name, email, identity token and login-flow flags to the fill-account-data
 * screen, as both Parcelable and Serializable so it can travel in Android bundles and kotlinx
 * serialization.
 */
package pl.velvirix.ui.feature.login.fill_account_data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.register.OnLoginBackTo

@Serializable
@Parcelize
data class FillAccountDataArguments(
    val surname: String,
    val name: String,
    val email: String,
    val idToken: String,
    val onLoginBackTo: OnLoginBackTo,
    val allowRedirectionResult: Boolean,
    val loginTrigger: LoginTrigger,
) : Parcelable
