package pl.velvirix.ui.resources

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

/**
 * XDTypographies holds the text style of every size, each with a default value.
 */
data class XDTypographies(
    val xxxxxl: TextStyle = TextStyle(
        fontSize = 45.sp,
        lineHeight = 56.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val xxxxl: TextStyle = TextStyle(
        fontSize = 37.sp,
        lineHeight = 48.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val xxxl: TextStyle = TextStyle(
        fontSize = 31.sp,
        lineHeight = 40.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val xxxl_extended: TextStyle = TextStyle(
        fontSize = 31.sp,
        lineHeight = 52.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val xxl: TextStyle = TextStyle(
        fontSize = 26.sp,
        lineHeight = 32.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val xxl_extended: TextStyle = TextStyle(
        fontSize = 26.sp,
        lineHeight = 44.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val xl: TextStyle = TextStyle(
        fontSize = 22.sp,
        lineHeight = 28.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val xl_extended: TextStyle = TextStyle(
        fontSize = 22.sp,
        lineHeight = 36.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val l: TextStyle = TextStyle(
        fontSize = 18.sp,
        lineHeight = 24.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val l_extended: TextStyle = TextStyle(
        fontSize = 18.sp,
        lineHeight = 32.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val m: TextStyle = TextStyle(
        fontSize = 16.sp,
        lineHeight = 24.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val m_extended: TextStyle = TextStyle(
        fontSize = 16.sp,
        lineHeight = 28.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val s: TextStyle = TextStyle(
        fontSize = 14.sp,
        lineHeight = 20.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val s_extended: TextStyle = TextStyle(
        fontSize = 14.sp,
        lineHeight = 24.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val xs: TextStyle = TextStyle(
        fontSize = 13.sp,
        lineHeight = 16.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val xs_extended: TextStyle = TextStyle(
        fontSize = 13.sp,
        lineHeight = 20.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val xxs: TextStyle = TextStyle(
        fontSize = 12.sp,
        lineHeight = 16.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val xxxs: TextStyle = TextStyle(
        fontSize = 11.sp,
        lineHeight = 12.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
    val xxxxs: TextStyle = TextStyle(
        fontSize = 10.sp,
        lineHeight = 12.sp,
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.None,
        ),
    ),
) {
    // Names the screens and components read; each is one of the sizes above, some with a weight.
    val body: TextStyle get() = s
    val bodyRegular: TextStyle get() = s
    val bodyStyle: TextStyle get() = s
    val body2: TextStyle get() = s
    val textStyle: TextStyle get() = s
    val bodyMedium: TextStyle get() = s.copy(fontWeight = FontWeight.Medium)
    val subtitle: TextStyle get() = s.copy(fontWeight = FontWeight.Medium)
    val body1: TextStyle get() = m
    val listItem: TextStyle get() = m
    val bodySmall: TextStyle get() = xs
    val bodyS: TextStyle get() = xs
    val label: TextStyle get() = xs.copy(fontWeight = FontWeight.Medium)
    val labelMedium: TextStyle get() = xs.copy(fontWeight = FontWeight.Medium)
    val caption: TextStyle get() = xxs
    val captionRegular: TextStyle get() = xxs
    val heading: TextStyle get() = m.copy(fontWeight = FontWeight.Bold)
    val h6Medium: TextStyle get() = m.copy(fontWeight = FontWeight.Medium)
    val title: TextStyle get() = l.copy(fontWeight = FontWeight.Bold)
    val titleStyle: TextStyle get() = l.copy(fontWeight = FontWeight.Bold)
    val header: TextStyle get() = l.copy(fontWeight = FontWeight.Bold)
    val headline: TextStyle get() = xl.copy(fontWeight = FontWeight.Bold)
}
