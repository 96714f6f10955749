package pl.velvirix.ui.feature.login

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvirix.lib_ui_common.InputData

/** The login form hides the typed password until the user asks to see it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginScreenTest {

    private val composeRule = createComposeRule()

    // No manifest merge adds ui-test-manifest's ComponentActivity, which the compose rule launches.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(composeRule)

    @Test
    fun thePasswordIsHiddenUntilShown() {
        var showPassword by mutableStateOf(false)
        composeRule.setContent {
            LoginScreen(
                uiState = LoginUiState.empty.copy(
                    passwordInputData = InputData(TextFieldValue("Secret123!")),
                    showPassword = showPassword
                ),
                isRootScreen = true,
                onToolbarNavigationClick = {},
                onInfoClick = {},
                onEmailChange = {},
                onEmailFocusChange = {},
                onPasswordChange = {},
                onPasswordFocusChange = {},
                onShowPasswordClick = {},
                onRemindPasswordClick = {},
                onLoginButtonClick = {},
                onGoogleLoginButtonClick = {},
                onBiometricLoginButtonClick = {},
                onRegisterClick = {},
                clearUiMessage = {},
            )
        }

        composeRule.onNodeWithText("Secret123!").assertDoesNotExist()
        showPassword = true
        composeRule.onNodeWithText("Secret123!").assertExists()
    }
}
