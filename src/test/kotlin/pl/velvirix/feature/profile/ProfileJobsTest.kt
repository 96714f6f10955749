package pl.velvirix.feature.profile

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import java.time.Instant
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
import org.junit.Assert.assertFalse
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
import pl.velvirix.di.signIn
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.feature.profile.change_email.ChangeEmailViewModel
import pl.velvirix.feature.profile.change_password.ChangePasswordViewModel
import pl.velvirix.feature.profile.consents.missing.MissingConsentsViewModel
import pl.velvirix.feature.profile.core.ProfileViewModel
import pl.velvirix.feature.profile.delete_account.DeleteAccountViewModel
import pl.velvirix.feature.profile.edit_profile.EditProfileViewModel
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.consent.missing.model.ConsentData
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.manager.AccountManagerWrapper
import pl.velvirix.manager.AccountManagerWrapperImpl
import pl.velvirix.manager.SessionManager

/** The signed-in user's profile: its hub, personal data, password, consents, logout and deletion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobsTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val answers = Answers()
    private val renamed = mutableListOf<Pair<String, String>>()

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module {
            // Robolectric's AccountManager cannot rename an account, so the rename is recorded.
            single<AccountManagerWrapper> {
                object : AccountManagerWrapper by AccountManagerWrapperImpl(get(), get(), get()) {
                    override fun renameAccount(oldEmail: String, newEmail: String) {
                        renamed += oldEmail to newEmail
                    }
                }
            }
        })
        signIn("rt", "at", Instant.now().plusSeconds(3600))
        answers["GET /Account"] = MockResponse().setBody(
            """{"AccountId":"42","Baskets":[],"Consents":[{"Code":"email_contact","IsSelected":false}],""" +
                """"Identity":{"FirstName":"Anna","LastName":"Kowalska","Email":"anna@example.com","PhoneNumber":"600100200"},""" +
                """"InvoiceProfiles":[],"PaymentProfiles":[],"ShipmentProfiles":[],"AuthenticationType":"Classic"}"""
        )
        server.dispatcher = answers
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    private suspend fun signedOut() = koin.get<AccountService>().observeAuthState().first { !it }

    @Test
    fun theProfileHubShowsTheUserAndTheReviewsWaitingToBeWritten() = runTest {
        answers["GET /Counters"] = MockResponse().setBody("""{"Counters":{"products_to_evaluate":3,"orders_possible_to_repayment_via_dotpay":0},"TotalValue":3}""")
        koin.get<SessionManager>().initializeOrUpdateSession()
        val viewModel = koin.get<ProfileViewModel>()

        val items = viewModel.uiState.first { it.items.isNotEmpty() }.items
        val rows = items.filterIsInstance<pl.velvirix.feature.profile.core.composables.ProfileSectionItem>()
            .flatMap { it.items }.filterIsInstance<NavigationItem>()
        assertEquals("3", rows.single { it.tag.toString() == "Comments" }.badgeText)
        assertTrue(items.first().toString(), items.first().toString().contains("Anna Kowalska"))
    }

    @Test
    fun loggingOutRevokesTheRefreshToken() = runTest {
        answers["POST /revoke"] = MockResponse().setBody("{}")
        val viewModel = koin.get<ProfileViewModel>()

        viewModel.logout()

        signedOut()
        assertTrue(answers.sent("POST /revoke").single().body.readUtf8().contains("token=rt"))
    }

    @Test
    fun aForcedLogoutEndsTheSessionsOnTheServerFirst() = runTest {
        answers["POST /Account/ForceLogout"] = MockResponse().setBody("{}")
        val viewModel = koin.get<pl.velvirix.feature.profile.force_logout.ForceLogoutViewModel>()

        viewModel.onLogoutClick()

        signedOut()
        answers.sent("POST /Account/ForceLogout").single()
    }

    @Test
    fun editedPersonalDataIsSaved() = runTest {
        answers["PUT /Account/Identity"] = MockResponse().setBody("{}")
        val viewModel = koin.get<EditProfileViewModel>()
        viewModel.uiState.first { it.firstNameInputData.text.text == "Anna" }

        viewModel.onLastNameChanged(TextFieldValue("Nowak"))
        viewModel.onSubmitClicked()

        assertEquals(
            EditProfileViewModel.ProfileEvent.ShowEditProfileSuccessToast,
            viewModel.uiState.first { it.command != null }.command
        )
        val body = answers.sent("PUT /Account/Identity").single().body.readUtf8()
        assertTrue(body, body.contains("\"LastName\":\"Nowak\"") && body.contains("\"PhoneNumber\":\"600100200\""))
    }

    @Test
    fun theNewEmailIsSentWithThePassword() = runTest {
        answers["PUT /Account/AuthData"] = MockResponse().setBody("{}")
        val viewModel = koin.get<ChangeEmailViewModel>()
        viewModel.uiState.first { it.currentEmailInputData.text.text == "anna@example.com" }

        viewModel.onEmailChanged(TextFieldValue("anna.nowak@example.com"))
        viewModel.onPasswordChanged(TextFieldValue("secret123"))
        viewModel.onSubmit()

        answers.await("PUT /Account/AuthData")
        assertEquals(
            ChangeEmailViewModel.ViewAction.ShowEmailChangedToast,
            viewModel.uiState.first { it.command != null }.command
        )
        val body = answers.sent("PUT /Account/AuthData").single().body.readUtf8()
        assertTrue(body, body.contains("\"Username\":\"anna.nowak@example.com\"") && body.contains("\"CurrentPassword\":\"secret123\""))
        assertEquals(listOf("anna@example.com" to "anna.nowak@example.com"), renamed)
    }

    @Test
    fun aNewPasswordNeedsTheCurrentOneAndEightCharacters() = runTest {
        answers["PUT /Account/AuthData"] = MockResponse().setBody("{}")
        val viewModel = koin.get<ChangePasswordViewModel>()

        viewModel.onPasswordChange(TextFieldValue("short"))
        viewModel.changePassword()
        val rejected = viewModel.uiState.first { it.passwordInputData.error != null }
        assertEquals(R.string.password_empty_error.resource(), rejected.currentPasswordInputData.error)
        assertEquals(R.string.error_invalid_password.resource(), rejected.passwordInputData.error)

        viewModel.onCurrentPasswordChange(TextFieldValue("secret123"))
        viewModel.onPasswordChange(TextFieldValue("Longer-secret1"))
        viewModel.changePassword()

        assertEquals(
            ChangePasswordViewModel.Command.ShowPasswordChangedToast,
            viewModel.uiState.first { it.command != null }.command
        )
        val body = answers.sent("PUT /Account/AuthData").single().body.readUtf8()
        assertTrue(body, body.contains("\"Password\":\"Longer-secret1\"") && body.contains("\"CurrentPassword\":\"secret123\""))
    }

    @Test
    fun deletingTheAccountSignsTheUserOut() = runTest {
        answers["DELETE /Account"] = MockResponse().setBody("{}")
        val viewModel = koin.get<DeleteAccountViewModel>()

        viewModel.deleteAccount()

        signedOut()
        answers.sent("DELETE /Account").single()
    }

    @Test
    fun acceptedMissingConsentsAreSaved() = runTest {
        answers["PUT /Account/Consents"] = MockResponse().setBody("{}")
        val consents = MissingConsentsData(listOf(ConsentData("Rules", "I accept the rules", true, null)))
        val viewModel = koin.get<MissingConsentsViewModel> { parametersOf(consents, false, false) }
        val consent = viewModel.uiState.first { it.consents.isNotEmpty() }.consents.single()

        viewModel.onConsentCheckedChange(consent)
        viewModel.onAcceptConsentsClick().join()

        val body = answers.sent("PUT /Account/Consents").single().body.readUtf8()
        assertTrue(body, body.contains("\"Code\":\"Rules\"") && body.contains("\"IsSelected\":true"))
        assertFalse(viewModel.uiState.value.toString(), viewModel.uiState.value.uiMessage != null)
    }
}
