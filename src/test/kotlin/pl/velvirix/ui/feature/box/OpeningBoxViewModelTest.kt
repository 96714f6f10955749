package pl.velvirix.ui.feature.box

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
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
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.ui.feature.box.opening_box.OpeningBoxViewModel
import pl.velvirix.ui.feature.box.opening_box.common.model.OpeningBoxContentState

/** Opening a box: its description and button, the rotator that draws the prize, the drawn promotion and the way back to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpeningBoxViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    // The rotator page draws the prize on the server, after which the box counts as opened.
    @Volatile private var boxOpened = false

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module { })
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return when {
                    path.endsWith("/Box/Boxes") -> MockResponse().setBody(
                        """{"Boxes":[{"BoxId":1,"Name":"Standard box","RequirementsDescription":"Open it once a day",""" +
                            """"RecordDiscountText":"up to 50%","Requirements":[],"HasCustomerOpenedBox":$boxOpened,""" +
                            """"NextBoxOpeningPossibleDate":null,"ActionText":"Open"},{"BoxId":2,"Name":"Members' box",""" +
                            """"RequirementsDescription":"Log in","RecordDiscountText":"up to 45%","Requirements":[{"BoxRequirementId":"login",""" +
                            """"Description":"Log in to the app","ActionText":"Log in","IsMatched":false,"IsRequested":false}],""" +
                            """"HasCustomerOpenedBox":false,"NextBoxOpeningPossibleDate":null,"ActionText":"Open"},{"BoxId":3,"Name":"Newsletter box",""" +
                            """"RequirementsDescription":"Sign up","RecordDiscountText":"up to 40%","Requirements":[{"BoxRequirementId":"login",""" +
                            """"Description":"Log in","ActionText":"Log in","IsMatched":true,"IsRequested":false},{"BoxRequirementId":"newsletter",""" +
                            """"Description":"Sign up to the newsletter","ActionText":"Sign up","IsMatched":false,"IsRequested":false}],""" +
                            """"HasCustomerOpenedBox":false,"NextBoxOpeningPossibleDate":null,"ActionText":"Open"}],"OpenedBoxText":null}"""
                    )
                    path.endsWith("/BoxItems/Customers/Rolled/Detailed") && boxOpened -> MockResponse().setBody(
                        """{"ContentTitle":"Your prizes","ContentSubtitle":"1 active","ActiveRolledItems":[{"BoxId":1,""" +
                            """"ExpireDate":"2030-01-01T10:00:00Z","BoxItemRolledResourceId":"r1","Item":{"Id":"1001",""" +
                            """"Name":"Laptop G15","Photo":null,"CatalogPrice":4999.0,"CategoryNameSingular":"Laptop"},""" +
                            """"BoxRarity":{"Id":"Unique","Name":"Unique"},"BoxPrice":3499.0,"WebUrl":"https://www.shop.example/product/1001",""" +
                            """"PromotionGain":{"GainValue":"30","GainType":"Percentage"},"SaleStatus":"Buyable",""" +
                            """"ProductCommentsStatistics":{"TotalCount":12,"AverageRating":4.5,"AverageRatingFivePoints":4.5},""" +
                            """"IsAvailableForUnloggedCustomer":true,"PromotionInfo":{"RegularPrice":4999.0,"BoxPrice":3499.0,"OmnibusPrice":4999.0,""" +
                            """"PromotionGain":{"GainValue":"30","GainType":"Percentage"},"BoxRarity":{"Id":"Unique","Name":"Unique"},""" +
                            """"RegularPromotionGain":null}}]}"""
                    )
                    path.endsWith("/BoxItems/Customers/Rolled/Detailed") -> MockResponse().setBody(
                        """{"ContentTitle":"No prizes yet","ContentSubtitle":"Open a box to win a discount","ActiveRolledItems":[]}"""
                    )
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun openingABoxShowsTheDrawnPromotion() = runTest {
        val viewModel = koin.get<OpeningBoxViewModel> { parametersOf(1) }
        viewModel.onRefresh()
        // A box whose requirements are all met opens at once: the rotator page is loaded.
        val rotator = awaitState(viewModel.uiState) { it.command is OpeningBoxViewModel.Command.InitializeRotatorWebView }
        assertEquals("Standard box", rotator.boxDescription!!.name)
        assertTrue((rotator.command as OpeningBoxViewModel.Command.InitializeRotatorWebView).url.endsWith("/unbox/rotator/1"))
        viewModel.clearCommand()

        boxOpened = true
        viewModel.onRotatorEvent(
            """{"boxItemRolledResourceId":"r1","boxRarity":{"id":"Unique","name":"Unique"},""" +
                """"promotionGain":{"gainValue":"30","gainType":"Percentage"},"promotionInfo":null,"photoUrl":null,""" +
                """"name":"Laptop G15","catalogPrice":4999.0,"boxPrice":3499.0,"expireDate":"2030-01-01T10:00:00Z",""" +
                """"saleStatus":"Buyable","rating":4.5,"ratingCount":12,"categoryName":"Laptop","productId":"1001"}"""
        )
        val drawn = awaitState(viewModel.uiState) { it.contentState == OpeningBoxContentState.PromotionDetails }
        assertEquals("Laptop G15", drawn.activePromotionData!!.name)

        // "See your promotions" takes the user back to the box screen, which lists them.
        val seeYourPromotions = awaitState(viewModel.uiState) {
            it.buttonState?.tag == OpeningBoxViewModel.BoxAction.SeeYourPromotions && it.command == null
        }
        viewModel.onButtonClick(seeYourPromotions.buttonState!!)
        awaitState(viewModel.uiState) { it.command is OpeningBoxViewModel.Command.SetFragmentResult }
    }

    @Test
    fun aBoxForLoggedInCustomersAsksToLogInFirst() = runTest {
        val viewModel = koin.get<OpeningBoxViewModel> { parametersOf(2) }
        val command = MutableStateFlow<NavigationCommand?>(null)
        backgroundScope.launch { viewModel.commands.collect { command.value = it } }
        viewModel.onRefresh()
        // Logged out, the first unmet requirement is the login: the button opens the login, not the draw.
        val logIn = awaitState(viewModel.uiState) { it.buttonState?.tag is OpeningBoxViewModel.BoxAction.Login }
        assertEquals(null, logIn.command)
        viewModel.onButtonClick(logIn.buttonState!!)
        val opened = awaitState(command) { it != null } as NavigationCommand.Action
        assertEquals(R.id.openLogin, opened.action.actionId)
    }

    @Test
    fun aBoxWaitingForTheNewsletterOpensTheNewsletterSignUp() = runTest {
        val viewModel = koin.get<OpeningBoxViewModel> { parametersOf(3) }
        val command = MutableStateFlow<NavigationCommand?>(null)
        backgroundScope.launch { viewModel.commands.collect { command.value = it } }
        viewModel.onRefresh()
        // The first unmet requirement is the newsletter: the button signs up instead of opening the box.
        val signUp = awaitState(viewModel.uiState) { it.buttonState?.tag is OpeningBoxViewModel.BoxAction.Newsletter }
        assertEquals(null, signUp.command)
        viewModel.onButtonClick(signUp.buttonState!!)
        val opened = awaitState(command) { it != null } as NavigationCommand.Action
        assertEquals(R.id.openNewsletterRouterHost, opened.action.actionId)
    }
}
