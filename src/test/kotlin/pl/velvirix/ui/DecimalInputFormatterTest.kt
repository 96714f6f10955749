package pl.velvirix.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.DecimalFormatSymbols

/** Number and amount inputs: what is kept of the typed text, and how values outside the range are brought back into it. */
class DecimalInputFormatterTest {

    // The formatter accepts the separator of the default locale.
    private val sep = DecimalFormatSymbols.getInstance().decimalSeparator

    @Test
    fun amountKeepsDigitsAndOneSeparatorWithinTheAllowedDigitCounts() {
        assertEquals("1${sep}5", "1${sep}5".formatDecimal(3, 2, false, null, null))
        assertEquals("123${sep}45", "12a3${sep}4x56".formatDecimal(3, 2, false, null, null))
        assertEquals("0${sep}5", "${sep}5".formatDecimal(3, 2, false, null, null))
        assertEquals("7${sep}50", "7${sep}5".formatDecimal(3, 2, true, null, null))
        assertEquals("-123", "-1234".formatDecimal(3, 2, false, null, null))
    }

    @Test
    fun valuesOutsideTheRangeAreReplacedByTheNearestBound() {
        assertEquals("10${sep}5", "10${sep}9".formatDecimal(3, 2, false, 0f, 10.5f))
        assertEquals("10${sep}5", "25".formatDecimal(3, 2, false, 0f, 10.5f))
        assertEquals("-5${sep}25", "-7".formatDecimal(3, 2, false, 10f, -5.25f))
        assertEquals("3${sep}2", "-3${sep}2".formatDecimal(3, 2, false, 0f, 10.5f))

        assertEquals("100", "250".formatInteger(3, 0f, 100f))
        assertEquals("-50", "-80".formatInteger(3, -50f, 100f))
        assertEquals("80", "-80".formatInteger(3, 0f, 100f))
        assertEquals("-1", "5".formatInteger(3, -10f, -1f))
    }

    @Test
    fun aMinusFollowedByTheSeparatorIsKeptWhileABoundIsSet() {
        assertEquals("-$sep", "-$sep".formatDecimal(3, 2, false, -10f, 10.5f))
        assertEquals("-${sep}5", "-${sep}5".formatDecimal(3, 2, false, -10f, 10.5f))
        assertEquals("-${sep}5", "-${sep}5".formatDecimal(3, 2, false, null, 10.5f))
    }
}
