/*
 * Draws a banner pinned to the bottom end of the available space that animates between a
 * full-width card (icon, title, subtitle) and a 64dp button. A single boolean, toggled by tapping
 * the 64dp area at the right edge, drives one animated progress value from 0 to 1. That value sets
 * the card's width and cross-fades the card content with the collapsed icon. Taps on the rest of
 * the card call onClick. Every layout pass reports the outer row's window position and size
 * through onLayoutDataChange.
 */
package pl.velvirix.feature.start.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import app.layout.LayoutData
import androidx.compose.ui.res.colorResource
import pl.velvirix.feature.start.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.wSpacer

@Composable
internal fun HighVisibilitySectionBanner(
    data: HighVisibilitySectionBannerData,
    onClick: () -> Unit,
    onLayoutDataChange: (LayoutData) -> Unit
) {
    val shape = RoundedCornerShape(XDThemeValues.radius.medium)
    val placeholderRes = R.drawable.ic_placeholder
    // Starts expanded, so the first frame shows the full card with no animation; only the toggle
    // box flips it.
    var expanded by remember { mutableStateOf(true) }

    // 1f means fully expanded and 0f fully collapsed; width and every alpha below read this one
    // value, so they always stay in step.
    val expandProgress by animateFloatAsState(
        targetValue = if (expanded) 1f else 0f,
        animationSpec = tween(durationMillis = EXPAND_ANIMATION_MS),
        label = "Expanded progress animation"
    )

    // Only used for its maxWidth, measured inside the 16dp padding, which is the upper bound the
    // card grows to.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Because this row fills the width, the reported size has the full available width in both
        // states, while its height follows the card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    onLayoutDataChange(
                        LayoutData(
                            position = coordinates.positionInWindow(),
                            size = coordinates.size
                        )
                    )
                },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // IntrinsicSize.Max gives both children the taller child's height, so the 64dp toggle
            // box and the card row line up; clipping after background and shadow keeps ripples
            // inside the rounded shape.
            Box(
                modifier = Modifier
                    .wrapContentWidth(Alignment.End)
                    .height(IntrinsicSize.Max)
                    .shadow(XDThemeValues.shadow.elevation, shape)
                    .background(colorResource(data.backgroundColor.resId), shape)
                    .clip(shape)
            ) {
                // Example: with maxWidth 328dp and progress 0.5 the width is 64 + 0.5 × 264 =
                // 196dp. At progress 0 the 28dp of horizontal padding plus the 24dp icon and 12dp
                // spacer use all 64dp, leaving the text column no width.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        // Grows from the collapsed button size up to the full available width
                        .width(64.dp + expandProgress * (this@BoxWithConstraints.maxWidth - 64.dp))
                        .fillMaxHeight()
                        .clickableWithRipple({ onClick() })
                        .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The placeholder drawable is shown while the URL loads and also when loading
                    // fails.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(data.mainIconUrl)
                            .error(placeholderRes)
                            .placeholder(placeholderRes)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .alpha(expandProgress),
                        colorFilter = ColorFilter.tint(colorResource(data.mainIconColor.resId))
                    )
                    wSpacer(12.dp)
                    // weight(1f) hands the text whatever width is left after icon and spacer;
                    // single-line ellipsis keeps the card height fixed while the width animates.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = data.title,
                            modifier = Modifier.alpha(expandProgress),
                            color = colorResource(data.titleColor.resId),
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = XDThemeValues.typography.label
                        )
                        Text(
                            text = data.subtitle,
                            modifier = Modifier.alpha(expandProgress),
                            color = colorResource(data.subtitleColor.resId),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = XDThemeValues.typography.bodySmall
                        )
                    }
                }
                // Placed after the card row and aligned to the same end, it sits on top of the
                // card's right 64dp, so taps there toggle the state instead of calling onClick.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(64.dp)
                        .clickableWithRipple({ expanded = !expanded }),
                    contentAlignment = Alignment.Center
                ) {
                    // Collapsed icon fades in while the close icon fades out
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(data.collapsedIconUrl)
                            .error(placeholderRes)
                            .placeholder(placeholderRes)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .alpha(1f - expandProgress),
                        colorFilter = ColorFilter.tint(colorResource(data.collapsedIconColor.resId))
                    )
                    // The alphas here sum to 1, so the close icon and the collapsed icon
                    // cross-fade over the same 64dp square.
                    XDIcon(
                        modifier = Modifier.alpha(expandProgress),
                        icon = XDResources.Icon.Exit24,
                        tint = colorResource(data.closeIconColor.resId)
                    )
                }
            }
        }
    }
}

/**
 * Used for both directions; a tap during the animation retargets it from the current progress.
 */
private const val EXPAND_ANIMATION_MS = 500

/**
 * Preview with fixed theme colors and null icon URLs, so both images fall back to the placeholder
 * drawable.
 */
@MethodMarker
@Composable
private fun HighVisibilitySectionBannerPreview() {
    HighVisibilitySectionBanner(
        data = HighVisibilitySectionBannerData(
            XDResources.Color.White,
            "Black Friday w Nordmarket",
            XDResources.Color.Neutral900,
            "Do 50% na wybrane produkty",
            XDResources.Color.Neutral600,
            null,
            XDResources.Color.Brand700,
            null,
            XDResources.Color.Brand900,
            XDResources.Color.Danger700,
            ""
        ),
        onClick = {},
        onLayoutDataChange = {}
    )
}
