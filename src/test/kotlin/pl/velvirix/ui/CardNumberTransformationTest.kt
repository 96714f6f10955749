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
        // A tap on an empty slot puts the cursor after the last typed digit.
        assertEquals(6, partial.offsetMapping.transformedToOriginal(17))

        val full = transformation.filter(AnnotatedString("12345678901234567"))
        val shown = "1234 5678 9012 3456"
        assertEquals(shown, full.text.text)
        // Typing leaves the cursor after the space that follows a full group.
        assertEquals(
            listOf(0, 1, 2, 3, 5, 6, 7, 8, 10, 11, 12, 13, 15, 16, 17, 18, 19),
            (0..16).map { full.offsetMapping.originalToTransformed(it) },
        )
        // A tap anywhere puts the cursor after the digits shown before it.
        assertEquals(
            (0..shown.length).map { shown.take(it).count(Char::isDigit) },
            (0..shown.length).map { full.offsetMapping.transformedToOriginal(it) },
        )

        assertEquals("4111111111111111", with(CardNumberTransformation) { "4111-1111 1111 1111 99".format() })
    }
}
