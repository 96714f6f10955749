package pl.velvirix.feature.profile

import android.app.Application
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.Answers
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.signIn
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.feature.profile.consents.core.ConsentsViewModel
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.feature.profile.global_parameters_settings.GlobalParametersSettingsViewModel
import pl.velvirix.feature.profile.notifications.NotificationsSettingsViewModel
import pl.velvirix.feature.profile.settings.SettingsViewModel
import pl.velvirix.feature.profile.theme_settings.ThemeSettingsViewModel
import pl.velvirix.lib_common.preferences.model.ThemeOption
import pl.velvirix.lib_repository.ThemeRepository
import pl.velvirix.lib_composables.ConsentItem
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.NotificationSettings
import pl.velvirix.lib_repository.StringValueSource
import pl.velvirix.lib_common.util.ResponseResult

/** The signed-in user's settings: biometric login, theme, notifications, consents, global parameters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsJobsTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val answers = Answers()

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module {
            // The push token comes from Google/Huawei services, which a test device lacks.
            single<StringValueSource> {
                object : StringValueSource {
                    override suspend fun provideString() = ResponseResult.Success("push-token")
                }
            }
        })
        signIn("rt", "at", Instant.now().plusSeconds(3600))
        answers["GET /Account"] = MockResponse().setBody(
            """{"AccountId":"42","Baskets":[],"Consents":[{"Code":"email_contact","IsSelected":false},{"Code":"sms","IsSelected":true}],""" +
                """"Identity":{"FirstName":"Anna","LastName":"Kowalska","Email":"anna@example.com"},""" +
                """"InvoiceProfiles":[],"PaymentProfiles":[],"ShipmentProfiles":[],"AuthenticationType":"Classic"}"""
        )
        server.dispatcher = answers
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun biometricLoginAsksForTheFingerprintThenFetchesALoginCode() = runTest {
        answers["POST /Account/AuthorizationCodes"] = MockResponse().setBody("""{"Value":"code-1"}""")
        val viewModel = koin.get<SettingsViewModel>()

        viewModel.onBiometricSwitchChanged(true)
        assertEquals(
            SettingsViewModel.SettingsAction.ShowBiometricPrompt,
            viewModel.uiState.first { it.command != null }.command
        )
        viewModel.onAuthenticationSucceeded()

        answers.await("POST /Account/AuthorizationCodes")
    }

    @Test
    fun theChosenThemeIsKept() = runTest {
        val viewModel = koin.get<ThemeSettingsViewModel>()
        val dark = viewModel.uiState.first { it.items.isNotEmpty() }.items.single { it.tag == ThemeOption.Dark }

        viewModel.onRadioOptionClick(dark)
        assertTrue(viewModel.uiState.first { it.saveButtonEnabled }.saveButtonEnabled)
        viewModel.onSaveClick()

        assertEquals(ThemeOption.Dark, koin.get<ThemeRepository>().theme.first())
    }

    @Test
    fun turnedOnNotificationsAreKeptAndTheDeviceRegistered() = runTest {
        answers["POST /DeviceRegistrations"] = MockResponse().setBody("{}")
        val viewModel = koin.get<NotificationsSettingsViewModel>()
        // Robolectric's device has no notification channels yet, so all start off.
        val all = (viewModel.uiState.first { it.items.size == 1 }.items.single() as ProfileSectionItem).items.single()

        viewModel.onItemClick(all)
        viewModel.uiState.first { it.items.size == 2 }
        viewModel.onSaveClick()

        assertTrue(answers.await("POST /DeviceRegistrations").body.readUtf8().contains("push-token"))
        val settings = koin.get<NotificationSettings>()
        assertTrue(settings.isPushEnabled() && settings.isBadgeEnabled())
    }

    @Test
    fun marketingConsentsChangedOnTheScreenAreSaved() = runTest {
        answers["GET /Consents"] = MockResponse().setBody(
            """[{"Code":"email_contact","Text":"E-mail offers","Required":false},{"Code":"sms","Text":"SMS offers","Required":false}]"""
        )
        answers["PUT /Account/Consents"] = MockResponse().setBody("{}")
        val viewModel = koin.get<ConsentsViewModel>()
        val sms = viewModel.uiState.first { it.consents.size == 2 }.consents.single { it.tag == "sms" }

        viewModel.toggleConsent(sms)
        viewModel.uiState.first { state -> state.consents.none(ConsentItem::checked) }
        viewModel.updateConsents()

        assertEquals(
            ConsentsViewModel.UiEvent.SetConsentsUpdatedResult,
            viewModel.uiState.first { it.command != null }.command
        )
        val body = answers.sent("PUT /Account/Consents").single().body.readUtf8()
        assertTrue(body, body.contains("\"Code\":\"sms\",\"IsSelected\":false") && !body.contains("email_contact"))
    }

    @Test
    fun globalParametersCanBeOverriddenOnTheDevice() = runTest {
        val viewModel = koin.get<GlobalParametersSettingsViewModel>()
        // The screen shows the stored parameters before the switch is touched. (A store read that
        // overlaps a write can keep the old value in DataStore 1.1, so the test does as the user.)
        backgroundScope.launch { viewModel.parameters.collect { } }
        viewModel.parameters.first { it.parametersData.isNotEmpty() }

        viewModel.onEnabledValueChanged(true)

        assertTrue(viewModel.parameters.first { it.customEnabled }.customEnabled)
        assertEquals("true", koin.get<GlobalParametersRepository>().observeValues().first()["global_parameters_custom_enabled"])
    }
}
