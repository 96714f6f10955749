package pl.velvirix.ui.feature.chat

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import org.junit.After
import pl.velvirix.ui.feature.box.awaitState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import featureconfig.FeatureConfig
import pl.velvirix.R
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.ui.feature.chat.composable.ChatVariant
import pl.velvirix.manager.ChatManager
import pl.velvirix.networking.messaging.ChatNotificationManager
import pl.velvirix.ui.feature.chat.composable.ChatBottomBarItem
import pl.velvirix.ui.feature.chat.composable.ChatPhotoItem
import pl.velvirix.ui.feature.chat.composable.ChatTextMessageItem
import pl.velvirix.lib_composables.FooterButtonItem
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.ui.feature.chat.composable.ChatProductChooseItem
import pl.velvirix.ui.feature.chat.screens.AddProductScreen

/**
 * Chat with customer service through the messenger transport: the history of an earlier
 * conversation, a message sent from the input bar and the agent's answer, all from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val conversation = mutableListOf(message(1, "Outbound", "Welcome back"))
    private var sendStatus = 200
    private val uploads = mutableMapOf<String, JSONObject>()
    private val remoteConfig = JSONObject()

    private fun message(seq: Int, direction: String, text: String) = JSONObject()
        .put("id", "m$seq").put("seq", seq).put("direction", direction).put("text", text)
        .put("timeStamp", 1_700_000_000_000L + seq).put("attachments", JSONArray())
        .put("from", JSONObject().put("name", if (direction == "Outbound") "Anna" else ""))

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, chatPresentationModule)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath.substringAfter("/messenger/", "")
                return synchronized(conversation) {
                    when {
                        request.requestUrl!!.encodedPath == "/remoteconfig.agconnect/values" -> json(remoteConfig)
                        request.requestUrl!!.encodedPath.endsWith("/Shop/Products") -> json(JSONObject().put("Items", JSONArray(listOf(product("101", "Kettle"), product("102", "Toaster")))).put("TotalCount", 2).put("TotalPages", 1).put("Page", 1))
                        path == "sessions" -> json(JSONObject().put("token", "t1").put("lastSeq", 1))
                        path.startsWith("deployments/") -> json(JSONObject("""{"id":"d","messenger":{"enabled":true,"fileUpload":{"modes":[{"fileTypes":["image/jpeg"],"maxFileSizeKB":1024}]}}}"""))
                        path == "sessions/t1/history" ->
                            json(JSONObject().put("messages", JSONArray(conversation.filter { it.getInt("seq") == 1 })).put("startOfConversation", true))
                        path == "sessions/t1/messages" && request.method == "GET" -> {
                            val after = request.requestUrl!!.queryParameter("after")!!.toInt()
                            json(JSONObject().put("messages", JSONArray(conversation.filter { it.getInt("seq") > after })))
                        }
                        path == "sessions/t1/messages" && sendStatus != 200 -> MockResponse().setResponseCode(sendStatus)
                        path == "sessions/t1/attachments" -> {
                            val id = request.requestUrl!!.queryParameter("id")!!
                            val file = JSONObject().put("id", id).put("fileName", request.requestUrl!!.queryParameter("fileName"))
                                .put("downloadUrl", server.url("/messenger/attachments/$id").toString())
                            uploads[id] = file
                            json(file)
                        }
                        path == "sessions/t1/messages" -> {
                            val body = JSONObject(request.body.readUtf8())
                            val sent = message(conversation.size + 1, "Inbound", body.getString("text"))
                            val ids = body.getJSONArray("attachmentIds")
                            for (i in 0 until ids.length()) sent.getJSONArray("attachments").put(uploads.getValue(ids.getString(i)))
                            conversation += sent
                            conversation += message(conversation.size + 1, "Outbound", "How can I help?")
                            json(sent)
                        }
                        else -> MockResponse().setResponseCode(404)
                    }
                }
            }
        }
    }

    private fun json(body: JSONObject) = MockResponse().setBody(body.toString())

    private fun product(id: String, name: String) = JSONObject()
        .put("Id", id).put("Name", name).put("CommentsRatingFivePoints", 4.5).put("CommentsCount", 3)
        .put("AvailabilityStatus", "Available").put("FreeShipment", true).put("IsEsd", false).put("IsGiftCard", false).put("PriceInfo", JSONObject().put("Price", 99.0).put("IsPriceVisible", true))
        .put("Producer", JSONObject().put("Id", "7").put("Name", "Acme")).put("Category", JSONObject().put("Id", "c1"))

    @After
    fun tearDown() {
        koin.get<ChatManager>().reset()
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    // The deployment config that limits photos comes in beside the history; a photo chosen before
    // it is there gets the generic error, so the photo tests wait for it as a user would.
    private fun TestScope.awaitDeploymentConfig() {
        val field = ChatManager::class.java.getDeclaredField("deploymentConfigState").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        awaitState(field.get(koin.get<ChatManager>()) as StateFlow<Any?>) { it != null }
    }

    private fun ChatUIState.photos() = items.filterIsInstance<ChatPhotoItem>()

    private fun ChatUIState.texts() = items.filterIsInstance<ChatTextMessageItem>().map { it.message to it.isOwnMessage }

    @Test
    fun aMessageSentFromTheInputBarGetsTheAgentsAnswer() = runTest {
        val viewModel = koin.get<ChatViewModel>()
        viewModel.startChat()

        val connected = awaitState(viewModel.uiState) { state -> state.texts().isNotEmpty() && state.footer is ChatBottomBarItem }
        assertEquals(listOf("Welcome back" to false), connected.texts())

        (connected.footer as ChatBottomBarItem).onSendMessage(TextFieldValue("Hello"))

        // The list is laid out from the bottom: the newest message comes first.
        val answered = awaitState(viewModel.uiState) { state -> state.texts().size == 3 }
        assertEquals(
            listOf("How can I help?" to false, "Hello" to true, "Welcome back" to false),
            answered.texts()
        )
    }

    @Test
    fun aMessageTheServerRefusesShowsAnError() = runTest {
        sendStatus = 500
        val viewModel = koin.get<ChatViewModel>()
        viewModel.startChat()
        val connected = awaitState(viewModel.uiState) { state -> state.texts().isNotEmpty() && state.footer is ChatBottomBarItem }

        (connected.footer as ChatBottomBarItem).onSendMessage(TextFieldValue("Hello"))

        val refused = awaitState(viewModel.uiState) { it.uiMessage != null }
        assertEquals(listOf("Welcome back" to false), refused.texts())
    }

    @Test
    fun anAgentsMessageShowsInTheChatNotification() = runTest {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = koin.get<ChatNotificationManager>()
        notifications.createNotification()
        val viewModel = koin.get<ChatViewModel>()
        viewModel.startChat()
        awaitState(viewModel.uiState) { it.texts().isNotEmpty() }

        // What `curl -X POST .../messenger/agent` does against stubs/backend/api_chat.py.
        synchronized(conversation) { conversation += message(2, "Outbound", "Your parcel ships today") }

        val systemNotifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val shown = withContext(Dispatchers.Default) {
            withTimeout(10_000) {
                var texts: List<CharSequence?> = emptyList()
                while (texts.none { it?.contains("Your parcel ships today") == true }) {
                    delay(100)
                    val notification = systemNotifications.getNotification(ChatNotificationManager.NOTIFICATION_ID)
                    texts = notification
                        ?.let { NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(it) }
                        ?.messages?.map { it.text }.orEmpty()
                }
                texts
            }
        }
        assertEquals(2, shown.size)
        notifications.cancelNotification()
    }

    // The photo picker hands the chosen file to the view model (ChatScreen's loadPickedFile).
    @Test
    fun aPhotoSentInTheChatComesBackWithItsIdAndTime() = runTest {
        val viewModel = koin.get<ChatViewModel>()
        viewModel.startChat()
        awaitState(viewModel.uiState) { state -> state.texts().isNotEmpty() && state.footer is ChatBottomBarItem }
        awaitDeploymentConfig()
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }

        viewModel.sharePhoto(photo, "image/jpeg", photo.length())
        val attached = awaitState(viewModel.uiState) { state ->
            (state.footer as? ChatBottomBarItem)?.attachment?.photoUrl?.contains("/messenger/attachments/") == true
        }
        (attached.footer as ChatBottomBarItem).onSendMessage(TextFieldValue(""))

        val sent = awaitState(viewModel.uiState) { state -> state.photos().isNotEmpty() }.photos().single()
        assertTrue(sent.isOwnMessage)
        assertEquals("m2", sent.messageId)
        assertEquals(1_700_000_000_002L, sent.timestamp)
        assertEquals(uploads.values.single().getString("downloadUrl"), sent.photoUrl)
    }

    @Test
    fun aPhotoOfATypeTheChatDoesNotTakeIsNotUploaded() = runTest {
        val viewModel = koin.get<ChatViewModel>()
        viewModel.startChat()
        awaitState(viewModel.uiState) { state -> state.texts().isNotEmpty() && state.footer is ChatBottomBarItem }
        awaitDeploymentConfig()
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(16)) }

        viewModel.sharePhoto(photo, "image/png", photo.length())

        val refused = awaitState(viewModel.uiState) { it.uiMessage != null }
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(context.getString(R.string.chat_photo_wrong_extension_error), refused.uiMessage!!.message.resolve(context))
        assertEquals(emptyMap<String, JSONObject>(), uploads)
    }

    // The operator turns the chat picker on at the remote-config server; the app's fetch brings it.
    @Test
    fun theChatPickerOpensTheTrustedAdvisorWhenRemoteConfigTurnsItOn() = runTest {
        remoteConfig.put("chat_picker_available", "true")
        val viewModel = koin.get<ChatViewModel>()
        viewModel.startChat()
        backgroundScope.launch { koin.get<FeatureConfig>().fetchRemoteConfig() }

        awaitState(viewModel.uiState) { it.displayChatPicker && it.showTrustedAdvisor }
        val commands = mutableListOf<NavigationCommand>()
        backgroundScope.launch { viewModel.commands.collect { commands += it } }
        runCurrent()
        viewModel.onChatVariantClick(ChatVariant.CONSULTANT)
        runCurrent()

        assertEquals(R.id.openConsultantFakeDoorFragment, (commands.single() as NavigationCommand.Action).action.actionId)
    }

    // The chat's add-product screen lists the last watched products; each tap toggles one of them.
    @Test
    fun aProductTappedAgainBeforeTheListRedrawsLeavesTheOtherProductsSelectable() = runTest {
        koin.get<RecentProductsRepository>().apply { addProductToRecent("102"); addProductToRecent("101") }
        val viewModel = koin.get<ChatViewModel>()
        viewModel.startChat()
        val connected = awaitState(viewModel.uiState) { state -> state.texts().isNotEmpty() && state.footer is ChatBottomBarItem }
        (connected.footer as ChatBottomBarItem).onShareProductClick()
        val lastWatched = awaitState(viewModel.uiState) { state -> state.lastWatchedItem()?.enabled == true }.lastWatchedItem()!!
        viewModel.onItemClick(lastWatched)
        val (kettle, toaster) = awaitState(viewModel.uiState) { it.products().size == 2 }.products()

        viewModel.onItemClick(kettle)
        awaitState(viewModel.uiState) { state -> state.products().filter { it.isSelected }.map { it.productId } == listOf("101") }
        // The second tap on the kettle comes from the row as it was drawn before the first one showed.
        viewModel.onItemClick(kettle)
        viewModel.onItemClick(toaster)

        val chosen = awaitState(viewModel.uiState) { state -> state.products().count { it.isSelected } == 2 }
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(context.getString(R.string.chat_footer_add_product_plural), (chosen.footer as FooterButtonItem).label.resolve(context))
    }

    private fun ChatUIState.products() = items.filterIsInstance<ChatProductChooseItem>()

    private fun ChatUIState.lastWatchedItem() = items.filterIsInstance<NavigationItem>().singleOrNull { it.tag == AddProductScreen.Directions.Last }
}
