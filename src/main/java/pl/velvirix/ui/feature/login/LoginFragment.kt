/*
 * Runs the login screen as a Compose fragment and hands each callback of LoginRoute to a
 * LoginViewModel that is built from the navigation arguments. The fragment keeps the steps that
 * need Android objects. Google sign-in runs in a composition coroutine, and its result goes back
 * to the view model with the start and previous destination ids. A successful biometric prompt
 * calls loginWithStoredToken, and biometric errors go to the view model. Once the view exists, the
 * fragment waits for the missing-consents result and, when outside the profile tab, sets a login
 * fragment result.
 */
package pl.velvirix.ui.feature.login

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.navigation.fragment.NavHostFragment
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.feature.profile.consents.missing.MissingConsentsResult
import pl.velvirix.google_sign_in.GoogleSignInRepository
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_ui_common.login.LoginResult
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.util.biometric.authenticate
import app.tabbar.TabBarVisibilityChange

class LoginFragment : BaseComposeFragment() {

  override val screenName: String = AnalyticsScreenName.LoginScreen.value

  /**
   * Starts false and changes only through setLoginListenerEnabled; isLoginListenerEnabled just
   * reads it back.
   */
  private var loginTriggered = false

  /**
   * Declaring this before navArgs works because both delegates are lazy, so parametersOf reads the
   * arguments only when the view model is first used.
   */
  private val viewModel by viewModel<LoginViewModel> {
    parametersOf(navArgs.redirectTo, navArgs.showBiometricPrompt, navArgs.loginTrigger)
  }

  private val navArgs by navArgs<LoginFragmentArgs>()

  /**
   * Resolved lazily by Koin on the first sign-in call.
   */
  private val googleSignIn by inject<GoogleSignInRepository>()

  override val defaultFlow: Flow<*>
    get() = viewModel.commands

  val isLoginListenerEnabled: Boolean
    get() = loginTriggered

  // The tab bar stays hidden when login is part of onboarding.
  override val navigator: Flow<TabBarVisibilityChange>
    get() = flowOf(TabBarVisibilityChange(navArgs.loginTrigger != LoginTrigger.Onboarding, false))

  fun setLoginListenerEnabled(enabled: Boolean) {
    loginTriggered = enabled
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeMissingConsents()
  }

  @Composable
  override fun FragmentContent() {
    // Each new uiState triggers a recomposition of this content.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    LoginRoute(
      uiState = uiState,
      isInProfileTab = isInProfileTab(),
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
      onNavigateBackToLogin = {
        viewModel.navigateBackToLogin(startDestinationId, previousDestinationId)
      },
      onClearUiMessage = viewModel::clearUiMessage,
      onShowBiometricPrompt = { showBiometricPrompt() },
      onSetFragmentResult = { key, result -> setResult(key, result) },
      onLoggedInFragmentResultSet = viewModel::onLoggedInFragmentResultSet,
      onClearCommand = viewModel::clearCommand,
      onGoogleSignInStarted = {
        scope.launch {
          // The coroutine belongs to rememberCoroutineScope, so it is cancelled if this content
          // leaves composition before sign-in returns.
          val result = googleSignIn.signIn(context)
          // The destination ids are read after signIn returns, so they describe the back stack at
          // that time.
          viewModel.handleGoogleSignInResult(result, startDestinationId, previousDestinationId)
        }
      },
    )
  }

  // Id of the screen below this one on the back stack, if any.
  private val previousDestinationId: Int?
    get() = navController.previousBackStackEntry?.destination?.id

  // True when this screen is the root of the profile tab in the bottom navigation.
  private fun isInProfileTab(): Boolean {
    // The parent must be null or a NavHostFragment, or this cast throws; a null parent counts as
    // having no back stack.
    val hasNoNavBackStack = (parentFragment as NavHostFragment?)?.navController?.previousBackStackEntry == null
    // Both checks must hold: with no previous entry but a different parent tag, the result is
    // false.
    val isProfileParentFragment = parentFragment?.tag == "bottomNavigation#profile"
    return hasNoNavBackStack && isProfileParentFragment
  }

  private fun observeMissingConsents() {
    observeResult<MissingConsentsResult>("missingConsentsAccepted") { result ->
      if (result.consentsAccepted) {
        // In the profile tab no loginFragmentResult is set; elsewhere the caller gets
        // LoginResult(true, true, trigger, accountConnected) before the view model is told.
        if (!isInProfileTab()) {
          setResult(
            "loginFragmentResult",
            LoginResult(true, true, navArgs.loginTrigger, result.accountConnected),
          )
        }
        viewModel.onMissingConsentsAccepted(result.accountConnected)
      } else {
        // Rejection asks for a pop back only outside the profile tab, where another screen opened
        // login.
        val shouldPopUpBack = !isInProfileTab()
        viewModel.onMissingConsentsRejected(shouldPopUpBack)
      }
    }
  }

  private fun showBiometricPrompt() {
    // Throws if the fragment is not attached to an activity when the prompt is requested.
    val activity = requireActivity()
    val title = getString(R.string.label_security_biometric)
    val description = getString(R.string.label_biometric_dialog)
    val negativeButtonText = getString(R.string.cancel)
    authenticate(
      activity = activity,
      title = title,
      description = description,
      negativeButton = negativeButtonText,
      onError = { errorCode, errorString ->
        viewModel.onBiometricError(errorCode, errorString)
      },
      onSucceed = {
        viewModel.loginWithStoredToken()
      }
    )
  }
}
