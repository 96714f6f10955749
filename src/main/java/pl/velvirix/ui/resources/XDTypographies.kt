package pl.velvirix.ui.resources

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import l3.v_2

/**
 * XDTypographies holds the text style of every size, each with a default value.
 */
data class XDTypographies(
    val xxxxxl: TextStyle = TextStyle(
        fontSize = v_2.g(
            45,
        ),
        lineHeight = v_2.g(
            56,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val xxxxl: TextStyle = TextStyle(
        fontSize = v_2.g(
            37,
        ),
        lineHeight = v_2.g(
            48,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val xxxl: TextStyle = TextStyle(
        fontSize = v_2.g(
            31,
        ),
        lineHeight = v_2.g(
            40,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val xxxl_extended: TextStyle = TextStyle(
        fontSize = v_2.g(
            31,
        ),
        lineHeight = v_2.g(
            52,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val xxl: TextStyle = TextStyle(
        fontSize = v_2.g(
            26,
        ),
        lineHeight = v_2.g(
            32,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val xxl_extended: TextStyle = TextStyle(
        fontSize = v_2.g(
            26,
        ),
        lineHeight = v_2.g(
            44,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val xl: TextStyle = TextStyle(
        fontSize = v_2.g(
            22,
        ),
        lineHeight = v_2.g(
            28,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val xl_extended: TextStyle = TextStyle(
        fontSize = v_2.g(
            22,
        ),
        lineHeight = v_2.g(
            36,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val l: TextStyle = TextStyle(
        fontSize = v_2.g(
            18,
        ),
        lineHeight = v_2.g(
            24,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val l_extended: TextStyle = TextStyle(
        fontSize = v_2.g(
            18,
        ),
        lineHeight = v_2.g(
            32,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val m: TextStyle = TextStyle(
        fontSize = v_2.g(
            16,
        ),
        lineHeight = v_2.g(
            24,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val m_extended: TextStyle = TextStyle(
        fontSize = v_2.g(
            16,
        ),
        lineHeight = v_2.g(
            28,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val s: TextStyle = TextStyle(
        fontSize = v_2.g(
            14,
        ),
        lineHeight = v_2.g(
            20,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val s_extended: TextStyle = TextStyle(
        fontSize = v_2.g(
            14,
        ),
        lineHeight = v_2.g(
            24,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val xs: TextStyle = TextStyle(
        fontSize = v_2.g(
            13,
        ),
        lineHeight = v_2.g(
            16,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val xs_extended: TextStyle = TextStyle(
        fontSize = v_2.g(
            13,
        ),
        lineHeight = v_2.g(
            20,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val xxs: TextStyle = TextStyle(
        fontSize = v_2.g(
            12,
        ),
        lineHeight = v_2.g(
            16,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val xxxs: TextStyle = TextStyle(
        fontSize = v_2.g(
            11,
        ),
        lineHeight = v_2.g(
            12,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
    val xxxxs: TextStyle = TextStyle(
        fontSize = v_2.g(
            10,
        ),
        lineHeight = v_2.g(
            12,
        ),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.a(),
            LineHeightStyle.Trim.b(),
        ),
    ),
)
