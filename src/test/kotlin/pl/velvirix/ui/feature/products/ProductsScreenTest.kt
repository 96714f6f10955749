package pl.velvirix.ui.feature.products

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvirix.lib_composables.ProductItem
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.products.composables.ProductsCountItem
import pl.velvirix.ui.feature.products.composables.header.InspirationDetailsHeader

/** The product list's count label tells how many products have come into view, of the total. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductsScreenTest {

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
    fun theCountLabelCountsTheProductsInView() {
        val products = List(12) { index ->
            ProductItem("$index", null, null, emptyMap(), "Laptop $index", null, null, emptyList(), null, "1 000,00".toDeferrableString(), null, null, null)
        }
        val state = ProductsUiState.EMPTY.copy(items = listOf(ProductsCountItem(12)) + products, productsCountLabel = 12)
        composeRule.setContent {
            ProductsScreen(
                state, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, { _, _ -> }, {}, {}, {},
                { _, _ -> }, {}, {}, {}, { _, _ -> }, { _, _ -> }, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                { _, _ -> }, {}, {}, {}, {}, {}, {}, { _, _ -> }, { _, _ -> }, {}, {}, {},
            )
        }

        // At the top the label counts the products on screen, never the rows above them.
        composeRule.waitForIdle()
        val atTop = composeRule.onNodeWithText(" of 12", substring = true).fetchSemanticsNode()
            .config[SemanticsProperties.Text].joinToString()
        val inView = Regex("(-?\\d+) of 12").find(atTop)!!.groupValues[1].toInt()
        assertTrue(atTop, inView in 1..11)

        composeRule.onNode(hasScrollToIndexAction()).performScrollToIndex(13)
        composeRule.waitForIdle()
        composeRule.onNodeWithText("12 of 12").assertExists()
    }

    @Test
    fun aPromotionWithTwoConditionsShowsBoth() {
        val details = ProductsUiState.HeaderState.Inspiration.Details.EMPTY.copy(
            headerTitle = "Winter sale",
            promotionSteps = listOf("Put two heaters in the basket", "Pay by card"),
        )
        composeRule.setContent {
            InspirationDetailsHeader(ProductsUiState.HeaderState.Inspiration(details, null), false, {}, {})
        }

        composeRule.onNodeWithText("Put two heaters in the basket").assertExists()
        composeRule.onNodeWithText("Pay by card").assertExists()
    }
}
