package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

/** The card expiry field: MM/RR with the month and year hints and a cursor that steps over the slash. */
class ExpiryDateTransformationTest {

    private val transformation = ExpiryDateTransformation(Color.Gray)

    @Test
    fun digitsFillTheMonthThenTheYearAroundTheSlash() {
        val month = transformation.filter(AnnotatedString("1"))
        assertEquals("1M/RR", month.text.text)
        val placeholder = month.text.spanStyles.single()
        assertEquals(1 to 5, placeholder.start to placeholder.end)
        assertEquals(1, month.offsetMapping.transformedToOriginal(5))

        val full = transformation.filter(AnnotatedString("12279"))
        assertEquals("12/27", full.text.text)
        assertEquals(1, full.offsetMapping.originalToTransformed(1))
        assertEquals(3, full.offsetMapping.originalToTransformed(2))
        assertEquals(5, full.offsetMapping.originalToTransformed(4))
        assertEquals(2, full.offsetMapping.transformedToOriginal(3))
        assertEquals(4, full.offsetMapping.transformedToOriginal(5))

        assertEquals("1227", with(ExpiryDateTransformation) { "12/27 9".format() })
    }
}
