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
        assertEquals(listOf(0, 1, 3, 4, 5), (0..4).map { full.offsetMapping.originalToTransformed(it) })
        assertEquals(listOf(0, 1, 2, 2, 3, 4), (0..5).map { full.offsetMapping.transformedToOriginal(it) })

        assertEquals("1227", with(ExpiryDateTransformation) { "12/27 9".format() })
    }
}
