package pl.velvirix.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import org.junit.Assert.assertEquals
import org.junit.Test

/** The masked fields (post code, date, bank account, gift card PIN, BLIK code): a tap puts the cursor after the digits shown before it. */
class InputMaskCursorTest {

    @Test
    fun aTapBesideASeparatorPutsTheCursorAfterTheDigitsShownBeforeIt() {
        val masks = listOf<Pair<VisualTransformation, String>>(
            GroupingVisualTransformation(Color.Gray) to "00120",
            MaskedInputTransformation(Color.Gray) to "20122026",
            GroupedTextTransformation(Color.Gray) to "61109010140000071219812874",
            SingleSeparatorTransformation(Color.Gray) to "123456",
            SpacedGroupTransformation(Color.Gray) to "123456",
        )
        for ((mask, digits) in masks) {
            val transformed = mask.filter(AnnotatedString(digits))
            val shown = transformed.text.text
            assertEquals(
                shown,
                (0..shown.length).map { shown.take(it).count(Char::isDigit) },
                (0..shown.length).map { transformed.offsetMapping.transformedToOriginal(it) },
            )
        }
    }
}
