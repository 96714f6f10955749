package pl.velvirix.feature.product.questions.ask_or_answer

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.thankyou.ThankYouForRequestDialogData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.lib_ui_common.toDeferrableString

/** After a question is sent, the thank-you dialog's button leaves the form once, back to the product page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AskOrAnswerScreenTest {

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
    fun theThankYouButtonGoesBackOnce() {
        var state by mutableStateOf(
            AskOrAnswerUIState.empty.copy(
                command = AskOrAnswerViewModel.UiEvent.SetRequestAddedFragmentResultAndShowThankYouForRequestDialog(
                    true,
                    ThankYouForRequestDialogData("Thanks".toDeferrableString(), "Sent".toDeferrableString(), "Understood".toDeferrableString())
                )
            )
        )
        var backs = 0
        composeRule.setContent {
            AskOrAnswerScreen(
                state = state,
                flagType = AskOrAnswerViewType.Question,
                onToolbarNavigationIconClick = {},
                onActionClick = {},
                onRegulationsClick = {},
                onQuestionExpandClick = {},
                onContentChanged = {},
                onContentFocusChanged = {},
                onNameChanged = {},
                onNameFocusChanged = {},
                onEmailChanged = {},
                onEmailFocusChanged = {},
                onPersonalDataButtonClicked = {},
                onUIMessageShown = {},
                onCommandHandled = { state = state.copy(command = null) },
                sendResult = { _, _ -> },
                onRequestSentConfirmationDialogDismiss = { backs++ },
            )
        }

        composeRule.onNodeWithText("Understood").performClick()
        composeRule.waitForIdle()

        assertEquals(1, backs)
    }
}
