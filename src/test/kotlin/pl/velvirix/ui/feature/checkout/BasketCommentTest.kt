package pl.velvirix.ui.feature.checkout

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvirix.ui.feature.checkout.summary.comment.BasketCommentDialog
import pl.velvirix.ui.feature.checkout.summary.comment.BasketCommentViewModel

/** The summary's order comment drawer, with the view model as checkoutModule builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketCommentTest {

    private val composeRule = createComposeRule()

    // No manifest merge adds ui-test-manifest's ComponentActivity, which the compose rule launches.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(composeRule)

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anOverlongCommentCannotBeAddedAndAFittingOneIsHandedBack() {
        val viewModel = startKoin { modules(checkoutModule) }.koin.get<BasketCommentViewModel> { parametersOf("") }
        val results = mutableListOf<Any>()
        composeRule.setContent {
            BasketCommentDialog(
                uiState = viewModel.uiState.collectAsState().value,
                onCloseClick = viewModel::onCloseClick,
                onCommentChange = viewModel::onCommentChange,
                onSecondaryActionClick = viewModel::onSecondaryActionClick,
                onAddCommentClick = viewModel::onAddCommentClick,
                onClose = {},
                onCloseWithResult = { _, result -> results += result },
                clearCommand = viewModel::clearCommand
            )
        }

        composeRule.onNode(hasSetTextAction()).performTextReplacement("x".repeat(2000))
        composeRule.onNodeWithText("Basket comment too long").assertExists()
        composeRule.onNodeWithText("Add order comment").assertIsNotEnabled().performClick()
        composeRule.waitForIdle()
        assertEquals(emptyList<Any>(), results)

        composeRule.onNode(hasSetTextAction()).performTextReplacement("Please ring twice")
        composeRule.onNodeWithText("Add order comment").performClick()
        composeRule.waitUntil(5_000) { results.isNotEmpty() }
        assertEquals(listOf<Any>("Please ring twice"), results)
    }
}
