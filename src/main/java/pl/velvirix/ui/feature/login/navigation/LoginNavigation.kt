/*
 * Registers the login destination in a Compose navigation graph and supplies the NavController
 * call that opens it. navigateToLogin packs the redirect target, login trigger, tab-root flag and
 * biometric flag into a LoginRoute. The composable decodes that route and hands its values to a
 * Koin-created LoginViewModel. The view model's state drives the screen, while the host's
 * callbacks handle registration, Google sign-in, biometric prompts and result delivery.
 */
package pl.velvirix.ui.feature.login.navigation

import pl.velvirix.lib_navigation.NavigationCommand
import android.os.Parcelable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import app.navigation.serializableNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.ui.feature.login.LoginScreen
import pl.velvirix.ui.feature.login.LoginViewModel

/**
 * The typeMap lets the route's RedirectTo and LoginTrigger fields be written into and read back
 * from navigation arguments. Each new custom-typed field on LoginRoute needs its own entry here.
 */
fun NavGraphBuilder.addLoginScreen(
    onNavigate: (NavigationCommand) -> Unit,
    onRegisterButtonClick: () -> Unit,
    onSignInWithGoogle: () -> Unit,
    showAuthenticateWithBiometricPrompt: () -> Unit,
    setResult: (String, Parcelable) -> Unit,
) = composable<LoginRoute>(
    typeMap =
        mapOf(
            typeOf<RedirectTo>() to serializableNavType<RedirectTo>(),
            typeOf<LoginTrigger>() to serializableNavType<LoginTrigger>(),
        ),
) { backStackEntry ->
    val loginRoute = backStackEntry.toRoute<LoginRoute>()
    // The parameters are read only when Koin first creates the view model for this back stack
    // entry. On recomposition the existing instance is reused and these values are not applied
    // again.
    val viewModel: LoginViewModel = koinViewModel {
        parametersOf(loginRoute.redirectTo, loginRoute.loginTrigger, loginRoute.showBiometricPrompt)
    }
    // Collection pauses while the lifecycle is below STARTED. Reading .value recomposes the screen
    // on every new state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // The full package name separates the screen composable from the LoginRoute navigation class.
    // Results passed up must implement Parcelable, because they are cast before reaching
    // setResult.
    pl.velvirix.ui.feature.login.LoginRoute(
        uiState = uiState,
        isInProfileTab = loginRoute.isTabRoot,
        onToolbarNavigationClick = viewModel::onToolbarNavigationClick,
        onInfoClick = viewModel::onInfoClick,
        onEmailChange = viewModel::onEmailChange,
        onEmailFocusChange = viewModel::onEmailFocusChange,
        onPasswordChange = viewModel::onPasswordChange,
        onPasswordFocusChange = viewModel::onPasswordFocusChange,
        onShowPasswordClick = viewModel::onShowPasswordClick,
        onRemindPasswordClick = viewModel::onRemindPasswordClick,
        onLoginButtonClick = viewModel::onLoginButtonClick,
        onGoogleLoginButtonClick = viewModel::onGoogleLoginButtonClick,
        onBiometricLoginButtonClick = viewModel::onBiometricLoginButtonClick,
        onNavigateBackToLogin = onRegisterButtonClick,
        onClearUiMessage = viewModel::clearUiMessage,
        onShowBiometricPrompt = showAuthenticateWithBiometricPrompt,
        onSetFragmentResult = { key, result -> setResult(key, result as Parcelable) },
        onLoggedInFragmentResultSet = viewModel::onLoggedInFragmentResultSet,
        onClearCommand = viewModel::clearCommand,
        onGoogleSignInStarted = onSignInWithGoogle,
    )

    // Hands the view model's commands stream to the host's onNavigate callback.
    pl.velvirix.lib_composables.HandleNavigationCommand(viewModel.commands, onNavigate)
}

/**
 * isTabRoot is true only when nothing is on the back stack yet, so Login is the first destination.
 * The login screen receives this as isInProfileTab. showBiometricPrompt defaults to true.
 */
fun NavController.navigateToLogin(
    redirectTo: RedirectTo,
    loginTrigger: LoginTrigger,
    showBiometricPrompt: Boolean = true,
    navOptions: NavOptions? = null,
) = navigate(
    route =
        LoginRoute(
            redirectTo = redirectTo,
            loginTrigger = loginTrigger,
            isTabRoot = currentBackStackEntry == null,
            showBiometricPrompt = showBiometricPrompt,
        ),
    navOptions = navOptions,
)
