/*
 * Draws a password strength card: an outline with rounded corners and an upward pointer on its top
 * edge, a heading whose strength word is coloured by variant, a nine-segment bar, and an info line
 * ending in a bold link label. PasswordStrength builds the shape and both texts and hands the same
 * data to PasswordStrengthBar. The bar fills the first barCount segments with the variant colour.
 * The preview copies barCount and variant into a new data object and renders it.
 */
package pl.velvirix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.text.SPACE
import pl.velvirix.ui.PasswordStrength.Data as StrengthData
import pl.velvirix.ui.PasswordStrength.Variant
import pl.velvirix.ui.common.MethodMarker

@Composable
fun PasswordStrength(data: StrengthData, modifier: Modifier = Modifier) {

    val density = LocalDensity.current
    // The right, bottom and left edges of the path sit one stroke in from the bounds, so the 1.dp
    // border line stays inside the drawn area.
    val stroke = with(density) { 1.dp.toPx() }
    // The body's top edge starts this far below the top of the bounds, and only the pointer rises
    // into that band.
    val arrowHeight = with(density) { 8.dp.toPx() }
    val arrowWidth = with(density) { 16.dp.toPx() }
    val cornerRadius = with(density) { 8.dp.toPx() }

    // rounded outline with an upward arrow on the top edge
    val shape = GenericShape { size, _ ->
        // top-left corner and arrow
        moveTo(stroke, arrowHeight + cornerRadius)
        // The control point at (stroke, arrowHeight) rounds the top-left corner from the left edge
        // onto the top edge.
        quadraticTo(
            stroke,
            arrowHeight,
            cornerRadius,
            arrowHeight
        )
        // The pointer spans x = arrowWidth to 2 × arrowWidth. At 16dp that is 16dp to 32dp, with
        // its tip at 24dp and y = 0. The top edge only runs rightward if the width exceeds 2 ×
        // arrowWidth + cornerRadius, which is 40dp.
        lineTo(arrowWidth, arrowHeight)
        lineTo(x = arrowWidth * 1.5f, y = 0f)
        lineTo(x = arrowWidth * 2f, y = arrowHeight)
        lineTo(size.width - cornerRadius, arrowHeight)
        quadraticTo(
            x1 = size.width - stroke,
            y1 = arrowHeight,
            x2 = size.width - stroke,
            y2 = arrowHeight + cornerRadius
        )
        // right edge and bottom
        lineTo(size.width - stroke, size.height - cornerRadius)
        quadraticTo(
            x1 = size.width - stroke,
            y1 = size.height - stroke,
            x2 = size.width - stroke - cornerRadius,
            y2 = size.height - stroke)
        lineTo(cornerRadius, size.height - stroke)

        // Positional x1, y1, x2 and a named y2 put the control point at the bottom-left corner,
        // which curves the bottom edge back up onto the left edge.
        quadraticTo(stroke,
            size.height - stroke, stroke,
            y2 = size.height - stroke - cornerRadius)

        // back to the start
        lineTo(stroke, arrowHeight + cornerRadius)
        // close() joins the end of the path to its start, which is the same point, so the outline
        // forms one filled region.
        close()
    }

    Column(
        modifier = modifier
            .background(
                color = XDThemeValues.color.background,
                shape = shape,
            )
            .border(
                width = 1.dp,
                color = XDThemeValues.color.border,
                shape = shape,
            )
            .padding(24.dp)
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.passwordStrength))
                }
                append(String.SPACE)
                // The variant picks the colour of the strength word. PasswordStrengthBar uses the
                // same mapping, so the word and the filled segments match.
                withStyle(SpanStyle(color = when (data.variant) {
                    Variant.Weak -> XDThemeValues.color.weak
                    Variant.Good -> XDThemeValues.color.good
                    Variant.Great -> XDThemeValues.color.great
                })) {
                    append(
                        when (data.variant) {
                            Variant.Weak -> stringResource(R.string.passwordStrengthWeak)
                            Variant.Good -> stringResource(R.string.passwordStrengthGood)
                            Variant.Great -> stringResource(R.string.passwordStrengthGreat)
                        }
                    )
                }
            },
            color = XDThemeValues.color.text,
            style = XDThemeValues.typography.body
        )
        VerticalSpacer(8.dp)
        PasswordStrengthBar(data)
        VerticalSpacer(8.dp)
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.passwordStrengthInfo))
                append(String.SPACE)
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.moreDetailsLink))
                }
                append('.')
            },
            color = XDThemeValues.color.secondaryText,
            style = XDThemeValues.typography.body
        )
    }
}

@Composable
private fun PasswordStrengthBar(data: StrengthData) {
    val spacing = 2.dp
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Nine segments share the width after eight 2dp gaps. At maxWidth 300dp each gets (300 −
        // 16) / 9 ≈ 31.6dp, which the cap at 157 cuts to 28dp, leaving spare width after the last
        // segment.
        val barWidth = (maxWidth - (9 - 1) * spacing) / 9
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            repeat(9) {
                // main is the 1-based segment index. With barCount 4, segments 1–4 take the
                // variant colour and 5–9 stay neutral. A barCount of 0 or less leaves all nine
                // neutral, and 9 or more fills them all.
                val main = it + 1
                val color = when {
                    main > data.barCount -> XDThemeValues.color.neutralColor200()
                    else -> when (data.variant) {
                        Variant.Weak -> XDThemeValues.color.weak
                        Variant.Good -> XDThemeValues.color.good
                        Variant.Great -> XDThemeValues.color.great
                    }
                }
                Box(
                    modifier = Modifier
                        .width(barWidth.coerceAtMost(28.dp))
                        .height(8.dp)
                        .background(
                            color = color,
                            shape = RoundedCornerShape(2.dp),
                        )
                )
            }
        }
    }
}

@MethodMarker
@Composable
private fun PasswordStrengthPreview(
    data: StrengthData,
) {
    // The data is rebuilt from only barCount and variant before it is passed to PasswordStrength.
    PasswordStrength(StrengthData(data.barCount, data.variant))
}
