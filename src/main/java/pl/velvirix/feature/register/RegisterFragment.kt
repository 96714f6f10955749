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

    override val screenName = AnalyticsScreenName.RegisterScreen.screenName

    private val navArgs by navArgs<RegisterFragmentArgs>()
    /**
     * The block runs lazily on first access. Nav args are therefore read only then, and the view
     * model must not be touched before the fragment has its arguments.
     */
    private val viewModel by viewModel<RegisterViewModel> {
        // The three values are passed by position, so their order must match how the Koin
        // definition for RegisterViewModel reads them. Reordering them would swap the injected
        // arguments.
        parametersOf(navArgs.onLoginBackToValue, navArgs.isAllowRedirectionResult, navArgs.loginTriggerValue)
    }

    override fun getDefaultFlow() = viewModel.commands

    override var isLoginListenerEnabled: Boolean = false

    /**
     * A single-item flow: it hides the tab bar once, without animation, while this screen is
     * shown.
     */
    override fun getNavigator() = flowOf(
        TabBarVisibilityChange(visible = false, animate = false)
    )

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsState()

        RegisterScreen(
            state = state,
            onNavigationClick = viewModel::onToolbarNavigationClick,
            onRegister = viewModel::register,
            onFirstNameChange = viewModel::onFirstNameChange,
            onFirstNameFocusChange = viewModel::onFirstNameFocusChange,
            onLastNameChange = viewModel::onLastNameChange,
            onLastNameFocusChange = viewModel::onLastNameFocusChange,
            onEmailChange = viewModel::onEmailChange,
            onEmailFocusChange = viewModel::onEmailFocusChange,
            onPasswordChange = viewModel::onPasswordChange,
            onPasswordFocusChange = viewModel::onPasswordFocusChange,
            onPasswordShowClick = viewModel::onPasswordShowClicked,
            onConsentClick = viewModel::onConsentClick,
            onConsentRegulationClick = viewModel::onConsentRegulationClick,
            onConsentLinkClick = viewModel::onConsentLinkClick,
            onUIMessageHandled = viewModel::clearUIMessage,
            onCommandHandled = viewModel::clearCommand,
            putStateEntry = { key, value -> setResult(key, value) },
            onRegistrationSuccessful = viewModel::onRegistrationSuccessful,
            onResume = viewModel::onResume
        )
    }
}
