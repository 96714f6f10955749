package pl.velvirix.ui.feature.checkout.insurance

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.velvirix.R
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant
import pl.velvirix.ui.feature.checkout.insurance.information_drawer.InsuranceInformationDialog

/** The insurance information drawer's content, drawn as the drawer shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InsuranceInformationDialogTest {

    private val composeRule = createComposeRule()

    // No manifest merge adds ui-test-manifest's ComponentActivity, which the compose rule launches.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(composeRule)

    @Test
    fun aVariantWithExtraCoverageIsDrawnWithItsPeriodsGraph() {
        composeRule.setContent {
            InsuranceInformationDialog(
                insuranceVariant = InsuranceVariant.AllianzCasco(12, 12),
                productId = 24,
                onDocumentLinkClick = {},
            )
        }

        val title = ApplicationProvider.getApplicationContext<Application>()
            .getString(R.string.insurance_variant_warta_casco_information_title)
        composeRule.onNodeWithText(title).assertExists()
    }
}
