@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package pl.velvirix.ui.feature.box

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.work.impl.WorkManagerImpl
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import pl.velvirix.R
import pl.velvirix.lib_service_common.BaseUrls
import pl.velvirix.start.DeviceKeyStore
import pl.velvirix.ui.MainActivity
import pl.velvirix.ui.XDIconButton

/**
 * The box's items-to-draw drawer in the running app: opened for the Members' box (2), it lists the
 * prizes the backend gives for that box under the box's header, and its X closes it.
 */
@RunWith(RobolectricTestRunner::class)
class BoxItemsToDrawDrawerTest {

    companion object {
        private val server = MockWebServer()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            DeviceKeyStore.install()
            WorkManagerImpl.setDelegate(null)
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.requestUrl!!.encodedPath
                    return when {
                        path.endsWith("/GlobalParameters/Dictionaries") -> MockResponse().setBody(
                            """{"ShipmentMethods":[],"ShipmentGroups":[],"PaymentMethods":[],"PaymentGroups":[],""" +
                                """"Shippers":[],"BankPaymentChannels":[],"BuyBoxItems":[]}"""
                        )
                        path.endsWith("/Box/2/Items") -> MockResponse().setBody(
                            """[{"BoxItemId":201,"Name":"Kettle Steel","Photo":null,"PromotionGain":{"GainValue":"10","GainType":"Percentage"},""" +
                                """"BoxRarity":{"Id":"Standard","Name":"Standard"}},""" +
                                """{"BoxItemId":203,"Name":"Laptop Pro","Photo":null,"PromotionGain":{"GainValue":"20","GainType":"Percentage"},""" +
                                """"BoxRarity":{"Id":"Unique","Name":"Unique"}}]"""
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

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        stopKoin()
    }

    @Test
    fun theDrawerListsTheBoxsPrizesAndClosesWithX() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tickUntil { activity.navController.currentDestination != null }

        activity.navController.navigate(R.id.boxItemsToDrawDrawerRouterHostFragment, bundleOf("boxId" to 2))

        assertTrue(texts().toString(), tickUntil { "Laptop Pro" in texts() })
        assertTrue(texts().toString(), "Kettle Steel" in texts())
        assertTrue(texts().toString(), activity.getString(R.string.box_items_to_draw_drawer_header_mega) in texts())

        val close = windows().flatMap(::views).filterIsInstance<XDIconButton>().single { it.id == R.id.closeButton }
        // A finger on the X: the button reads touches, not clicks.
        val at = IntArray(2).also(close::getLocationInWindow)
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            close.rootView.dispatchTouchEvent(
                MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + close.width / 2f, at[1] + close.height / 2f, 0)
                    .apply { source = InputDevice.SOURCE_TOUCHSCREEN }
            )
        }

        assertTrue(tickUntil { activity.navController.currentDestination?.id != R.id.boxItemsToDrawDrawerRouterHostFragment })
        assertFalse("Laptop Pro" in texts())
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }

    private fun tickUntil(condition: () -> Boolean): Boolean {
        val start = SystemClock.uptimeMillis()
        while (SystemClock.uptimeMillis() - start < 20_000) {
            if (condition()) return true
            Thread.sleep(20)
            // 50 ms of the phone's time, task by task: a running animation posts its next frame each frame.
            val looper = shadowOf(Looper.getMainLooper())
            val end = SystemClock.uptimeMillis() + 50
            while (SystemClock.uptimeMillis() <= end) {
                val next = looper.nextScheduledTaskTime.toMillis()
                if (looper.isIdle && (next == 0L || next > end)) break
                ShadowSystemClock.advanceBy(Duration.ofMillis(maxOf(0, next - SystemClock.uptimeMillis())))
                looper.runOneTask()
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(maxOf(0, end - SystemClock.uptimeMillis())))
            windows().flatMap(::views).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        }
        return condition()
    }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().filter { it.isShown }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> = nodes(root.semanticsOwner.unmergedRootSemanticsNode)

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /** The texts on screen: the Views' and the Compose trees' of every window. */
    private fun texts(): List<String> = windows().flatMap(::views).filter { it.isShown }.flatMap { view ->
        when (view) {
            is ViewRootForTest -> nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
            is TextView -> listOf(view.text.toString())
            else -> emptyList()
        }
    }
}
