package pl.velvirix.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import android.content.res.Configuration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.ui.resources.XDColorTokens
import pl.velvirix.ui.resources.XDDarkColorTokens
import pl.velvirix.ui.resources.XDLightColorTokens

/**
 * The theme takes the dark token set when the configuration's night mode is on (the system's, or
 * the one the theme setting forces on the activity) and the light set otherwise, under every name
 * the screens read colours by.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XDThemeValuesTest {

    private val composeRule = createComposeRule()

    // No manifest merge adds ui-test-manifest's ComponentActivity, which the compose rule launches.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(composeRule)

    private class Seen(
        val values: XDColorTokens,
        val theme: XDColorTokens,
        val app: XDColorTokens,
        val brand100: Color,
    )

    @Test
    fun nightModeSelectsTheDarkTokenSetAndDayModeTheLightOne() {
        val seen = mutableMapOf<Int, Seen>()
        composeRule.setContent {
            val base = LocalConfiguration.current
            for (night in listOf(Configuration.UI_MODE_NIGHT_YES, Configuration.UI_MODE_NIGHT_NO)) {
                val configuration = Configuration(base).apply {
                    uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or night
                }
                CompositionLocalProvider(LocalConfiguration provides configuration) {
                    seen[night] = Seen(
                        XDThemeValues.color,
                        XDTheme.colors,
                        AppTheme.colors,
                        XDThemeValues.colorPalette.brand.color100,
                    )
                }
            }
        }
        composeRule.waitForIdle()

        val dark = seen.getValue(Configuration.UI_MODE_NIGHT_YES)
        assertSame(XDDarkColorTokens, dark.values)
        assertSame(XDDarkColorTokens, dark.theme)
        assertSame(XDDarkColorTokens, dark.app)
        assertEquals(Color(XDDarkColorTokens.tokenA), dark.brand100)

        val light = seen.getValue(Configuration.UI_MODE_NIGHT_NO)
        assertSame(XDLightColorTokens, light.values)
        assertSame(XDLightColorTokens, light.theme)
        assertSame(XDLightColorTokens, light.app)
        assertEquals(Color(XDLightColorTokens.tokenA), light.brand100)
    }
}
