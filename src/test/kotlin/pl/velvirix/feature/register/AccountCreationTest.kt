package pl.velvirix.feature.register

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.R
import pl.velvirix.di.Answers
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.register.OnLoginBackTo
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.feature.login.fill_account_data.FillAccountDataArguments
import pl.velvirix.ui.feature.login.fill_account_data.FillAccountDataViewModel
import pl.velvirix.ui.feature.reminder.RemindPasswordViewModel

/** Creating an account (with a password or after a Google sign-in) and asking for a new password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountCreationTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val answers = Answers()

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module { })
        answers["GET /Consents"] = MockResponse().setBody(
            """[{"Code":"regulations","Text":"I accept the rules","Required":true},""" +
                """{"Code":"email_contact","Text":"Send me offers","Required":false}]"""
        )
        answers["POST /Token"] = MockResponse().setBody(
            """{"access_token":"at","token_type":"Bearer","expires_in":3600,"refresh_token":"rt"}"""
        )
        answers["GET /Account"] = MockResponse().setBody(
            """{"AccountId":"7","Baskets":[],"Consents":[{"Code":"regulations","IsSelected":true}],""" +
                """"Identity":{"FirstName":"Jan","LastName":"Nowak","Email":"jan@example.com"},""" +
                """"InvoiceProfiles":[],"PaymentProfiles":[],"ShipmentProfiles":[],"AuthenticationType":"Classic"}"""
        )
        answers["POST /DeviceRegistrations"] = MockResponse().setBody("{}")
        server.dispatcher = answers
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun registeringCreatesTheAccountWithTheTickedConsentsAndLogsIn() = runTest {
        answers["POST /Account"] = MockResponse().setResponseCode(201).setBody("{}")
        val viewModel = koin.get<RegisterViewModel> { parametersOf(OnLoginBackTo.Default, true, LoginTrigger.None) }
        viewModel.uiState.first { it.consentItems.size == 2 }

        viewModel.onFirstNameChange(TextFieldValue("Jan"))
        viewModel.onLastNameChange(TextFieldValue("Nowak"))
        viewModel.onEmailChange(TextFieldValue("jan@example.com"))
        viewModel.onPasswordChange(TextFieldValue("Secret123"))
        viewModel.onConsentClick(viewModel.uiState.value.consentItems.first { it.tag == "regulations" })
        viewModel.register()

        assertEquals(
            RegisterViewModel.RegisterEvent.RegistrationSuccessful(LoginTrigger.None, false),
            viewModel.uiState.first { it.command != null }.command
        )
        val body = answers.sent("POST /Account").single().body.readUtf8()
        assertTrue(body, body.contains("\"Email\":\"jan@example.com\"") && body.contains("\"Code\":\"regulations\""))
        assertTrue(body, !body.contains("email_contact"))
    }

    @Test
    fun anIncompleteFormIsNotSent() = runTest {
        val viewModel = koin.get<RegisterViewModel> { parametersOf(OnLoginBackTo.Default, true, LoginTrigger.None) }
        viewModel.uiState.first { it.consentItems.size == 2 }

        viewModel.onEmailChange(TextFieldValue("jan@example"))
        viewModel.onPasswordChange(TextFieldValue("Secret123"))
        viewModel.register()

        val state = viewModel.uiState.first { it.emailInputData.error != null }
        assertEquals(R.string.email_invalid_error.resource(), state.emailInputData.error)
        assertEquals(R.string.field_required_error.resource(), state.firstNameInputData.error)
        assertTrue(state.consentItems.single { it.tag == "regulations" }.showRequiredError)
        assertTrue(answers.all.none { it.method == "POST" })
    }

    @Test
    fun aGoogleUserCompletesTheAccountDataAndIsLoggedInWithTheGoogleToken() = runTest {
        answers["POST /Account"] = MockResponse().setResponseCode(201).setBody("{}")
        val arguments = FillAccountDataArguments(
            "Nowak", "Jan", "jan@example.com", "google-id-token", OnLoginBackTo.Default, true, LoginTrigger.None
        )
        val viewModel = koin.get<FillAccountDataViewModel> { parametersOf(arguments) }
        viewModel.uiState.first { it.consentItems.size == 2 }

        viewModel.onFieldChanged(viewModel.uiState.value.consentItems.first { it.tag == "regulations" })
        viewModel.onFooterButtonClick()

        assertEquals(
            FillAccountDataViewModel.ViewEffect.RegistrationSuccessful(LoginTrigger.None, false),
            viewModel.uiState.first { it.command != null }.command
        )
        assertTrue(answers.sent("POST /Account").single().body.readUtf8().contains("\"IsExternalProvider\":true"))
        val token = answers.sent("POST /Token").single().body.readUtf8()
        assertTrue(token, token.contains("subject_token=google-id-token"))
    }

    @Test
    fun aPasswordReminderIsSentForTheTypedEmail() = runTest {
        answers["POST /Account/PasswordReset"] = MockResponse().setBody("{}")
        val viewModel = koin.get<RemindPasswordViewModel>()

        viewModel.updateEmail(TextFieldValue(" jan@example.com "))
        viewModel.restorePassword()

        assertEquals(
            R.string.label_password_remind_successful.resource(),
            viewModel.uiState.first { it.uiMessage != null }.uiMessage!!.message
        )
        assertTrue(answers.sent("POST /Account/PasswordReset").single().body.readUtf8().contains("jan@example.com"))
    }

    @Test
    fun anUnknownEmailIsShownUnderTheField() = runTest {
        answers["POST /Account/PasswordReset"] = MockResponse().setResponseCode(400).setBody(
            """{"Errors":[{"Code":"NotFound","Message":"No account for this e-mail","Context":"Email"}]}"""
        )
        val viewModel = koin.get<RemindPasswordViewModel>()

        viewModel.updateEmail(TextFieldValue("nobody@example.com"))
        viewModel.restorePassword()

        assertEquals("No account for this e-mail", viewModel.uiState.first { it.emailError != null }.emailError)
    }
}
