package pl.velvirix.feature.profile

import android.app.Application
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.Answers
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.feature.pdf_viewer.PDFViewerViewModel
import pl.velvirix.feature.profile.about_us.AboutUsViewModel
import pl.velvirix.feature.profile.complaints_and_returns.ComplaintsAndReturnsViewModel
import pl.velvirix.feature.profile.contact.ContactViewModel
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.ui.feature.enable_notifications.EnableNotificationsViewModel
import pl.velvirix.ui.feature.webview.WebViewModel

/** Contact, about us, complaints and returns, static web pages, the PDF viewer and the notification prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagesJobsTest {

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

    private fun List<Any>.rows() =
        filterIsInstance<ProfileSectionItem>().flatMap { it.items }.filterIsInstance<NavigationItem>()

    @Test
    fun callingTheShopDialsTheNumberFromTheGlobalParameters() = runTest {
        answers["GET /GlobalParameters"] = MockResponse().setBody("""[{"Id":"ContactPhoneNumber","Value":"+48 22 100 20 30"}]""")
        val viewModel = koin.get<ContactViewModel>()
        val dial = viewModel.uiState.first { it.itemsList.isNotEmpty() }.itemsList.rows()
            .single { it.tag == ContactViewModel.NavigationTag.Dial }
        val next = async(start = CoroutineStart.UNDISPATCHED) { viewModel.commands.first() }

        viewModel.onItemClick(dial)

        assertEquals(NavigationCommand.DialPhoneNumber("+48 22 100 20 30"), next.await())
    }

    @Test
    fun aboutUsOpensTheWhyUsPageAndTheAppRating() = runTest {
        val viewModel = koin.get<AboutUsViewModel>()
        val rows = viewModel.uiState.first { it.items.isNotEmpty() }.items.rows()
        val commands = async(start = CoroutineStart.UNDISPATCHED) { viewModel.commands.take(2).toList() }

        viewModel.onItemClick(rows.single { it.tag == AboutUsViewModel.Tag.WhyUs })
        viewModel.onItemClick(rows.single { it.tag == AboutUsViewModel.Tag.RateApp })

        assertEquals(
            listOf(
                NavigationCommand.Destination(
                    NavigationRoute.Web(WebModelInitParams.Named(WebModelInitParams.Named.Id.AboutUs))
                ),
                NavigationCommand.ShowPrompt
            ),
            commands.await()
        )
    }

    @Test
    fun complaintsAndReturnsOpenTheShopsForms() = runTest {
        val viewModel = koin.get<ComplaintsAndReturnsViewModel>()
        val returns = viewModel.uiState.first { it.navigationItems.isNotEmpty() }.navigationItems[1]
        val next = async(start = CoroutineStart.UNDISPATCHED) { viewModel.commands.first() }

        viewModel.onNavigationItemClick(returns)

        assertEquals(
            NavigationCommand.OpenChromeTabIfPossible("https://www.shop.example/zwroty?withoutHeaderAndFooter=true"),
            next.await()
        )
    }

    @Test
    fun theRegulationsPageShowsTheShopsContent() = runTest {
        answers["GET /Content/regulamin"] = MockResponse().setBody("""{"Id":"7","Name":"Regulamin","Body":"<h1>Rules</h1>"}""")
        val viewModel = koin.get<WebViewModel> {
            parametersOf(WebModelInitParams.Named(WebModelInitParams.Named.Id.Regulations))
        }

        val state = viewModel.uiState.first { it.contentCommand != null }

        assertEquals("Regulamin", state.toolbarTitle)
        assertEquals(WebViewModel.LoadRequest.LoadContent("<h1>Rules</h1>"), state.contentCommand)
    }

    @Test
    fun aPdfIsDownloadedForTheViewer() = runTest {
        val pdf = "%PDF-1.4 test".toByteArray()
        // The shop's address, read through the app's host setting (BaseUrls), as every HTTP client.
        answers["GET /lp.shop.example/docs/invoice.pdf/"] = MockResponse().setBody(Buffer().write(pdf))
        val url = "https://lp.shop.example/docs/invoice.pdf"
        val viewModel = koin.get<PDFViewerViewModel> { parametersOf(url, "Invoice", "invoice.pdf") }

        // The content and the download action come from two flows, so either may show first.
        val state = viewModel.uiState.first { it.content != null && it.downloadActionAvailable }

        assertArrayEquals(pdf, state.content)
    }

    @Test
    fun theNotificationPromptAsksForThePermissionOnAndroid13AndLaterAndNotNowLeavesIt() = runTest {
        val viewModel = koin.get<EnableNotificationsViewModel>()

        viewModel.selectPermissionAction()

        assertEquals(
            EnableNotificationsViewModel.ViewAction.AskForNotificationPermission,
            viewModel.uiState.first { it.command != null }.command
        )

        // The prompt is left by going back (CloseScreen would open the contact e-mail instead).
        val command = async(start = CoroutineStart.UNDISPATCHED) { viewModel.commands.first() }
        viewModel.onNotNowClicked()
        assertEquals(NavigationCommand.BackPressed, command.await())
    }
}
