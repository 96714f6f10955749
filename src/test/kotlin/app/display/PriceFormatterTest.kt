package app.display

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Prices as the product page shows them: a variant's price difference, whole prices. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceFormatterTest {

    private fun format(price: Double, hideZeroRemainder: Boolean = false) =
        PriceFormatter.formatPrice(price, hideZeroRemainder = hideZeroRemainder).resolve(RuntimeEnvironment.getApplication())

    @Test
    fun aPriceShowsTwoDecimalsAndAWholePriceMayHideThem() {
        // 4503.99 - 3799.0 is 704.9899999999998 in doubles
        assertEquals("704,99", format(4503.99 - 3799.0))
        assertEquals("2 599,00", format(2599.0))
        assertEquals("2 599", format(2599.0, hideZeroRemainder = true))
    }
}
