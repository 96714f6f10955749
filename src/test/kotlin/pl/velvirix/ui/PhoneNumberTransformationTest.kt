package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.velvirix.ui.PhoneNumberTransformation.Companion.formatWithSpaces
import pl.velvirix.ui.PhoneNumberTransformation.Companion.normalizeNumber

/** Phone numbers: the prefix picks the mobile (3-3-3) or landline (2-3-2-2) grouping; +48 is dropped from mobiles. */
class PhoneNumberTransformationTest {

    private val transformation = PhoneNumberTransformation(Color.Gray)

    @Test
    fun theFieldGroupsByPrefixAndTheCursorFollowsThatGrouping() {
        val mobile = transformation.filter(AnnotatedString("501234567"))
        assertEquals("501 234 567", mobile.text.text)
        assertEquals(listOf(0, 1, 2, 4, 5, 6, 8, 9, 10, 11), (0..9).map { mobile.offsetMapping.originalToTransformed(it) })
        assertEquals(listOf(0, 1, 2, 3, 3, 4, 5, 6, 6, 7, 8, 9), (0..11).map { mobile.offsetMapping.transformedToOriginal(it) })
        assertEquals("501 2__ ___", transformation.filter(AnnotatedString("5012")).text.text)

        val landline = transformation.filter(AnnotatedString("481234567"))
        assertEquals("48 123 45 67", landline.text.text)
        assertEquals(listOf(0, 1, 3, 4, 5, 7, 8, 10, 11, 12), (0..9).map { landline.offsetMapping.originalToTransformed(it) })
        assertEquals(listOf(0, 1, 2, 2, 3, 4, 5, 5, 6, 7, 7, 8, 9), (0..12).map { landline.offsetMapping.transformedToOriginal(it) })
        assertEquals(2, transformation.filter(AnnotatedString("22")).offsetMapping.transformedToOriginal(12))

        val unknown = transformation.filter(AnnotatedString("9912345678"))
        assertEquals("991234567", unknown.text.text)
        assertEquals(7, unknown.offsetMapping.originalToTransformed(7))
    }

    @Test
    fun storedNumbersKeepNineLocalDigitsAndAreSpacedByTheSameGrouping() {
        assertEquals("501234567", "+48 501 234 567".normalizeNumber())
        assertEquals("481234567", "48 123 45 67 8".normalizeNumber())

        assertEquals("501 234 567", formatWithSpaces("501234567"))
        assertEquals("22 123 45 67", formatWithSpaces("+22-123-45-67"))
        assertEquals("991234567", formatWithSpaces("991 234 567"))
    }
}
