package pl.velvirix.feature.product

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvirix.feature.product.common.composables.ProductActionButtonsItem
import pl.velvirix.feature.product.model.ProductMainAction
import pl.velvirix.lib_ui_common.model.ProductInComparator
import pl.velvirix.lib_ui_common.model.ProductOnShoppingList

/** The product page's floating buy bar shows once the page's own buy button has scrolled away. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductScreenTest {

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
    fun theBuyBarShowsOnceTheBuyButtonHasScrolledAway() {
        val reported = mutableListOf<Boolean>()
        val actions = ProductActionButtonsItem(
            ProductInComparator.No,
            ProductMainAction.ADD_TO_BASKET,
            false,
            null,
            ProductOnShoppingList.NO,
            null
        )
        composeRule.setContent {
            ProductScreen(
                ProductScreenState.defaultState.copy(items = List(20) { actions }, isScrollEnabled = true),
                object : ProductEventListener by ProductEventListener.EmptyProductEventListener {
                    override fun onFullscreenChanged(isFullscreen: Boolean) {
                        reported += isFullscreen
                    }
                }
            )
        }
        composeRule.waitForIdle()
        assertEquals(false, reported.lastOrNull())

        composeRule.onNode(hasScrollToIndexAction()).performScrollToIndex(5)
        composeRule.waitForIdle()

        assertEquals(true, reported.lastOrNull())
    }
}
