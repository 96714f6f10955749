@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package pl.velvirix

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.velvirix.lib_service_common.BaseUrls
import pl.velvirix.start.DeviceKeyStore
import pl.velvirix.ui.MainActivity

/**
 * The start as a phone does it: the manifest's App starts Koin on its whole module list, then
 * MainActivity opens on the home tab, which shows the start screen under the tab bar, with the
 * groups the backend answered.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        private val server = MockWebServer()

        // App starts before any @Before, so the backend and the device's key store come first.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            DeviceKeyStore.install()
            // App starts WorkManager; a test before this one in the JVM may have started it already.
            WorkManagerImpl.setDelegate(null)
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.requestUrl!!.encodedPath
                    return when {
                        path.endsWith("/GlobalParameters/Dictionaries") -> MockResponse().setBody(
                            """{"ShipmentMethods":[],"ShipmentGroups":[],"PaymentMethods":[],"PaymentGroups":[],""" +
                                """"Shippers":[],"BankPaymentChannels":[],"BuyBoxItems":[]}"""
                        )
                        path.endsWith("/Groups") -> MockResponse().setBody(
                            """[{"Photo":{},"Categories":[],"Id":"7","Name":"Garden and tools"}]"""
                        )
                        else -> MockResponse().setResponseCode(404)
                    }
                }
            }
            server.start()
            System.setProperty(BaseUrls.PROPERTY, server.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty(BaseUrls.PROPERTY)
            server.shutdown()
        }
    }

    private lateinit var controller: ActivityController<MainActivity>

    /** The app is closed as a user would, so its timers stop before other tests use the main looper. */
    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        stopKoin()
    }

    @Test
    fun homeTabShowsTheStartScreenWithTheBackendsGroups() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        val deadline = System.currentTimeMillis() + 20_000
        while ("Garden and tools" !in texts(activity.window.decorView) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        assertTrue("Garden and tools" in texts(activity.window.decorView))
        val tabs = activity.getTabBar()
        assertEquals(View.VISIBLE, tabs.visibility)
        val menu = tabs.findViewById<BottomNavigationView>(R.id.navigationBar).menu
        assertEquals(
            listOf("Home", "Categories", "Lists", "Basket", "Profile"),
            (0 until menu.size()).map { menu.getItem(it).tooltipText.toString() }
        )
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }

    /** The texts of the Compose trees under [view], laid out first as a frame would. */
    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> {
            view.measureAndLayoutForTest()
            nodes(view.semanticsOwner.unmergedRootSemanticsNode)
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
}
