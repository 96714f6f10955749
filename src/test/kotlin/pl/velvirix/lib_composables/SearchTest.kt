package pl.velvirix.lib_composables

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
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

/** The Home search field: its barcode icon is drawn where the scan tap target is, at the field's end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTest {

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
    fun theInputSpansTheFieldSoItsBarcodeIconSitsOverTheScanTarget() {
        composeRule.setContent {
            Search(onSearchInputClick = {}, onSearchScanClick = {})
        }

        val field = composeRule.onNodeWithTag("search_field").fetchSemanticsNode().boundsInRoot
        val input = composeRule
            .onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText), useUnmergedTree = true)
            .fetchSemanticsNode().boundsInRoot
        val padding = with(composeRule.density) { 16.dp.toPx() }
        assertEquals(field.right - padding, input.right, 1f)
    }
}
