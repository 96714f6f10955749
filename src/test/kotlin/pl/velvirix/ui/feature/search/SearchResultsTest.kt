@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package pl.velvirix.ui.feature.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.lib_service_common.BaseUrls
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.start.DeviceKeyStore
import pl.velvirix.ui.MainActivity

/**
 * The search screen as the app joins it (MainActivity, its nav graph, SearchFragment): a phrase
 * sent from the keyboard opens the product list for it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest {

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
                        path.endsWith("/Groups") || path.endsWith("/Products/SearchHints") -> MockResponse().setBody("[]")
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
    fun aPhraseSentFromTheKeyboardOpensItsProductList() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The nav graph is set once the start has its dictionaries.
        awaitValue { activity.navController.currentDestination }
        activity.navController.navigate(NavigationRoutes.search("", "", SearchRequestingFragment.Start))

        // The search screen puts the keyboard's focus on its query field.
        val field = awaitValue {
            nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.SetText in it.config }
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("vantor"))
        awaitValue {
            nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "vantor" }
        }.config[SemanticsActions.OnImeAction].action!!.invoke()

        awaitValue { activity.navController.currentDestination?.takeIf { it.id == R.id.productsFragment } }
        assertEquals(R.id.productsFragment, activity.navController.currentDestination?.id)
    }

    /** Runs the main looper with real time passing for up to 20 seconds, until [value] gives something. */
    private fun <T : Any> awaitValue(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            value()?.let { return it }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return value() ?: throw AssertionError("Nothing came within 20 seconds")
    }

    /** The Compose nodes under [view], laid out first as a frame would. */
    private fun nodes(view: View): List<SemanticsNode> = when {
        view is ViewRootForTest -> {
            view.measureAndLayoutForTest()
            tree(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::tree)
}
