package pl.velvirix.ui.feature.login

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.dropWhile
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
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.feature.profile.settings.SettingsViewModel
import pl.velvirix.google_sign_in.SignInWithGoogleData
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_composables.NavigationSwitchItem
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.login.LoginResult
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.start.DeviceKeyStore
import pl.velvirix.ui.feature.login.fill_account_data.FillAccountDataArguments

/**
 * Logging in with e-mail and password or with Google, as the login screen's view model does it
 * against the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val answers = Answers()

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module { })
        server.dispatcher = answers
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    private fun viewModel() =
        koin.get<LoginViewModel> { parametersOf(RedirectTo.None, false, LoginTrigger.None) }

    private fun LoginViewModel.typeCredentials(email: String, password: String) {
        onEmailChange(TextFieldValue(email))
        onPasswordChange(TextFieldValue(password))
    }

    @Test
    fun emailAndPasswordLogTheUserIn() = runTest {
        answers["POST /Token"] = MockResponse().setBody(
            """{"access_token":"at","token_type":"Bearer","expires_in":3600,"refresh_token":"rt"}"""
        )
        answers["GET /Account"] = MockResponse().setBody(ACCOUNT)
        answers["GET /Consents"] = MockResponse().setBody("[]")
        answers["POST /DeviceRegistrations"] = MockResponse().setBody("{}")
        val viewModel = viewModel()

        viewModel.typeCredentials("anna@example.com", "secret1")
        viewModel.onLoginButtonClick()

        val command = viewModel.uiState.first { it.command != null }.command
        assertEquals(
            LoginViewModel.LoginEvent.SetLoggedInFragmentResult(
                "loginFragmentResult",
                LoginResult(true, true, LoginTrigger.None, false)
            ),
            command
        )
        val token = answers.await("POST /Token")
        val form = token.body.readUtf8()
        assertTrue(form, form.contains("grant_type=password") && form.contains("username=anna%40example.com"))
    }

    @Test
    fun rejectedCredentialsMarkBothFields() = runTest {
        answers["POST /Token"] = MockResponse().setResponseCode(400)
            .setBody("""{"error":"invalid_grant","error_description":"The user name or password is incorrect."}""")
        val viewModel = viewModel()

        viewModel.typeCredentials("anna@example.com", "wrong")
        viewModel.onLoginButtonClick()

        val state = viewModel.uiState.first { it.passwordInputData.error != null }
        assertEquals(R.string.error_invalid_credentials_email.resource(), state.emailInputData.error)
        assertEquals(R.string.error_invalid_credentials_password.resource(), state.passwordInputData.error)
    }

    @Test
    fun anInvalidFormIsNotSent() = runTest {
        val viewModel = viewModel()

        viewModel.typeCredentials("anna.example.com", "")
        viewModel.onLoginButtonClick()

        val state = viewModel.uiState.first { it.emailInputData.error != null }
        assertEquals(R.string.error_invalid_email.resource(), state.emailInputData.error)
        assertEquals(R.string.error_empty_password.resource(), state.passwordInputData.error)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun aRequiredConsentMissingOnTheAccountAsksForIt() = runTest {
        answers["POST /Token"] = MockResponse().setBody(
            """{"access_token":"at","token_type":"Bearer","expires_in":3600,"refresh_token":"rt"}"""
        )
        answers["GET /Account"] = MockResponse().setBody(ACCOUNT)
        answers["GET /Consents"] = MockResponse().setBody(
            """[{"Code":"Rules","Text":"I accept the rules","Required":true}]"""
        )
        val viewModel = viewModel()
        val next = async(start = CoroutineStart.UNDISPATCHED) { viewModel.commands.first() }

        viewModel.typeCredentials("anna@example.com", "secret1")
        viewModel.onLoginButtonClick()

        val route = (next.await() as NavigationCommand.Destination).destination as NavigationRoute.MissingConsents
        assertEquals(listOf("Rules"), route.consentsData.consents.map { it.code })
    }

    @Test
    fun aNewGoogleUserIsAskedToCompleteTheAccountData() = runTest {
        answers["POST /user/verify"] = MockResponse().setBody(
            """{"EmailRegistered":false,"UserStatus":"NotRegistered",""" +
                """"TokenUserData":{"Email":"jan@example.com","Name":"Jan","Surname":"Nowak"}}"""
        )
        val viewModel = viewModel()
        val next = async(start = CoroutineStart.UNDISPATCHED) { viewModel.commands.first() }

        viewModel.handleGoogleSignInResult(
            ResponseResult.Success(SignInWithGoogleData("jan@example.com", "id-token")),
            R.id.homeFragment,
            null
        )

        val directions = (next.await() as NavigationCommand.Action).action
        val arguments = directions.arguments
            .getParcelable<FillAccountDataArguments>("fillAccountDataArguments")!!
        assertEquals(listOf("Jan", "Nowak", "jan@example.com", "id-token"),
            listOf(arguments.name, arguments.surname, arguments.email, arguments.idToken))
        assertEquals(R.id.openFillAccountDataRouterHostFragment, directions.actionId)
    }

    @Test
    fun theFingerprintSwitchedOnInTheSettingsOffersTheLoginWithItsCode() = runTest {
        DeviceKeyStore.install()
        answers["POST /Token"] = MockResponse().setBody(
            """{"access_token":"at","token_type":"Bearer","expires_in":3600,"refresh_token":"rt"}"""
        )
        answers["GET /Account"] = MockResponse().setBody(ACCOUNT)
        answers["GET /Consents"] = MockResponse().setBody("[]")
        answers["POST /DeviceRegistrations"] = MockResponse().setBody("{}")
        answers["POST /Account/AuthorizationCodes"] = MockResponse().setBody("""{"Value":"code-0123456789abcdef0123456789a"}""")
        val login = viewModel()
        login.typeCredentials("anna@example.com", "secret1")
        login.onLoginButtonClick()
        login.uiState.first { it.command != null }
        val settings = koin.get<SettingsViewModel>()
        val switch = (settings.uiState.first { it.items.isNotEmpty() }.items.single() as ProfileSectionItem)
            .items.filterIsInstance<NavigationSwitchItem>().single()

        // The user who logged in is the one the fingerprint is set up for: the prompt, not the warning.
        settings.onItemClicked(switch)
        assertEquals(
            SettingsViewModel.SettingsAction.ShowBiometricPrompt,
            settings.uiState.first { it.command != null }.command
        )
        val stored = async(start = CoroutineStart.UNDISPATCHED) { settings.isLoading.dropWhile { !it }.first { !it } }
        settings.onAuthenticationSucceeded()
        stored.await()

        val next = viewModel()
        val offered = next.uiState.first { it.tokenLoginButtonState.showButton }
        assertEquals("anna@example.com", offered.emailInputData.text.text)
        next.loginWithStoredToken()
        next.uiState.first { it.command is LoginViewModel.LoginEvent.SetLoggedInFragmentResult }
        val form = answers.sent("POST /Token").last().body.readUtf8()
        assertTrue(form, form.contains("code=code-0123456789abcdef0123456789a"))
    }

    private companion object {
        const val ACCOUNT = """{"AccountId":"42","Baskets":[],"Consents":[],""" +
            """"Identity":{"FirstName":"Anna","LastName":"Kowalska","Email":"anna@example.com"},""" +
            """"InvoiceProfiles":[],"PaymentProfiles":[],"ShipmentProfiles":[],"AuthenticationType":"Classic"}"""
    }
}
