package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

/** The card number field: the digits it keeps, the groups of four it shows and where the cursor lands. */
class CardNumberTransformationTest {

    private val transformation = CardNumberTransformation(Color.Gray)

    @Test
    fun digitsShowInGroupsOfFourWithGreyedSlotsAndTheCursorSkipsTheSpaces() {
        val partial = transformation.filter(AnnotatedString("123456"))
        assertEquals("1234 56__ ____ ____", partial.text.text)
        val placeholder = partial.text.spanStyles.single()
        assertEquals(Color.Gray, placeholder.item.color)
        assertEquals(7 to 19, placeholder.start to placeholder.end)
        assertEquals(5, partial.offsetMapping.originalToTransformed(4))
        assertEquals(7, partial.offsetMapping.originalToTransformed(6))
        assertEquals(4, partial.offsetMapping.transformedToOriginal(5))
        // A tap on an empty slot puts the cursor after the last typed digit.
        assertEquals(6, partial.offsetMapping.transformedToOriginal(17))

        val full = transformation.filter(AnnotatedString("12345678901234567"))
        assertEquals("1234 5678 9012 3456", full.text.text)
        assertEquals(19, full.offsetMapping.originalToTransformed(16))
        assertEquals(16, full.offsetMapping.transformedToOriginal(19))

        assertEquals("4111111111111111", with(CardNumberTransformation) { "4111-1111 1111 1111 99".format() })
    }
}
