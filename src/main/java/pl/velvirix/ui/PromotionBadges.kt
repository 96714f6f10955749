/*
 * Shows a horizontally scrolling row of promotion badges, each a clickable rounded chip with an
 * optional leading icon, a label and a trailing arrow. PromotionBadges owns the scroll state and
 * passes the one click callback down to every PromotionBadge. Hero badges get a static
 * sweep-gradient border. Hero badges that should animate also get glowingAnimatedBorder. That
 * modifier waits, then runs a single 0-to-1 progress animation, drawing a blurred gradient border
 * that fades in and out, plus a glow segment that travels along the shape's outline. Paths and
 * paints are built once per size in drawWithCache, and only the per-frame drawing reads the
 * animated progress.
 */
package pl.velvirix.ui

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.SweepGradient
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.util.dpToComposePx
import pl.velvirix.ui.util.horizontalFadingEdgeForScrollState

private const val BADGE_PADDING_DP = 2
/**
 * Default length of one glowingAnimatedBorder run; PromotionBadge overrides it with 4000.
 */
private const val DEFAULT_DURATION_MILLIS = 2000
private const val DEFAULT_BORDER_ALPHA = 0.3f

/**
 * Builds one badge chip; the modifier chain order decides what is drawn over what.
 */
@Composable
private fun PromotionBadge(
    badge: PromotionBadgeItem,
    onPromotionBadgeClick: (PromotionBadgeItem) -> Unit,
) {
    val borderRadius = XDThemeValues.radius.medium
    val borderWidth = XDThemeValues.borderWidth.medium
    // The same list feeds the static sweep border and the animated blurred border's shader, so
    // both show the same colour sequence.
    val colors =
        listOf(
            XDThemeValues.color.brandColor500(),
            XDThemeValues.color.brand3Color500(),
            XDThemeValues.color.brand5Color500(),
            XDThemeValues.color.accent,
            XDThemeValues.color.brand4Color500(),
            XDThemeValues.color.brand6Color500(),
        )
    val borderShape = RoundedCornerShape(borderRadius)
    // Applied first, so it is the outermost modifier: its drawWithCache draws the blurred border
    // beneath the static border and background, and draws the glow on top of everything inside.
    val heroBadgeAnimationModifier =
        if (badge.isHeroBadge && badge.shouldAnimate) {
            Modifier.glowingAnimatedBorder(
                strokeWidth = borderWidth.dpToComposePx(),
                blurRadius = 4.dp.dpToComposePx(),
                shape = borderShape,
                glowColors = colors,
                glowColor = XDThemeValues.color.whiteColor(),
                glowLengthFraction = 0.3f,
                glowScale = 2f,
                durationMillis = 4000,
                reverseDirection = true,
            )
        } else {
            Modifier
        }
    val heroBadgeBorderModifier =
        if (badge.isHeroBadge) {
            Modifier.border(borderWidth, Brush.sweepGradient(colors), borderShape)
        } else {
            Modifier
        }
    // The background is painted before clipping, then the ripple is clipped to the same rounded
    // shape so it cannot spill past the corners.
    val clickModifier =
        Modifier
            .background(
                XDThemeValues.color.background,
                borderShape,
            ).clip(borderShape)
            .clickableWithRipple({
                onPromotionBadgeClick(badge)
            })
    // Padding comes after the click modifier, so the padded area is still inside the clickable,
    // rippling region.
    Row(
        modifier =
            Modifier
                .then(heroBadgeAnimationModifier)
                .then(heroBadgeBorderModifier)
                .then(clickModifier)
                .padding(
                    start = 8.dp,
                    top = 6.dp,
                    end = 4.dp,
                    bottom = 6.dp,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and its spacer are added together, so a badge without an icon starts directly
        // with the label.
        badge.iconName?.let {
            XDIcon(
                modifier = Modifier.size(20.dp),
                icon = badge.iconName,
                tint = XDThemeValues.color.icon,
            )
            HorizontalSpacer(4.dp)
        }
        Text(
            text = badge.label,
            color = XDThemeValues.color.text,
            style = XDThemeValues.typography.label,
        )
        XDIcon(
            icon = XDResources.Icon.ArrowRight20,
            tint = XDThemeValues.color.icon,
        )
    }
}

/**
 * Renders a single sample badge with a no-op click handler.
 */
@MethodMarkerSecondary
@Composable
private fun PromotionBadgePreview() {
    PromotionBadge(
        badge =
            PromotionBadgeItem(
                0,
                "Zarób na starym",
                "",
                XDResources.Icon.Tag24,
                true,
                true,
            ),
        onPromotionBadgeClick = { /* No-op for preview */ },
    )
}

/**
 * Public entry point: lays the badges out in a scrollable row, 8dp apart.
 */
@Composable
fun PromotionBadges(
    badges: List<PromotionBadgeItem>,
    onPromotionBadgeClick: (PromotionBadgeItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    // The fading edge reads the same scrollState as horizontalScroll, so the fade follows the
    // scroll position.
    val scrollableModifier =
        modifier
            .horizontalScroll(scrollState)
            .horizontalFadingEdgeForScrollState(
                scrollState = scrollState,
                edgeWidth = 48.dp,
            )
    Row(
        modifier =
            scrollableModifier
                .then(
                    if (badges.any { it.shouldAnimate }) {
                        // The glowing stroke is centred on the outline and blurred, so part of it
                        // falls outside each badge; this padding gives it room inside the
                        // scrolling row when any badge animates.
                        Modifier.padding(horizontal = 8.dp)
                    } else {
                        Modifier
                    },
                ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each badge passes itself to the shared callback, so the caller can tell which badge was
        // tapped.
        badges.forEach { badge ->
            PromotionBadge(
                badge = badge,
                onPromotionBadgeClick = onPromotionBadgeClick,
            )
        }
    }
}

/**
 * Draws a one-shot animated border around the content, following the given shape. The blurred
 * gradient border fades in over fadeInMillis and out over fadeOutMillis. A glow segment covering
 * glowLengthFraction of the perimeter travels the outline glowScale times during durationMillis.
 * Nothing extra is drawn during the initial delay or once the animation ends.
 */
fun Modifier.glowingAnimatedBorder(
    strokeWidth: Float,
    blurRadius: Float,
    shape: Shape,
    glowColors: List<Color>,
    glowColor: Color,
    glowLengthFraction: Float = 0.15f,
    glowScale: Float = 1f,
    durationMillis: Int = DEFAULT_DURATION_MILLIS,
    reverseDirection: Boolean = false,
    fadeInMillis: Int = 500,
    fadeOutMillis: Int = 500,
    delayMillis: Long = 800L,
): Modifier =
    composed {
        // Remembered so progress survives recomposition; LaunchedEffect(Unit) starts only once per
        // entry into composition, so parameter changes do not restart the run.
        val borderProgress = remember { Animatable(0f) }

        // Border progress animation
        LaunchedEffect(Unit) {
            // During the delay, phase stays 0, which gives borderAlpha 0 whenever the fade-in
            // threshold is positive, so only the content is drawn.
            delay(delayMillis)
            borderProgress.animateTo(
                targetValue = 1f,
                animationSpec =
                    tween(
                        durationMillis = durationMillis,
                        easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f),
                    ),
            )
        }

        // This outer block reruns only when size or layout direction changes; borderProgress.value
        // is read only inside onDrawWithContent, so each animation frame just redraws.
        drawWithCache {
            // Convert the Shape to a Path
            val outline = shape.createOutline(size, layoutDirection, this)
            // Converting the outline to a Path lets any Shape, rounded or generic, be stroked and
            // measured.
            val path = Path().apply { addOutline(outline) }

            // PathMeasure for getting path length
            val pathMeasure = PathMeasure().apply { setPath(path, true) }
            // Perimeter of the closed outline; head and tail positions below are distances along
            // it.
            val totalLength = pathMeasure.length

            // Length of the travelling glow segment
            val glowLength = totalLength * glowLengthFraction.coerceIn(0f, 1f)

            // Main border paint
            val borderPaint =
                Paint().apply {
                    style = Paint.Style.STROKE
                    // The blurred border's stroke width is blurRadius, not strokeWidth;
                    // strokeWidth is used only for the sharp glow stroke.
                    this.strokeWidth = blurRadius
                    maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
                    // With null positions, the colours are spread evenly around the centre of the
                    // bounds.
                    shader =
                        SweepGradient(
                            size.center.x,
                            size.center.y,
                            glowColors.map { it.toArgb() }.toIntArray(),
                            null,
                        )
                }

            // Glow paint configuration
            val glowPaint =
                Paint().apply {
                    style = Paint.Style.STROKE
                    this.strokeWidth = blurRadius
                    maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
                    // Round caps and joins let the short glow pieces drawn below merge into one
                    // continuous line.
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                }

            // Reusable path for drawing glow segments
            val reusablePath = Path()

            // Reusable PathMeasure for glow positioning
            val segmentPathMeasure = PathMeasure()

            // Calculate fade in/out thresholds based on timing
            val fadeInThreshold =
                if (durationMillis > 0) {
                    (fadeInMillis.toFloat() / durationMillis).coerceIn(0f, 1f)
                } else {
                    // A zero or negative duration disables fade-in; with the default 4000 ms from
                    // PromotionBadge and 500 ms fades, the thresholds are 0.125 and 0.875.
                    1f
                }
            // A fade-out longer than the duration is clamped to 0, so fading out then covers the
            // whole run.
            val fadeOutThreshold =
                if (durationMillis > 0) {
                    ((durationMillis - fadeOutMillis).toFloat() / durationMillis).coerceIn(0f, 1f)
                } else {
                    0f
                }

            // Alpha example with thresholds 0.125 and 0.875: phase 0.0625 gives 0.5, phase 0.5
            // gives 1, phase 0.9375 gives 1 - 0.0625/0.125 = 0.5, and phase 1 gives 0. The
            // finished animation therefore leaves only the content visible.
            onDrawWithContent {
                // Current animation progress
                val phase = borderProgress.value

                // Calculate alpha based on fade in/out
                val borderAlpha =
                    when {
                        // Fade in phase
                        phase < fadeInThreshold && fadeInThreshold > 0f -> {
                            (phase / fadeInThreshold).coerceIn(0f, 1f)
                        }
                        // Fade out phase
                        phase > fadeOutThreshold && fadeOutThreshold < 1f -> {
                            (1f - (phase - fadeOutThreshold) / (1f - fadeOutThreshold))
                                .coerceIn(0f, 1f)
                        }
                        // Full visibility
                        else -> 1f
                    }

                // PHASE 1: Draw the border directly in canvas with fade alpha
                if (borderAlpha > 0f) {
                    // Paint alpha is 0 to 255, so 0.5 becomes 127.
                    borderPaint.alpha = (255 * borderAlpha).toInt()
                    // Drawn on the native canvas because BlurMaskFilter is an
                    // android.graphics.Paint feature; it is drawn before drawContent, so the blur
                    // sits behind the background.
                    drawContext.canvas.nativeCanvas
                        .drawPath(path.asAndroidPath(), borderPaint)
                }

                // PHASE 2: Draw the content (text, icons, background)
                drawContent()

                // Exit early if border is fully transparent
                if (borderAlpha <= 0f) return@onDrawWithContent

                // PHASE 3: Draw animated glow effect along the border
                // Glow travels the opposite way when reversed
                val glowProgress = if (reverseDirection) 1f - phase else phase
                // With a 400px perimeter, glowScale 2, reversed and phase 0.25, progress is 0.75,
                // giving 400*2*0.75 = 600, which wraps to a head at 200. The glow makes two laps,
                // and at the end the head sits at 0.
                var glowHeadPosition =
                    totalLength * glowScale.coerceAtLeast(0f) * glowProgress % totalLength

                // Calculate glow tail start position
                val glowTailPosition = glowHeadPosition - glowLength

                // Create glow path (segment along the border)
                val glowPath = Path()
                // With a head at 50 and a 120px glow, the tail is -70, so the segment runs from
                // 330 to 400 and then from 0 to 50.
                if (glowTailPosition < 0) {
                    // Handle wraparound case (tail goes before 0)
                    val wrappedTailStart = glowTailPosition + totalLength
                    pathMeasure.getSegment(wrappedTailStart, totalLength, glowPath, true)
                    // startWithMoveTo is false, so the second piece joins the first as one path
                    // across the start point.
                    pathMeasure.getSegment(0f, glowHeadPosition, glowPath, false)
                } else {
                    // Normal case
                    pathMeasure.getSegment(glowTailPosition, glowHeadPosition, glowPath, true)
                }

                // Draw glow with gradient effect
                segmentPathMeasure.setPath(glowPath, false)
                val segmentLength = segmentPathMeasure.length
                // A zero-length segment, for example from glowLengthFraction 0, has nothing to
                // draw.
                if (segmentLength == 0f) return@onDrawWithContent

                // Draw segments for glow gradient
                val stepDistance = 4.dp.toPx()
                // The segment is cut into pieces about 4dp long, each drawn with its own alpha to
                // fake a gradient along the line.
                var currentDistance = 0f

                while (currentDistance < segmentLength) {
                    // getSegment appends to the destination, so the shared path must be emptied
                    // before each piece.
                    reusablePath.reset()
                    // Capping at segmentLength makes the last piece shorter and guarantees the
                    // loop ends exactly at the segment's end.
                    val nextDistance = (currentDistance + stepDistance).coerceAtMost(segmentLength)
                    segmentPathMeasure.getSegment(
                        currentDistance,
                        nextDistance,
                        reusablePath,
                        true,
                    )

                    // Calculate transparency based on position (parabola)
                    val normalizedPosition =
                        ((currentDistance + stepDistance / 2) / segmentLength)
                    // Maps the piece's midpoint to the range -1 to 1, so 1 - x² is 1 at the centre
                    // and 0 at both ends; at position 0.25 the weight is 0.75, scaled by
                    // borderAlpha.
                    val parabolaX = 2 * normalizedPosition - 1
                    val alpha = borderAlpha * (1 - parabolaX * parabolaX).coerceIn(0f, 1f)

                    // Only render significant glow
                    if (alpha > 0.01f) {
                        // Draw with gradient alpha
                        glowPaint.color = glowColor.copy(alpha = alpha).toArgb()
                        // A blurred halo is drawn first with the native paint; the compose
                        // drawPath that follows adds a crisp strokeWidth line of the same alpha
                        // over it.
                        drawContext.canvas.nativeCanvas.drawPath(
                            reusablePath.asAndroidPath(),
                            glowPaint,
                        )
                        // Sharp stroke on top of the blurred glow
                        drawPath(
                            reusablePath,
                            glowColor,
                            alpha = alpha,
                            style =
                                Stroke(
                                    width = strokeWidth,
                                    cap = StrokeCap.Round,
                                    join = StrokeJoin.Round,
                                ),
                        )
                    }

                    // Pieces share endpoints, so the whole segment is covered without gaps.
                    currentDistance = nextDistance
                }
            }
        }
    }
