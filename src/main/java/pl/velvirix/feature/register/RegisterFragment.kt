/*
 * Shows the registration screen in Compose and connects it to a RegisterViewModel built from this
 * fragment's navigation arguments. The view model's commands are handed to the base fragment as
 * its default flow. The navigator flow asks for the tab bar to be hidden. Each user action on the
 * screen is passed straight to a view model method, except results, which the fragment sets
 * itself.
 */
package pl.velvirix.feature.register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import app.tabbar.TabBarVisibilityChange

class RegisterFragment : BaseComposeFragment() {

    override val screenName = AnalyticsScreenName.RegisterScreen.value

    private val navArgs by navArgs<RegisterFragmentArgs>()
    /**
     * Koin creates the view model lazily on first access and passes the three navigation arguments
     * in this order, so the arguments must already be on the fragment by then.
     */
    private val viewModel by viewModel<RegisterViewModel> {
        parametersOf(navArgs.onLoginBackTo, navArgs.allowRedirectionResult, navArgs.loginTrigger)
    }

    /**
     * A getter, so every read returns viewModel.commands again and may be the first access that
     * creates the view model.
     */
    override val defaultFlow get() = viewModel.commands

    var isLoginListenerEnabled: Boolean = false

    /**
     * Each read builds a new one-item flow that emits a single request to hide the tab bar without
     * animation.
     */
    override val navigator get() = flowOf(
        TabBarVisibilityChange(isVisible = false, animate = false)
    )

    @Composable
    override fun FragmentContent() {
        // The screen recomposes each time uiState emits a new value.
        val state by viewModel.uiState.collectAsState()

        // Every callback except setResult is a reference to a view model method; setResult passes
        // the key and value to the fragment's own setResult.
        RegisterScreen(
            uiState = state,
            onToolbarNavigationClick = viewModel::onToolbarNavigationClick,
            register = viewModel::register,
            onFirstNameChange = viewModel::onFirstNameChange,
            onFirstNameFocusChange = viewModel::onFirstNameFocusChange,
            onLastNameChange = viewModel::onLastNameChange,
            onLastNameFocusChange = viewModel::onLastNameFocusChange,
            onEmailChange = viewModel::onEmailChange,
            onEmailFocusChange = viewModel::onEmailFocusChange,
            onPasswordChange = viewModel::onPasswordChange,
            onPasswordFocusChange = viewModel::onPasswordFocusChange,
            onPasswordShowClicked = viewModel::onPasswordShowClicked,
            onConsentClick = viewModel::onConsentClick,
            onConsentRegulationClick = viewModel::onConsentRegulationClick,
            onConsentLinkClick = viewModel::onConsentLinkClick,
            clearUIMessage = viewModel::clearUIMessage,
            clearCommand = viewModel::clearCommand,
            setResult = { key, value -> setResult(key, value) },
            onRegistrationSuccessful = viewModel::onRegistrationSuccessful,
            onResume = viewModel::onResume
        )
    }
}
