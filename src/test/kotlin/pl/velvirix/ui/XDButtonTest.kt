package pl.velvirix.ui

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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

    @get:Rule
    val composeRule = createComposeRule()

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
}
