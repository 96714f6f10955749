package pl.velvirix.lib_ui_common

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Deferred texts resolve against the app's own resources: args in order, nested texts first, plural form by quantity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeferrableStringsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun resourcePluralAndValueTextsResolveWithTheirArguments() {
        val nested = R.plurals.product_quantity.pluralResource(2, 2.intArg())
        val text = R.string.carry_and_unpacking_service_added_description
            .resource("Carrying".stringArg(), nested.deferrableStringArg())

        assertEquals("Carrying was added together with 2 pieces.", text.resolve(context))
        assertEquals("1 piece", pluralResource(R.plurals.product_quantity, 1, intArg(1)).resolve(context))
        assertEquals("5 pieces", pluralResource(R.plurals.product_quantity, 5, intArg(5)).resolve(context))
        assertEquals("Shown as is %1\$s", "Shown as is %1\$s".toDeferrableString().resolve(context))
    }
}
