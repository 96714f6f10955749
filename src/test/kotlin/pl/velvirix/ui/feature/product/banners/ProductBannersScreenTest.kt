@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package pl.velvirix.ui.feature.product.banners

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
import androidx.work.impl.WorkManagerImpl
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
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
import pl.velvirix.feature.product.ProductFragments
import pl.velvirix.lib_service_common.BaseUrls
import pl.velvirix.start.DeviceKeyStore
import pl.velvirix.ui.MainActivity

/**
 * The product banners screen in the running app, against the backend replacement: opened through
 * ProductFragments.productBanners for product 1008, it lists that product's banners under its
 * title, and the toolbar's back arrow closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductBannersScreenTest {

    companion object {
        private lateinit var backend: Process

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            DeviceKeyStore.install()
            WorkManagerImpl.setDelegate(null)
            val port = ServerSocket(0).use { it.localPort }
            backend = ProcessBuilder("python3", "stubs/backend/server.py", "--port", port.toString())
                .redirectErrorStream(true)
                .redirectOutput(File("target/product-banners-backend.log"))
                .apply { environment()["PYTHONDONTWRITEBYTECODE"] = "1" }
                .start()
            val until = System.currentTimeMillis() + 10_000
            while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
                check(System.currentTimeMillis() < until) { "the backend replacement did not start" }
                Thread.sleep(100)
            }
            System.setProperty(BaseUrls.PROPERTY, "http://127.0.0.1:$port/")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty(BaseUrls.PROPERTY)
            backend.destroy()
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
    fun theScreenListsTheProductsBannersAndClosesWithBack() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tickUntil { activity.navController.currentDestination != null }
        val start = activity.navController.currentDestination?.id

        activity.navController.navigate(ProductFragments.productBanners("1008"))

        // The product's badges, which its details carry as its banners (one of two).
        assertTrue(texts().toString(), tickUntil { "10% off with a code" in texts() })
        assertTrue(texts().toString(), "The code takes 10% off in the basket" in texts())
        assertTrue(texts().toString(), activity.getString(R.string.product_promotions) in texts())

        // A finger on the toolbar's back arrow: the button reads touches, not clicks.
        val (root, back) = windows().flatMap(::views).filterIsInstance<ViewRootForTest>().firstNotNullOf { root ->
            nodes(root).firstOrNull {
                activity.getString(R.string.content_description_back) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            }?.let { root to it }
        }
        val at = back.boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            root.view.rootView.dispatchTouchEvent(
                MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0)
                    .apply { source = InputDevice.SOURCE_TOUCHSCREEN }
            )
        }

        assertTrue(tickUntil { activity.navController.currentDestination?.id != R.id.productBannersFragment })
        assertFalse("10% off with a code" in texts())
        assertEquals(start, activity.navController.currentDestination?.id)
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
