package pl.velvirix.ui.feature.chat.v2

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.chat.ChatUIState
import pl.velvirix.ui.feature.chat.composable.ChatBottomBar
import pl.velvirix.ui.feature.chat.composable.ChatBottomBarItem
import pl.velvirix.ui.feature.chat.screens.ScreenTitle

/** System back on a share screen (orders, products) closes that screen and leaves the chat open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatShareBackTest {

    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    // ui-test-manifest's activity is added by hand.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(composeRule)

    @Test
    fun backOnTheShareOrdersScreenGoesBackToTheChat() {
        var sharing by mutableStateOf(true)
        var closed = 0
        composeRule.setContent {
            ChatScreenV2(
                uiState = ChatUIState.EMPTY.copy(
                    title = ScreenTitle.ChildScreenTitle("Share an order".toDeferrableString()),
                    showAsShareScreen = sharing,
                ),
                onNavigationActionBackClick = {},
                onChatVariantClick = {},
                startChat = {},
                closeShareScreen = { closed++; sharing = false },
                onScrolledToTheTop = {},
                onScrolledToTheBottom = {},
                onItemClick = {},
                sharePhoto = { _, _, _ -> },
                onPhotoChooserOpened = {},
                loadMore = {},
                reportError = {},
                onResume = {},
                onDestroy = {},
                clearUiMessage = {},
                clearCommand = {},
            )
        }

        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        composeRule.waitForIdle()
        assertEquals(1, closed)
        assertFalse(composeRule.activity.isFinishing)

        // On the chat itself back is left to the screen that holds the chat.
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        composeRule.waitForIdle()
        assertEquals(1, closed)
    }

    @Test
    fun theKeyboardSendKeyOnAnEmptyFieldSendsNothing() {
        var sent = 0
        composeRule.setContent {
            ChatBottomBar(
                item = ChatBottomBarItem(
                    quickReplies = emptyList(),
                    attachment = null,
                    textFieldValue = TextFieldValue(),
                    canSendMessage = false,
                    isUserLoggedIn = false,
                    onReplyClick = {},
                    onShareProductClick = {},
                    onSharePhotoClick = {},
                    onShareOrderClick = {},
                    onMessageChanged = {},
                    onSendMessage = { sent++ },
                )
            )
        }

        composeRule.onNode(hasSetTextAction()).performImeAction()
        composeRule.waitForIdle()
        assertEquals(0, sent)
    }
}
