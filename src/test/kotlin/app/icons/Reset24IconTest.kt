package app.icons

import android.app.Application
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.material3.Icon
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.velvirix.ui.resources.ResourceHolder

/** The reset icon as a screen shows it, tinted with the content colour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Reset24IconTest {

    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    // No manifest merge adds ui-test-manifest's ComponentActivity, which the compose rule launches.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(composeRule)

    @Test
    fun tintedIconShowsTheArrowOnATransparentGround() {
        composeRule.setContent { Icon(ResourceHolder.Reset24, contentDescription = "Reset") }

        composeRule.waitForIdle()
        val content = composeRule.activity.findViewById<View>(android.R.id.content)
        val pixels = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888).also { content.draw(Canvas(it)) }
        val size = composeRule.activity.resources.displayMetrics.density * 24
        assertEquals(0, Color.alpha(pixels.getPixel(0, 0)))
        assertTrue((0 until size.toInt()).any { Color.alpha(pixels.getPixel(it, (size / 2).toInt())) > 128 })
    }
}
