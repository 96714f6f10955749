@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package pl.velvirix.start

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.util.Base64
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.CameraManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.nio.ByteBuffer
import java.time.Duration
import java.time.Instant
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import org.koin.core.context.GlobalContext
import pl.velvirix.networking.messaging.LocalMessage
import pl.velvirix.networking.messaging.MessagingManager
import pl.velvirix.ui.MainActivity

/**
 * The host of `tools/start`: Robolectric starts App and then MainActivity as a launcher would, and
 * this reads one step a line from standard input, does it as a user would, and after the start and
 * after each step prints what the screen shows and saves a PNG of it. Not a test (surefire's
 * patterns skip it); `main` runs it through JUnitCore.
 *
 * Steps: `tap TEXT` (a text or content description), `type [FIELD =] TEXT`, `enter` (the keyboard's
 * action key), `back`, `scroll down|up`, `wait TEXT`, `open [URI] [KEY=VALUE ...]` (an intent to
 * MainActivity: a link, shortcut or notification tap), `show`. `tap @X,Y` touches a point of the
 * screen in the PNG's pixels: an icon button with no text is shown as `(button @X,Y)`. The app's
 * other activities that it starts (the chat) open on top, as on a phone; `pick FILE` answers the
 * photo picker that the app last asked for with that file. `post BRIDGE MESSAGE` hands a web view's
 * JavaScript interface a message as its page would, and `link TEXT` follows a link of its page (a page
 * that one of the app's other activities opens in the browser covers it until `back`); `alarms [fire]` lists the app's alarms (and fires
 * the first); `allow alarms|notifications` allows the app's exact alarms or notifications, as in the
 * system's settings. `push TITLE | TEXT [| KEY=VALUE ...]` delivers a push message as the phone's
 * push service does. `scan CODE`: the phone's camera sees an EAN-13 code; `allow camera` answers the
 * app's camera permission request.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xhdpi", shadows = [DeviceAccountManager::class, DeviceCredentialManager::class])
class StartDriver {

    private lateinit var activity: ActivityController<MainActivity>
    /** The app's other activities that it started, the last on top. */
    private val others = mutableListOf<ActivityController<out Activity>>()
    /** What the app last asked another app for (the photo picker), with the activity that asked. */
    private var request: Pair<Activity, Intent>? = null
    /** The app's activity under another app's page (the browser) that it opened, until `back`. */
    private var away: ActivityController<out Activity>? = null
    private val shots = File(System.getProperty("start.shots", "target/start"))
    private var step = 0

    @Test
    fun run() {
        shots.mkdirs()
        // The native graphics set up their NIO buffer classes on first use; first used from an image
        // decoder's thread, that aborted the process now and then ("Class not found: java/nio/...").
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        installProviders()
        // The phone's back camera (the scanner opens the first one).
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // A fresh install on Android 13 and later: notifications are off until the user allows them.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        Robolectric.setupContentProvider(DevicePhotoPicker::class.java, DevicePhotoPicker.AUTHORITY)
        val lines = generateSequence { readLine() }.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.iterator()
        // `config` and `server` steps that come first set the remote config that the app fetches when
        // it starts and the backend's settings.
        val first = lines.asSequence().firstOrNull { line ->
            !(line.startsWith("config ") || line.startsWith("server ")).also { if (it) config(line) }
        }
        activity = Robolectric.buildActivity(MainActivity::class.java, launcherIntent()).setup()
        settle()
        show("start")
        (listOfNotNull(first).asSequence() + lines.asSequence()).forEach { line ->
            println("> $line")
            val (command, argument) = (line.split(Regex("\\s+"), 2) + "").let { it[0] to it[1] }
            val done = try {
                when (command) {
                    "tap" -> tap(argument)
                    "type" -> type(argument)
                    "enter" -> enter()
                    "back" -> back()
                    "scroll" -> scroll(argument != "up")
                    "wait" -> waitFor(argument)
                    "open" -> open(argument)
                    "pick" -> pick(argument)
                    "post" -> post(argument)
                    "link" -> link(argument)
                    "alarms" -> alarms(argument)
                    "allow" -> allow(argument)
                    "push" -> push(argument)
                    "scan" -> scan(argument)
                    "fingerprint" -> fingerprint(argument)
                    "config", "server" -> false.also { println("! $command steps come before all others: the app fetches its remote config when it starts") }
                    "show" -> true
                    else -> false.also { println("! unknown step: $command") }
                }
            } catch (e: Exception) {
                println("! ${e.javaClass.simpleName}: ${e.message}")
                false
            }
            if (!done) println("! not done: $line")
            settle()
            while (started()) settle()
            show(line)
        }
    }

    /**
     * What the app started since the last step: its own activities open on top, as the system starts
     * them, pausing the one under them; one that finished closes, hands its result to the one under it,
     * and that one resumes unless another was started over it. True
     * when the top activity changed.
     */
    private fun started(): Boolean {
        var changed = false
        generateSequence { shadowOf(activity.get()).nextStartedActivity }.forEach { intent ->
            println("(started: ${intent.toUri(0)})")
            val component = intent.component
            if (component != null && component.packageName == "pl.velvirix" && component.className != MainActivity::class.java.name) {
                val type = Class.forName(component.className).asSubclass(Activity::class.java)
                (others.lastOrNull() ?: activity).pause()
                others += Robolectric.buildActivity(type, intent).setup()
                changed = true
            } else {
                request = (others.lastOrNull()?.get() ?: activity.get()) to intent
                // A page opened in the browser by one of the app's other activities covers it until `back`;
                // the browser shows the page's text.
                if (intent.action == Intent.ACTION_VIEW && others.isNotEmpty()) {
                    away = others.last().also { it.pause() }
                    if (intent.scheme == "http" || intent.scheme == "https") runCatching {
                        println("(browser: ${Html.fromHtml(URL(intent.dataString).readText(), 0).toString().replace(Regex("\\s+"), " ").trim()})")
                    }
                }
            }
        }
        others.filter { it.get().isFinishing }.forEach { controller ->
            val top = controller === others.last()
            val under = others.getOrNull(others.indexOf(controller) - 1) ?: activity
            controller.pause().stop().destroy()
            runCatching { controller.get().windowManager.removeViewImmediate(controller.get().window.decorView) }
            others.remove(controller)
            // Its result goes to the activity under it, as the system hands it to the one that started it for one.
            val finished = shadowOf(controller.get())
            runCatching { shadowOf(under.get()).receiveResult(controller.get().intent, finished.resultCode, finished.resultIntent) }
            // The activity under it comes back to the front, unless one it started in the meantime is on top.
            if (top && !under.get().isFinishing) under.resume()
            changed = true
        }
        return changed
    }

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName("pl.velvirix", MainActivity::class.java.name)

    // ---- the screen ---------------------------------------------------------------------------

    /** The windows on screen, bottom first: the activity, then dialogs, sheets and popups. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().filter { it.isShown && it.width > 0 }
    }

    /** One line an element: text, [content description], <field: text>. */
    private fun describe(): List<String> = windows().flatMap { root ->
        buildList {
            add("== ${(root.layoutParams as? WindowManager.LayoutParams)?.title ?: root.javaClass.simpleName}")
            walk(root) { view ->
                if (view is ViewRootForTest) {
                    nodes(view.semanticsOwner.unmergedRootSemanticsNode).forEach { node -> (label(node) ?: unlabelledButton(node))?.let(::add) }
                }
                label(view)?.let(::add)
                (view as? WebView)?.let(::page)?.let(::add)
            }
        }
    }

    /**
     * What a web view was given, as Robolectric draws no page: its HTML's text without the tags,
     * or else the address it was to load, as `(web view: ...)`.
     */
    private fun page(view: WebView): String? {
        val shadow = shadowOf(view)
        val html = shadow.lastLoadDataWithBaseURL?.data
            ?: shadow.lastLoadData?.let { if (it.encoding == "base64") String(Base64.decode(it.data, Base64.DEFAULT)) else it.data }
        val text = html?.replace(Regex("(?is)<(head|style|script)\\b.*?</\\1>"), " ")
            ?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT).toString() }
            ?.replace(Regex("\\s+"), " ")?.trim()
        return (text?.takeIf { it.isNotEmpty() } ?: shadow.lastLoadedUrl)?.let { "(web view: $it)" }
    }

    private fun walk(view: View, visit: (View) -> Unit) {
        if (!view.isShown) return
        visit(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), visit)
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> =
        if (!node.layoutInfo.isPlaced || node.config.contains(SemanticsProperties.InvisibleToUser)) emptyList()
        else listOf(node) + node.children.flatMap(::nodes)

    /** A view's text, and its content description or else its tooltip (the tab bar's items have only that). */
    private fun label(view: View): String? {
        val description = (view.contentDescription?.takeIf { it.isNotBlank() } ?: view.tooltipText)?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" }
        val text = (view as? TextView)?.let { if (it is EditText) "<${it.hint ?: ""}: ${it.text}>" else it.text?.toString() }
        return listOfNotNull(text?.takeIf { it.isNotBlank() }, description).joinToString(" ").ifEmpty { null }
    }

    private fun label(node: SemanticsNode): String? {
        val config = node.config
        val field = config.getOrNull(SemanticsProperties.EditableText)?.let { "<${texts(node).joinToString(" ")}: $it>" }
        val text = if (field != null) null else texts(node).joinToString(" ")
        val description = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.takeIf { it.isNotBlank() }?.let { "[$it]" }
        return listOfNotNull(field, text?.takeIf { it.isNotBlank() }, description).joinToString(" ").ifEmpty { null }
    }

    /**
     * A clickable element with no text or description anywhere in it, or one whose description is
     * blank (XDIconButton, a toolbar's menu, comparator or info action, takes taps by pointer input
     * and says only `accessibilityLabel`, empty unless given) as `(button @X,Y)`, its middle in the
     * screen's pixels, as the PNG shows it; `tap @X,Y` touches there.
     */
    private fun unlabelledButton(node: SemanticsNode): String? {
        val blank = node.config.getOrNull(SemanticsProperties.ContentDescription)?.all { it.isBlank() } == true
        if (!(SemanticsActions.OnClick in node.config || blank) || nodes(node).any { label(it) != null }) return null
        val at = node.positionOnScreen
        return "(button @${(at.x + node.size.width / 2).toInt()},${(at.y + node.size.height / 2).toInt()})"
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun show(name: String) {
        println(describe().joinToString("\n"))
        // What the app handed to other apps (browser, dialer, share sheet) or to its other activities.
        generateSequence { shadowOf(activity.get()).nextStartedActivity }.forEach { println("(started: ${it.toUri(0)})") }
        val file = File(shots, "%02d-%s.png".format(step++, name.replace(Regex("[^A-Za-z0-9]+"), "-").take(40)))
        screenshot(file)
        println("(screen: $file)")
    }

    /** Every window drawn where it sits, with the dim a dialog puts behind it. */
    private fun screenshot(file: File) {
        val metrics = activity.get().resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        windows().forEach { root ->
            val params = root.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = IntArray(2).also(root::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    // ---- waiting --------------------------------------------------------------------------------

    /**
     * Lets the app run, the clock moving with real time, until the screen stays the same a while
     * (digits aside, so that a running countdown counts as still).
     */
    private fun settle(quiet: Long = 3000, max: Long = 30_000) {
        val start = SystemClock.uptimeMillis()
        var last = emptyList<String>()
        var since = start
        while (SystemClock.uptimeMillis() - start < max) {
            tick()
            val now = describe().map { it.replace(Regex("\\d"), "0") }
            if (now != last) { last = now; since = SystemClock.uptimeMillis() }
            else if (SystemClock.uptimeMillis() - since >= quiet) return
        }
    }

    /**
     * 50 ms of the phone's time. Compose asks for a new layout by invalidating its view and lays out
     * when drawn; Robolectric draws no frames, so the layout is run here, as Compose's test rule does.
     */
    private fun tick() {
        Thread.sleep(50)
        // Task by task up to the end: each frame moves Robolectric's clock on by itself, so idleFor
        // never returned while an animation ran without end.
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

    private fun waitFor(text: String): Boolean {
        val start = SystemClock.uptimeMillis()
        while (SystemClock.uptimeMillis() - start < 30_000) {
            if (describe().any { it.contains(text, ignoreCase = true) }) return true
            tick()
        }
        return false
    }

    // ---- steps ----------------------------------------------------------------------------------

    /**
     * A finger on the middle of the element that shows the text (exact first, then a part of it), top
     * window first: the touch goes to whatever lies on top there, as on a phone. `tap TEXT #N`: the
     * N-th element that shows TEXT (a screen's title and its button can share the words).
     */
    private fun tap(argument: String): Boolean {
        Regex("@(\\d+),(\\d+)").matchEntire(argument)?.let { return touchAt(it.groupValues[1].toFloat(), it.groupValues[2].toFloat()) }
        val (text, nth) = Regex("(.+) #(\\d+)").matchEntire(argument)?.destructured?.let { (t, n) -> t to n.toInt() - 1 } ?: (argument to 0)
        for (root in windows().reversed()) {
            for (exact in listOf(true, false)) {
                val node = composeNodes(root).filter { matches(label(it), text, exact) }.getOrNull(nth)
                if (node != null) return touch(root, node.boundsInWindow.center.x, node.boundsInWindow.center.y)
                val view = views(root).filter { matches(label(it), text, exact) }.getOrNull(nth)
                if (view != null) {
                    val at = IntArray(2).also(view::getLocationInWindow)
                    return touch(root, at[0] + view.width / 2f, at[1] + view.height / 2f)
                }
            }
        }
        return false
    }

    /** A touch at a point of the screen, to the top window that covers it. */
    private fun touchAt(x: Float, y: Float): Boolean {
        for (root in windows().reversed()) {
            val at = IntArray(2).also(root::getLocationOnScreen)
            if (x >= at[0] && y >= at[1] && x < at[0] + root.width && y < at[1] + root.height) return touch(root, x - at[0], y - at[1])
        }
        return false
    }

    /**
     * DOWN and UP back to back, a quick tap: Robolectric moves its clock a frame on for each frame
     * that a press animation asks for, so idling between them outlasted the long-press timeout (the
     * tab bar's items then showed their tooltip and did not switch).
     */
    private fun touch(root: View, x: Float, y: Float): Boolean {
        val down = SystemClock.uptimeMillis()
        fun event(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            .apply { source = InputDevice.SOURCE_TOUCHSCREEN }
        root.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN))
        return root.dispatchTouchEvent(event(MotionEvent.ACTION_UP))
    }

    private fun type(argument: String): Boolean {
        val (field, text) = argument.split(" = ", limit = 2).let { if (it.size == 2) it[0] to it[1] else null to it[0] }
        for (root in windows().reversed()) {
            val nodes = composeNodes(root).filter { SemanticsActions.SetText in it.config }
            val node = if (field == null) nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: nodes.firstOrNull()
            else nodes.firstOrNull { n -> nodes(n).any { matches(label(it), field, false) } }
            if (node != null) {
                node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
                return node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) ?: false
            }
            val fields = views(root).filterIsInstance<EditText>()
            val view = if (field == null) fields.firstOrNull { it.hasFocus() } ?: fields.firstOrNull()
            else fields.firstOrNull { matches(label(it) + " " + (it.parent?.parent as? View)?.let(::label), field, false) }
            if (view != null) {
                view.requestFocus()
                view.setText(text)
                return true
            }
        }
        return false
    }

    private fun enter(): Boolean {
        for (root in windows().reversed()) {
            composeNodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.OnImeAction in it.config }
                ?.let { return it.config[SemanticsActions.OnImeAction].action?.invoke() ?: false }
            views(root).filterIsInstance<EditText>().firstOrNull { it.hasFocus() }
                ?.let { it.onEditorAction(it.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION); return true }
        }
        return false
    }

    /** The back key, to the top window, as the system sends it. */
    private fun back(): Boolean {
        away?.let { under ->
            away = null
            request = null
            under.resume()
            return true
        }
        val root = windows().last()
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        return true
    }

    /** Scrolls the largest scrollable thing of the top window by most of its height. */
    private fun scroll(down: Boolean): Boolean {
        val sign = if (down) 1 else -1
        for (root in windows().reversed()) {
            val node = composeNodes(root).filter { SemanticsActions.ScrollBy in it.config }.maxByOrNull { it.size.height * it.size.width }
            // A Compose host says it can scroll when a list inside it can; its own scrollBy only shifts the drawing.
            val view = views(root).filter { it !is ViewRootForTest && it.canScrollVertically(sign) }.maxByOrNull { it.height * it.width }
            if (node != null && (view == null || node.size.height * node.size.width >= view.height * view.width)) {
                return node.config[SemanticsActions.ScrollBy].action?.invoke(0f, sign * node.size.height * 0.7f) ?: false
            }
            if (view != null) {
                view.scrollBy(0, (sign * view.height * 0.7f).toInt())
                return true
            }
        }
        return false
    }

    /** An intent to MainActivity: `open example-shop://box`, `open extra_shortcut_key=extra_shortcut_basket`. */
    private fun open(argument: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW).setClassName("pl.velvirix", MainActivity::class.java.name)
        argument.split(Regex("\\s+")).filter { it.isNotEmpty() }.forEach { token ->
            val (key, value) = token.split("=", limit = 2).let { if (it.size == 2) it[0] to it[1] else null to it[0] }
            when {
                key == null -> intent.data = Uri.parse(value)
                value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        if (intent.data == null) intent.action = Intent.ACTION_MAIN
        // As the system hands an intent to a running singleTask activity: paused around onNewIntent.
        activity.pause().newIntent(intent).resume()
        return true
    }

    /** The photo picker's answer: the file (a path, e.g. one of the PNGs of a run) as the picked photo. */
    private fun pick(argument: String): Boolean {
        val (asking, intent) = request ?: return false
        val file = File(argument)
        if (!file.isFile) return false
        val uri = DevicePhotoPicker.uriOf(file.absoluteFile)
        shadowOf(asking.contentResolver).registerInputStream(uri, file.inputStream())
        shadowOf(asking).receiveResult(intent, Activity.RESULT_OK, Intent().setData(uri))
        request = null
        return true
    }

    /**
     * `post BRIDGE MESSAGE`: what a web page's script does when it calls `BRIDGE.postMessage(MESSAGE)`:
     * the JavaScript interface of that name of the web view on screen gets the message (Robolectric
     * loads no pages; the box's rotator page posts the drawn prize so).
     */
    private fun post(argument: String): Boolean {
        val (name, message) = argument.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
        val bridge = windows().flatMap(::views).filterIsInstance<WebView>()
            .firstNotNullOfOrNull { shadowOf(it).getJavascriptInterface(name) } ?: return false
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, message)
        return true
    }

    /**
     * `link TEXT`: the user follows the link TEXT of the page in the web view on screen, as its
     * browser would (Robolectric loads no pages): the page is read from its address, the link's
     * address is offered to the web view's client, and while the server sends the browser on, the
     * next address is offered too; one that the client leaves to the web view is loaded there.
     */
    private fun link(text: String): Boolean {
        val view = windows().flatMap(::views).filterIsInstance<WebView>().lastOrNull() ?: return false
        val page = shadowOf(view).lastLoadedUrl ?: return false
        val href = Regex("(?is)<a\\b[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>").findAll(URL(page).readText())
            .firstOrNull { Html.fromHtml(it.groupValues[2], 0).toString().trim() == text }?.groupValues?.get(1) ?: return false
        var url = URI(page).resolve(Html.fromHtml(href, 0).toString()).toString()
        while (!view.webViewClient.shouldOverrideUrlLoading(view, url)) {
            val connection = url.takeIf { it.startsWith("http") }?.let { URL(it).openConnection() as HttpURLConnection }
            val next = connection?.apply { instanceFollowRedirects = false }?.takeIf { it.responseCode / 100 == 3 }?.getHeaderField("Location")
            if (next == null) {
                view.loadUrl(url)
                return true
            }
            url = URI(url).resolve(next).toString()
        }
        return true
    }

    /**
     * `alarms`: the app's scheduled alarms, the first due first; `alarms fire`: the first goes off
     * now, then the app's notifications are listed (a tap on one: `open` with its link and extras).
     */
    private fun alarms(argument: String): Boolean {
        val context = RuntimeEnvironment.getApplication()
        val manager = shadowOf(context.getSystemService(AlarmManager::class.java))
        val scheduled = manager.scheduledAlarms.sortedBy { it.triggerAtTime }
        scheduled.forEach { println("(alarm ${Instant.ofEpochMilli(it.triggerAtTime)}: ${shadowOf(it.operation).savedIntent.toUri(0)})") }
        if (argument != "fire") return true
        manager.fireAlarm(scheduled.firstOrNull() ?: return false)
        settle()
        notifications()
        return true
    }

    /**
     * `allow alarms|notifications|camera`: the user allows the app's alarms and reminders (the system tells
     * the app) or its notifications in the system's settings, and comes back to the app when it had
     * opened a settings page.
     */
    private fun allow(argument: String): Boolean {
        val context = RuntimeEnvironment.getApplication()
        when (argument) {
            "alarms" -> {
                ShadowAlarmManager.setCanScheduleExactAlarms(true)
                context.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED))
            }
            "notifications" -> {
                shadowOf(context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
                shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
            }
            "camera" -> {
                val camera = android.Manifest.permission.CAMERA
                val asked = context.checkSelfPermission(camera) != PackageManager.PERMISSION_GRANTED
                shadowOf(context).grantPermissions(camera)
                // The app's pending request, answered as the system's permission dialog does.
                shadowOf(activity.get()).lastRequestedPermission?.takeIf { asked && camera in it.requestedPermissions }?.let {
                    activity.get().onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                }
            }
            else -> return false
        }
        if (request?.second?.action?.startsWith("android.settings.") == true) {
            // A settings screen opened for a result answers as the system does when it closes.
            runCatching { shadowOf(request!!.first).receiveResult(request!!.second, Activity.RESULT_CANCELED, null) }
            request = null
            activity.pause().resume()
        }
        return true
    }

    /**
     * `fingerprint ok|fail|cancel`: the finger on the phone's sensor while the app's fingerprint
     * prompt is open (a known finger, an unknown one, or the prompt's cancel), as the system answers.
     */
    private fun fingerprint(argument: String): Boolean {
        if (ShadowBiometricPrompt.getCurrentPrompt() == null) return false
        when (argument) {
            "ok" -> ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            "fail" -> ShadowBiometricPrompt.failCurrentSessionOnce()
            "cancel" -> ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
            else -> return false
        }
        return true
    }

    /**
     * `config KEY=VALUE ...` (before any other step): the operator sets remote-config values on the
     * configuration server (stubs/backend/api_remoteconfig.py), which the app fetches when it starts.
     * `server KEY=VALUE ...` (likewise first): the operator sets the backend's settings
     * (stubs/backend/api_settings.py), e.g. `server min_client_version=1.136.0`.
     */
    private fun config(line: String) {
        println("> $line")
        val values = if (line.startsWith("server ")) "/backend.settings/values" else "/remoteconfig.agconnect/values"
        val url = java.net.URL(System.getProperty("app.http.base").trimEnd('/') + values)
        val connection = url.openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { out ->
            out.write(line.substringAfter(" ").trim().split(Regex("\\s+")).joinToString("&") { pair ->
                pair.split("=", limit = 2).joinToString("=") { java.net.URLEncoder.encode(it, "UTF-8") }
            }.toByteArray())
        }
        val ok = connection.responseCode < 400
        println("(${if (line.startsWith("server ")) "backend settings" else "remote config"}: ${(if (ok) connection.inputStream else connection.errorStream).bufferedReader().readText()})")
        if (!ok) println("! not done: $line")
    }

    /**
     * `push TITLE | TEXT [| KEY=VALUE ...]`: a push message as the phone's push service hands it to
     * the app (the first commit has no service of its own; the app receives through
     * `MessagingManager.onMessageReceived`): the notification's title and text, and the message's
     * data (the app handles a message with a `message` entry; `Parameter` holds its hidden params).
     * Then the app's notifications are listed.
     */
    private fun push(argument: String): Boolean {
        val parts = argument.split("|").map { it.trim() }
        val data = parts.drop(2).filter { "=" in it }.associate { it.substringBefore("=") to it.substringAfter("=") }
        val message = LocalMessage(
            id = java.util.UUID.randomUUID().toString(),
            dataMap = data,
            titleText = parts[0].ifEmpty { null },
            bodyText = parts.getOrNull(1)?.ifEmpty { null },
        )
        GlobalContext.get().get<MessagingManager>().onMessageReceived(message)
        settle()
        notifications()
        return true
    }

    /** The app's notifications in the status bar (a tap on one: `open` with its extras). */
    private fun notifications() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.forEach { n ->
            val extras = n.contentIntent?.let { shadowOf(it).savedIntent.extras }
            val keys = extras?.keySet().orEmpty().joinToString(" ") { "$it=${extras?.get(it)}" }
            println("(notification: ${n.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT) ?: n.extras.getCharSequence(Notification.EXTRA_TEXT)}${if (keys.isEmpty()) "" else " | $keys"})")
        }
    }

    /**
     * `scan CODE`: the phone's camera sees an EAN-13 code. The system gives the scanner's preview (a
     * TextureView) its surface; then the code, drawn black on white (zxing's EAN13Writer) inside the
     * viewfinder rectangle of a preview frame (NV21, the camera's preview size), goes to the preview
     * callback that the scanner library registered with the camera, and the library decodes it.
     */
    private fun scan(code: String): Boolean {
        val view = windows().flatMap(::views).filterIsInstance<BarcodeView>().firstOrNull() ?: return false
        windows().flatMap(::views).filterIsInstance<TextureView>().filter { it.surfaceTexture == null }.forEach { texture ->
            val surface = SurfaceTexture(false)
            texture.setSurfaceTexture(surface)
            texture.surfaceTextureListener?.onSurfaceTextureAvailable(surface, texture.width, texture.height)
        }
        val manager = CameraInstance::class.java.getDeclaredMethod("getCameraManager").apply { isAccessible = true }
        val start = SystemClock.uptimeMillis()
        var camera: Camera? = null
        // Until the library asks the camera for a frame.
        while (camera == null || ReflectionHelpers.getField<Camera.PreviewCallback?>(shadowOf(camera), "previewCallback") == null) {
            if (SystemClock.uptimeMillis() - start > 10_000) return false
            tick()
            camera = view.cameraInstance?.let { (manager.invoke(it) as CameraManager?)?.camera }
        }
        val size = camera.parameters.previewSize
        // Inside the viewfinder rectangle, where the library looks.
        val finder = view.previewFramingRect ?: return false
        val bars = EAN13Writer().encode(code, BarcodeFormat.EAN_13, finder.width() * 9 / 10, finder.height() / 2)
        val left = finder.centerX() - bars.width / 2
        val top = finder.centerY() - bars.height / 2
        // Luma: the code on white; chroma: grey.
        val frame = ByteArray(size.width * size.height * 3 / 2) { i ->
            val x = i % size.width - left
            val y = i / size.width - top
            when {
                i >= size.width * size.height -> 128.toByte()
                x in 0 until bars.width && y in 0 until bars.height && bars[x, y] -> 0
                else -> 255.toByte()
            }
        }
        shadowOf(camera).invokePreviewCallback(frame)
        return true
    }

    private fun composeNodes(root: View): List<SemanticsNode> = views(root).filterIsInstance<ViewRootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * A phone's process start creates the content providers that the manifest names (Facebook's SDK
     * starts in one); Robolectric creates a provider only when something asks for its authority.
     */
    private fun installProviders() {
        val context = RuntimeEnvironment.getApplication()
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        context.packageManager.getPackageInfo(context.packageName, flags).providers.orEmpty().forEach { info ->
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider::class.java)).create(info)
        }
    }

    private fun views(root: View): List<View> = buildList { walk(root) { add(it) } }

    private fun matches(label: String?, text: String, exact: Boolean): Boolean {
        if (label == null) return false
        val parts = Regex("\\[([^]]*)]|<[^:]*: ([^>]*)>|([^\\[<]+)").findAll(label).map { m -> m.groupValues.drop(1).joinToString("").trim() }
        return if (exact) parts.any { it.equals(text, ignoreCase = true) } else label.contains(text, ignoreCase = true)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            DeviceKeyStore.install()
            val result = JUnitCore().run(StartDriver::class.java)
            result.failures.forEach { println("! ${it.trace}") }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
