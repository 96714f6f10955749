package pl.velvirix.ui.feature.checkout

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvirix.di.Answers
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.ui.feature.checkout.basket.Basket
import pl.velvirix.ui.feature.checkout.basket.BasketViewModel

/** The basket screen's rows under a product, tapped as the user does, with the view model as checkoutModule builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketChildRowsTest {

    private val server = MockWebServer()
    private val answers = Answers()
    private lateinit var koin: Koin
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            koin = startNetworkKoin(server)
            server.dispatcher = answers
            loadAppKoinModules(koin, module { })
        }

        override fun after() = stopNetworkKoin(server)
    }).around(composeRule)

    private fun basket(children: String) = MockResponse().setBody(
        """{"BasketToken":"b-1","ProductsCount":1,"TotalPrice":{"GrossValue":91.3,"NetValue":74.23,"TaxValue":17.07},""" +
            """"Items":[{"Id":"i-1","ProductId":"1001","Count":1,"Price":{"GrossValue":12.3,"NetValue":10.0,"TaxValue":2.3},""" +
            """"ProductHeader":{"Id":"1001","Name":"Kettle","IsEsd":false,"IsGiftCard":false,"PriceInfo":{"Price":12.3,"IsPriceVisible":true}},""" +
            """"ChildItems":[$children]}]}"""
    )

    @Test
    fun aChildRowOpensItsProductAndItsRemoveButtonRemovesIt() {
        val charger = """{"AdditionId":"2","IsAdditionRoot":false,"ProductId":"1007","Count":1,"AddedByPromotion":false,""" +
            """"Price":{"GrossValue":79.0,"NetValue":64.23,"TaxValue":14.77},""" +
            """"ProductHeader":{"Id":"1007","Name":"20 W USB-C charger","IsEsd":false,"IsGiftCard":false,"PriceInfo":{"Price":79.0,"IsPriceVisible":true}}}"""
        answers["POST /Baskets"] = basket(charger)
        answers["GET /Baskets/b-1"] = basket(charger)
        answers["PATCH /Baskets/b-1"] = basket("")
        val model = koin.get<BasketViewModel> { parametersOf(false, false) }
        val commands = mutableListOf<NavigationCommand>()
        composeRule.setContent {
            Basket(
                refreshBasket = false,
                refreshCause = null,
                onProceed = {},
                onToolbarActionClick = {},
                onToolbarNavigationClick = { commands += it },
                onLastProductRemoved = {},
                fragmentResultCommandFlow = MutableStateFlow(null),
                onFragmentResultHandled = {},
                model = model,
            )
        }
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("20 W USB-C charger")).fetchSemanticsNodes().isNotEmpty() }

        composeRule.onNode(hasText("20 W USB-C charger") and hasClickAction()).performClick()
        composeRule.waitUntil(10_000) { commands.isNotEmpty() }
        assertEquals(
            listOf(NavigationCommand.Destination(NavigationRoute.Product(ProductViewType.Product("1007"), EventLocation.Basket))),
            commands,
        )

        composeRule.onNode(hasClickAction() and hasParent(hasText("20 W USB-C charger"))).performClick()
        composeRule.waitUntil(10_000) { answers.sent("PATCH /Baskets/b-1").isNotEmpty() }
        assertEquals(1, commands.size)
        assertEquals(true, answers.sent("PATCH /Baskets/b-1").single().body.readUtf8().contains("\"ChildItems\":[]"))
    }
}
