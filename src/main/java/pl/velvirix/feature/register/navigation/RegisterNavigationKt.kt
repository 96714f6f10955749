/*
 * Provides the way into the registration screen and its entry in a Compose navigation graph.
 * navigateToRegister packs three values into a RegisterRoute, and registerScreen declares that
 * route as a destination with a custom nav type so OnLoginBackTo can be carried as JSON. On
 * display, the route is rebuilt from the back stack entry and its values are passed to Koin to
 * build RegisterViewModel. The view model's state and handlers are wired into RegisterScreen, and
 * its commands flow reaches onNavigate.
 */
package pl.velvirix.feature.register.navigation

import pl.velvirix.lib_navigation.NavigationCommand
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.navigation.SerializableNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.register.RegisterScreen
import pl.velvirix.feature.register.RegisterViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.register.OnLoginBackTo
import kotlin.reflect.typeOf

fun NavController.navigateToRegister(
    onLoginBackTo: OnLoginBackTo,
    allowRedirectionResult: Boolean,
    loginTrigger: LoginTrigger,
    navOptions: NavOptions? = null
) {
    // A null navOptions leaves the controller's default navigation behaviour in place.
    navigate(
        RegisterRoute(
            onLoginBackTo = onLoginBackTo,
            allowRedirectionResult = allowRedirectionResult,
            loginTrigger = loginTrigger
        ),
        navOptions
    )
}

fun NavGraphBuilder.registerScreen(
    onNavigate: (NavigationCommand) -> Unit,
    setResult: (key: String, result: Any?) -> Unit
) {
    composable<RegisterRoute>(
        typeMap = mapOf(
            // OnLoginBackTo travels in the route as URL-encoded JSON
            typeOf<OnLoginBackTo>() to object : SerializableNavType<OnLoginBackTo>(OnLoginBackTo::class, false) {
                // Reads back the plain JSON string that put stored, and returns null when the key
                // is absent.
                override fun get(bundle: Bundle, key: String): OnLoginBackTo? =
                    bundle.getString(key)?.let { Json.decodeFromString<OnLoginBackTo?>(it) }

                // Two instances of this nav type class with the same name count as equal.
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other == null || javaClass != other.javaClass) return false
                    return name == (other as SerializableNavType<*>).name
                }

                // Reverses serializeAsValue: it URL-decodes first and then parses the JSON.
                override fun parseValue(value: String): OnLoginBackTo =
                    Json.decodeFromString<OnLoginBackTo>(Uri.decode(value))

                // The bundle holds raw JSON with no URL escaping, unlike the route string.
                override fun put(bundle: Bundle, key: String, value: OnLoginBackTo) {
                    bundle.putString(key, Json.encodeToString(value))
                }

                // URL-encoding keeps JSON characters such as braces and quotes intact inside the
                // route string.
                override fun serializeAsValue(value: OnLoginBackTo): String =
                    Uri.encode(Json.encodeToString(value))
            }
        )
    ) {
        // Decoding the route relies on the typeMap above to rebuild OnLoginBackTo.
        val route: RegisterRoute = it.toRoute()
        // The view model is built from this entry's own route arguments.
        val viewModel = koinViewModel<RegisterViewModel> {
            parametersOf(
                route.onLoginBackTo,
                route.allowRedirectionResult,
                route.loginTrigger
            )
        }
        // Collection pauses while the lifecycle is below STARTED.
        val state by viewModel
            .uiState
            .collectAsStateWithLifecycle()
        // Arguments are positional, so their order must match RegisterScreen's parameter list.
        RegisterScreen(
            state,
            viewModel::onToolbarNavigationClick,
            viewModel::register,
            viewModel::onFirstNameChange,
            viewModel::onFirstNameFocusChange,
            viewModel::onLastNameChange,
            viewModel::onLastNameFocusChange,
            viewModel::onEmailChange,
            viewModel::onEmailFocusChange,
            viewModel::onPasswordChange,
            viewModel::onPasswordFocusChange,
            viewModel::onPasswordShowClicked,
            viewModel::onConsentClick,
            viewModel::onConsentRegulationClick,
            viewModel::onConsentLinkClick,
            viewModel::clearUIMessage,
            viewModel::clearCommand,
            { key: String, result: Any? -> setResult(key, result) },
            viewModel::onRegistrationSuccessful,
            viewModel::onResume
        )

        // Commands emitted by the view model are paired here with the onNavigate callback.
        HandleNavigationCommand(
            viewModel.commands,
            onNavigate
        )
    }
}
