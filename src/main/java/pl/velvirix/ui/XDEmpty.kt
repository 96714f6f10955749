/*
 * Renders an empty-state screen as a centered column: a top picture, a bold headline, optional
 * secondary text and an optional primary button. When showDecoration is true, a shape is painted
 * behind the column that spans the screen width and ends in a curved bottom edge. During the
 * Easter period from HolidaysUtil, the static image is replaced by one of three Lottie animations,
 * and a spinner takes its place while it loads. The click callback goes through
 * rememberUpdatedState before it reaches the button.
 */
package pl.velvirix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import java.time.LocalDate
import kotlin.random.Random
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.HolidaysUtil
import pl.velvirix.ui.util.getEllipseAdditionalWidthPx

@Composable
fun XDEmpty(
    primaryText: String,
    imageRes: Int,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    buttonText: String? = null,
    leadingIcon: XDResources.Icon? = null,
    trailingIcon: XDResources.Icon? = null,
    showDecoration: Boolean = true,
    isDisabled: Boolean = false,
    buttonTestTag: String? = null
) {
    // remember has no keys, so the date check and the random pick run once when XDEmpty enters
    // composition. Recompositions keep the same animation, or keep the static image if the result
    // was null.
    val easterEggImage = remember { pickHolidayIcon() }
    // The state holder is refreshed on every recomposition with the newest onButtonClick, and the
    // button is given the value read from it.
    val currentOnButtonClick by rememberUpdatedState(onButtonClick)

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // The shape is widened by this many pixels beyond both the left and right screen edges, so its
    // sides sit off screen.
    val ellipseAdditionalWidthPx = configuration.getEllipseAdditionalWidthPx()
    val ellipsePaddingPx = with(density) { 20.dp.toPx() }
    // The path is sized from the screen width in pixels, not from the column's measured width.
    val screenWidthPx = with(density) { configuration.screenWidthDp.dp.toPx() }

    val decorationColor = XDThemeValues.color.decorationBackground

    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(
                // Background spanning the screen width with a curved bottom edge
                if (showDecoration) Modifier.drawBehind {
                    // With a 400px screen, bottomHeight is 100 and m is 50. For a 600px-tall
                    // column and a 20px padding, topHeight is 480 and the lowest point of the
                    // curve is 580, which leaves 20px undecorated below it.
                    val bottomHeight = screenWidthPx / 4
                    val topHeight = size.height - bottomHeight - ellipsePaddingPx
                    val m = bottomHeight / 2
                    val path = Path().apply {
                        moveTo(-ellipseAdditionalWidthPx, 0f)
                        lineTo(screenWidthPx + ellipseAdditionalWidthPx, 0f)
                        lineTo(screenWidthPx + ellipseAdditionalWidthPx, topHeight)
                        // This is the right half of the bottom curve. One control point sits on
                        // the widened right edge, halfway down the curve, and the other at 85% of
                        // the width on the bottom line, so the curve ends flat at the screen
                        // center.
                        cubicTo(
                            screenWidthPx + ellipseAdditionalWidthPx,
                            topHeight + m,
                            screenWidthPx * 0.85f,
                            topHeight + bottomHeight,
                            screenWidthPx / 2,
                            topHeight + bottomHeight
                        )
                        // This mirrors the right half: a control point at 15% of the width on the
                        // bottom line, then one on the widened left edge, returning to topHeight.
                        cubicTo(
                            screenWidthPx * 0.15f,
                            topHeight + bottomHeight,
                            -ellipseAdditionalWidthPx,
                            topHeight + m,
                            -ellipseAdditionalWidthPx,
                            topHeight
                        )
                        lineTo(-ellipseAdditionalWidthPx, 0f)
                        close()
                    }
                    drawPath(path, decorationColor)
                } else Modifier
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null pick means today is outside the Easter period, so the caller's imageRes drawable
        // is shown.
        if (easterEggImage == null) {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier
                    .heightIn(max = 260.dp)
                    .padding(top = 32.dp, start = 40.dp, end = 40.dp)
                    .testTag("topImage")
            )
        } else {
            val easterEggCompositionResult = rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(easterEggImage)
            )
            // The composition stays null until the raw resource has been parsed.
            val easterEggComposition by easterEggCompositionResult
            val easterEggProgress by animateLottieCompositionAsState(
                composition = easterEggComposition,
                iterations = LottieConstants.IterateForever
            )
            // The spinner is centered in the same 260dp square that the animation will later fill.
            if (easterEggCompositionResult.isLoading) {
                Box(
                    modifier = Modifier.size(260.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            } else {
                LottieAnimation(
                    composition = easterEggComposition,
                    progress = { easterEggProgress },
                    modifier = Modifier
                        .size(260.dp)
                        .padding(top = 32.dp, start = 40.dp, end = 40.dp)
                        .testTag("topImage")
                )
            }
        }

        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = primaryText,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.headline,
            textAlign = TextAlign.Center
        )

        if (secondaryText != null) {
            Spacer(Modifier.height(16.dp))

            Text(
                text = secondaryText,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("secondaryText"),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.body,
                textAlign = TextAlign.Center
            )
        }

        // Without a button, the button's medium height is added to the 24dp gap, so the space
        // below the text matches the space the button would take.
        Spacer(
            modifier = Modifier.height(
                24.dp + if (buttonText != null) 0.dp else XDButton.Size.M.height
            )
        )

        if (buttonText != null) {
            // If both icons are given, the leading one wins. If neither is given, the first Icon
            // entry is passed only to satisfy the parameter, and the position stays None.
            xdButton(
                text = buttonText,
                onClick = currentOnButtonClick,
                modifier = if (buttonTestTag != null) Modifier.testTag(buttonTestTag) else Modifier,
                palette = XDThemeValues.colorPalette.primary,
                iconPosition = if (leadingIcon != null) XDButton.IconPosition.Left
                else if (trailingIcon != null) XDButton.IconPosition.Right
                else XDButton.IconPosition.None,
                icon = leadingIcon ?: trailingIcon ?: XDResources.Icon.entries.first(),
                isDisabled = isDisabled
            )
        }
    }
}

/**
 * The preview shows every optional part: the secondary text, and a button with a leading icon.
 */
@MethodMarker
@Composable
private fun XDEmptyPreview() {
    XDEmpty(
        primaryText = "primaryText",
        imageRes = R.drawable.img_empty_state,
        onButtonClick = {},
        secondaryText = "secondaryText",
        buttonText = "buttonText",
        leadingIcon = XDResources.Icon.Bin24,
        showDecoration = true,
        isDisabled = false
    )
}

/**
 * Returns the raw resource id of an Easter animation when today's date falls within the Easter
 * period, and null otherwise.
 */
private fun pickHolidayIcon(): Int? {
    val easterPeriod = HolidaysUtil.getHolidays(HolidaysUtil.HolidayType.Easter)
    val holidays = listOf(
        R.raw.easter_animation_1,
        R.raw.easter_animation_2,
        R.raw.easter_animation_3
    )
    // LocalDate.now() uses the system default time zone, and Kotlin's default Random picks one of
    // the three animations uniformly.
    return if (LocalDate.now() in easterPeriod) holidays.random(Random) else null
}
