/*
 * Draws a horizontal bar of fixed height with a rounded background, a rounded fill behind its
 * content and up to three text labels. The fill width is the progress fraction times the measured
 * box width, worked out at draw time, so it follows whatever width the caller's modifier gives.
 * Colours, corner radius and text style come from XDThemeValues unless the colour parameters
 * override them.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun ProgressBar(
    data: ProgressBarModels.ProgressBarData,
    modifier: Modifier = Modifier,
    height: Dp = 40.dp,
    backgroundColor: Color = XDThemeValues.color.basicBackground,
    progressColor: Color = XDThemeValues.color.decorationBackground,
    textColor: Color = XDThemeValues.color.textPrimary
) {
    // One theme radius serves both the background shape and the fill corners, so the ends of the
    // fill match the track.
    val radius = XDThemeValues.radius.regular
    val shape = RoundedCornerShape(radius)
    val progress = data.progress
    val leftText = data.leftText
    val middleText = data.middleText
    val rightText = data.rightText
    val textStyle = XDThemeValues.typography.textStyle


    // drawBehind comes before padding in the chain, so the fill spans the whole box while only the
    // labels are inset by 16dp.
    Box(
        modifier = modifier
            .height(height)
            .background(backgroundColor, shape)
            .drawBehind {
                // Zero or negative progress draws no fill, leaving only the background.
                if (progress > 0f) {
                    // For example, a 300px wide bar at 0.5 gives a 150px fill, and at 0.05 gives
                    // 15px, which the line below widens to the bar height.
                    val progressWidth = size.width * progress
                    drawRoundRect(
                        color = progressColor,
                        topLeft = Offset.Zero,
                        // The fill is never narrower than the bar is tall
                        size = Size(progressWidth.coerceAtLeast(size.height), size.height),
                        cornerRadius = CornerRadius(radius.toPx())
                    )
                }
            }
            .padding(horizontal = 16.dp)
    ) {
        // Each label is drawn only when its text is non-null, aligned to start, centre or end
        // inside the padded area.
        leftText?.let {
            Text(
                text = it,
                modifier = Modifier.align(alignment = Alignment.CenterStart),
                color = textColor,
                style = textStyle
            )
        }
        middleText?.let {
            Text(
                text = it,
                modifier = Modifier.align(alignment = Alignment.Center),
                color = textColor,
                style = textStyle
            )
        }
        rightText?.let {
            Text(
                text = it,
                modifier = Modifier.align(alignment = Alignment.CenterEnd),
                color = textColor,
                style = textStyle
            )
        }
    }
}

/**
 * Preview at half progress with left and right labels and no middle label.
 */
@Composable
@MethodMarker
private fun ProgressBarPreview() {
    ProgressBar(
        data = ProgressBarModels.ProgressBarData(
            progress = 0.5f,
            leftText = "Pozostało: 21",
            middleText = null,
            rightText = "Sprzedano: 37"
        ),
        modifier = Modifier.fillMaxWidth()
    )
}
