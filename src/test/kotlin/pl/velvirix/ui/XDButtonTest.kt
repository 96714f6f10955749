package pl.velvirix.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The design system's button as the user meets it: its label, and clicks that reach onClick only while it is usable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XDButtonTest {

    private val composeRule = createComposeRule()

    // No manifest merge adds ui-test-manifest's ComponentActivity, which the compose rule launches.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(composeRule)

    private val button = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    @Test
    fun labelIsShownAndClicksReachOnClickOnlyWhileNeitherDisabledNorLoading() {
        var clicks = 0
        var disabled by mutableStateOf(false)
        var loading by mutableStateOf(false)
        composeRule.setContent {
            XDButton(text = "Pay", onClick = { clicks++ }, isDisabled = disabled, isLoading = loading)
        }

        composeRule.onNodeWithText("Pay").assertIsDisplayed()
        composeRule.onNode(button).assertIsEnabled().performClick()
        assertEquals(1, clicks)

        disabled = true
        composeRule.onNodeWithText("Pay").assertIsDisplayed()
        composeRule.onNode(button).assertIsNotEnabled().performClick()
        assertEquals(1, clicks)

        disabled = false
        loading = true
        composeRule.onNodeWithText("Pay").assertDoesNotExist()
        composeRule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate), useUnmergedTree = true)
            .assertExists()
        composeRule.onNode(button).assertIsNotEnabled().performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun theSnackbarsActionButtonRunsTheAction() {
        val host = SnackbarHostState()
        var retried = false
        composeRule.setContent {
            val context = LocalContext.current
            XDSnackbar(snackbarHostState = host, onDismiss = { host.currentSnackbarData?.dismiss() })
            LaunchedEffect(Unit) {
                host.showSnackbar(
                    context = context,
                    message = "Could not load the list",
                    actionLabel = "Retry",
                    duration = SnackbarDuration.Indefinite,
                    onActionClick = { retried = true },
                )
            }
        }

        composeRule.onNodeWithText("Retry").performClick()
        composeRule.waitForIdle()

        assertEquals(true, retried)
    }
}
