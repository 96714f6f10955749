package pl.velvirix.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object XDChips {
    /**
     * Visual chip style; XDChips starts with Outline unless reassigned.
     */
    enum class Type {
        Secondary, Outline
    }

    /**
     * Height, side paddings (in dp, narrower next to an icon or the close icon), text style and
     * corner radius of each chip size.
     */
    enum class Size(
        val height: Int,
        val horizontalPadding: Float,
        val startPaddingWithIcon: Float,
        val endPaddingWithClose: Float,
        val typography: TextStyle,
        val radius: Dp,
    ) {
        M(32, 12f, 8f, 8f, TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium), 16.dp),
        L(40, 16f, 12f, 12f, TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium), 20.dp),
    }
}
