package app.push

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.test.runTest
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.networking.messaging.LocalMessage
import pl.velvirix.networking.messaging.MessagingManager

/** Push messages shown as notifications: each notification's tap carries its own message's parameter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageHandlerTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module { })
    }

    @After
    fun tearDown() {
        stopNetworkKoin(server)
    }

    @Test
    fun eachNotificationOpensItsOwnMessage() = runTest {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val handler = koin.get<MessagingManager>().handlers.single()
        listOf("m1", "m2").forEach { id ->
            handler.handleMessage(
                LocalMessage(id, mapOf("message" to "Sale $id", "Parameter" to "ActionType:General;MessageIdentifier:$id"), "Sale $id", "Text")
            )
        }

        val parameters = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .associate { it.extras.getCharSequence("android.title").toString() to shadowOf(it.contentIntent).savedIntent.getStringExtra("Parameter") }
        assertEquals(
            mapOf("Sale m1" to "ActionType:General;MessageIdentifier:m1", "Sale m2" to "ActionType:General;MessageIdentifier:m2"),
            parameters
        )
    }
}
